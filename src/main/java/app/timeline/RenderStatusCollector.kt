/*
 * Adapts upstream values for a downstream collector, picking its behaviour once by mode. Mode 0
 * gates timeline pairs on the tracker's scene results; the others await the store's first timeline
 * and pair it with the value.
 */
package app.timeline

import com.lanrovo.core.models.RenderStatusDto
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Collector whose behaviour depends on [mode]: mode 0 forwards a value once all pending
 * layers of its timeline are ready or the grace period has elapsed; the other modes pair
 * each value with the current timeline.
 */
class RenderStatusCollector(
    private val downstream: FlowCollector<Any?>,
    private val tracker: RenderTracker,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val timeline = (value as Pair<*, *>).second as Timeline
                val videoRenderResult = tracker.sceneResults

                // Every layer not yet Ready must have a Ready scene result; an empty result map
                // blocks emission even when no layers are pending.
                var isRenderComplete = videoRenderResult.isNotEmpty() &&
                        timeline.audioLayers.filter { it.renderState != DownloadState.Ready }
                            .all { videoRenderResult[it.itemId]?.newState == DownloadState.Ready }

                if (!isRenderComplete) {
                    val lastRenderId = tracker.lastRenderId
                    // lastRenderId is compared as epoch milliseconds: with it 95,000 ms ago,
                    // 95,000 > 90,000 forces completion.
                    if (lastRenderId != null &&
                        System.currentTimeMillis() - lastRenderId > 90.seconds.inWholeMilliseconds
                    ) {
                        hl0.d_2.a.b("Grace period elapsed.")
                        isRenderComplete = true
                    }
                }

                // Otherwise the value is dropped, not retried.
                if (isRenderComplete) {
                    downstream.emit(value)
                }
            }
            1 -> {
                val dto = value as RenderStatusDto
                // first() suspends until the store's timeline flow emits.
                val timeline = tracker.store.timeline.first()
                downstream.emit(Pair(dto, timeline))
            }
            else -> {
                val update = value as RenderUpdate
                val timeline = tracker.store.timeline.first()
                downstream.emit(Pair(update, timeline))
            }
        }
    }
}
