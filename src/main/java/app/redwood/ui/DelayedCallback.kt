package app.redwood.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

object DelayedCallback {
    /**
     * Re-emits [state] after a delay unless [isHandled] is set.
     */
    suspend operator fun invoke(collector: FlowCollector<PreviewReady>, state: PreviewReady, isHandled: Boolean) {
        // A handled state is dropped without waiting.
        if (isHandled) {
            return
        }

        // Waits 4 s. The delay is cancellable, so cancelling the collecting coroutine drops the
        // emission.
        delay(4000L)
        collector.emit(state)
    }
}
