/*
 * Serializable navigation route carrying a web view screen's title value and URL.
 */
package com.lanrovo.feature.shared.webview.simplewebview

import kotlinx.serialization.Serializable

@Serializable
data class SimpleWebViewRoute(val title: Int, val url: String)
