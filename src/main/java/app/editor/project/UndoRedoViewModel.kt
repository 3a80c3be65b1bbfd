/*
 * Sits between the UI and ProjectEditorViewModel. Every dispatched action, undo and redo reaches
 * projectManager.onAction, while two deques track what can be reverted or reapplied and stackSize
 * publishes their sizes after each change. Project state is re-exposed from the manager: error
 * events as LiveData, project data without consecutive duplicates, and metadata as an eagerly
 * shared flow.
 */
package app.editor.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.stock2.LoadState
import app.editor4.BaseEditAction
import app.editor4.EditorAction
import app.editor4.RevertEditAction
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds undo and redo stacks of BaseEditAction, which updateStackState trims to the 30 most recent
 * entries each.
 */
abstract class UndoRedoViewModel(
    val projectManager: ProjectEditorViewModel,
) : ScopedViewModel() {

    /**
     * The 30 is only an initial capacity. ArrayDeque grows past it, and the limit is enforced by
     * updateStackState.
     */
    private val undoStack = ArrayDeque<BaseEditAction>(30)
    private val redoStack = ArrayDeque<BaseEditAction>(30)
    private var lastEditAction: BaseEditAction? = null

    private val mutableStackSize = MutableLiveData<UndoRedoCount>()
    val stackSize: LiveData<UndoRedoCount> = mutableStackSize

    private val mutableStatus = MutableLiveData<LoadState>(LoadState.Unknown)

    val status: LiveData<LoadState> = mutableStatus
    val projectState = projectManager
        .errorEventsReadOnly.asLiveData()

    val renderQuality = projectManager.renderQualityReadOnly

    val projectFlow = projectManager.projectDataFlow.distinctUntilChanged()

    /**
     * Eager sharing starts collecting when the view model is created, and a replay of 1 gives late
     * subscribers the latest metadata.
     */
    val uiState = projectManager.projectMetaDataFlow.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    /**
     * A BaseEditAction is remembered as the last edit. Any other EditorAction clears both stacks
     * before it is applied.
     */
    fun dispatchAction(action: EditorAction) {
        if (action is BaseEditAction) {
            lastEditAction = action
            undoStack.addLast(action)
            redoStack.clear()
        } else {
            lastEditAction = null
            undoStack.clear()
            redoStack.clear()
        }
        projectManager.onAction(action)
        updateStackState()
    }

    fun undo() {
        // Example: after edits A and B, undo moves B to the redo stack and sends
        // RevertEditAction(B). A following redo moves B back and sends B itself. With an empty
        // stack nothing is sent.
        val action = if (undoStack.isEmpty()) null else undoStack.removeLast()
        action ?: return
        redoStack.addLast(action)
        projectManager.onAction(RevertEditAction(action))
        updateStackState()
    }

    fun redo() {
        val action = if (redoStack.isEmpty()) null else redoStack.removeLast()
        action ?: return
        undoStack.addLast(action)
        projectManager.onAction(action)
        updateStackState()
    }

    fun updateStackState() {
        // Trimming from the front discards the oldest entries, so a 31st edit drops the first one.
        while (undoStack.size > 30) {
            undoStack.removeFirst()
        }
        while (redoStack.size > 30) {
            redoStack.removeFirst()
        }
        // Uses setValue, so updateStackState, and every action method that calls it, must run on
        // the main thread.
        mutableStackSize.value = UndoRedoCount(undoStack.size, redoStack.size)
    }

}
