/*
 * Reducer action that marks generation as started, makes the loader non-dismissible and clears any
 * history-tab switch left pending by an earlier cancel.
 */
package app.texttoimage3

import app.core.ReducerResult

data object ChangeGeneratingState : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return ReducerResult(
            previousState.copy(
                isGenerating = true,
                isLoaderDismissible = false,
                pendingHistoryTabSwitch = false,
            ),
            null,
        )
    }
}
