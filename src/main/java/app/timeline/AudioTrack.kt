package app.timeline

import app.playback.events.v_2
import app.audio.FadeType
import r7.c1_2

/**
 * decoderId starts at -1 and is mutable, unlike the stream and format.
 */
data class AudioTrack(
    var volume: Float,
    var decoderId: Int = -1,
    val sampleStream: c1_2? = null,
    val format: v_2? = null,
    var fadeType: FadeType
)
