/*
 * Serializable data shape, via kotlinx.serialization, for a prompt analysis result: chosen style,
 * aspect ratio, duration, models, per-image analytics, extra scene count and pricing inputs.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

/**
 * Only voiceType and the two price coefficient fields have defaults, so only they may be left out
 * of decoded input.
 */
@Serializable
data class PromptAnalyzerDto(
    val selectedStyle: SelectedStyleDto,
    val aspectRatio: String,
    val duration: Int?,
    val voiceType: String? = null,
    val videoModel: String,
    val imageModel: String,
    val imageMediasAnalytics: List<ImageMediaAnalyticsDto>,
    val extraScenesCount: Int,
    val genAiPricePerSecond: GenAiPricePerSecondDto,
    val soundUsage: String?,
    val videoType: String?,

    val priceCoefficients: GenAiPriceCoefficientsDto? = null,
    val priceCoefficientsByModel: Map<String, GenAiPriceCoefficientsDto>? = null
)
