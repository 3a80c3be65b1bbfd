package com.lanrovo.videoeditor.ui.music.addmusic

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import musiclibrary.MusicLibraryRepository

/**
 * The library page's player (MusicLibraryFragment's): a track's play button begins that track, pauses
 * the one playing or resumes the one paused; while it plays, how far it is goes to its row. The genre row
 * opens the genre sheet. The tree's app/music2 VoiceoverSoundsViewModel is another version's (its state
 * built through merged lambdas).
 */
class VoiceoverSoundsViewModel(private val library: MusicLibraryRepository) : ScopedViewModel() {

    private val state = MutableLiveData<PlayerState>()
    val stateLiveData: LiveData<PlayerState> = state

    /** The row of the track begun last, whether it plays, and how far it is (milliseconds). */
    private var index = -1
    private var isPlaying = false
    private var progress = 0L
    private var ticker: Job? = null

    fun playHandler(fragment: MusicLibraryFragment, action: EventAction.OnPlayIconClick) {
        state.value = when {
            action.position != index -> {
                index = action.position
                progress = 0L
                PlayerState.IsPlaying(action.item, false)
            }
            isPlaying -> {
                // The page stops hearing its player before it pauses it.
                onPlayingChanged(false)
                PlayerState.PauseState
            }
            else -> PlayerState.ResumeState
        }
    }

    /** The player began or stopped playing: the row's progress goes on while it plays. */
    fun onPlayingChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        ticker?.cancel()
        if (!isPlaying) return
        ticker = viewModelScope.launch {
            while (isActive) {
                state.value = PlayerState.ProgressState(index, progress)
                delay(TICK)
                progress += TICK
            }
        }
    }

    /**
     * The genre row: the genre sheet; a genre chosen stops the track playing (its row leaves the list)
     * and the page shows that genre's tracks.
     */
    fun uiStateHandler(action: EventAction) {
        if (action !is EventAction.GenreSelector) return
        val fragment = action.fragment
        showGenreSheet(fragment, library.genres.value.orEmpty().map { it.genre }) { genre ->
            onPlayingChanged(false)
            index = -1
            state.value = PlayerState.Idle
            fragment.binding.loading.isVisible = true
            fragment.musicViewModel.showGenre(genre.takeIf { it != ALL_GENRES })
        }
    }

    private companion object {
        const val TICK = 250L
    }
}
