/*
 * Builds one navigation destination for a given timeline item and posts it on the view model's
 * navigation value, holding the outer loading flag true for the whole suspending call and clearing
 * it in finally. Kind 0 always targets a replace screen. Any other kind branches on the item's
 * template type, and only its Scene case suspends on the render queue and thumbnail.
 */
package app.redwood

import com.google.android.gms.internal.measurement.g4
import kotlinx.coroutines.flow.first
import app.redwood.params.EditIntroOrOutro
import app.redwood.params.EditScreen
import app.redwood.params.ReplaceScreen
import app.redwood.params.TemplateType
import app.timeline.TemplateTimelineItem

/**
 * Opens the replace-screen destination (kind 0) or the edit destination matching the item's
 * template type (other kinds) for [scene], keeping [outerModel]'s loading flag set meanwhile.
 */
suspend fun loadSceneDataCoroutine(
    outerModel: TimelineViewModel,
    scene: TemplateTimelineItem,
    viewModel: TimelineViewModel,
    kind: Int,
) {
    outerModel.isLoadingFlowMutable.value = true
    try {
        when (kind) {
            0 -> {
                val itemId = scene.itemId
                val templateId = scene.templateId
                val projectId = scene.templateProjectId
                val screenId = scene.screenId
                // A null first render-queue value returns before any navigation, and finally still
                // clears the flag.
                val queue = viewModel.renderQueueFlow.first() ?: return
                val thumbnail = viewModel.fetchProjectThumbnail(projectId)
                viewModel.navigationMutable.setValue(g4.A(ReplaceScreen(itemId, templateId, projectId, thumbnail, screenId, queue)))
            }
            else -> {
                val itemId = scene.itemId
                val type = scene.templateType
                val templateId = scene.templateId
                val projectId = scene.templateProjectId
                val w = scene.width
                val h = scene.height

                // Scene items get an edit screen marked as an appended scene. Every other template
                // type gets the intro/outro editor with the item's size, and that path needs
                // neither a thumbnail nor a queue.
                val mediaResult = when (scene.templateType) {
                    TemplateType.Scene -> {
                        val thumbnail = viewModel.fetchProjectThumbnail(projectId)
                        // Unlike kind 0, the thumbnail is fetched before the queue is read, so a
                        // null queue returns only after that fetch.
                        val queue = viewModel.renderQueueFlow.first() ?: return
                        EditScreen(
                            itemId,
                            templateId,
                            projectId,
                            thumbnail,
                            scene.screenId,
                            queue,
                            isAppendScene = true
                        )
                    }
                    else -> {
                        EditIntroOrOutro(
                            itemId = itemId,
                            templateType = type,
                            templateId = templateId,
                            templateProjectId = projectId,
                            width = w,
                            height = h,
                            null,
                        )
                    }
                }

                viewModel.navigationMutable.setValue(g4.A(mediaResult))
            }
        }
    } finally {
        outerModel.isLoadingFlowMutable.value = false
    }
}
