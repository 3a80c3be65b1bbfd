/*
 * Replaces the stored loading progress with the given value, including null, leaving all other
 * state as it was and emitting no side effect.
 */
package app.editor.references

import ai.videoloading.LoadingProgressState
import app.reducer.ReducerResult

data class UpdateUserLoadingState(val loadingState: LoadingProgressState?) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {
        val newState = previousState.copy(
            loadingState = loadingState
        )

        return ReducerResult(newState, null)
    }
}
