/*
 * Serializable trial request with non-null text and nullable id and refAudio.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class TTSTrialRequest(
    val id: Int?,
    val text: String,
    val refAudio: String?
)
