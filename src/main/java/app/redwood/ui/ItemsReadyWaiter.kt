package app.redwood.ui

import app.timeline.Timeline
import kotlinx.coroutines.flow.FlowCollector

object ItemsReadyWaiter {
    /**
     * Emits [PreviewRendering] while any item is rendering, then [PreviewReady]
     * once every item of [timeline] is ready.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, request: PreviewRequest, timeline: Timeline) {
        val items = timeline.items
        // PreviewRendering may be emitted even when nothing else follows. An empty timeline skips
        // it and emits PreviewReady(false) at once.
        if (items.any { it.isRendering() }) {
            collector.emit(PreviewRendering)
        }
        if (!items.all { it.isReady() }) {
            return
        }
        collector.emit(PreviewReady(false))
    }
}
