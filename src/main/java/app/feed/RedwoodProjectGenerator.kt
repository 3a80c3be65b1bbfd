/*
 * Builds and starts rendering a project from a stored template, reporting progress through the
 * collector and outcomes through manager.events. The collector gets ProjectGenerationStart, then
 * ScreensLoaded, and gets ScreenRendering only if the render succeeds. Failures go to
 * manager.events instead. Per-screen timing comes from the stored screens. Audios are preloaded
 * and stored in a copy of initialState.
 */
package app.feed

import render.status.RenderingStateData
import redwood.GeneratingData
import redwood.GenerationError
import redwood.GenerationFailed
import redwood.GenerationRejected
import redwood.ProjectGenerationStart
import redwood.RedwoodUiState
import redwood.ScreenRendering
import redwood.ScreenRenderingData
import redwood.ScreensLoaded
import hl0.d_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.media3.VideoQuality
import app.render.status.RenderAborted
import app.render.status.RenderError
import app.render.status.RenderRejected
import app.render.status.RenderSuccess
import kotlin.time.Duration.Companion.seconds

class RedwoodProjectGenerator(
    private val manager: RenderSessionManager,
    private val initialState: GeneratingData
) {

    suspend fun generate(collector: FlowCollector<RedwoodUiState>) {
        val projectRepository = manager.projectRepository

        d_2.a.b("generateRedwoodProject")
        collector.emit(ProjectGenerationStart)

        val storedProject = manager.storage.getProjectData(initialState.templateProjectId)
        // When no stored project exists, the collector has only seen ProjectGenerationStart before
        // the failure event.
        if (storedProject == null) {
            manager.events.emit(GenerationFailed)
            return
        }

        // Screens with a null id are dropped here, so the id!! calls further down cannot throw.
        val screens = storedProject.screens.filter { it.id != null }
        collector.emit(ScreensLoaded)

        // Audio loading runs on the io dispatcher. A null audio list becomes an empty one.
        val preloadedAudios = withContext(manager.dispatchers.io) {
            manager.loadAudios(storedProject.multilineAudios.orEmpty(), initialState.templateProjectId)
        }

        val templateId = storedProject.templateId

        val screenData = screens.map { screen ->
            val rawDuration = (screen.selectedDuration ?: screen.duration)?.toDouble() ?: 0.0
            // Screens without a set duration fall back to the crop range of their first area
            val durationSeconds = if (rawDuration == 0.0) {
                // For example, a screen with no duration whose first area's time range starts at
                // 3.5 gets 3.5 seconds. A screen with no areas gets 0.0.
                screen.areas.firstOrNull()?.videoCropParams?.timeRange?.first()?.toDouble() ?: 0.0
            } else {
                rawDuration
            }
            // 3.5 seconds becomes 3,500,000 microseconds.
            val microsecondDuration = durationSeconds.seconds.inWholeMicroseconds

            // Each screen starts at 0.0 percent and not rendered. The video thumbnail path is
            // preferred over the screen path.
            ScreenRenderingData(
                screen.id!!,
                0.0,
                false,
                null,
                null,
                microsecondDuration,
                screen.videoThumbnailPath ?: screen.path
            )
        }

        val updatedProjectData = initialState.copy(
            templateId = templateId,
            screensData = screenData,
            preloadedAudios = preloadedAudios
        )

        projectRepository.fetchProjectDetails(updatedProjectData.templateProjectId)

        val projectId = updatedProjectData.templateProjectId
        val screenIds = screens.map { it.id!! }
        val quality = VideoQuality.resolve(manager.subscriptionRepository)
        // Each render outcome maps to one event, and only RenderSuccess advances the collector's
        // state.
        when (val result = manager.stateHolder.renderProject(projectId, screenIds, quality)) {
            RenderRejected -> manager.events.emit(GenerationRejected)
            RenderAborted -> {
                // An aborted render discards the project before the failure is reported.
                projectRepository.discardProject(updatedProjectData.templateProjectId)
                manager.events.emit(GenerationFailed)
            }
            is RenderError -> manager.events.emit(GenerationError)
            is RenderSuccess -> {
                collector.emit(ScreenRendering(updatedProjectData))
                // Only screens that already have a preview URL are recorded, marked 100 percent
                // and rendered. Others keep their initial entry.
                val progress = result.data
                    .filter { it.previewVideoUrl != null }
                    .map { RenderingStateData(it.screenId, 100.0, true, it.previewVideoUrl) }
                manager.updateProgress(progress)
            }
        }
    }
}
