/*
 * readAmplitudes runs read on a worker thread. read opens the extractor, selects the track and
 * starts a decoder, then loops: it feeds compressed samples in and drains decoded buffers out
 * until a buffer carries the end-of-stream flag. amplitude turns each drained buffer into one
 * value, so the list holds one entry per output buffer, not per fixed time span. The extractor and
 * codec are released on every path, including failed setup.
 */
package com.google.android.gms.internal.ads

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.sqrt

/**
 * An audio file's waveform (the app's own helper, merged here by R8): the file's first audio track is
 * decoded on a thread of its own, each decoded buffer giving one amplitude, the louder channel's RMS
 * scaled to 0..100, as app.media.decoder.AmplitudeExtractor measures it; [readAmplitudes] hands the amplitudes to its
 * callback on the main thread. A file that can't be read or decoded gives none.
 */
class AudioWaveform(private val context: Context, private val uri: Uri) {

    fun readAmplitudes(callback: (List<Float>) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread(name = "waveform") {
            val amplitudes = try { read() } catch (e: Exception) { null }
            // An exception or an empty result posts nothing, so the callback is never called for
            // such a file.
            if (!amplitudes.isNullOrEmpty()) main.post { callback(amplitudes) }
        }
    }

    private fun read(): List<Float> {
        val extractor = MediaExtractor()
        val codec = try {
            extractor.setDataSource(context.applicationContext, uri, emptyMap())
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return emptyList<Float>().also { extractor.release() }
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!).also {
                try {
                    it.configure(format, null, null, 0)
                    it.start()
                } catch (e: Exception) {
                    // The codec is released before rethrowing; the outer catch then releases the
                    // extractor.
                    it.release()
                    throw e
                }
            }
        } catch (e: Exception) {
            extractor.release()
            throw e
        }
        val amplitudes = ArrayList<Float>()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        try {
            while (true) {
                if (!inputDone) {
                    // The timeout is 10,000 microseconds. A negative index means no input buffer
                    // is free yet, so input is tried again on the next pass.
                    val index = codec.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                        if (size < 0) {
                            // A negative size means the track is exhausted. An empty buffer
                            // flagged end-of-stream tells the decoder that no more input follows.
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val out = codec.dequeueOutputBuffer(info, 10_000)
                // Negative results such as try-again or a format change are skipped, and the loop
                // ends only on the flagged output buffer.
                if (out >= 0) {
                    val buffer = codec.getOutputBuffer(out)
                    if (buffer != null && info.size > 0) amplitudes.add(amplitude(buffer, codec.outputFormat))
                    codec.releaseOutputBuffer(out, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
        } finally {
            codec.stop()
            codec.release()
            extractor.release()
        }
        return amplitudes
    }

    private fun amplitude(buffer: java.nio.ByteBuffer, format: MediaFormat): Float {
        val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        // The decoded output is read as 16-bit PCM samples in native byte order.
        val samples = buffer.order(ByteOrder.nativeOrder()).asShortBuffer()
        val frames = samples.remaining() / channels
        var left = 0.0f
        var right = 0.0f
        for (i in 0 until frames) {
            val l = samples.get(i * channels).toFloat()
            // The last channel stands for right; with two channels, frame 3 reads samples 6 and 7,
            // and with mono both read the same sample.
            val r = samples.get(i * channels + (channels - 1)).toFloat()
            left += l * l
            right += r * r
        }
        val scale = 100.0f / Short.MAX_VALUE
        // A constant full-scale sample of 32767 gives 100. A buffer with zero frames gives 0/0,
        // which is NaN and becomes 0.
        val level = max(sqrt(left / frames) * scale, sqrt(right / frames) * scale)
        return if (level.isNaN()) 0.0f else level
    }
}
