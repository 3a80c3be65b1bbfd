/*
 * Decodes one track by pulling samples from a SampleStream into a codec wrapper and handing
 * decoded buffers to the subclass. render() is called repeatedly: it makes sure an input format is
 * known, creates the decoder and swaps in the video surface, drains every ready output buffer,
 * then feeds every available input buffer. Each new input format goes to canReuseCodec, whose
 * answer selects reuse, in-band reconfiguration, flush or reinitialisation. When input has already
 * been queued, flush and reinitialisation first wait for an end-of-stream round trip through the
 * codec. Stream offsets after the first are queued and take effect only once output reaches the
 * samples queued before the change.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.os.SystemClock
import android.view.Surface
import app.bridge2.CompositeHandler
import app.download.index.EncryptedIndex
import app.gl.render.SurfaceFrameBuffer
import app.log.AppLog
import app.player.DecodeResult
import app.player.Format2
import app.report.ErrorReporter
import app.timeline.Capabilities
import app.timeline.ClipFactory
import app.timeline.MediaKind
import app.timeline.ReadResult
import app.timeline.RendererState
import codec.factory.createMediaCodecWrapper
import com.google.android.gms.internal.ads.sf0_2
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.UUID
import kotlin.math.abs
import kotlin.math.max
import media.codec.DecoderInfo
import media.codec.DecoderUtil
import media.codec.MediaCodecSelector
import media.util.MediaFormatUtil
import media.video.PlaceholderSurface
import player.decoder.DecoderInputBuffer
import player.source.SampleStream

/**
 * Sentinel one above Long.MIN_VALUE, so it stays distinct from the Long.MIN_VALUE marker that
 * lastBufferTimeUs uses after an end-of-stream read.
 */
private const val TIME_UNSET = -9223372036854775807L

/**

Abstract base class for rendering media using MediaCodec.
@param context The context in which the renderer is being used.

 */
abstract class MediaCodecRenderer(context : Context) {

    /** Random non-negative identifier of this renderer instance. */
    val instanceId = synchronized(ClipFactory) { abs(UUID.randomUUID().mostSignificantBits.toInt()) }

    // Lifecycle

    var uri : Uri? = null

    /**
     * Only enable() writes this field, and nothing shown reads it.
     */
    private var enabledState = RendererState.Disabled

    /**
     * One holder is reused for every readSource call and cleared before each read, so a format
     * left from an earlier read is never mistaken for a new one.
     */
    private val formatHolder = CompositeHandler()

    // Streams

    private var pendingOffsetCount = 0

    /**
     * Long.MIN_VALUE means no buffer has been read since enabling or since an end-of-stream read;
     * start() and resetPosition() use it to seed a position.
     */
    private var lastBufferTimeUs = Long.MIN_VALUE

    /**
     * Filled by dequeueOutputBufferIndex and read again after processOutputBuffer accepts the
     * buffer, so it must describe the held output buffer until that buffer is released.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    // Codec

    var codec : EncryptedIndex? = null

    private var codecInfo : DecoderInfo? = null

    private var codecFormat: Format2? = null

    /**
     * Work that processEndOfStream performs once the codec reports end of stream: None ends
     * output, Flush flushes, Reinit recreates the codec.
     */
    private var codecDrainAction = DrainAction.None

    /**
     * Moves None, then SignalEos (queue an empty end-of-stream buffer), then WaitForEos (stop
     * feeding until output reports end of stream).
     */
    private var codecDrainState = DrainState.None

    /**
     * WritePending means the next input buffer must start with the codec format's initialization
     * data; QueuePending means that data is written but not yet queued with a sample.
     */
    private var codecReconfigurationState = ReconfigurationState.None

    /**
     * Once set, it is never cleared here, so every resetCodecState after a reconfiguration
     * restarts in WritePending.
     */
    private var codecReconfigured = false

    /**
     * -1 means no input buffer is held; a dequeued index is kept across calls until a buffer is
     * queued or the state is reset.
     */
    private var inputBufferIndex = -1

    private val inputBuffer = DecoderInputBuffer(0)

    /**
     * -1 means no output buffer is held; otherwise the buffer waits here until processOutputBuffer
     * returns true.
     */
    private var outputBufferIndex = -1

