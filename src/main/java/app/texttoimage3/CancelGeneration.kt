/*
 * Reducer action that stops a running generation, keeps the loader non-dismissible and flags a
 * pending switch to the history tab.
 */
package app.texttoimage3

import app.core.ReducerResult

data object CancelGeneration : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return if (previousState.isGenerating) {
            ReducerResult(
                previousState.copy(
                    isGenerating = false,
                    isLoaderDismissible = false,
                    pendingHistoryTabSwitch = true,
                ),
                null,
            )
        } else {
            // With no generation running, the state is returned unchanged and no effect is
            // emitted.
            ReducerResult(previousState, null)
        }
    }
}
