/*
 * Reducer step that stores the chosen aspect ratio on a copy of the prior state and emits no UI
 * event; the analyzer model is unused.
 */
package app.genai3

import ai.generation.VideoSource2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectAspectRatioAction(val aspectRatio: VideoSource2) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, UiEvent?> {
        return Pair(
            previousState.copy(selectedAspectRatio = aspectRatio),
            null
        )
    }
}
