package com.lanrovo.videoeditor.ui.screen.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoCount
import app.editor.project.UndoRedoViewModel
import app.editor4.ProjectEditAction
import app.editor4.ScreenListAction
import app.editor4.ScreenPropertyAction
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/** One scene of the list: its place (from 0), and whether it may be removed or duplicated. */
data class ScreenListItem(
    val screen: Screen,
    val number: Int,
    val canDelete: Boolean,
    val canDuplicate: Boolean,
    val selected: Boolean,
)

/** The scene list: the scenes shown (an extendable template's hidden ones are not), and whether one may be added. */
data class ScreenListViewState(val items: List<ScreenListItem>, val canAddScreens: Boolean)

/** What the scene list asks its screen to do. */
sealed class ScreenListEvent {
    /** Open the scene to edit it. */
    class OpenScreen(val screen: Screen) : ScreenListEvent()
    /** Open the scenes the template can add (WelredorActivity). */
    object AddScreens : ScreenListEvent()
}

/**
 * The view model of the editor's scene list (ScreenListFragment), over the project the editor holds:
 * a tap selects a scene (its edit, delete and duplicate buttons show), a second tap or its edit button
 * opens it; delete and duplicate edit the project (ScreenListAction; an extendable template's dynamic
 * scene is hidden instead, ProjectEditAction), a dragged scene moves (ScreenPropertyAction), and "add"
 * shows an extendable template's next hidden scene, or opens the scenes the template can add.
 */
class ScreenListViewModel(projectManager: ProjectEditorViewModel) : UndoRedoViewModel(projectManager) {

    private val selected = MutableStateFlow<Long?>(null)

    val viewState: LiveData<ScreenListViewState> =
        combine(projectManager.projectDataFlow, selected) { project, selectedId -> stateOf(project, selectedId) }.asLiveData()

    val undoRedoCount: LiveData<UndoRedoCount> = stackSize

    val events = MutableLiveData<Event<ScreenListEvent>>()

    private var lastProject: ProjectData? = null

    fun onItemClicked(item: ScreenListItem) {
        if (selected.value == item.screen.id) onEditClicked(item) else selected.value = item.screen.id
    }

    fun onEditClicked(item: ScreenListItem) {
        events.value = Event(ScreenListEvent.OpenScreen(item.screen))
    }

    fun onDeleteClicked(item: ScreenListItem) {
        val id = item.screen.id ?: return
        selected.value = null
        // An extendable template's dynamic scene goes back among its hidden ones; any other scene is removed.
        if (lastProject?.extendableScreens == true && item.screen.isDynamic == true) dispatchAction(ProjectEditAction(ProjectEditAction.HIDE_SCREEN))
        else dispatchAction(ScreenListAction(id, ScreenListAction.REMOVE_SCREEN))
    }

    fun onDuplicateClicked(item: ScreenListItem) {
        val id = item.screen.id ?: return
        dispatchAction(ScreenListAction(id, ScreenListAction.DUPLICATE_SCREEN))
    }

    /** A scene dragged to [toPosition] of the list. */
    fun onScreenMoved(screen: Screen, toPosition: Int) {
        val id = screen.id ?: return
        dispatchAction(ScreenPropertyAction(id, toPosition, ScreenPropertyAction.MOVE_SCREEN))
    }

    fun onAddScreenClicked() {
        val current = lastProject
        if (current != null && current.extendableScreens && current.screens.any { it.hidden }) {
            dispatchAction(ProjectEditAction(ProjectEditAction.SHOW_SCREEN))
        } else {
            events.value = Event(ScreenListEvent.AddScreens)
        }
    }

    private fun stateOf(project: ProjectData, selectedId: Long?): ScreenListViewState {
        lastProject = project
        val shown = project.screens.filterNot { it.hidden }
        val items = shown.mapIndexed { index, screen ->
            ScreenListItem(
                screen = screen,
                number = index,
                // The last scene shown stays.
                canDelete = shown.size > 1,
                canDuplicate = !project.isLego,
                selected = screen.id == selectedId,
            )
        }
        val canAdd = !project.isLego || project.screens.any { it.hidden }
        return ScreenListViewState(items, canAdd)
    }
}
