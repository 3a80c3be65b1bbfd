/*
 * Declares a media-period-backed timeline item on top of TimelineItem and MediaTrack: callers
 * select a track, seek and read positions in microseconds, set its start, end, width and height,
 * and can replace its audio track with one made from a Format and a SampleStream, either possibly
 * null.
 */
package app.timeline

import android.net.Uri

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.SampleStream
import app.project.sync2.TimelineItem

/**
 * Timeline item backed by a period, with a selected track, its format and its sample stream.
 */
interface ContentPeriod : TimelineItem, MediaTrack {
    val nextLoadPositionUs: Long

    var platform: SampleStream?

    val renderType: MediaKind

    val position: Position

    fun selectTrack(mediaKind: Int)

    fun seekToUs(positionUs: Long)

    fun getTrackCount(): Int

    fun getReadPositionUs(): Long

    fun getMediaStartPositionUs(): Long

    fun setPositionUs(positionUs: Long)

    fun setStartTime(startUs: Long)

    fun setEndTime(endUs: Long)

    fun getWidth(): Int

    fun getHeight(): Int

    fun setWidth(width: Int)

    fun setHeight(height: Int)

    fun getZIndex(): Int

    fun clearAudioTrack()

    fun createAudioTrack(format: Format?, source: SampleStream?)
}
