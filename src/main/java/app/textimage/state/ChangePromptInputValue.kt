/*
 * Replaces the prompt input with the given MediaItem and returns the state with null where other
 * reducers pass an ItemSelector.
 */
package app.textimage.state

import app.media.MediaItem
import app.reducer.ReducerResult

data class ChangePromptInputValue(
    val value: MediaItem
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val updatedState = previousState.copy(
            inputPromptValue = value
        )

        return ReducerResult(updatedState, null)
    }
}
