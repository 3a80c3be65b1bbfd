/*
 * Stores the chosen quality and rebuilds the generation options; the qualified
 * this@UpdateSelectedQuality marks that the value comes from the action, not the state.
 */
package app.genai.generator

import app.ai.QuaveRioQuality
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateSelectedQuality(val selectedQuality: QuaveRioQuality) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(selectedQuality = this@UpdateSelectedQuality.selectedQuality)
            .buildGenAiOptions(model) to null
    }
}