    private var outputBuffer: ByteBuffer? = null

    /**
     * False until a sample reaches the codec; it decides whether a format change needs an
     * end-of-stream round trip and whether leading non-key frames are dropped.
     */
    private var hasQueuedInput = false

    /**
     * Set on each format change so the next queued sample's timestamp is paired with inputFormat
     * in formatQueue.
     */
    private var waitingForFirstSampleInFormat = false

    private var isDecodeOnlyBuffer = false

    private var isLateBuffer = false

    /**
     * These three parallel arrays hold up to 10 pending stream changes, oldest first;
     * pendingOffsetCount is the number of entries in use.
     */
    private val streamStartPositionsUs = LongArray(10)


    private val streamOffsetsUs = LongArray(10)


    /**
     * For each pending change, the largest presentation time queued before it; output at or past
     * that time makes the change current.
     */
    private val streamLastBufferUs = LongArray(10)


    private val formatQueue = sf0_2<Format2>(1)


    var lastOutputTimeUs = TIME_UNSET

    /**
     * Tracks the maximum timestamp queued to the codec; it is reset to TIME_UNSET with the codec
     * state.
     */
    var largestQueuedPresentationTimeUs = TIME_UNSET


    var startPositionUs = 0L

    /**
     * Offset and start position of the stream whose output is being rendered; both stay TIME_UNSET
     * until the first appendStreamOffsetUs call.
     */
    private var outputStreamOffsetUs = TIME_UNSET

    private var outputStreamStartPositionUs = TIME_UNSET

    /**
     * Candidate decoders for the current input format, or null until they are first queried.
     */
    var availableCodecInfos: ArrayDeque<DecoderInfo>? = null
    private val decoderSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT

    var stream: SampleStream? = null

    /**
     * Set when the codec reports an output format change, and cleared once a queued or previously
     * seen format is available for output.
     */
    private var outputFormatChanged = false

    var inputFormat : Format2? = null
    private var outputFormat: Format2? = null

    var offsetUs = 0L

    var streamTimeUs = 0L

    var lastStreamStartOffset = 0L

    /**
     * Stays -1 until start() runs; isStreamChanged compares against it.
     */
    var trackIndex = -1

    protected var outputEnded = false

    private var inputEnded = false

    open fun onStopped() {}

    abstract fun getCapabilities(
            decoderSelector: MediaCodecSelector,
            format: Format2,
    ) : Capabilities

    // Decoding

    private var surfaceNeedsUpdate = false

    /**
     * The view's surface after updateOutputSurface has applied it; maybeInitCodec gives it to a
     * new video codec.
     */
    private var outputSurface: Surface? = null

    /**
     * Created only when a video codec is built before a real surface exists, and released once the
     * real one is set.
     */
    private var placeholderSurface: Surface? = null

    var outputSurfaceView : SurfaceFrameBuffer? = null

    abstract fun canReuseCodec(codecInfo : DecoderInfo, oldFormat : Format2, newFormat : Format2) : DecodeResult

    open fun onEnabled()  {}

    abstract fun getTrackType() : MediaKind

    abstract fun getDebugName() : String

    /**
     * start() receives 0 as the stream start offset, and resetPosition then reseeds the position
     * and flushes or reinitialises any existing codec.
     */
    fun enable(
            trackIndex : Int,
            uri : Uri,
            stream: SampleStream,
            format : Format2?,
            positionUs : Long,
            offsetUs : Long,
            startPositionUs: Long
    ) {
        enabledState = RendererState.Enabled
        this.stream = stream
        onEnabled()
        start(trackIndex, uri, format, stream, startPositionUs, offsetUs, 0L)
        resetPosition(positionUs)
    }

    /**
     * Sets both the playback position and the latest-buffer time to positionUs before the subclass
     * hook runs.
     */
    fun resetPosition(positionUs: Long) {
        this.startPositionUs = positionUs
        lastBufferTimeUs = positionUs
        onPositionReset(positionUs)
    }

