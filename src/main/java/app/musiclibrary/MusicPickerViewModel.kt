package app.musiclibrary

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.network2.SessionManager
import com.lanrovo.musiclibrary.library.AudioSelectionMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The music library's own view model (ParentMusicFragment's, shared with its pages): what it
 * selects (its mode, from "audio_selection_mode_key": music or voice, with their pages), whether a
 * page is searching (its tabs then hide), whether the user may add their own sound, and the
 * tracks the pages pick, which the library hands to its caller.
 */
class MusicPickerViewModel(arguments: Bundle?, session: SessionManager) : ViewModel() {

    /** The mode: the pages it offers, the add action's label, its sign-in rule. */
    val config: AudioSelectionMode = arguments?.getString("audio_selection_mode_key")
        ?.let { name -> AudioSelectionMode.entries.firstOrNull { it.name == name } }
        ?: AudioSelectionMode.Music

    /** True while a page shows a genre's tracks or a search (ParentMusicFragment hides the add button). */
    val searchMode = MutableStateFlow(false)

    private val uploading = MutableStateFlow(false)

    /** The add action: shown to a signed-in user (or to all, where adding needs no sign-in), and an upload in progress. */
    val state: LiveData<MusicPickerState> = combine(session.tokenState, uploading) { signedIn, isUploading ->
        MusicPickerState(config.addActionRes, signedIn || !config.requiresSignInToUpload, isUploading)
    }.asLiveData()

    private val picks = Channel<MusicLibraryItem>(Channel.BUFFERED)

    /** The tracks picked on the pages, ready to use (on the device). */
    val selections: Flow<MusicLibraryItem> = picks.receiveAsFlow()

    fun select(item: MusicLibraryItem) {
        picks.trySend(item)
    }

    /**
     * A file chosen with the device's document picker (ParentMusicFragment's add action). Adding
     * the user's own sounds needs the sounds' upload, which the build does not hold yet; the
     * choice is dropped.
     */
    fun browseFile() {
    }

    /** A voice recorded on the page (its "voice_recorder_result_key"): as [browseFile]. */
    fun uploadRecordedFile() {
    }
}

/** The music library's add action: its label, whether it is offered, and an upload in progress. */
data class MusicPickerState(val addActionRes: Int, val canAdd: Boolean, val isUploading: Boolean)
