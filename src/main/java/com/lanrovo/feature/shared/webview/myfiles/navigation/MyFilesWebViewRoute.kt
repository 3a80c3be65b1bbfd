/*
 * A serializable navigation route that carries which media filter the files web view opens with.
 */
package com.lanrovo.feature.shared.webview.myfiles.navigation

import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import kotlinx.serialization.Serializable

@Serializable
data class MyFilesWebViewRoute(val myFilesType: MyFilesType)
