/*
 * Sets the aspect ratio exactly as given, null included, without checking it against the selected
 * model's ratios; no effect is emitted.
 */
package app.imagegen.state

import app.ai.AspectRatio
import app.imagegen.state.TextToImageGeneratorState

data class UpdateSelectedAspectRatio(val selectedAspectRatio: AspectRatio?) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            selectedAspectRatio = selectedAspectRatio
        )
        return newState to null
    }
}
