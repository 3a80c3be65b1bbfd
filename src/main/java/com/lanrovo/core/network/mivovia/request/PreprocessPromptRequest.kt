/*
 * Serializable request pairing prompt text with language, aspect ratio and two flags; templateId
 * and speakerId are nullable.
 */
package com.lanrovo.core.network.mivovia.request

import kotlinx.serialization.Serializable

@Serializable
data class PreprocessPromptRequest(
    val aspectRatio: String,
    val enhanceScript: Boolean,
    val isVoiceOverDisabled: Boolean,
    val language: String,
    val prompt: String,
    val templateId: Long?,
    val speakerId: Int?
)
