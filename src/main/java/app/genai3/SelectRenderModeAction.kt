/*
 * Reducer step that sets the chosen render mode on a state copy, then runs d_2.n over it with the
 * analyzer model and emits no UI event.
 */
package app.genai3

import app.genai2.RenderMode
import com.bumptech.glide.d_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectRenderModeAction(val mode: RenderMode) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, UiEvent?> {
        var result = previousState.copy(selectedRenderMode = mode)
        result = d_2.n(result, model)
        return Pair(
            result,
            null
        )
    }
}
