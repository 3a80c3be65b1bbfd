/*
 * Selects a video model, picks a quality that model offers, re-clamps the duration into 5..180 and
 * rebuilds the generation options.
 */
package app.genai.generator

import app.ai.MivoViaModel
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectVideoModel(val model: MivoViaModel) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        // The quality is matched by calculated level, using the current choice or else the model
        // default. Failing that, the first user-eligible quality is used, then the last one
        // listed. Without listed qualities, the old choice stays.
        val updatedQuality = this.model?.defaultOption?.qualities
            ?.let { qualities ->
                val currentQuality = previousState.selectedQuality
                    ?: this.model.defaultQuality

                currentQuality?.let { quality ->
                    qualities.find {
                        it.calculatedQuality.quality == quality.calculatedQuality.quality
                    }
                }
                    ?: qualities.find { it.isUserEligible }
                    ?: qualities.lastOrNull()
            }
            ?: previousState.selectedQuality

        return previousState.copy(
            selectedVideoModel = this.model,
            duration = previousState.duration?.coerceIn(5, 180),
            selectedQuality = updatedQuality,
        ).buildGenAiOptions(model) to null
    }
}
