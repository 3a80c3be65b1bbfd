/*
 * Adapts an EmptyTrack into a SoundItem with its id, duration and flag true.
 */
package app.videoeditor.model

public data class EmptySegment(
    val emptyTrackSegment: EmptyTrack,
) : SoundItem(emptyTrackSegment.id, emptyTrackSegment.duration, true)
