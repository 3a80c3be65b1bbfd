/*
 * Emits the given render status after four seconds when not visible; when visible it returns
 * without emitting anything.
 */
package app.redwood

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedStateUpdate {
    suspend operator fun invoke(collector: FlowCollector<RenderStatus>, state: RenderStatus, visible: Boolean) {
        if (visible) {
            return
        }
        delay(4000L)
        collector.emit(state)
    }
}
