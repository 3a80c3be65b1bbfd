/*
 * Stores the given resolution string without checking it against the model and returns null where
 * other reducers pass an ItemSelector.
 */
package app.textimage.state

import app.reducer.ReducerResult

data class UpdateSelectedResolution(
    val resolution: String
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val updatedState = previousState.copy(
            selectedResolution = resolution
        )

        return ReducerResult(updatedState, null)
    }
}
