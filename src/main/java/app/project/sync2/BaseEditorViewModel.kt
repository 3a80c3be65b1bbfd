package app.project.sync2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.editor4.BaseEditAction
import app.editor4.EditorAction
import app.network2.ProjectStatus
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Base class for the editor's undo/redo-aware sub-ViewModels.
 *
 * @param projectManager The [ProjectEditorViewModel] that actions are forwarded to.
 */
abstract class BaseEditorViewModel(val projectManager: ProjectEditorViewModel) : BaseViewModel() {

    /** Most recently dispatched edit action, or null for non-edit actions. */
    var lastAction: BaseEditAction? = null

    /**
     * The capacity of 30 is not a bound. Size is capped only when trimHistory runs.
     */
    private val undoStack = ArrayDeque<BaseEditAction>(30)
    private val redoStack = ArrayDeque<BaseEditAction>(30)

    private val mutableState = MutableLiveData<UndoRedoCount>()
    val state: LiveData<UndoRedoCount> = mutableState

    private val mutableStatus = MutableLiveData(ProjectStatus.Unknown)
    val status: LiveData<ProjectStatus> = mutableStatus

    val projectLiveData = projectManager.projectFlow.asLiveData()
    val combinedState = projectManager.editorState
    val flowSnapshot = projectManager.eventChannel.receiveAsFlow()

    /**
     * Lazily starts trimming on the first collector and keeps it running afterwards. Without a
     * collector the stacks are never trimmed. The latest update is replayed to new collectors.
     */
    val resultFlow =
        projectManager.updates
            .onEach { trimHistory() }
            .shareIn(scope, SharingStarted.Lazily, 1)

    /**
     * Forwards [action] to [projectManager]. An edit action is kept as [lastAction];
     * any other action clears [lastAction] and both stacks.
     */
    fun dispatchAction(action: EditorAction) {
        if (action is BaseEditAction) {
            lastAction = action
            undoStack.addLast(action)
            redoStack.clear()
        } else {
            lastAction = null
            undoStack.clear()
            redoStack.clear()
        }
        projectManager.handleAction(action)
    }

    /** Moves the newest action of the undo stack onto the redo stack and reverts it, if there is one. */
    fun undo() {
        if (undoStack.isEmpty()) return
        val action = undoStack.removeLast()
        redoStack.addLast(action)
        projectManager.revertAction(action)
    }

    /** Moves the newest action of the redo stack onto the undo stack and dispatches it again, if there is one. */
    fun redo() {
        if (redoStack.isEmpty()) return
        val action = redoStack.removeLast()
        undoStack.addLast(action)
        projectManager.handleAction(action)
    }

    /** Trims both undo and redo stacks back to [MAX_UNDO_LEVELS] entries and publishes the new counts. */
    fun trimHistory() {
        // The oldest entries sit at the front, since pushes use addLast. With 32 entries, the two
        // oldest are removed.
        while (undoStack.size > MAX_UNDO_LEVELS) undoStack.removeFirst()
        while (redoStack.size > MAX_UNDO_LEVELS) redoStack.removeFirst()
        val counts = UndoRedoCount(undoStack.size, redoStack.size)
        // Setting value requires the main thread; posting from elsewhere throws.
        mutableState.value = counts
    }
}

private const val MAX_UNDO_LEVELS = 30
