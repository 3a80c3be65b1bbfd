package com.lanrovo.videoeditor

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.EditorEvent
import app.editor.AddScreensEvent
import app.editor.ColorEvent
import app.editor.EditorTabItem
import app.editor.EditorViewState
import app.editor.MusicEvent
import app.editor.RenderingEvent
import app.editor.ExportEvent
import app.editor.EditorRender
import app.editor.EditorRenderState
import app.media3.VideoQuality
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import app.editor.PreviewEvent
import app.editor.ScreenId
import app.editor.ScreenListEvent
import app.editor.SlidesListEvent
import app.editor.StyleTab
import app.editor.TitleTab
import app.editor.ToolType
import app.editor.VisualizerTab
import app.editor.project.ProjectEditorViewModel
import app.editor.project.ProjectSource
import app.project.sync2.ProjectUpdateError
import com.bumptech.glide.EditorTabEvent
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import jc.PremiumFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import le.NavigationState
import se.EditorParams

/**
 * The template editor's view model (EditorActivity): the project the editor's ProjectEditorViewModel
 * holds (loaded from the project-data service, v5/project-data/{id}, or the template's own editor data),
 * the editor's tabs made from it, and where the activity goes.
 *
 * The tabs follow the editor's tab rules (ToolListLoader): a slideshow (Simple editing) has Media (the
 * slides), Title, Music and Preview; a visualizer project Music first, then Edit; any other project
 * Edit, Style (when the project has styles or fonts), Color (when it has colours), Music and Preview.
 * The Edit tab opens the one scene of a project that has one and can't grow, the scene list of one with
 * scenes, or the scenes to add to one without (ProjectScenesViewModel.screensTabState).
 */
