/*
 * Holds one audio track's volume and fade type, plus an optional decoder id, sample stream and
 * format.
 */
package app.timeline

import androidx.media3.common.Format
import app.editor2.FadeType
import androidx.media3.exoplayer.source.SampleStream

data class AudioTrack(
    var volume: Float,
    var decoderId: Int = -1,
    val sampleStream: SampleStream? = null,
    val format: Format? = null,
    var fadeType: FadeType
)
