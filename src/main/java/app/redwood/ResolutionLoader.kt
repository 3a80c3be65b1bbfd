/*
 * Sets the view model's loading flag, then builds edit-screen parameters from the timeline item at
 * the selected frame time and emits them on the editor model's selected-project flow. It proceeds
 * only while the editor feature is a ScreenEditMode, and finds the timeline whose id equals the
 * frame generator's project id. Any missing piece ends the run without emitting.
 */
package app.redwood

import app.network2.ScreenEditMode
import app.redwood.params.EditScreen
import com.google.android.gms.internal.measurement.g4
import kotlinx.coroutines.flow.firstOrNull

internal class ResolutionLoader(
    private val viewModel: TimelineViewModel,
    private val editorModel: TimelineViewModel,
) {

    suspend fun run() {
        val isLoading = viewModel.isLoadingFlow
        isLoading.value = true
        // The finally block clears the loading flag even after an early return or an exception.
        try {
            val editMode = editorModel.featureLazy.value
            if (editMode !is ScreenEditMode) return

            val sessionRepository = editorModel.sessionRepository
            val projectId = editorModel.frameGenerator.getProjectId()
            val timeline = sessionRepository.timelines.firstOrNull { it.id == projectId }

            // Ends the run when no timeline has the current project id.
            val sortedItems = timeline?.sortedItems ?: return
            // With no selected frame time the first item is taken
            val templateItem = sortedItems.firstOrNull {
                it.frameTimeUs == editMode.selectedFrameTimeUs || editMode.selectedFrameTimeUs == null
            } ?: return

            val sessionId = templateItem.sessionId
            val width = templateItem.width
            val height = templateItem.height
            val frameTimeUs = templateItem.frameTimeUs
            val title = editorModel.fetchProjectThumbnail(height)
            // Suspends until the render-queue flow yields its first value, and skips the emit if
            // that flow completes empty.
            val renderQueue = editorModel.renderQueueFlow.firstOrNull() ?: return

            editorModel.selectedProjectFlow.tryEmit(
                g4.A(
                    EditScreen(sessionId, width, height, title, frameTimeUs, renderQueue, false)
                )
            )
        } finally {
            isLoading.value = false
        }
    }
}
