/*
 * Runs one of two export operations on the ExportViewModel: action 0 validates and exports the
 * current timeline, and any other value cancels an export in progress. Both return Unit typed as
 * Any.
 */
package app.redwood

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ExportCancelCoroutine(
    private val owner: ExportViewModel,
    private val action: Int
) {
    suspend operator fun invoke(): Any =
        if (action == 0) exportProject() else cancelExport()

    suspend fun exportProject(): Any {
        val timeline = owner.project.editorState.timeline
        // Throws IllegalArgumentException for an invalid timeline before any export starts.
        require(timeline.isValid())
        owner.exportScenes(timeline)
        return Unit
    }

    suspend fun cancelExport(): Any {
        if (!owner.exportState.value.isRenderable()) {
            return Unit
        }
        owner.exportState.value = StartingState
        owner.renderService?.let { service ->
            val handler = service.encodedFrames
            // A null token removes every pending callback and message on the handler before
            // message 1002 is queued.
            handler.removeCallbacksAndMessages(null)
            handler.obtainMessage(1002).sendToTarget()
        }
        owner.launchWork("video_project_export_cancel")
        val list = owner.project.timelineFlow.first().layers
        val jobIds = list.mapNotNull { it.renderId }
        if (jobIds.isNotEmpty()) {
            val renderQueue = owner.renderQueue
            // first() cannot throw here, because a non-empty jobIds means the layer list is
            // non-empty.
            val parentViewId = list.first().parentId
            withContext(renderQueue.dispatchers.io) {
                renderQueue.cancelRenders(parentViewId, jobIds)
            }
        }
        owner.exportState.value = RenderedState
        return Unit
    }
}
