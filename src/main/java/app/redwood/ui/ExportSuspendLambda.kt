/*
 * Runs one of two export actions in a coroutine, chosen by kind: 0 exports the project's current
 * timeline, and any other kind cancels an export in progress. Cancelling moves exportState to
 * ExportCancelling, stops the export session's handler work, runs a project media task on the IO
 * dispatcher and finishes at ExportCancelled.
 */
package app.redwood.ui

import app.dispatchers.AppDispatchers
import app.media.tasks.ProjectMediaTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class ExportSuspendLambda(
    private val viewModel: ExportViewModel,
    private val kind: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val timeline = viewModel.project.state.timeline
            // A timeline that cannot export throws IllegalArgumentException before runExport is
            // reached.
            if (!timeline.canExport()) throw IllegalArgumentException("Failed requirement.")

            viewModel.runExport(timeline)
            return
        }

        // Cancels a running export
        if (!viewModel.exportState.value.isInProgress()) return
        viewModel.exportState.value = ExportCancelling
        val exportSession = viewModel.video
        if (exportSession != null) {
            val handler = exportSession.handler
            // Queued callbacks and messages are dropped first, so message 1002 is not left waiting
            // behind earlier work.
            handler.removeCallbacksAndMessages(null)
            handler.obtainMessage(1002).sendToTarget()
        }
        viewModel.launchTask("video_project_export_cancel")
        val backup = viewModel.project.timelineFlow.first()
        val mediaIds = backup.clips.mapNotNull { it.mediaId }
        // The media task runs only when a clip has a media id, so the first clip used for
        // projectId always exists here.
        if (mediaIds.isNotEmpty()) {
            val repository = viewModel.repository
            val projectId = backup.clips.first().projectId
            withContext(
                (repository.dispatchers as AppDispatchers).io,
                ProjectMediaTask(repository, projectId, mediaIds, null, 4),
            )
        }
        viewModel.exportState.value = ExportCancelled
    }
}