    /**
     * Returns true only if at least one output buffer was processed during this call;
     * IllegalStateException and IllegalArgumentException are printed and the call still returns
     * that flag.
     */
    fun render(positionUs: Long, elapsedRealtimeUs: Long) : Boolean {
        startPositionUs = positionUs
        var drain = false
        try {
            // Until a format exists, read with flags 6 and expect a Format result; any other
            // result means nothing can be decoded yet, so render returns false.
            if (inputFormat == null ) {
                formatHolder.clear()
                if (readSource(formatHolder, inputBuffer, 6) != ReadResult.Format)  {
                    return false
                }
                onInputFormatChanged(formatHolder)
            }
            // Surface swap and codec creation run on every call, so a missing surface or decoder
            // is retried on the next render.
            updateOutputSurface()
            maybeInitCodec()
            if (codec != null) {
                SystemClock.elapsedRealtime()
                // Output is drained before input is fed, which frees codec buffers for the input
                // loop that follows.
                while (drainOutputBuffer(positionUs, elapsedRealtimeUs)) {
                    drain = true
                }
                // feedInputBuffer returns true while it consumed a sample or format and more input
                // may fit.
                while (feedInputBuffer()) {}
                return drain
            }
            return false
        } catch (e : IllegalStateException) {
            e.printStackTrace()
        } catch (e : IllegalArgumentException) {
            e.printStackTrace()
        }
        return drain
    }

    fun updateOutputSurface() {
        // Only a video codec that was configured with the placeholder surface sets
        // surfaceNeedsUpdate, so audio and codecs that already have a surface skip this step.
        if (codec !== null && getTrackType() == MediaKind.Video && surfaceNeedsUpdate) {
            val surface = outputSurfaceView?.surface
            if (surface !== null) {
                outputSurface = surface
                codec?.setOutputSurface2(surface)
                codec?.setOutputSurface2(surface)
                surfaceNeedsUpdate = false
                placeholderSurface?.release()
                placeholderSurface = null
            }
        }
    }

    /**
     * Clears both end flags so decoding can resume after a seek, then flushes or recreates the
     * codec.
     */
    protected open fun onPositionReset(positionUs: Long) {
        AppLog.debug("onPositionReset: positionUs: $positionUs")
        inputEnded = false
        outputEnded = false
        if (codec != null) {
            // A pending Reinit cannot be handled by a flush, because the codec no longer fits the
            // format, so it is recreated at once.
            if (codecDrainAction == DrainAction.Reinit) {
                releaseCodec()
                maybeInitCodec()
            } else {
                flushCodec()
            }
        }
        // When formatQueue.h() is positive, the current format is marked for pairing again with
        // the next queued sample.
        if (formatQueue.h() > 0) {
            waitingForFirstSampleInFormat = true
        }
        formatQueue.b()
        // Only the newest pending change is kept; older entries are discarded because the position
        // was reset.
        if (pendingOffsetCount != 0) {
            outputStreamOffsetUs = streamOffsetsUs[pendingOffsetCount - 1]
            outputStreamStartPositionUs = streamStartPositionsUs[pendingOffsetCount - 1]
            pendingOffsetCount = 0
        }
    }

    open fun isEnded() = outputEnded

    /**
     * Does nothing while a codec exists or no input format is known; failures leave codec null, so
     * render() returns false and retries on its next call.
     */
    fun maybeInitCodec() {
        if (codec == null && inputFormat !== null) {
            if (availableCodecInfos == null) { // Will only run for the first sample.
                availableCodecInfos = ArrayDeque()
                val mimeType = inputFormat!!.mimeType!!
                val decoderInfos = decoderSelector.getDecoderInfos(mimeType, false, false)
                val decoderDescriptions = DecoderUtil.rankDecoders(inputFormat!!, decoderInfos)
                availableCodecInfos!!.addAll(decoderDescriptions)
            }
            // The ranked decoder list is only peeked, never popped, so each retry uses the same
            // top-ranked decoder; an empty list leaves codec null.
            val codecInfo = availableCodecInfos?.peekFirst()
            val currentFormat = inputFormat
            codecFormat = currentFormat
            this.codecInfo = codecInfo
            val mediaFormat = MediaFormatUtil.toMediaFormat(currentFormat!!)
            var codecSurface: Surface? = null
            // A video codec needs a surface at creation; a placeholder is reused or created if the
            // view's surface has not been applied yet.
            if (getTrackType() == MediaKind.Video) {
                codecSurface = outputSurface
                if (codecSurface == null) {
                    // No output surface yet: decode into a placeholder until one is available.
                    codecSurface = placeholderSurface ?: PlaceholderSurface.newInstance(false).also { placeholderSurface = it }
                    surfaceNeedsUpdate = true
                }
            }
            // A creation failure is reported rather than thrown, so playback continues without a
            // decoder.
            if (codecInfo != null) {
                try {
                    codec = createMediaCodecWrapper(codecInfo.name, mediaFormat, codecSurface, getTrackType(), inputFormat)
                } catch (e : IllegalArgumentException) {
                    e.printStackTrace()
                    ErrorReporter.getInstance().report(e)
                }
            }
        }
    }

