/*
 * Serializable wrapper whose only field nests the standard per-second price object.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPricePerSecondDto(
    val standard:GenAiPricePerSecondStandardDto
)
