package editor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map as mapLive
import app.editor.project.DialogActions
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoCount
import app.editor.project.UndoRedoViewModel
import app.editor.screens.DownloadLocalAction
import app.editor.screens.UpdateFontScaleAction
import app.editor4.AddVideoFromUriAction
import app.editor4.EditorAction
import app.editor4.ScreenPropertyAction
import app.editor4.UpdateTextInAreaAction
import app.project.sync2.DurationCalculator
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import events.Event
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** A scene as its edit screen shows it: the scene, its areas in tab order, and its length. */
data class ScreenEditState(
    @JvmField val screen: Screen,
    val areas: List<Area>,
    val durationText: String,
    val canEditDuration: Boolean,
)

/** What the scene's edit screen is told (a refused edit shows its message). */
sealed class ScreenEditEvent {
    class Message(val text: String) : ScreenEditEvent()
}

/**
 * The view model of a scene's edit screen (ScreenEditFragment, and the area tabs under it read it as
 * their screen's): the scene of the project the editor holds whose id the screen's arguments carry
 * (screen_id), its areas in order (video before image before text, Area's own order), its length, and
 * the edits of its areas (a text area's text: UpdateTextInAreaAction; a video area's video:
 * AddVideoFromUriAction; an image area's picture: DownloadLocalAction; a text area's font scale:
 * UpdateFontScaleAction) and of the scene's lower third and text place (ScreenPropertyAction).
 */
class ScreenEditTabViewModel(arguments: Bundle, projectManager: ProjectEditorViewModel) : UndoRedoViewModel(projectManager) {

    val screenId: Long = arguments.getLong("screen_id")

    val projectDataFlow: LiveData<ScreenEditState> = projectManager.projectDataFlow
        .map { project -> project.screens.firstOrNull { it.id == screenId } }
        .filterNotNull()
        .map { screen ->
            ScreenEditState(
                screen = screen,
                areas = screen.areas.sorted(),
                durationText = String.format(Locale.US, "%.1fs", DurationCalculator.screenDuration(screen)),
                canEditDuration = !screen.characterBasedDuration,
            )
        }
        .asLiveData()

    /** The scene's areas as they change, for the area tabs. */
    val areaChanges: LiveData<List<Area>> = projectDataFlow.mapLive { it.areas }

    val undoRedoCount: LiveData<UndoRedoCount> = stackSize

    val isLoading = MutableLiveData(false)

    val events = MutableLiveData<Event<ScreenEditEvent>>()

    /** An edit the image area's page hands on (its fit and fill: ImageAreaClickListener), dispatched. */
    @JvmField
    val progressPair = DialogActions({ Unit }, { action: Any? -> dispatchAction(action as EditorAction) })

    /** The area's text as typed. */
    fun updateText(areaId: Int, text: String) {
        dispatchAction(UpdateTextInAreaAction(screenId, text, areaId))
    }

    /** The text area's font scale, in percent, as its font scale sheet (ChangeFontScaleDialog) picks it. */
    fun changeFontScale(percentage: Int, areaId: Int) {
        dispatchAction(UpdateFontScaleAction(screenId, areaId, percentage))
    }

    /**
     * A video picked on the device becomes the area's (read by AddVideoFromUriAction), trimmed to the
     * scene's length and the user's longest project.
     */
    fun addVideoFromUri(areaId: Int, context: Context, uri: Uri) {
        val cap = uiState.replayCache.firstOrNull()?.maximumProjectDuration ?: Double.MAX_VALUE
        dispatchAction(AddVideoFromUriAction(uri, screenId, areaId, WeakReference(context.applicationContext), cap))
    }

    /**
     * The scene's text place, 1 to 5 (ScreenPropertyAction.CHANGE_TEXT_POSITION; the name the text
     * position tab's TextPositionClickListener calls).
     */
    fun requestSync(position: Int) {
        dispatchAction(ScreenPropertyAction(screenId, position, ScreenPropertyAction.CHANGE_TEXT_POSITION))
    }

    /** A picture picked on the device becomes the image area's (DownloadLocalAction). */
    fun downloadLocal(areaId: Int, context: Context?, localUri: Uri) {
        dispatchAction(DownloadLocalAction(WeakReference(context?.applicationContext), localUri, screenId, areaId))
    }
}
