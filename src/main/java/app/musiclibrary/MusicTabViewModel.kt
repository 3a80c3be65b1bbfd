package app.musiclibrary

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.network2.SessionManager
import com.lanrovo.musiclibrary.library.MusicType
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.SoundGenre
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import musiclibrary.MusicLibraryRepository
import timber.log.Timber

/**
 * One page of the music library (MusicLibraryFragment's view model), of the kind its
 * "music_type_key" names: the library's genres and a genre's tracks or the tracks found by the
 * words typed, or the user's own sounds of that kind (signed in); the track whose preview plays;
 * a picked track downloaded (its progress shown) and handed on as the page's result.
 */
class MusicTabViewModel(
    handle: SavedStateHandle,
    private val library: MusicLibraryRepository,
    session: SessionManager,
) : ViewModel() {

    val musicType: MusicType = handle.get<MusicType>("music_type_key") ?: MusicType.Library

    private val state = MutableStateFlow(MusicLibraryViewState(musicType))

    val viewState: LiveData<MusicLibraryViewState> = state.asLiveData()

    /** The user's own sounds of this page (not the library's). */
    private var ownSounds: List<Sound> = emptyList()

    init {
        viewModelScope.launch {
            combine(session.tokenState.distinctUntilChanged(), library.ownSoundsVersion) { signedIn, _ -> signedIn }.collect { signedIn ->
                state.update { it.copy(signedIn = signedIn) }
                load(signedIn)
            }
        }
    }

    private suspend fun load(signedIn: Boolean) {
        if (!musicType.isGenreBased && (!signedIn && musicType.requiresSignInToBrowse)) {
            ownSounds = emptyList()
            state.update { it.copy(loading = false, tracks = emptyList()) }
            return
        }
        state.update { it.copy(loading = true) }
        runCatching {
            if (musicType.isGenreBased) {
                val genres = library.loadGenres()
                state.update { it.copy(genres = genres) }
            } else {
                ownSounds = library.userSounds(musicType)
            }
        }.onFailure { Timber.e(it) }
        state.update { it.copy(loading = false) }
        showTracks()
    }

    /** Searches the page's tracks for the words typed (the library's all genres; an empty text shows none, or all own sounds). */
    fun search(query: String) {
        state.update { it.copy(query = query) }
        showTracks()
    }

    fun openGenre(genre: SoundGenre) {
        state.update { it.copy(genre = genre) }
        showTracks()
    }

    /** Back to the genres: the genre is left (the words typed stay). */
    fun closeGenre() {
        state.update { it.copy(genre = null) }
        showTracks()
    }

    /** Marks the track whose preview plays (null: none). */
    fun setPlaying(id: Long?) {
        state.update { s -> s.copy(tracks = s.tracks.map { it.copy(isPlaying = it.soundsData.id == id) }) }
    }

    /**
     * A picked track: downloaded onto the device (its progress on the row), then handed to
     * [onPicked] as the library's result (its file, length in milliseconds, address, title).
     */
    fun pick(item: MusicItem, onPicked: (MusicLibraryItem) -> Unit) {
        val sound = item.soundsData
        viewModelScope.launch {
            runCatching {
                val file = library.download(sound) { progress -> progress(sound.id, progress) }
                val result: MusicLibraryItem = if (musicType.isGenreBased) {
                    LibraryMusicResult(Uri.fromFile(file), (sound.duration * 1000).toInt(), sound.path, sound.title, null)
                } else {
                    LocalMusicResult(Uri.fromFile(file), (sound.duration * 1000).toInt(), sound.path, sound.title)
                }
                state.update { s -> s.copy(tracks = s.tracks.map { if (it.soundsData.id == sound.id) it.copy(localPath = file.path) else it }) }
                onPicked(result)
            }.onFailure {
                Timber.e(it)
                progress(sound.id, 0)
            }
        }
    }

    private fun progress(id: Long, progress: Int) {
        state.update { s -> s.copy(tracks = s.tracks.map { if (it.soundsData.id == id) it.copy(downloadProgress = progress) else it }) }
    }

    private fun showTracks() {
        state.update { s ->
            val words = s.query.trim()
            val sounds = when {
                !musicType.isGenreBased -> ownSounds.filter { words.isEmpty() || it.title.contains(words, ignoreCase = true) }
                s.genre != null -> s.genre.sounds
                words.isNotEmpty() -> library.search(words)
                else -> emptyList()
            }
            val playing = s.tracks.firstOrNull { it.isPlaying }?.soundsData?.id
            s.copy(tracks = sounds.map { MusicItem(it).copy(isPlaying = it.id == playing) })
        }
    }
}

/**
 * A music library page's state: its kind, whether the user is signed in, loading, the genres and
 * the genre open, the words typed, and the tracks listed.
 */
data class MusicLibraryViewState(
    val type: MusicType,
    val signedIn: Boolean = false,
    val loading: Boolean = true,
    val genres: List<SoundGenre> = emptyList(),
    val genre: SoundGenre? = null,
    val query: String = "",
    val tracks: List<MusicItem> = emptyList(),
)
