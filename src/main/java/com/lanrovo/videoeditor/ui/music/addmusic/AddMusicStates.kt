package com.lanrovo.videoeditor.ui.music.addmusic

import com.lanrovo.videoeditor.data.models.Sound

/**
 * A track of the music sheet's pages: the sound ([attributes], played from its url), whether it plays
 * or loads, and how far it has played (milliseconds).
 */
data class MusicItem(
    val attributes: Sound,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val currentProgress: Long = 0L,
)

/** Where a track is played from: the sound's file on the backend. */
val Sound.url: String get() = path

/** What the sheet's pages ask of their view models. */
sealed class EventAction {
    /** A track chosen (the library's add, an uploaded row): it becomes the project's music. */
    data class MusicLayoutClick(val item: MusicItem) : EventAction()

    /** An uploaded track's add. */
    data class AddMusicInEditor(val item: MusicItem) : EventAction()

    /** An uploaded track's delete. */
    data class DeleteItem(val item: MusicItem) : EventAction()

    /** The library's genre row: the genres to choose from, over [fragment]. */
    data class GenreSelector(val fragment: MusicLibraryFragment) : EventAction()

    /** A library track's play button, at [position] of [list]. */
    data class OnPlayIconClick(val item: MusicItem, val position: Int, val list: List<MusicItem>) : EventAction()
}

/** The sheet's state, shared by its pages: the library's tracks of a genre, and the uploaded page's player. */
sealed class MusicState {
    data class MusicListSelected(val list: List<MusicItem>, val name: String) : MusicState()
    data class UplVolume(val volume: Float) : MusicState()
    object PausePlayer : MusicState()
    object SeekTo : MusicState()
}

/** The library page's player: nothing, a track begun, resumed, paused, or how far the track at [index] is. */
sealed class PlayerState {
    object Idle : PlayerState()
    data class IsPlaying(val item: MusicItem, val isReplay: Boolean) : PlayerState()
    object ResumeState : PlayerState()
    object PauseState : PlayerState()
    data class ProgressState(val index: Int, val progress: Long) : PlayerState()
}

/** The uploaded page's player: how far the track at [index] is, a track to play, a track back at its start. */
sealed class UplMusicLibraryState {
    data class ProgressState(val index: Int, val progress: Long) : UplMusicLibraryState()
    data class MusicItemState(val index: Int, val item: MusicItem) : UplMusicLibraryState()
    data class InitVoiceover(val index: Int) : UplMusicLibraryState()
}
