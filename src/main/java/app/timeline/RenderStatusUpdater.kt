/*
 * Passes render status into a SceneRenderManager. emitStatus turns a RenderStatusDto into a
 * TemplateRendererEvent and emits it. updateEngineStates resolves an event plus a Timeline to a
 * scene index and stores that scene's state update on the engine. Both take untyped pairs and cast
 * their parts, so callers must put the expected types in the expected slots or get a
 * ClassCastException.
 */
package app.timeline

import com.lanrovo.core.models.RenderStatusDto
import hl0.AppLog

class RenderStatusUpdater(
    private val engine: SceneRenderManager,
) {

    /**
     * Only the first element of the pair is read; the second is ignored.
     */
    suspend fun emitStatus(data: Pair<Any, Any>) {
        val renderStatus = data.first as RenderStatusDto

        engine.emitEvent(
            TemplateRendererEvent(
                renderStatus.queueId,
                renderStatus.queueScreenId,
                renderStatus.projectId,
                renderStatus.screenId,
                renderStatus.error,
                renderStatus.percent,
                renderStatus.previewVideoUrl,
                renderStatus.state,
            )
        )
    }


    suspend fun updateEngineStates(data: Pair<Any, Any>) {
        val renderStatus = data.first as TemplateRendererEvent
        val timeline = data.second as Timeline

        // Set only once, from the wall clock in milliseconds, and kept unchanged by later updates.
        if (engine.lastRenderId == null) {
            engine.lastRenderId = System.currentTimeMillis()
        }

        val sceneResult = engine.findSceneResult(renderStatus, timeline)

        AppLog.instance.log("engineUpdateStates: $sceneResult")

        // Check if sceneResult is not null, then proceed with further actions
        sceneResult?.let {
            // The index may be any Number; toInt truncates, so 2.7 would become 2.
            val sceneIndex = (it.first as Number).toInt()
            val stateUpdate = it.second as TemplateStateUpdate

            engine.sceneResults[sceneIndex] = stateUpdate
        }

    }

}
