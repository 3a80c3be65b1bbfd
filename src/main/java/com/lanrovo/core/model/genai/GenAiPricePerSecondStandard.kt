/*
 * Serializable holder of integer video and image values, both required when decoding.
 */
package com.lanrovo.core.model.genai

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPricePerSecondStandard(
    val video: Int,
    val image: Int,
)
