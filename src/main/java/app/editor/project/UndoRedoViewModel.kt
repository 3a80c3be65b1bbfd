package app.editor.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.account2.LoadState
import app.editor.FlowBridge
import app.editor.screens.EditorAction
import app.editor.screens.ProjectSource
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.stock.i1
import app.stock.o_2

/**
 * Holds undo and redo stacks of EditorAction, which updateStackState trims to the 30 most recent
 * entries each.
 */
abstract class UndoRedoViewModel(
    val projectManager: ProjectEditorViewModel,
) : ScopedViewModel() {

    private val undoStack = ArrayDeque<EditorAction>(30)
    private val redoStack = ArrayDeque<EditorAction>(30)
    private var lastEditAction: EditorAction? = null

    private val mutableStackSize = MutableLiveData<UndoRedoCount>()
    val stackSize: LiveData<UndoRedoCount> = mutableStackSize

    private val mutableStatus = MutableLiveData<LoadState>(LoadState.Unknown)

    val status: LiveData<LoadState> = mutableStatus
    val projectState = projectManager
        .upgradeEventsReadOnly.asLiveData()

    val renderQuality = projectManager.renderQualityReadOnly

    val projectFlow = o_2.s(projectManager.metaDataFlow)

    /**
     * With a replay of 1, a new collector immediately receives the latest value.
     */
    val uiState = FlowBridge(projectManager.projectMetaDataFlow, 20) {
        projectManager.upgradeEvents.emit(it)
    }.shareIn(
        viewModelScope,
        i1.b,
        1
    )

    /**
     * An EditorAction is remembered as the last edit. Any other ProjectSource clears both stacks
     * before it is applied.
     */
    fun dispatchAction(action: ProjectSource) {
        if (action is EditorAction) {
            lastEditAction = action
        } else {
            lastEditAction = null
            undoStack.clear()
            redoStack.clear()
        }
        projectManager.onAction(action)
    }

    fun undo() {
        val action = if (redoStack.isEmpty()) null else redoStack.removeLast()
        action ?: return
        undoStack.addLast(action)
        projectManager.onAction(action)
    }

    fun redo() {
        val action = if (undoStack.isEmpty()) null else undoStack.removeLast()
        action ?: return
        redoStack.addLast(action)
        // This dispatch is launched on the manager's scope, so it runs after redo returns.
        this.projectManager.scope.launch {
            projectManager.dispatchAction(action)
        }
    }

    /**
     * Trimming removes from the front, which holds the oldest entries. stackSize is published only
     * here.
     */
    fun updateStackState() {
        while (undoStack.size > 30) {
            undoStack.removeFirst()
        }
        while (redoStack.size > 30) {
            redoStack.removeFirst()
        }
        mutableStackSize.value = UndoRedoCount(undoStack.size, redoStack.size)
    }

}
