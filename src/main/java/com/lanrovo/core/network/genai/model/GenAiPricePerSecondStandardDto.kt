/*
 * Serializable pair of integer per-second prices, one for video and one for image.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPricePerSecondStandardDto(
    val video:Int,
    val image:Int
)
