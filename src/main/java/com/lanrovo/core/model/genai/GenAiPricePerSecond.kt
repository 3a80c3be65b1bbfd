/*
 * Serializable wrapper whose required standard field holds the nested video and image values.
 */
package com.lanrovo.core.model.genai

import kotlinx.serialization.Serializable

@Serializable
data class GenAiPricePerSecond(
    val standard: GenAiPricePerSecondStandard,
)
