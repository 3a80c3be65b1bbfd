package com.lanrovo.videoeditor.ui.music

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.service.SoundApi
import app.api.EditorApi
import com.google.android.gms.internal.measurement.ServiceUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.AddMusicAction
import app.music2.EmptyState
import app.music2.IdleState
import app.music2.SoundListItem
import app.music2.UiState
import app.music2.VisualizerData
import com.lanrovo.videoeditor.data.models.Sound
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The view model of an equalizer template's Visualizer tab (VisualizerFragment), over the editor's
 * project: the user's uploaded sounds (v1/sounds/usersounds), the one the project plays marked, and
 * the pick that makes a sound the project's music, and a sound of the device uploaded to them. The state follows the tree's rule for the tab
 * (app.editor.callbacks.SlideDataSuspendLambda, mode 2): no user sounds without a signed-in user
 * (EmptyState), none uploaded (IdleState), else the list (VisualizerData), compared with the project's
 * first sound. The tree's app.music.VoiceoverViewModel combines the same three flows through
 * AppUtils2 and SoundsRepository's store, uploader and downloader, which the tree does not hold.
 */
class VoiceoverViewModel(
    projectManager: ProjectEditorViewModel,
    private val api: EditorApi,
    private val soundApi: SoundApi,
    private val context: Context,
) : UndoRedoViewModel(projectManager) {

    /** The user's sounds, once fetched; null while they load. */
    private val sounds = MutableStateFlow<List<Sound>?>(null)

    val viewState: LiveData<UiState> =
        combine(projectFlow, uiState, sounds) { project, meta, fetched ->
            when {
                !meta.userSoundsAvailable -> EmptyState.INSTANCE
                fetched == null -> null
                fetched.isEmpty() -> IdleState.INSTANCE
                else -> {
                    val current = project.sounds.firstOrNull()?.id
                    VisualizerData(
                        meta.maximumMusicDuration,
                        ArrayList(fetched.map { SoundListItem(it.id, current == it.id, it.title, it.duration, it.isUploading, it) }),
                    )
                }
            }
        }.filterNotNull().asLiveData()

    init {
        // The sounds are fetched once a signed-in user may have them.
        uiState.map { it.userSoundsAvailable }.distinctUntilChanged().filter { it }
            .onEach { fetchSounds() }
            .launchIn(viewModelScope)
    }

    private suspend fun fetchSounds() {
        runCatching { api.getUserSounds("desc", "id", false, null).body()?.data.orEmpty() }
            .onSuccess { sounds.value = it }.onFailure { Timber.e(it) }
    }

    /**
     * A sound chosen with the device's picker (the tab's upload): uploaded to the media service as the
     * user's own, as the music library uploads one; the list then shows it.
     */
    fun onAudioPicked(uri: Uri) {
        viewModelScope.launch {
            if (uploadUserSound(context, soundApi, uri)) fetchSounds()
        }
    }

    /** A sound of the list picked: it becomes the project's music, in place of the first sound. */
    fun onSoundClicked(item: SoundListItem) {
        if (!item.isSelected) dispatchAction(AddMusicAction(item.sound, 0))
    }
}

/**
 * A sound of the device ([uri], from its picker) uploaded to the media service as the user's own music
 * (v1/sounds, as the music library uploads one); whether that worked.
 */
suspend fun uploadUserSound(context: Context, soundApi: SoundApi, uri: Uri): Boolean = runCatching {
    val resolver = context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: uri.lastPathSegment ?: "sound"
    val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)!!.use { it.readBytes() } }
    val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody((resolver.getType(uri) ?: "audio/*").toMediaTypeOrNull()))
    soundApi.uploadRecording(part, 0, 0, ServiceUrls.mediaApi()).isSuccessful
}.onFailure { Timber.e(it) }.getOrDefault(false)
