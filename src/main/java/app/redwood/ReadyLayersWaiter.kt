/*
 * Emits a single Unit when every audio layer's render state equals Ready, which includes a project
 * with no audio layers; otherwise it emits nothing.
 */
package app.redwood

import app.timeline.Project
import app.redwood.RenderState
import kotlinx.coroutines.flow.FlowCollector

class ReadyLayersWaiter {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        started: RenderStarted,
        project: Project,
    ) {

        val ready =
            project.audioLayers.all {
                it.renderState == RenderState.Ready
            }

        if (ready) {
            collector.emit(Unit)
        }
    }
}
