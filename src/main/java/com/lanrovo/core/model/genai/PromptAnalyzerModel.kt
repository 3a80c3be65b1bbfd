package com.lanrovo.core.model.genai

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlinx.serialization.Serializable

/**
 * @property selectedStyle selected style by user from prompt analyzer.
 * @property aspectRatio selected aspectRatio by user from prompt analyzer.
 * @property duration selected duration (if any) from AI Analyzer response
 * @property voiceType selected type from VoiceType
 * @property videoModel selected video model from list of AI video modes
 * @property imageModel selected image model from list of AI image modes
 * @property suggestedStyles list of suggested styles from AI Analyzer
 * @property extraScenesCount selected extra scenes count, which can be added to prompt analyzer response
 * @property genAiPricePerSecond selected model token per second cost
 * @property soundUsage sound usage type.
 * @property videoType selected video type by user from prompt analyzer.
 * @property priceCoefficients coefficients for calculating pricing.
 * @property priceCoefficientsByModel per-model price coefficients, keyed by model.
 */
@Serializable
data class PromptAnalyzerModel(
    val selectedStyle: GenAIStyleItem,
    val aspectRatio: String,
    val duration: Int?,
    val voiceType: GenAiVoiceOverType,
    val videoModel: String,
    val imageModel: AIModelCodeValue,
    val suggestedStyles: List<GenAIStyleItem.SuggestedStyle>,
    val extraScenesCount: Int,
    val genAiPricePerSecond: GenAiPricePerSecond,
    val soundUsage: SoundUsageType?,
    val videoType: String?,
    val priceCoefficients: GenAiPriceCoefficients? = null,
    /** Per-model price coefficients, keyed by model. */
    val priceCoefficientsByModel: Map<String, GenAiPriceCoefficients>? = null,
)
