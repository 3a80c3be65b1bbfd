/*
 * Stores only the id of the chosen style; null clears the selection, and the style need not be in
 * the state's style list.
 */
package app.imagegen.state

import app.ai.AIStyleModel
import app.imagegen.state.TextToImageGeneratorState

data class UpdateSelectedStyle(val selectedStyle: AIStyleModel?) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            selectedStyleId = selectedStyle?.id
        )
        return newState to null
    }
}
