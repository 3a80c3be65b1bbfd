/*
 * Clears the pending history-tab switch flag once that switch has been handled, and emits no
 * effect.
 */
package app.texttoimage3

import app.core.ReducerResult

data object ConsumeHistoryTabSwitch : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return ReducerResult(previousState.copy(pendingHistoryTabSwitch = false), null)
    }
}
