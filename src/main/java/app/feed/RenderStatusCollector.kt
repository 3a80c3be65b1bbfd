/*
 * Applies one socket render-status update to the project being rendered. It acts only when the
 * state is ScreenRendering for the same project id. A screen reported with an after-effects error
 * is requested and rendered again. Progress is still reported afterwards.
 */
package app.feed

import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.models.RenderingStatus
import render.status.RenderingStateData
import redwood.ScreenRendering
import hl0.d_2
import kotlinx.coroutines.withContext
import app.media3.VideoQuality

class RenderStatusCollector(private val manager: RenderSessionManager, private val dto: RenderStatusDto) {

    suspend operator fun invoke() {
        val rvm = manager.stateHolder
        d_2.a.b("Rendering status dto socket: $dto")
        val current = manager.projectState.value
        // Updates that arrive outside the ScreenRendering state are dropped.
        if (current !is ScreenRendering) return

        val currentProjectId = current.generatingData.templateProjectId
        if (currentProjectId != dto.projectId) return  // filter out unrelated projects

        if (dto.hasAfterEffectsError) {
            d_2.a.d("Screen rendering is failed, going to send render again")
            val projectId = dto.projectId
            val screenId = dto.screenId
            // Without both ids a retry is skipped, but progress is still published below.
            if (projectId != null && screenId != null) {
                withContext(rvm.dispatchers.io) {
                    // Videos are requested on the io dispatcher before the render is restarted.
                    rvm.requestVideos(projectId, listOf(screenId))
                }
                rvm.renderProject(projectId, listOf(screenId), VideoQuality.resolve(manager.subscriptionRepository))
            }
        }

        val screenProgress = RenderingStateData(
            screenId = dto.screenId,
            percent = dto.percent,
            rended = dto.state == RenderingStatus.Rended || dto.percent == 100.0,
            previewUrl = dto.previewVideoUrl
        )
        manager.updateProgress(listOf(screenProgress))
    }
}
