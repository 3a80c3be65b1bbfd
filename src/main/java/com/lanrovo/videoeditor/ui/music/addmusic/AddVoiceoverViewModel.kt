package com.lanrovo.videoeditor.ui.music.addmusic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.EditorApi
import app.viewmodel.ScopedViewModel
import com.lanrovo.musiclibrary.library.MusicType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import musiclibrary.MusicLibraryRepository

/**
 * The uploaded page's view model (UploadedMusicFragment's): the user's uploaded sounds (v1/sounds/
 * usersounds, not the voice-overs; again whenever the user's sounds change, as after an upload), the
 * end of each load, a track's add (handed to the sheet) and delete (DELETE v1/sounds/{id}), and how far
 * the track played is. The tree's app/music2 AddVoiceoverViewModel is another version's.
 */
class AddVoiceoverViewModel(
    private val library: MusicLibraryRepository,
    private val api: EditorApi,
) : ScopedViewModel() {

    private val sounds = MutableLiveData<List<MusicItem>>()
    val musicList: LiveData<List<MusicItem>> = sounds

    private val loaded = MutableLiveData<Unit>()
    val uiState: LiveData<Unit> = loaded

    private val player = MutableLiveData<UplMusicLibraryState>()
    val stateLiveData: LiveData<UplMusicLibraryState> = player

    private val added = MutableLiveData<MusicItem>()
    /** The track whose add was tapped, for the sheet to make the project's. */
    val addedItem: LiveData<MusicItem> = added

    init {
        library.ownSoundsVersion.onEach {
            sounds.value = runCatching { library.userSounds(MusicType.Uploaded) }.getOrDefault(emptyList()).map { MusicItem(it) }
            loaded.value = Unit
        }.launchIn(viewModelScope)
    }

    fun uiStateHandler(action: EventAction) {
        when (action) {
            is EventAction.AddMusicInEditor -> added.value = action.item
            is EventAction.DeleteItem -> viewModelScope.launch {
                api.deleteSound(action.item.attributes.id)
                library.onOwnSoundsChanged()
            }
            else -> Unit
        }
    }

    /** How far the track at [index] has played (milliseconds), as the page's player tells it. */
    fun onProgress(index: Int, progress: Long) {
        player.value = UplMusicLibraryState.ProgressState(index, progress)
    }
}
