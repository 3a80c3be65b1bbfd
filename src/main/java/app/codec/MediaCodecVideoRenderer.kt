/*
 * Video renderer built on MediaCodecRenderer. It reports how well the device's decoders handle a
 * format, decides whether an open codec can be kept when the format changes, and decides for each
 * decoded output buffer whether to drop it, render it now, schedule it or keep it for a later
 * call. A flag and two timestamps carry pacing state between calls. Times are in microseconds
 * taken from the elapsed realtime clock, and position resets, enabling and stopping clear the
 * state so the next started frame is shown immediately.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.os.SystemClock
import app.download.index.EncryptedIndex
import app.logging.AppLog
import app.player.Format2
import app.player.TaggedHolder
import app.player.ValueHolder
import app.timeline.AdaptiveSupport
import app.timeline.Capabilities
import app.timeline.DecoderSupport
import app.timeline.FormatSupport
import app.timeline.HardwareAcceleration
import app.timeline.MediaKind
import app.timeline.RendererState
import java.nio.ByteBuffer
import kotlin.math.roundToLong
import media.codec.CodecInfo
import media.codec.MediaCodecHelper
import media.codec.SoftwareCodecFilter

class MediaCodecVideoRenderer(context: Context) : MediaCodecRenderer(context) {

    /**
     * True once a frame has been released for display since the last enable, reset or stop; while
     * false, the first frame that isn't late is rendered at once.
     */
    private var isFrameRendered = false
    private var firstPresentationTimeUs = 0L
    private var lastRenderedPositionUs = 0L
    /**
     * Elapsed realtime in microseconds of the last displayed frame, used to allow at most one
     * forced catch-up render per 100 ms.
     */
    private var lastRenderTimeUs = 0L

    override fun onEnabled() {
        isFrameRendered = false
    }

    override fun onPositionReset(positionUs: Long) {
        super.onPositionReset(positionUs)
        isFrameRendered = false
        // -9223372036854775807 marks an unset time
        firstPresentationTimeUs = -9223372036854775807L
        lastRenderedPositionUs = -9223372036854775807L
    }
    override fun getTrackType(): MediaKind = MediaKind.Video

    override fun getDebugName(): String = "Video Decoder - ID:$instanceId"
    /**
     * Candidate decoders are the ones for the sample MIME type followed by those for the helper's
     * alternative MIME type. The first candidate that supports the format is chosen, so with [A,
     * B] where only B supports it the result is Full and Fallback, with B's adaptive and hardware
     * flags.
     */
    override fun getCapabilities(
        mediaCodecSelector: SoftwareCodecFilter, format: Format2
    ): Capabilities {
        val sampleMimeType = format.sampleMimeType

        if (!ValueHolder.isSupportedMimeType(sampleMimeType)) {
            return Capabilities()
        }

        val allDecoderInfos = if (sampleMimeType == null) {
            emptyList<CodecInfo>()
        } else {
            val decoderInfos = mediaCodecSelector.getDecoderInfos(sampleMimeType, false, false)
            val fallbackMimeType = MediaCodecHelper.getAlternativeMimeType(format)
            if (fallbackMimeType != null) {
                val fallbackInfos = mediaCodecSelector.getDecoderInfos(fallbackMimeType, false, false)
                buildList<CodecInfo> {
                    addAll(decoderInfos)
                    addAll(fallbackInfos)
                }
            } else {
                decoderInfos
            }
        }

        if (allDecoderInfos.isEmpty()) {
            return Capabilities(FormatSupport.UnsupportedSubtype)
        }

        var selectedDecoderInfo = allDecoderInfos[0]
        var formatSupported = selectedDecoderInfo.isFormatSupported(format)
        var isPrimaryDecoder = true

        // Only look past the first decoder when it can't handle the format
        if (!formatSupported) {
            // If no candidate supports the format, the first decoder stays selected and is still
            // reported as Primary, but with ExceedsCapabilities.
            for (i in 1 until allDecoderInfos.size) {
                val decoderInfo = allDecoderInfos[i]
                if (decoderInfo.isFormatSupported(format)) {
                    selectedDecoderInfo = decoderInfo
                    formatSupported = true
                    isPrimaryDecoder = false
                    break
                }
            }
        }

        val formatSupportTag =
            if (formatSupported) FormatSupport.Full else FormatSupport.ExceedsCapabilities
        val adaptiveSupportTag =
            if (selectedDecoderInfo.isSeamlessAdaptationSupported(format)) AdaptiveSupport.Seamless else AdaptiveSupport.NotSeamless
        val hardwareAccelerationTag =
            if (selectedDecoderInfo.isHardwareAccelerated) HardwareAcceleration.Supported else HardwareAcceleration.NotSupported
        val decoderSupportTag =
            if (isPrimaryDecoder) DecoderSupport.Primary else DecoderSupport.Fallback

        return Capabilities(
            formatSupportTag,
            decoderSupportTag,
            adaptiveSupportTag,
            hardwareAccelerationTag
        )
    }

    /**
     * Any non-zero discard reason forces No. Otherwise the evaluation's result code 0 to 3 maps to
     * increasing degrees of reuse, and any other code throws.
     */
    override fun canReuseCodec(
        codecInfo: CodecInfo,
        oldFormat: Format2,
        newFormat: Format2
    ): TaggedHolder {
        val evaluation = codecInfo.reuseEvaluation(oldFormat, newFormat)
        val discardReasons = evaluation.discardReasons

        AppLog.logger.debug("Checking if can reuse codec: $evaluation")

        if (discardReasons != 0) {
            return TaggedHolder(7, Session2.No)
        }

        val result = evaluation.result
        val taggedHolder = when (result) {
            0 -> Session2.No
            1 -> Session2.YesWithFlush
            2 -> Session2.YesWithReconfiguration
            3 -> Session2.YesWithoutReconfiguration
            else -> throw IllegalArgumentException("Unknown result: $result")
        }

        return TaggedHolder(7, taggedHolder)
    }

    /**
     * Returns true when the buffer was handed back to the codec, either dropped or queued for
     * display, and false when it must be offered again later or the codec was flushed or rebuilt.
     */
    override fun processOutputBuffer(
        positionUs: Long,
        elapsedRealtimeUs: Long,
        output: EncryptedIndex?,
        buffer: ByteBuffer?,
        bufferIndex: Int,
        bufferPresentationTimeUs: Long,
        isLastBuffer: Boolean,
        shouldSkip: Boolean
    ): Boolean {
        if (output == null) return false

        val mediaCodec = output.owner as MediaCodec

        if (firstPresentationTimeUs == -9223372036854775807L) {
            firstPresentationTimeUs = positionUs
        }

        // Moves the buffer timestamp onto the renderer's position timeline: a 1,000,000 µs buffer
        // with a 500,000 µs stream offset and zero start and timestamp offsets becomes 1,500,000.
        val adjustedPresentationTimeUs =
            bufferPresentationTimeUs + streamOffsetUs - streamStartTimeUs - streamTimestampOffsetUs

        if (shouldSkip) {
            mediaCodec.releaseOutputBuffer(bufferIndex, false)
            return true
        }

        val isPlaying = enabledState == RendererState.Started
        val currentTimeUs = SystemClock.elapsedRealtime() * 1000L
        val presentationTimeDiffUs = (adjustedPresentationTimeUs - positionUs).toDouble() / 1.0
        val earlyUs = presentationTimeDiffUs.roundToLong()

        // While playing, subtracts the wall time that has passed since elapsedRealtimeUs was
        // sampled: 40,000 µs early with 5,000 µs elapsed leaves 35,000 µs.
        val playbackEarlyUs = if (isPlaying) {
            earlyUs - (currentTimeUs - elapsedRealtimeUs)
        } else {
            earlyUs
        }

        val renderIntervalUs = currentTimeUs - lastRenderTimeUs
        // && binds tighter than ||: render at once either for the first frame after a start that
        // isn't behind the position, or when more than 30 ms late and over 100 ms have passed
        // since the last render.
        val shouldRenderImmediately =
            !isFrameRendered && isPlaying && adjustedPresentationTimeUs >= positionUs ||
                    isPlaying && playbackEarlyUs < -30000L && renderIntervalUs > 100000L

        if (shouldRenderImmediately) {
            val nanoTime = System.nanoTime()
            mediaCodec.releaseOutputBuffer(bufferIndex, nanoTime)
            lastRenderTimeUs = SystemClock.elapsedRealtime() * 1000L
            lastRenderedPositionUs = adjustedPresentationTimeUs
            isFrameRendered = true
            return true
        }

        val nanoTime = System.nanoTime()
        val unadjustedFrameReleaseTimeNs = nanoTime + (playbackEarlyUs * 1000)
        // Works out to playbackEarlyUs again; negative means late, so -600,000 is 600 ms behind.
        val release = (unadjustedFrameReleaseTimeNs - nanoTime) / 1000

        // More than 500 ms late: skip stream data up to the current position, converted back to
        // stream time. If anything was skipped, the codec is rebuilt or flushed and this buffer is
        // abandoned.
        if (release < -500000L && !isLastBuffer) {
            val positionUs = positionUs - streamOffsetUs + streamStartTimeUs
            val stream = stream ?: throw IllegalStateException("Required value was null.")
            val skippedSamples = stream.skipData(positionUs)
            if (skippedSamples != 0) {
                if (codec == null) return false
                if (reinitAction == TransitionBinding.Reinit) {
                    releaseCodec()
                    maybeInitCodec()
                } else {
                    flushCodec()
                }
                return false
            }
        }

        // More than 30 ms late and not the final buffer: drop without display.
        if (release < -30000L && !isLastBuffer) {
            mediaCodec.releaseOutputBuffer(bufferIndex, false)
            return true
        }

        // Due within 50 ms: queue the frame with its target release time in nanoseconds so the
        // codec presents it then.
        if (release < 50000L) {
            mediaCodec.releaseOutputBuffer(bufferIndex, unadjustedFrameReleaseTimeNs)
            lastRenderTimeUs = SystemClock.elapsedRealtime() * 1000L
            lastRenderedPositionUs = adjustedPresentationTimeUs
            isFrameRendered = true
            return true
        }

        // More than 50 ms early, so the buffer is kept for a later call.
        return false
    }

    /**
     * Stamping the stop time here delays a forced catch-up render until 100 ms after restarting.
     */
    override fun onStopped() {
        lastRenderTimeUs = SystemClock.elapsedRealtime() * 1000
        isFrameRendered = false
    }

}
