/*
 * Turns an audio track into a list of loudness values by feeding a MediaCodec asynchronously from
 * the MediaExtractor in session.K. The input callback queues extractor samples into the codec. The
 * output callback reduces each decoded buffer to one value on a 0..100 scale and appends it to
 * session.N. When the extractor runs dry, a copy of that list is posted with code 21 to the
 * Handler in session.Q, and end of stream is queued. Any caught exception is reported and then
 * session.i() is called.
 */
package app.media.decoder

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import com.google.android.gms.internal.ads.je0_2
import app.dispatch.DispatchRunnable
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.sqrt
import reporting.ErrorReporter

class AmplitudeExtractor(
    val session: je0_2,
) : MediaCodec.Callback() {

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        val extractor = session.K as MediaExtractor

        val size = try {
            val buffer = codec.getInputBuffer(index) ?: return
            extractor.readSampleData(buffer, 0)
        } catch (e: Exception) {
            reportAndStop(Throwable("InputBufferAvailable index :: $index", e))
            return
        }

        if (size >= 0) {
            // The list is created only once a sample has been read, and it is nulled at end of
            // input, so output values arriving outside that window are dropped by the safe call
            // below.
            if (session.N == null) {
                session.N = arrayListOf<Float>()
            }

            try {
                codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                extractor.advance()
            } catch (e: Exception) {
                reportAndStop(e)
            }
            return
        }

        // End of input: hand the collected amplitudes over and signal end of stream.
        val amplitudes = session.N as ArrayList<Float>?
        if (!amplitudes.isNullOrEmpty()) {
            // The copy is what gets posted, because session.N is cleared right after.
            val ret = arrayListOf<Float>().apply { addAll(amplitudes) }
            (session.Q as Handler).post(DispatchRunnable(session, 21, ret))
            session.N = null
        }

        try {
            codec.queueInputBuffer(
                index,
                0,
                0,
                0,
                MediaCodec.BUFFER_FLAG_END_OF_STREAM,
            )
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        } finally {
            // session.i() runs even if queueing end of stream throws.
            session.i()
        }
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
        val output = try {
            codec.getOutputBuffer(index)
        } catch (e: Exception) {
            reportAndStop(e)
            return
        } ?: return

        val format = codec.outputFormat
        val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        // Each buffer is read as 16-bit samples in native byte order, interleaved by channel.
        val shortBuffer = output.order(ByteOrder.nativeOrder()).asShortBuffer()
        // This counts frames, not shorts: for example, 4096 shorts in stereo give 2048 frames.
        val sampleCount = shortBuffer.remaining() / channelCount

        var leftSquared = 0.0f
        var rightSquared = 0.0f

        for (sampleIndex in 0 until sampleCount) {
            val baseIndex = sampleIndex * channelCount
            val left = shortBuffer.get(baseIndex)
            // With one channel, this index equals baseIndex, so both sums read the same sample.
            val right = shortBuffer.get(baseIndex + if (channelCount > 1) 1 else 0)

            leftSquared += left * left
            rightSquared += right * right
        }

        // RMS of each channel, scaled to 0..100.
        val normalize = Short.MAX_VALUE.toFloat()
        val amplitudeScale = 100.0f
        // For example, a constant sample of 16384 gives 16384 / 32767 * 100 ≈ 50.0.
        val l = sqrt(leftSquared / sampleCount.toFloat()) / normalize * amplitudeScale
        val r = sqrt(rightSquared / sampleCount.toFloat()) / normalize * amplitudeScale
        (session.N as ArrayList<Float>?)?.add(max(l, r).takeIf { !it.isNaN() } ?: 0.0f)

        try {
            codec.releaseOutputBuffer(index, false)
        } catch (e: Exception) {
            reportAndStop(e)
        }
    }

    /**
     * Codec errors are not handled here, and the format is re-read for every output buffer instead
     * of being tracked in this callback.
     */
    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) = Unit

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) = Unit

    private fun reportAndStop(error: Throwable) {
        ErrorReporter.getInstance().report(error)
        session.i()
    }
}
