package app.timeline

import android.net.Uri
import app.editor2.AudioType
import app.editor2.FadeType
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.SampleStream

data class AudioTimelineItem(
    override val uri: Uri,
    override var startUs: Long,
    override var mediaStartUs: Long,
    override var mediaEndUs: Long,
    val mediaDuration: Long,
    override val id: Int,
    var volume: Float,

    override var decoderId: Int,
    override var format: Format?,
    override var sampleStream: SampleStream?,

    val maxDurationUs: Long,
    var fadeType: FadeType,
    val audioType: AudioType,
    val name: String,
    val ttsData: TTSAudioData?
) : MediaTrack {


    override val mediaType: TrackType = TrackType.Audio

    override fun getBufferedPositionUs(): Long {
        // Reports the full maximum duration, not a position reached by playback.
        return maxDurationUs
    }

    override fun clone(): AudioTimelineItem {
        // copy() is shallow, so the clone shares format and sampleStream with this item.
        return copy()
    }

    // Timeline end: start plus the used part of the media
    override var end: Long get() {
        // Example: startUs 2_000_000 with media 1_000_000 to 4_000_000 ends at 5_000_000.
        return mediaEndUs - mediaStartUs + startUs
    }

    // The end follows from the media range, so it is not set directly
    set(end) {

    }

}
