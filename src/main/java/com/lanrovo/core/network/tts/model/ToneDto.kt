/*
 * Serializable record pairing an id and name with non-null instructions text.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class ToneDto(
    val id: Int,
    val name: String,
    val instructions: String
)
