/*
 * Opens the concurrent-limit dialog by storing its input; it neither checks fast-track support nor
 * stops generation.
 */
package app.texttoimage3

import app.core.ReducerResult
import app.imagegen.ConcurrentLimitInput

data class ShowConcurrentLimitDialog(val input: ConcurrentLimitInput) : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return ReducerResult(previousState.copy(concurrentLimitDialogInput = input), null)
    }
}
