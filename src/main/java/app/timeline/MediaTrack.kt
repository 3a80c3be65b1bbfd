package app.timeline

import android.net.Uri

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.SampleStream

/**
 * A timeline item backed by media at a URI, with format, decoder and sample stream. startUs is
 * where it sits on the timeline, mediaStartUs..mediaEndUs the part of the media it plays.
 */
interface MediaTrack : TimedItem {
   val uri: Uri

   var startUs: Long

   var mediaStartUs: Long

   var mediaEndUs: Long

   var decoderId: Int

   var format: Format?

   var sampleStream: SampleStream?

   val mediaType: TrackType

   fun getBufferedPositionUs(): Long

   override var start: Long
      get() = startUs
      set(value) {
         startUs = value
      }

   fun getStartTime(): Long = startUs

   fun getEndTime(): Long = end
}
