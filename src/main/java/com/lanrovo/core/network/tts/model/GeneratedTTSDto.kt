/*
 * Serializable payload with a required url string and a nullable Double duration.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedTTSDto(
    val url: String,
    val duration: Double?
)
