/*
 * Serializable pair of floating-point coefficients, one for priority and one for scheduled.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPriceCoefficientsDto(
    val priority:Double,
    val scheduled:Double
)
