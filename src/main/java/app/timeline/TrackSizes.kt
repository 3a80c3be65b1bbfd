package app.timeline

import app.collect.dpToPx

/**
 * The main track's sizes: a thumbnail slot is square, as high as the track (MainTrackView adds the
 * item views thumbnailSize high); a waveform bar takes waveformStep pixels (half of it drawn).
 */
object TrackSizes {
    val thumbnailSize: Int get() = 48.dpToPx
    val waveformStep: Int get() = 4.dpToPx
}