class MainEditorViewModel(
    private val params: EditorParams,
    val projectManager: ProjectEditorViewModel,
    private val projectSource: ProjectSource,
    val render: EditorRender,
) : ViewModel() {

    /** Where the activity goes next (EditorActivity.handleNavigationEvent). */
    sealed class NavigationEvent {
        class OpenPremium(@JvmField val id: Long?, @JvmField val feature: PremiumFeature?) : NavigationEvent()
        object PaymentPending : NavigationEvent()
        object Export : NavigationEvent()
        class Message(@JvmField val message: Int) : NavigationEvent()
        object Premium : NavigationEvent()
        object PremiumTemplate : NavigationEvent()
        object ExportLimit : NavigationEvent()
        class FullScreen(@JvmField val scene: Screen, @JvmField val view: View?) : NavigationEvent()
    }

    @JvmField val navigationEvents = MutableLiveData<NavigationEvent>()
    @JvmField val paymentEvents = MutableLiveData<Boolean>()
    @JvmField val navigationState = MutableLiveData(NavigationState(false))
    @JvmField val exportEvents = MutableLiveData<Boolean>()
    /** The project as the editor holds it, once loaded. */
    @JvmField val editorState: LiveData<ProjectData> = MutableLiveData()
    /** A failed load: the message to show. */
    @JvmField val editorUpdates = MutableLiveData<String>()
    @JvmField val favorites: StateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val editorEvents = MutableLiveData<EditorEvent>()
    /** The editor's tabs and the one selected. */
    @JvmField val viewState = MutableLiveData<EditorViewState>()
    /** An edit the project's limits refused (ProjectEditorViewModel's error events). */
    @JvmField val updateErrors = MutableLiveData<ProjectUpdateError>()

    private val selectedTab = MutableStateFlow<ToolType?>(null)

    init {
        projectSource.loadError.filterNotNull().onEach { editorUpdates.value = it }.launchIn(viewModelScope)
        projectManager.projectDataFlow.onEach { (editorState as MutableLiveData).value = it }.launchIn(viewModelScope)
        combine(projectManager.projectDataFlow, selectedTab, render.state) { project, selected, rendering -> tabsOf(project, selected, rendering) }
            .onEach { viewState.value = it }
            .launchIn(viewModelScope)
        projectManager.errorEventsReadOnly.onEach { updateErrors.value = it }.launchIn(viewModelScope)
        // A render started shows on the Preview tab; a refused one says why.
        render.state.onEach { if (it is EditorRenderState.Active) selectedTab.value = ToolType.Preview }.launchIn(viewModelScope)
        render.failuresFlow.onEach { navigationEvents.value = NavigationEvent.Message(it) }.launchIn(viewModelScope)
    }

    /** The scope the export screen launches its work in. */
    val scope: CoroutineScope get() = viewModelScope

    /** The export screen's preview render: the project rendered in [quality]. */
    fun renderPreview(quality: VideoQuality, event: AnalyticsEvent) = render.start(quality)

    /** A tab of the bottom bar was tapped: it becomes the selected one. */
    fun onTabClicked(tab: EditorTabItem) {
        if (tab.isEnabled) selectedTab.value = tab.editorTab
    }

    /** Opens a scene to edit on its own (the scene list's edit). */
    fun openFullScreen(scene: Screen, view: View?) {
        navigationEvents.value = NavigationEvent.FullScreen(scene, view)
    }

    /** A scene of the preview's list opened (the preview's scene rows). */
    fun onScreenEditClicked(scene: Screen, index: Int, view: View?) = openFullScreen(scene, view)

    /** Back with nothing else to close leaves the editor: the activity finishes on the state. */
    fun onBack() {
        navigationState.value = NavigationState(true)
    }

    private fun tabsOf(project: ProjectData, selected: ToolType?, rendering: EditorRenderState): EditorViewState {
        val preview = when (rendering) {
            EditorRenderState.None -> PreviewEvent.INSTANCE
            is EditorRenderState.Active -> RenderingEvent.INSTANCE
            is EditorRenderState.Done -> ExportEvent.INSTANCE
        }
        val hasScreens = project.screens.isNotEmpty()
        val tabs = mutableListOf<EditorTabItem>()
        if (project.editingMode == EditingMode.Simple) {
            tabs += EditorTabItem(ToolType.Media, isMainTab = true, isEnabled = true, controller = SlidesListEvent.INSTANCE)
            tabs += EditorTabItem(ToolType.Title, isEnabled = hasScreens, controller = TitleTab.INSTANCE)
            tabs += EditorTabItem(ToolType.Music, isEnabled = hasScreens, controller = musicController(project))
            tabs += EditorTabItem(ToolType.Preview, isEnabled = hasScreens, controller = preview)
        } else if (project.equalizer) {
            val hasSounds = project.sounds.isNotEmpty()
            tabs += EditorTabItem(ToolType.Music, isMainTab = true, isEnabled = true, controller = musicController(project))
            tabs += EditorTabItem(ToolType.Edit, isEnabled = hasSounds, controller = screensController(project))
            if (hasStyles(project)) tabs += EditorTabItem(ToolType.Style, isEnabled = hasSounds, controller = StyleTab.INSTANCE)
            if (!project.projectColors.isNullOrEmpty()) tabs += EditorTabItem(ToolType.Color, isEnabled = hasSounds, controller = ColorEvent.INSTANCE)
            tabs += EditorTabItem(ToolType.Preview, isEnabled = hasSounds, controller = preview)
        } else {
            tabs += EditorTabItem(ToolType.Edit, isMainTab = true, isEnabled = true, controller = screensController(project))
            if (hasStyles(project)) tabs += EditorTabItem(ToolType.Style, isEnabled = hasScreens, controller = StyleTab.INSTANCE)
            if (!project.projectColors.isNullOrEmpty()) tabs += EditorTabItem(ToolType.Color, isEnabled = hasScreens, controller = ColorEvent.INSTANCE)
            tabs += EditorTabItem(ToolType.Music, isEnabled = hasScreens, controller = musicController(project))
            tabs += EditorTabItem(ToolType.Preview, isEnabled = hasScreens, controller = preview)
        }
        // The selected tab stays while it is there and enabled; else the first tab.
        val chosen = (tabs.firstOrNull { it.editorTab == selected && it.isEnabled } ?: tabs.first()).editorTab
        val marked = tabs.map { it.copy(isSelected = it.editorTab == chosen) }
        return EditorViewState(marked.first { it.isSelected }, marked, isDarkMode = false, isPreset = false)
    }

    private fun screensController(project: ProjectData): EditorTabEvent {
        val legoOrExtendable = project.isLego || project.extendableScreens
        return when {
            project.screens.size == 1 && !legoOrExtendable -> ScreenId(project.screens.first().id!!)
            project.screens.isNotEmpty() && !project.isLego -> ScreenListEvent.INSTANCE
            else -> AddScreensEvent.INSTANCE
        }
    }

    private fun musicController(project: ProjectData): EditorTabEvent =
        if (project.equalizer) VisualizerTab.INSTANCE else MusicEvent.INSTANCE

    private fun hasStyles(project: ProjectData): Boolean =
        project.styles.theme != null || project.styles.transition != null || project.styles.textStyle != null || project.fonts != null
}
