/*
 * Adapts an AssetTrackSegment into a SoundItem with its id, duration and flag false.
 */
package app.videoeditor.model

public data class AssetSegment(
    val assetTrackSegment: AssetTrackSegment,
) : SoundItem(assetTrackSegment.id, assetTrackSegment.duration, false)