    /**
     * With no codec, it only records the format and tries to create one; otherwise the subclass
     * decides how the current codec handles the change.
     */
    fun onInputFormatChanged(formatHolder: CompositeHandler) {
        waitingForFirstSampleInFormat = true
        val format = checkNotNull(formatHolder.second as Format2?)
        inputFormat = format
        if (codec == null) {
            maybeInitCodec()
            return
        }
        // The codec's format, not the previous input format, is compared, because a deferred
        // change may not have reached the codec yet.
        val oldFormat = checkNotNull(codecFormat)
        val canReuse =  canReuseCodec(
                codecInfo!!,
                oldFormat,
                format
        )
        when (canReuse.value) {
            Session2.Reinit -> {
                // If samples are already inside the codec, they must drain before release, so end
                // of stream is signalled and Reinit runs when it comes back.
                if (hasQueuedInput) {
                    codecDrainState = DrainState.SignalEos
                    codecDrainAction = DrainAction.Reinit
                } else {
                    releaseCodec()
                    maybeInitCodec()
                }
            }
            Session2.ReuseWithFlush -> {
                codecFormat = format
                // Without queued input there is nothing to drain, so the new format is simply
                // adopted.
                if (hasQueuedInput) {
                    codecDrainState = DrainState.SignalEos
                    codecDrainAction = DrainAction.Flush
                }
            }
            // The codec stays as it is; the new format's initialization data is written in-band
            // ahead of the next sample.
            Session2.ReuseWithReconfiguration -> {
                codecReconfigured = true
                codecReconfigurationState = ReconfigurationState.WritePending
                codecFormat = format
            }
            Session2.Reuse -> {
                codecFormat = format
            }
        }
    }

    /**
     * Records the stream identity that isStreamChanged checks and registers the stream's time
     * offset.
     */
    fun start(
            trackIndex : Int,
            uri : Uri,
            format : Format2?,
            stream: SampleStream,
            startPositionUs: Long,
            offsetUs : Long,
            streamStartOffset : Long
    ) {
        this.stream = stream
        this.trackIndex = trackIndex
        this.uri = uri
        // The start position seeds lastBufferTimeUs only when no buffer has been read yet.
        if (lastBufferTimeUs == Long.MIN_VALUE) {
            lastBufferTimeUs = startPositionUs
        }
        this.offsetUs = offsetUs
        this.streamTimeUs = startPositionUs
        this.lastStreamStartOffset = streamStartOffset
        appendStreamOffsetUs(format, startPositionUs, offsetUs)
    }

    /**
     * True when any of track index, uri, start position (stored as streamTimeUs) or offset differs
     * from what start() last recorded.
     */
    fun isStreamChanged(trackIndex : Int, uri : Uri, startPositionUs : Long, offsetUs : Long) : Boolean {
        if (trackIndex != this.trackIndex) {
            return true
        }
        if (uri != this.uri) {
            return true
        }
        if (startPositionUs != streamTimeUs) {
            return true
        }
        return offsetUs != this.offsetUs
    }

