/*
 * Serializable request carrying an id, text, a speed and nullable instructions.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class TTSRequest(
    val id: Int,
    val text: String,
    val speed: Float,
    val instructions: String?
)
