/*
 * Serves as a per-buffer callback for decoded PCM audio. It skips buffers outside the time range,
 * maps each timestamp to a bin across the whole duration, and adds the buffer's level and a count
 * to the shared arrays, so an average is sums[b]/counts[b].
 */
package app.audio

import android.media.AudioFormat
import android.media.MediaFormat
import java.nio.ByteBuffer

// Adds the level of each decoded buffer inside the time range to its bin
class WaveformSampler(
    val startUs: Long,
    val toEnd: Boolean,
    val endUs: Long,
    val durationUs: Long,
    val bins: Int,
    val sums: FloatArray,
    val counts: IntArray,
) : (ByteBuffer, Long, MediaFormat) -> Unit {
    override fun invoke(buffer: ByteBuffer, tsUs: Long, format: MediaFormat) {
        if (tsUs < startUs) return
        if (!toEnd && tsUs >= endUs) return
        // For example, with durationUs 10,000,000 and 100 bins, tsUs 2,550,000 gives 25.5, which
        // truncates to bin 25. The clamp keeps tsUs equal to durationUs in bin 99.
        val b = ((tsUs.toDouble() / durationUs) * bins).toInt()
            .coerceIn(0, bins - 1)
        val m = WaveformExtractor.computeRms(
            buffer,
            format.getInteger("channel-count").coerceAtLeast(1),
            if (format.containsKey("pcm-encoding")) format.getInteger("pcm-encoding")
            else AudioFormat.ENCODING_PCM_16BIT,
        )
        sums[b] += m
        counts[b] += 1
    }
}
