/*
 * Looks up the first Scene item on the editor timeline and posts an add-screen destination built
 * from its template ids, the project thumbnail and the render queue. The loading flag is cleared
 * in finally, so every early return also resets it.
 */
package app.redwood

import com.google.android.gms.internal.measurement.g4
import kotlinx.coroutines.flow.first
import app.redwood.params.AddScreen
import app.redwood.params.TemplateType

/** Opens the add-screen destination for the first scene item, keeping [outerModel]'s loading flag set meanwhile. */
suspend fun loadSceneCoroutine(outerModel: TimelineViewModel, viewModel: TimelineViewModel) {
    outerModel.isLoadingFlowMutable.value = true
    try {
        val scene = viewModel.editor.state.timeline.items.firstOrNull { it.templateType == TemplateType.Scene }
            ?: return
        val templateId = scene.templateId
        val projectId = scene.templateProjectId
        // A null queue returns with nothing posted.
        val queue = viewModel.renderQueueFlow.first() ?: return
        val thumbnail = viewModel.fetchProjectThumbnail(projectId)
        viewModel.navigationMutable.setValue(g4.A(AddScreen(templateId, projectId, thumbnail, queue)))
    } finally {
        outerModel.isLoadingFlowMutable.value = false
    }
}
