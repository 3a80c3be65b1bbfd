package com.lanrovo.videoeditor.ui.music

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import kotlin.math.roundToLong
import musicui.PlayerState
import tracks.EmptyTrackItem
import tracks.TrackItem
import tracks.TrackListItem

/*
 * What NewMusicFragment calls and its file does not hold: its players bound to the tab's state, and its
 * zoom.
 */

/**
 * The players' sources (soundsPlayerState): each slot of a row one window of its length, an empty slot
 * silence, a track its file's kept part begun at its offset in the slot and silence to the slot's end;
 * both players are prepared, and the music player tells the tab when it ends.
 */
fun NewMusicFragment.bindExoState(value: Any?) {
    val state = value as PlayerState
    val factory = DefaultMediaSourceFactory(requireContext())
    fun sources(items: List<TrackListItem>): List<MediaSource> = items.map { item ->
        when (item) {
            is EmptyTrackItem -> SilenceMediaSource(micros(item.duration))
            is TrackItem -> {
                val file = item.file
                val clip = ClippingMediaSource(
                    factory.createMediaSource(MediaItem.fromUri(file.uri)),
                    micros(file.trimRange.start),
                    micros(file.trimRange.start + minOf(file.duration, item.duration - file.offset)),
                )
                val rest = item.duration - file.offset - file.duration
                if (file.offset <= 0.0 && rest <= 0.0) {
                    clip
                } else {
                    val builder = ConcatenatingMediaSource2.Builder().useDefaultMediaSourceFactory(requireContext())
                    if (file.offset > 0.0) builder.add(SilenceMediaSource(micros(file.offset)), micros(file.offset))
                    builder.add(clip, micros(minOf(file.duration, item.duration - file.offset)))
                    if (rest > 0.0) builder.add(SilenceMediaSource(micros(rest)), micros(rest))
                    builder.build()
                }
            }
        }
    }
    musicExoPlayer.setMediaSources(sources(state.tracks.music))
    musicExoPlayer.prepare()
    voiceExoPlayer.setMediaSources(sources(state.tracks.voiceovers))
    voiceExoPlayer.prepare()
    musicExoPlayer.removeListener(playbackCallback)
    musicExoPlayer.addListener(playbackCallback)
}

private fun micros(seconds: Double): Long = (seconds * 1_000_000).roundToLong()

/** The next step of the zoom in (more pixels a second), the tracks laid out again. */
fun NewMusicFragment.zoomIn() = zoomTo(stepSizes.getOrNull(stepSizes.indexOf(pixelsPerSecond) + 1))

/** The step of the zoom before (fewer pixels a second), the tracks laid out again. */
fun NewMusicFragment.zoomOut() = zoomTo(stepSizes.getOrNull(stepSizes.indexOf(pixelsPerSecond) - 1))

private fun NewMusicFragment.zoomTo(step: Int?) {
    if (step == null) return
    pixelsPerSecond = step
    val state = viewModel.soundsScreenState.value ?: return
    clearActiveTracks()
    clearEditorChrome()
    clearTracks()
    renderTracks(state)
    updatePlayhead()
}

