/*
 * Serializable pair of priority and scheduled coefficients, both required when decoding.
 */
package com.lanrovo.core.model.genai

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPriceCoefficients(
    val priority: Double,
    val scheduled: Double
)
