/*
 * Emits RenderStarted if any audio layer reports not ready, then RenderStatus(false) if all layers
 * report ready; each check is made on its own, in that order.
 */
package app.redwood

import app.timeline.Project
import kotlinx.coroutines.flow.FlowCollector

class PendingLayersWaiter {
    suspend operator fun invoke(collector: FlowCollector<Any>, request: RenderRequest, project: Project) {

        val hasIsNotReady =
            project.audioLayers.any { it.isNotReady() }

        // With no audio layers, any is false, so only RenderStatus(false) is emitted.
        if (hasIsNotReady) {
            collector.emit(RenderStarted)
        }

        // The finished status is only reported once every layer is ready
        val ready =
            project.audioLayers.all { it.isReady() }

        if (ready) {
            collector.emit(RenderStatus(false))
        }
    }
}
