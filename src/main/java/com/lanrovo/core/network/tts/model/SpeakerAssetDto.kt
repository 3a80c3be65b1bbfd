/*
 * Serializable record whose five properties are all required and non-nullable.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class SpeakerAssetDto(
    val id: Int,
    val speakerId: Int,
    val speed: Float,
    val text: String,
    val instructions: String
)
