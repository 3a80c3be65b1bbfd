package app.musiclibrary

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import api.service.SoundApi
import com.google.android.gms.internal.measurement.ServiceUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musiclibrary.MusicLibraryRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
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
 * page is searching (its tabs then hide), whether the user may add their own sound (and its
 * upload), and the tracks the pages pick, which the library hands to its caller.
 */
class MusicPickerViewModel(
    arguments: Bundle?,
    session: SessionManager,
    private val context: Context,
    private val sounds: SoundApi,
    private val library: MusicLibraryRepository,
) : ViewModel() {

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
     * A sound chosen with the device's document picker (ParentMusicFragment's add action): uploaded
     * to the media service as the user's own (a voice in the voice mode), while the add action
     * shows the upload; the pages of own sounds then list it.
     */
    fun browseFile(uri: Uri?) {
        uri ?: return
        viewModelScope.launch {
            uploading.value = true
            val uploaded = runCatching {
                val resolver = context.contentResolver
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                } ?: uri.lastPathSegment ?: "sound"
                val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)!!.use { it.readBytes() } }
                val type = (resolver.getType(uri) ?: "audio/*").toMediaTypeOrNull()
                val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type))
                val voice = if (config == AudioSelectionMode.Voice) 1 else 0
                sounds.uploadRecording(part, 0, voice, ServiceUrls.mediaApi()).isSuccessful
            }.onFailure { Timber.e(it) }.getOrDefault(false)
            uploading.value = false
            if (uploaded) library.onOwnSoundsChanged()
        }
    }

    /**
     * A voice recorded for the library (its "voice_recorder_result_key"): the library's pages have
     * no recorder in the build, so no recording comes.
     */
    fun uploadRecordedFile() {
    }
}

/** The music library's add action: its label, whether it is offered, and an upload in progress. */
data class MusicPickerState(val addActionRes: Int, val canAdd: Boolean, val isUploading: Boolean)