    /**
     * The first offset takes effect at once; later ones wait until output passes the samples
     * queued before them.
     */
    open fun appendStreamOffsetUs(format: Format2?, startPositionUs : Long, timeOffsetUs : Long) {
        if (outputStreamOffsetUs == TIME_UNSET) {
            check(outputStreamStartPositionUs == TIME_UNSET)
            outputStreamStartPositionUs = startPositionUs
            outputStreamOffsetUs = timeOffsetUs
            return
        }
        // When all 10 slots are full, the count stays at 10 and the newest change overwrites the
        // last slot, dropping the offset that was there.
        if (pendingOffsetCount == streamOffsetsUs.size) {
            AppLog.warn("Too many stream changes, so dropping offset: " + streamOffsetsUs[pendingOffsetCount - 1])
        } else {
            pendingOffsetCount++
        }

        streamStartPositionsUs[pendingOffsetCount - 1] = startPositionUs
        streamOffsetsUs[pendingOffsetCount - 1] = timeOffsetUs
        // Example: if samples up to 5_000_000 us were queued before this call, the new offset
        // applies when an output buffer with presentation time 5_000_000 or later is processed.
        streamLastBufferUs[pendingOffsetCount - 1] = largestQueuedPresentationTimeUs
    }

    abstract fun processOutputBuffer(positionUs: Long,
            elapsedRealtimeUs: Long,
            codec : EncryptedIndex,
            buffer : ByteBuffer?,
            bufferIndex : Int,
            timeUs : Long,
            isDecodeOnlyBuffer: Boolean,
            isLateBuffer: Boolean): Boolean

    /**
     * Returns true when the caller should loop again: a format change was seen or a buffer was
     * fully handled. False means no output is ready, end of stream was reached, or the subclass
     * kept the buffer.
     */
    private fun drainOutputBuffer(positionUs: Long, elapsedRealtimeUs: Long) : Boolean {
        val codec = this.codec ?: return false
        // A held buffer is offered again instead of dequeuing a new one, so output is processed in
        // order.
        if (outputBufferIndex < 0) {
            val index = codec.dequeueOutputBufferIndex(bufferInfo)
            if (index < 0) {
                // The format-change result carries no buffer; the loop is told to continue so the
                // next dequeue returns real output.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    checkNotNull(this.codec).getOutputFormat()
                    outputFormatChanged = true
                    return true
                }
                return false
            }
            // An empty end-of-stream buffer has no data to render and goes straight to
            // end-of-stream handling.
            if (bufferInfo.size == 0 && (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                processEndOfStream()
                return false
            }
            // Position and limit restrict the buffer to the codec's valid range, offset to offset
            // plus size.
            outputBufferIndex = index
            outputBuffer = codec.getOutputBuffer(index)
            outputBuffer?.position(bufferInfo.offset)
            outputBuffer?.limit(bufferInfo.offset + bufferInfo.size)
            val presentationTimeUs = bufferInfo.presentationTimeUs
            // True only when this timestamp equals lastOutputTimeUs.
            isDecodeOnlyBuffer = lastOutputTimeUs == presentationTimeUs
            // Compares the stream-adjusted time with playback: with offsetUs 1_000_000,
            // streamTimeUs 500_000 and presentation time 200_000 the buffer maps to 700_000, so it
            // is late at position 800_000.
            isLateBuffer = offsetUs + presentationTimeUs - streamTimeUs < positionUs
            var format = formatQueue.f(presentationTimeUs)
            if (format == null && outputFormatChanged) {
                // After an output format change, fall back to the oldest queued format.
                format = formatQueue.e()
            }
            if (format != null) {
                outputFormat = format
            }
            // The change flag clears only when a format is now known for output; otherwise it
            // stays set for the next buffer.
            if (format != null || (outputFormatChanged && outputFormat != null)) {
                checkNotNull(outputFormat)
                outputFormatChanged = false
            }
        }
        // If the subclass declines the buffer, index and buffer stay held and it is offered again
        // on the next render.
        if (processOutputBuffer(positionUs, elapsedRealtimeUs, codec, outputBuffer, outputBufferIndex,
                        bufferInfo.presentationTimeUs, isDecodeOnlyBuffer, isLateBuffer)) {
            val presentationTimeUs = bufferInfo.presentationTimeUs
            // Apply pending stream offsets whose streams have started rendering.
            while (pendingOffsetCount != 0 && presentationTimeUs >= streamLastBufferUs[0]) {
                outputStreamStartPositionUs = streamStartPositionsUs[0]
                outputStreamOffsetUs = streamOffsetsUs[0]
                pendingOffsetCount--
                System.arraycopy(streamStartPositionsUs, 1, streamStartPositionsUs, 0, pendingOffsetCount)
                System.arraycopy(streamOffsetsUs, 1, streamOffsetsUs, 0, pendingOffsetCount)
                System.arraycopy(streamLastBufferUs, 1, streamLastBufferUs, 0, pendingOffsetCount)
            }
            // The end-of-stream flag is read before the buffer is released; a flagged buffer with
            // data is rendered first, then handled as end of stream.
            val isEndOfStream = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
            outputBufferIndex = -1
            outputBuffer = null
            if (!isEndOfStream) {
                return true
            }
            processEndOfStream()
            return false
        }
        return false
    }

