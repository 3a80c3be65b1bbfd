/*
 * Opens the scene editor for the first Scene template on the timeline, sending an openScene event
 * built from its project, template, loaded video data and the first scene media value. canEditFlow
 * on viewModel stays true while this runs and is reset to false in finally, even on an early
 * return or exception.
 */
package app.redwood.ui

import app.quaverio.action.SceneEvents
import app.template.SceneData
import app.template.TemplateType
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun sceneLoadCoroutine(viewModel: EditorViewModel, editorModel: EditorViewModel) {
    viewModel.canEditFlow.value = true
    try {
        // Exits with no event when there is no Scene template, or when the media flow ends empty
        // or its first value is null.
        val doTimelineItem = editorModel.playbackController.timelineManager.timeline.templateItems.firstOrNull { doTimelineItem -> doTimelineItem.templateType == TemplateType.Scene } ?: return
        val projectId = doTimelineItem.templateProjectId
        val templateId = doTimelineItem.templateId
        val mediaItems = editorModel.sceneMediaFlow.firstOrNull() ?: return

        val sceneData = SceneData(
            projectId = projectId,
            templateId = templateId,
            response = editorModel.loadMyVideosData(doTimelineItem.templateProjectId),
            directMediaItemList = mediaItems
        )
        editorModel.loadingState.l(SceneEvents.openScene(sceneData))
    } finally {
          viewModel.canEditFlow.value = false
    }
}
