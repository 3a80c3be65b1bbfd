package app.redwood.ui

import app.timeline.Timeline
import app.timeline.LoadState
import kotlinx.coroutines.flow.FlowCollector

object AllItemsReadyWaiter {
    /**
     * Emits once every item of [timeline] is in the ready state.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, state: PreviewRendering, timeline: Timeline) {
        val items = timeline.items
        // A single item not in LoadState.Ready suppresses the emission. An empty timeline emits
        // immediately.
        if (items.any { it.renderingState != LoadState.Ready }) {
            return
        }
        collector.emit(Unit)
    }
}
