package com.lanrovo.videoeditor.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.editor.EditorRender
import app.editor.EditorRenderState
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.flow3.SubscriptionRepository
import app.media3.QualityMapper
import app.project.sync2.ProjectMetaData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The project as the preview shows it, with what the user's plan allows. */
class PreviewState(val project: ProjectData, val meta: ProjectMetaData)

/**
 * The view model of the editor's Preview tab (PreviewFragment, its watermark sheet): the project and
 * its length, the render's state, and the export: the project rendered in the quality the user's plans
 * give (QualityMapper: 720 without the watermark with a plan in force, else 720 with it).
 */
class PreviewViewModel(
    projectManager: ProjectEditorViewModel,
    private val render: EditorRender,
    private val subscriptions: SubscriptionRepository,
) : UndoRedoViewModel(projectManager) {

    val projectLiveData: LiveData<PreviewState> =
        combine(projectManager.projectDataFlow, projectManager.projectMetaDataFlow) { project, meta -> PreviewState(project, meta) }.asLiveData()

    /** The render's state (a render running keeps the preview busy). */
    val busyLive: LiveData<EditorRenderState> = render.state.asLiveData()

    /** The project's length in seconds: its scenes shown. */
    val durationState: LiveData<Double> =
        projectManager.projectDataFlow.map { project -> project.screens.filterNot { it.hidden }.sumOf { it.duration ?: 0.0 } }.asLiveData()

    /** A scene deleted from the preview's list. */
    fun onDeleteScreen(screen: com.lanrovo.videoeditor.data.models.projectdatamodel.Screen) {
        screen.id?.let { dispatchAction(app.editor4.ScreenListAction(it, app.editor4.ScreenListAction.REMOVE_SCREEN)) }
    }

    fun export() {
        viewModelScope.launch { render.start(QualityMapper.resolveQuality(subscriptions)) }
    }
}
