/*
 * Applies a rendering status message only when the explorer is loaded and showing the same
 * project. On an After Effects error with both ids present, it runs RenderScreensTask for that
 * screen on the background dispatcher. It then sends the screen to render again, using the quality
 * loaded from the owner's render settings.
 */
package app.redwood

import app.rendering.RenderingStateData

import app.projects3.Owner

import com.lanrovo.core.models.RenderStatusDto

import com.lanrovo.core.models.RenderingStatus

import dispatching.AppDispatchers

import explorer.LoadedExplorerState

import kotlinx.coroutines.withContext

import logging.Log

import tasks.RenderScreensTask

class RenderStatusHandler(
    val owner: EditorLauncher
) {

    suspend fun handle(dto: RenderStatusDto) {
        val repository = owner.renderRepository
        Log.tree.debug("Rendering status dto socket: $dto")
        val result = owner.explorerState.value as? LoadedExplorerState ?: return
        val currentProjectId = result.project.id
        val projectId = dto.projectId ?: return
        if (currentProjectId != projectId) return
        if (dto.hasAfterEffectsError) {
            Log.tree.warning("Screen rendering is failed, going to send render again")
            val renderProjectId = dto.projectId
            val screenId = dto.screenId
            if (renderProjectId != null && screenId != null) {
                // withContext suspends until the task finishes, so the resend below always follows
                // it.
                withContext(
                    (repository.dispatchers as AppDispatchers).background,
                    RenderScreensTask(repository, renderProjectId, listOf(screenId), null, 4)
                )
                val screenIds = listOf(screenId)
                val quality = Owner.load(owner.renderSettings)
                repository.sendRenderToNode(renderProjectId, screenIds, quality)
            }
        }
        // Every accepted message reports progress, including failed ones. A screen counts as done
        // when its state is Rended or its percent is exactly 100.0.
        owner.applyJob(
            listOf(
                RenderingStateData(
                    dto.screenId,
                    dto.percent,
                    dto.state == RenderingStatus.Rended || dto.percent == 100.0,
                    dto.previewVideoUrl
                )
            )
        )
    }
}