    // Decoding
    private fun feedInputBuffer() : Boolean {
        // Returns true to ask for another call (sample queued, format read, or frame skipped);
        // false when no codec buffer is free, no data is ready, or input is done or waiting for
        // end of stream.
        codec?.let { codec ->
            if (codecDrainState == DrainState.WaitForEos || inputEnded) return false
            // The dequeued buffer's data is attached to inputBuffer; on later calls a held buffer
            // is reused.
            if (inputBufferIndex < 0) {
                inputBufferIndex = codec.getInputIndex()
                if (inputBufferIndex < 0) return false
                inputBuffer.data = codec.getInputBuffer(inputBufferIndex)
                inputBuffer.reset()
            }

            // Used for deferred flush or reinit: queues an empty end-of-stream buffer, then stops
            // feeding until output reports end of stream.
            if (codecDrainState == DrainState.SignalEos) {
                codec.queueInputBuffer(inputBufferIndex, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0)
                inputBufferIndex = -1
                inputBuffer.data = null
                codecDrainState = DrainState.WaitForEos
                return false
            }

            // Initialization data is written into the buffer ahead of the sample that readSource
            // then appends.
            if (codecReconfigurationState == ReconfigurationState.WritePending) {
                // Write the new format's initialization data ahead of the next sample.
                repeat(checkNotNull(codecFormat).initializationData.size) { i ->
                    val data: ByteArray = checkNotNull(codecFormat).initializationData[i]
                    inputBuffer.data?.put(data)
                }
                codecReconfigurationState = ReconfigurationState.QueuePending
            }

            formatHolder.clear()

            val result : ReadResult
            try {
                result = readSource(formatHolder, inputBuffer, 0)
            } catch (e : Exception) {
                e.printStackTrace()
                throw e
            }

            // lastBufferTimeUs is Long.MIN_VALUE only after an end-of-stream read or before any
            // read.
            if (lastBufferTimeUs == Long.MIN_VALUE) lastOutputTimeUs = largestQueuedPresentationTimeUs

            if (result == ReadResult.Nothing) {
                return false
            }

            // A second format arrived before any sample, so the written initialization data is
            // cleared and will be rewritten for the newest format.
            if (result == ReadResult.Format) {
                if (codecReconfigurationState == ReconfigurationState.QueuePending) {
                    inputBuffer.data?.clear()
                    codecReconfigurationState = ReconfigurationState.WritePending
                }
                onInputFormatChanged(formatHolder)
                return true
            }
            // Once inputEnded is set, no further input is read until a position reset.
            if (inputBuffer.isFlagSet(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                if (codecReconfigurationState == ReconfigurationState.QueuePending) {
                    inputBuffer.reset()
                    codecReconfigurationState = ReconfigurationState.WritePending
                }
                inputEnded = true
                // With nothing in the codec, no end-of-stream will come back from it, so end of
                // stream is handled here.
                if (!hasQueuedInput) {
                    processEndOfStream()
                    return false
                }
                codec.queueInputBuffer(inputBufferIndex, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0)
                inputBufferIndex = -1
                inputBuffer.data = null
                return false
            }

            // Until something has been queued, only key frames are accepted; earlier frames are
            // discarded and the initialization data is written again.
            if (!hasQueuedInput && !inputBuffer.isFlagSet(MediaCodec.BUFFER_FLAG_KEY_FRAME)) {
                inputBuffer.reset()
                if (codecReconfigurationState == ReconfigurationState.QueuePending) {
                    codecReconfigurationState = ReconfigurationState.WritePending
                }
                return true
            }

            val presentationTimeUs = inputBuffer.timeUs
            // Pairs the format with the first sample's timestamp so output can look up the format
            // for that time.
            if (waitingForFirstSampleInFormat) {
                formatQueue.a(inputFormat!!, presentationTimeUs)
                waitingForFirstSampleInFormat = false
            }
            largestQueuedPresentationTimeUs = maxOf(largestQueuedPresentationTimeUs, presentationTimeUs)

            // flip sets the limit to the bytes written, initialization data included, and that
            // limit is passed as the input size.
            inputBuffer.data?.flip()

            try {
                val limit = inputBuffer.data!!.limit()
                codec.queueInputBuffer(inputBufferIndex, limit, 0, presentationTimeUs)
            } catch (e : Exception) {
                e.printStackTrace()
                throw e
            }
            inputBufferIndex = -1
            inputBuffer.data = null
            // After a successful queue, a pending reconfiguration is complete, so its state
            // returns to None.
            hasQueuedInput = true
            codecReconfigurationState = ReconfigurationState.None
            return true
        }
        return false
    }

    /**
     * Called when output or input reaches end of stream; it runs a deferred flush or reinit, and
     * only with no pending action does output end.
     */
    fun processEndOfStream() {
        AppLog.debug("Processing end of stream")
        when (codecDrainAction) {
            DrainAction.None -> {
                outputEnded = true
            }
            DrainAction.Flush -> {
                flushCodec()
            }
            DrainAction.Reinit -> {
                releaseCodec()
                maybeInitCodec()
            }
        }
    }

    /**
     * The finally block clears the codec and its buffer state even if the release throws.
     */
    fun releaseCodec() {
        try {
            codec?.releaseCodec()
        } finally {
            codec = null
            resetCodecState()
        }
    }

    /**
     * resume() flushes the wrapper; if that throws, the codec is recreated instead, and its buffer
     * state is reset either way.
     */
    fun flushCodec() {
        try {
            codec?.resume()
        } catch (e : Exception) {
            e.printStackTrace()
            releaseCodec()
            maybeInitCodec()
        } finally {
            resetCodecState()
        }
    }

    /**
     * Forgets held buffer indices, timestamps and drain work; a codec that was ever reconfigured
     * starts with initialization data pending again.
     */
    private fun resetCodecState() {
        inputBufferIndex = -1
        inputBuffer.data = null
        outputBufferIndex = -1
        outputBuffer = null
        hasQueuedInput = false
        isDecodeOnlyBuffer = false
        isLateBuffer = false
        lastOutputTimeUs = TIME_UNSET
        largestQueuedPresentationTimeUs = TIME_UNSET
        codecDrainState = DrainState.None
        codecDrainAction = DrainAction.None
        codecReconfigurationState = if (codecReconfigured) ReconfigurationState.WritePending else ReconfigurationState.None
    }

    /**
     * Maps the stream's result codes to ReadResult and throws IllegalArgumentException for any
     * other code.
     */
    fun readSource(
            formatHolder: CompositeHandler,
            buffer: DecoderInputBuffer,
            readFlags: Int): ReadResult {
        val stream = checkNotNull(stream)
        val result = when (stream.readData(formatHolder, buffer, readFlags)) {
            -5 -> ReadResult.Format
            -4 -> ReadResult.Buffer
            -3 -> ReadResult.Nothing
            -2 -> ReadResult.MaxLengthExceeded
            -1 -> ReadResult.EndOfStream
            else -> throw IllegalArgumentException("Error")
        }
        // An end-of-stream buffer resets lastBufferTimeUs to Long.MIN_VALUE; other buffers advance
        // it to the largest timestamp read.
        if (result == ReadResult.Buffer) {
            if (buffer.isFlagSet(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                lastBufferTimeUs = Long.MIN_VALUE
                return result
            }
            lastBufferTimeUs = max(lastBufferTimeUs, buffer.timeUs)
            return result
        }
        if (result == ReadResult.Format) {
            val format = checkNotNull(formatHolder.second as Format2?)
            val subsampleOffsetUs = format.subsampleOffsetUs
            // A subsample offset of Long.MAX_VALUE is left as it is; any other is shifted by
            // offsetUs, for example 100 with offsetUs 1_000_000 becomes 1_000_100.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                val builder = format.toBuilder()
                builder.subsampleOffsetUs = subsampleOffsetUs + offsetUs
                formatHolder.second = Format2(builder)
                return result
            }
        }
        return result
    }

}
