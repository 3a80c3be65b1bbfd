/*
 * Moves encoded video and audio from two MediaEncoder instances into a MediaMuxer, and feeds mixed
 * audio from a StickerLayer queue into the audio encoder. writeSamples does this in passes on a
 * dedicated handler thread and posts itself again until both tracks end. Inside each pass,
 * ensureMuxerStarted adds the two tracks and starts the muxer, but only once both encoders report
 * an output format. finishExport stops the muxer and hands off to cleanupExport, which releases
 * everything and, on success, copies the file at settings.outputPath into the shared Movies
 * collection through publishOutput. Passes that write video restart a timeout task on a
 * single-thread scheduler.
 */
package redwood.export

import android.content.ContentResolver
import android.content.ContentValues
import android.media.MediaCodec
import android.media.MediaMuxer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.provider.MediaStore
import androidx.media3.transformer.ExportException
import audio.StickerLayer
import buffer.MediaBuffer
import media.common.ExportMessageHandler
import codec.FormatConverter
import com.google.android.gms.internal.ads.dl1
import com.google.android.gms.internal.ads.o_2
import encoder.EncoderFactory
import encoder.MediaEncoder
import format.TrackFormat
import io.Streams
import logging.AppLog
import player.audio.RedwoodPlayer
import app.editor2.ProjectRepository
import reporting.ErrorReporter
import app.task.TaskRunnable
import threading.SimpleThreadFactory
import util.Closeables
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class VideoExporter(redwood: RedwoodPlayer, redwoodProjectRepository: ProjectRepository) {

    val redwood = redwood
    val context = redwood.context
    /**
     * Started in the init block below, which runs before the handler property reads its looper
     * because Kotlin runs initializers in declaration order; moving that block after the handler
     * would leave the handler without a looper.
     */
    val handlerThread = HandlerThread("Redwood:exporter", Process.THREAD_PRIORITY_AUDIO)
    /**
     * Used only by scheduleTimeout; finishExport shuts it down, after which new schedules are
     * rejected.
     */
    val scheduler = Executors.newSingleThreadScheduledExecutor(SimpleThreadFactory(1))
    /**
     * Reused for every video sample: its data, timeUs and flags are overwritten each time one is
     * written.
     */
    val videoBuffer = MediaBuffer(0)
    val videoBufferInfo = MediaCodec.BufferInfo()
    val bufferPool = EncoderFactory(EncoderFactory(context))
    /**
     * -1 means the track is not yet in the muxer; ensureMuxerStarted checks this so each track is
     * added only once.
     */
    var videoTrackIndex = -1
    var lastPresentationTimeUs = -9223372036854775807L
    val audioBuffer = MediaBuffer(0)
    val mixedAudioBuffer = MediaBuffer(0)
    val audioBufferInfo = MediaCodec.BufferInfo()
    var audioTrackIndex = -1
    val exportTiming = o_2().apply {
        b = 0L
        c = 0L
    }

    init {
        handlerThread.start()
    }

    var lastAudioTimeUs = 0L
    /**
     * Carry for the audio timestamp step; after each queued buffer it lies in (-192000, 0], so the
     * rounded-up steps add up to the exact total.
     */
    var audioSampleRemainder = 0L
    /**
     * Presentation time given to the next queued audio input buffer; writeSamples advances it by
     * the number of bytes queued.
     */
    var audioSampleIndex = 0L
    /**
     * Once true, ensureMuxerStarted returns true at once without touching the encoders.
     */
    var muxerStarted = false
    /**
     * Set when the video output side is done; the video drain loop no longer runs.
     */
    var videoEnded = false
    var muxer: MediaMuxer? = null
    var outputUri: Uri? = null
    var encodedFrames = 0
    var exportFlags = 0
    /**
     * Overwritten by cleanupExport with the state passed to finishExport.
     */
    var state = EncoderState.Exporting
    val handler =
        Handler(handlerThread.looper, ExportMessageHandler(1, this))
    val audioMixerInput: TrackSynchronizer
    var timeoutFuture: ScheduledFuture<*>? = null
    /**
     * Must be assigned before publishOutput or getFrameDurationUs run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: ExportSettings
    /**
     * Guards the end-of-input signal to the video encoder so it is sent only once.
     */
    var videoTrackEnded = false
    var lastVideoTimeUs = 0L
    /**
     * audioEnded tracks the encoder output side, audioInputEnded the input side fed from the mixer
     * queue.
     */
    var audioEnded = false
    var audioInputEnded = false

    val audioMixer: StickerLayer
    val audioMixerQueue: StickerLayer
    val videoSync: dl1
    var videoEncoder: MediaEncoder? = null
    var audioEncoder: MediaEncoder? = null
    /**
     * Applied both to the video track format and as the muxer orientation hint.
     */
    var rotationDegrees = 0

    init {
        // The same synchronizer instance is shared by audioMixer and videoSync, and
        // audioMixerQueue is the very same object as audioMixer.
        audioMixerInput = TrackSynchronizer()
        audioMixer = StickerLayer(audioMixerInput)
        audioMixerQueue = audioMixer
        videoSync = dl1(audioMixerInput)
    }

    /**
     * On API 29 and later the file goes through a MediaStore insert; on older versions it is
     * copied straight into a subfolder of the public Movies directory. In both cases outputUri
     * ends up pointing at the copy.
     */
    fun publishOutput() {
        if (Build.VERSION.SDK_INT >= 29) {
            val file = File(settings.outputPath)
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "vidmaker_${System.currentTimeMillis()}.mp4")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Vidmaker")
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                // The entry stays pending, hidden from other apps, until the flag is cleared after
                // the copy.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val contentResolver: ContentResolver = context.contentResolver
            // If insert returns null, nothing is copied and outputUri becomes null.
            val uri = contentResolver.insert(contentUri, contentValues)
            if (uri != null) {
                // When openOutputStream returns null the copy is skipped, but the pending flag is
                // still cleared below.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val sink = Streams.buffer(Streams.outputStreamSink(outputStream))
                    val source = Streams.fileSource(file)
                    try {
                        sink.writeAll(source)
                    } finally {
                        Closeables.close(source)
                        Closeables.close(sink)
                    }
                }
                // The values are cleared first so the update changes only IS_PENDING.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            }
            outputUri = uri
        } else {
            val file = File(settings.outputPath)
            val externalMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val appMoviesDir = File(externalMoviesDir, "Vidmaker")
            if (!appMoviesDir.exists()) {
                appMoviesDir.mkdirs()
            }
            val file2 = File(appMoviesDir, "vidmaker_${System.currentTimeMillis()}.mp4")
            // Names carry the current time in milliseconds; a file with the same name is replaced.
            if (file2.exists()) {
                file2.delete()
            }
            file2.createNewFile()
            val sink = Streams.buffer(Streams.fileSink(file2))
            val source = Streams.fileSource(file)
            try {
                sink.writeAll(source)
            } finally {
                Closeables.close(source)
                Closeables.close(sink)
            }
            outputUri = Uri.fromFile(file2)
        }
    }

    /**
     * First removes any queued pass and cancels the timeout task; shutdownNow also interrupts it
     * if it is running. Only then does it stop the muxer. Cleanup runs in finally, so it happens
     * whether stop succeeds or throws.
     */
    fun finishExport(finalState: EncoderState) {
        AppLog.logger.debug("Finishing export")
        handler.removeMessages(1003)
        scheduler.shutdownNow()
        try {
            muxer?.stop()
        } catch (e: RuntimeException) {
            // On API 30 and below, a failed stop is followed by setting the muxer's private state
            // field to its stopped constant, so the muxer records itself as stopped before it is
            // released; any reflection failure is ignored.
            if (Build.VERSION.SDK_INT <= 30) {
                // Force the muxer's internal state to stopped
                try {
                    val muxerStateStoppedField = MediaMuxer::class.java.getDeclaredField("MUXER_STATE_STOPPED")
                    muxerStateStoppedField.isAccessible = true
                    val muxerStateStoppedValue = muxerStateStoppedField.get(muxer) as Int
                    val mStateField = MediaMuxer::class.java.getDeclaredField("mState")
                    mStateField.isAccessible = true
                    mStateField.set(muxer, muxerStateStoppedValue)
                } catch (reflectionException: Exception) {
                    // ignored
                }
            }
        } finally {
            cleanupExport(finalState)
        }
    }

    /**
     * Releases the muxer, notifies the player, then releases each encoder in its own try. That way
     * one failing release does not skip the other or the steps after it.
     */
    private fun cleanupExport(finalState: EncoderState) {
        muxer?.release()
        redwood.onExportFinished()
        try {
            videoEncoder?.release()
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        }
        try {
            audioEncoder?.release()
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        }
        // Records the end time that the duration log line below prints with exportTiming.
        exportTiming.c = SystemClock.elapsedRealtime()
        // Only a Finished export is published; any other state drops every queued message and
        // callback on the handler instead.
        if (finalState == EncoderState.Finished) {
            publishOutput()
        } else {
            handler.removeCallbacksAndMessages(null)
        }
        state = finalState
        // After quit, the looper stops, so messages sent to handler later are not delivered.
        handlerThread.quit()
        AppLog.logger.info("Redwood export duration: $exportTiming")
    }

    /**
     * For example, at 30 fps this is 1/30 × 1,000,000 ≈ 33333.33 µs.
     */
    fun getFrameDurationUs(): Float {
        return 1.0f / settings.frameRate * 1000000
    }

    /**
     * Adds the audio track, then the video track, each once, and starts the muxer only when both
     * indices are set. It returns false until the muxer has started, and callers then end their
     * loop for this pass.
     */
    fun ensureMuxerStarted(): Boolean {
        if (!muxerStarted) {
            if (audioTrackIndex == -1) {
                AppLog.logger.debug("Trying to add audio track to muxer")
                val encoder = audioEncoder
                val outputFormat = if (encoder != null) {
                    // Polls the encoder output so its output format can become available before it
                    // is read.
                    encoder.maybeDequeueOutputBuffer(false)
                    encoder.outputFormat
                } else {
                    null
                }
                if (outputFormat == null) {
                    AppLog.logger.debug("Audio encoder output format is not ready yet")
                    // With no audio encoder the format is null too, so the muxer can only start
                    // once an audio encoder exists.
                    return false
                }
                val mediaFormat = FormatConverter.toMediaFormat(outputFormat)
                try {
                    audioTrackIndex = muxer!!.addTrack(mediaFormat)
                } catch (e: Exception) {
                    ErrorReporter.getInstance().report(e)
                    finishExport(EncoderState.Failed)
                    return false
                }
            }
            if (videoTrackIndex == -1) {
                // Exceptions from the video encoder count as the format not being ready yet.
                var outputFormat = videoEncoder?.let { encoder ->
                    runCatching {
                        encoder.maybeDequeueOutputBuffer(false)
                        encoder.outputFormat
                    }.getOrNull()
                }
                if (outputFormat == null) {
                    AppLog.logger.debug("Video encoder output format is not ready yet")
                    return false
                }
                // A non-zero rotation rebuilds the format with rotationDegrees set; zero leaves it
                // as the encoder reported it.
                if (rotationDegrees != 0) {
                    val builder = outputFormat.toBuilder()
                    builder.rotationDegrees = rotationDegrees
                    outputFormat = TrackFormat(builder)
                    AppLog.logger.debug("Setting rotation degrees to $rotationDegrees")
                }
                val mediaFormat = FormatConverter.toMediaFormat(outputFormat)
                try {
                    videoTrackIndex = muxer!!.addTrack(mediaFormat)
                    muxer?.setOrientationHint(rotationDegrees)
                } catch (e: Exception) {
                    ErrorReporter.getInstance().report(e)
                    // An addTrack failure ends the export as Failed, and the caller sees false.
                    finishExport(EncoderState.Failed)
                    return false
                }
            }
            // MediaMuxer needs every track added before start, so the start waits for both
            // indices.
            if (!muxerStarted && videoTrackIndex != -1 && audioTrackIndex != -1) {
                muxer!!.start()
                muxerStarted = true
            }
            if (!muxerStarted) {
                AppLog.logger.debug("Muxer is not started yet")
                return false
            }
        }
        return true
    }

    /**
     * Each pass first drains video encoder output into the muxer, then loops on audio: it drains
     * encoder output and feeds mixer buffers into the encoder. Next it signals video end of input
     * when due. Finally it either posts the next pass or finishes the export.
     */
    @Throws(ExportException::class)
    fun writeSamples() {
        var keepScheduling = false
        while (!videoEnded) {
            var muxerBuffer: MediaBuffer? = null
            if (!ensureMuxerStarted()) {
                AppLog.logger.debug("Not ready to feed video into muxer")
                break
            }
            val encoder = videoEncoder
            // An ended encoder ends the video side without writing anything further.
            if (encoder != null && encoder.isEnded()) {
                AppLog.logger.debug("Video encoder is ended")
                videoEnded = true
                break
            }
            var outputBuffer: ByteBuffer? = null
            try {
                outputBuffer = videoEncoder?.getOutputBuffer()
            } catch (e: IllegalStateException) {
                AppLog.logger.debug("Video encoder output buffer is not ready yet")
                ErrorReporter.getInstance().report(e)
                finishExport(EncoderState.Failed)
                return
            }
            if (outputBuffer != null) {
                val buffer = videoBuffer
                buffer.data = outputBuffer
                val bufferInfo = videoEncoder?.getOutputBufferInfo() ?: throw IllegalArgumentException("Required value was null.")

                buffer.timeUs = bufferInfo.presentationTimeUs
                buffer.flags = bufferInfo.flags
                muxerBuffer = buffer
            }
            // Nothing ready from the video encoder, so video is left until the next pass.
            if (muxerBuffer == null) {
                AppLog.logger.debug("Muxer video input buffer is null")
                break
            }
            val buffer = muxerBuffer.data ?: throw IllegalStateException("Required value was null.")
            var bufferInfoFlags = 0
            // MediaBuffer flag 1 maps to a key frame and 4 to end of stream; if both are set, only
            // the key frame flag is passed.
            if (muxerBuffer.hasFlag(1)) {
                bufferInfoFlags = MediaCodec.BUFFER_FLAG_KEY_FRAME
            } else if (muxerBuffer.hasFlag(4)) {
                bufferInfoFlags = MediaCodec.BUFFER_FLAG_END_OF_STREAM
            }
            val offset = buffer.position()
            val size = buffer.limit() - buffer.position()
            val presentationTimeUs = muxerBuffer.timeUs
            videoBufferInfo.set(offset, size, presentationTimeUs, bufferInfoFlags)
            AppLog.logger.debug("Writing video sample to muxer: ${muxerBuffer.timeUs}")
            lastVideoTimeUs = Math.max(muxerBuffer.timeUs, lastVideoTimeUs)
            // Errors from writeSampleData are swallowed by runCatching, and the loop goes on.
            muxer?.runCatching {
                writeSampleData(videoTrackIndex, muxerBuffer.data ?: throw IllegalStateException("Required value was null."), videoBufferInfo)
            }
            // At end of stream the loop stops without releasing the output buffer.
            if (muxerBuffer.hasFlag(4) || videoEncoder?.isEnded() == true) {
                videoEnded = true
                AppLog.logger.debug("Muxing is end of stream")
                break
            }
            AppLog.logger.debug("pending frame count from encode: " + videoSync.c)

            // Counter c on videoSync drops by one per written video sample and is held at zero or
            // above.
            videoSync.c--
            if (videoSync.c < 0) {
                videoSync.c = 0
            }
            videoEncoder?.releaseOutputBuffer()
            // Marks that this pass wrote video, which restarts the timeout below.
            keepScheduling = true
        }
        while (true) {
            if (!ensureMuxerStarted()) {
                AppLog.logger.debug("Not ready to feed audio into muxer")
            } else {
                var muxerAudioBuffer: MediaBuffer? = null
                if (audioEncoder != null) {
                    var audioOutputBuffer: ByteBuffer? = null
                    var audioBufferFailed = false
                    try {
                        audioOutputBuffer = audioEncoder?.getOutputBuffer()
                    } catch (e: Exception) {
                        ErrorReporter.getInstance().report(e)
                        audioBufferFailed = true
                    }
                    if (!audioBufferFailed) {
                        if (audioOutputBuffer != null) {
                            val buffer = audioBuffer
                            buffer.data = audioOutputBuffer
                            val bufferInfo = audioEncoder?.getOutputBufferInfo() ?: throw IllegalArgumentException("Required value was null.")

                            buffer.timeUs = bufferInfo.presentationTimeUs
                            buffer.flags = bufferInfo.flags
                            muxerAudioBuffer = buffer
                        } else {
                            AppLog.logger.debug("No audio encoder output buffer available")
                        }
                    }
                }
                // The ended check comes before writing, so once the encoder reports ended no
                // further audio samples are written.
                if (audioEncoder?.isEnded() == true) {
                    AppLog.logger.debug("Audio encoder is ended")
                    audioEnded = true
                } else if (muxerAudioBuffer != null) {
                    val buffer = muxerAudioBuffer.data ?: throw IllegalStateException("Required value was null.")

                    val bufferInfoFlags = if (muxerAudioBuffer.hasFlag(4)) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    val offset = buffer.position()
                    val size = buffer.limit() - buffer.position()
                    val presentationTimeUs = muxerAudioBuffer.timeUs
                    audioBufferInfo.set(offset, size, presentationTimeUs, bufferInfoFlags)
                    lastAudioTimeUs = Math.max(muxerAudioBuffer.timeUs, lastAudioTimeUs)
                    AppLog.logger.debug("Writing audio sample to muxer: ${muxerAudioBuffer.timeUs}")
                    muxer?.runCatching {
                        writeSampleData(audioTrackIndex, muxerAudioBuffer.data ?: throw IllegalStateException("Required value was null."), audioBufferInfo)
                    }
                    if (muxerAudioBuffer.hasFlag(4)) {
                        audioEnded = true
                        AppLog.logger.debug("Audio Muxing is end of stream")
                    } else {
                        // After a non-end sample, the loop releases the buffer and goes round
                        // again to drain the next one before feeding input.
                        audioEncoder!!.releaseOutputBuffer()
                        continue
                    }
                } else {
                    AppLog.logger.debug("Muxer audio input buffer is null")
                }
            }
            var audioInputQueued = false
            if (audioEncoder != null) {
                if (audioInputEnded) {
                    AppLog.logger.debug("Audio encoder input has ended")
                } else {
                    // peek, not poll: the mixer buffer stays at the head of pendingBuffers until
                    // its data is fully consumed.
                    val inputBuffer = audioMixerQueue.pendingBuffers.peek()
                    if (inputBuffer == null) {
                        AppLog.logger.debug("No ready to encode audio buffers available")
                    } else {
                        // An exception or a false result means no encoder input buffer this round.
                        val inputBufferQueued = audioEncoder?.let { encoder ->
                            runCatching { encoder.maybeDequeueInputBuffer(mixedAudioBuffer) }.getOrNull() == true
                        } ?: false
                        if (inputBufferQueued) {
                            val mixedBuffer = mixedAudioBuffer.data ?: throw IllegalArgumentException("Required value was null.")

                            val srcBuffer = inputBuffer.data ?: throw IllegalArgumentException("Required value was null.")

                            // The source limit is lowered for the copy so put moves at most the
                            // capacity of the encoder buffer; the rest stays for the next round.
                            val originalLimit = srcBuffer.limit()
                            val mixedSize = srcBuffer.position()
                            srcBuffer.limit(Math.min(originalLimit, mixedSize + mixedBuffer.capacity()))
                            mixedAudioBuffer.data!!.put(srcBuffer)
                            // The buffer gets the timestamp before it is advanced. For example,
                            // with a carry of 0 and 4096 bytes: 4,096,000,000 / 192000 gives 21333
                            // with remainder 64000, so the step rounds up to 21334 and the carry
                            // becomes -128000. The next 4096 bytes give 21333 and a carry of
                            // -64000, and the third gives exactly 21333 with a carry of 0, which
                            // sums to 64000 as expected.
                            mixedAudioBuffer.timeUs = audioSampleIndex
                            val totalUs = audioSampleRemainder + mixedAudioBuffer.data!!.position() * 1000000L
                            val currentSamplePerSec = 192000L

                            var extraSamples = totalUs / currentSamplePerSec
                            audioSampleRemainder = totalUs % currentSamplePerSec
                            if (audioSampleRemainder > 0) {
                                extraSamples++
                                audioSampleRemainder -= currentSamplePerSec
                            }
                            audioSampleIndex += extraSamples
                            mixedAudioBuffer.flags = 0
                            // The mixer's end-of-stream flag is passed on to the encoder input.
                            if (inputBuffer.hasFlag(4)) {
                                audioInputEnded = true
                                mixedAudioBuffer.flags = 4
                            }
                            mixedAudioBuffer.flip()
                            audioEncoder?.queueInputBuffer(mixedAudioBuffer)
                            // Restoring the limit exposes any bytes that did not fit.
                            srcBuffer.limit(originalLimit)
                            if (!audioInputEnded) {
                                // Leftover data makes the loop feed another encoder buffer; an
                                // emptied buffer moves from pendingBuffers to freeBuffers.
                                if (srcBuffer.hasRemaining()) {
                                    audioInputQueued = true
                                } else {
                                    AppLog.logger.debug("Mixed buffer has no remaining data, releasing it...")
                                    audioMixerQueue.freeBuffers.add(audioMixerQueue.pendingBuffers.poll())
                                }
                            }
                        } else {
                            AppLog.logger.debug("No audio encoder input buffer available")
                        }
                    }
                }
            }
            // The loop repeats only after a non-end audio output sample or a partly consumed input
            // buffer; otherwise the pass leaves the audio loop.
            if (audioInputQueued) continue
            break
        }
        // Once counter b on videoSync is not the sentinel value and counter a has reached it, the
        // video encoder is told its input has ended, once.
        if (!videoTrackEnded) {
            val videoFrameCount = videoSync.b
            if (videoFrameCount != -9223372036854775807L && videoSync.a >= videoFrameCount) {
                AppLog.logger.debug("Video track reached EOS")
                videoEncoder?.signalEndOfInputStream()
                videoTrackEnded = true
            }
        }
        // The export finishes once both tracks have ended. Until then, writeSamples runs
        // again every 10 ms through message 1003.
        if (!videoEnded || !audioEnded) {
            // The timeout is restarted only by passes that wrote at least one video sample.
            if (keepScheduling) {
                scheduleTimeout()
            }
            handler.sendEmptyMessageDelayed(1003, 10L)
        } else {
            // On the player's handler, message 4 is removed and message 2 is sent with false
            // before the export is finished.
            redwood.handler.run {
                removeMessages(4)
                obtainMessage(2, false).sendToTarget()
            }
            finishExport(EncoderState.Finished)
        }
    }

    /**
     * The pending timeout is cancelled without interrupting it, and a new TaskRunnable is
     * scheduled 5 s ahead. After finishExport has shut the scheduler down, schedule throws and
     * runCatching leaves timeoutFuture null.
     */
    fun scheduleTimeout() {
        timeoutFuture?.cancel(false)
        timeoutFuture = runCatching {
            scheduler.schedule(TaskRunnable(22, this), 5000L, TimeUnit.MILLISECONDS)
        }.getOrNull()
    }
}
