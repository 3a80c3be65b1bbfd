/*
 * Hides both limit dialogs at once by clearing the concurrent-limit input and the high-server-load
 * flag, without touching generation state.
 */
package app.texttoimage3

import app.core.ReducerResult

data object DismissGenerationLimitDialogs : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return ReducerResult(
            previousState.copy(
                concurrentLimitDialogInput = null,
                showHighServerLoadDialog = false,
            ),
            null,
        )
    }
}
