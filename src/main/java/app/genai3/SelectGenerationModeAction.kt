/*
 * Reducer step that sets the chosen generation mode on a copy of the prior state, then passes that
 * copy and the analyzer model through d_2.n, returning its result with no UI event.
 */
package app.genai3

import com.bumptech.glide.d_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectGenerationModeAction(val mode: GenerationMode) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, UiEvent?> {
        var result = previousState.copy(
            selectedGenerationMode = mode
        )
        result = d_2.n(result, model)

        return Pair<GenTordeVanState, UiEvent?>(
            result,
            null
        )
    }
}
