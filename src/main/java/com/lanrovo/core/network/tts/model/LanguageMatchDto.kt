/*
 * Serializable result whose isMatch defaults to true when the key is absent.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class LanguageMatchDto(val isMatch: Boolean = true)
