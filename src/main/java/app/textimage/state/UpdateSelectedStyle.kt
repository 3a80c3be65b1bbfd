/*
 * Sets the selected style id from the given style, and passing null clears the selection. Returns
 * null in place of an ItemSelector.
 */
package app.textimage.state

import ai.generation.AIStyleModel
import app.reducer.ReducerResult

data class UpdateSelectedStyle(
    val selectedStyle: AIStyleModel?
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val updatedState = previousState.copy(
            selectedStyleId = selectedStyle?.id
        )

        return ReducerResult(updatedState, null)
    }
}
