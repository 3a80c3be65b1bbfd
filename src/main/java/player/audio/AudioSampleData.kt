/*
 * Bundles a 16-bit sample buffer with its volume and decoder and timeline ids, and construction
 * throws IllegalArgumentException unless volume lies within 0.0 to 1.0 inclusive.
 */
package player.audio

import java.nio.ShortBuffer

data class AudioSampleData(
    val buffer: ShortBuffer,
    val volume: Float,
    val decoderId: Int,
    val timelineId: Int,
) {
    init {
        require(volume in 0.0..1.0)
    }
}
