/*
 * Renders decoded audio by copying each 16-bit PCM output buffer from MediaCodec into
 * pendingOutput, after widening mono to stereo and passing the frames through the Stretcher's
 * input, output and rate buffers. processOutputBuffer does the work: it returns true once a codec
 * buffer has been copied or skipped and released, and false to leave the same buffer unreleased.
 * onPositionReset and appendStreamOffset clear or replace the Stretcher state that
 * processOutputBuffer builds up across calls. renderCondition is closed while a buffer is
 * processed and reopened on each return path after that. Playback counts as ended only once the
 * decoder has finished and pendingOutput is empty.
 */
package app.codec

import app.player.t0_2
import android.content.Context
import android.media.MediaCodec
import android.os.ConditionVariable
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import app.download.index.EncryptedIndex
import app.timeline.Capabilities
import app.timeline.FormatSupport
import app.timeline.MediaKind
import audio.Stretcher
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

class AudioDecoder(context: Context) : MediaCodecRenderer(context) {
    override fun getTrackType(): MediaKind {
        return MediaKind.Audio;
    }

    /**
     * Processed interleaved samples not yet taken from the buffer; its position marks the next
     * unread sample, so remaining() is the amount still pending, read by both the back-pressure
     * check in processOutputBuffer and isEnded.
     */
    var pendingOutput: ShortBuffer? = null
    /**
     * Channel count of the current stream, 2 until appendStreamOffset receives a format;
     * processOutputBuffer drops buffers unless it is 1 or 2.
     */
    var channelCount = 2
    /**
     * Starts at 48000 Hz with the default channel count and is replaced for every non-null format
     * in appendStreamOffset.
     */
    var stretcher: Stretcher? = Stretcher(48000, channelCount)

    /**
     * Time of the last buffer accepted by processOutputBuffer; unset after a position reset until
     * the next buffer is accepted.
     */
    var outputTimeUs = C.TIME_UNSET;
    /**
     * Fixed at 48000; processOutputBuffer returns false without consuming the buffer if this were
     * zero.
     */
    val outputSampleRate =  48000;
    /**
     * Created open, so the first processOutputBuffer call passes block() without waiting.
     */
    val renderCondition = ConditionVariable(true)

    init {
        // A zero-capacity buffer has nothing remaining, so isEnded depends only on outputEnded
        // until output is produced.
        pendingOutput = ShortBuffer.allocate(0);
    }

    /**
     * Any nonzero discardReasons value forces CodecReuse.No whatever the result says; with no
     * discard reasons the numeric result picks the reuse level, and an unexpected value throws
     * instead of being mapped.
     */
    override fun canReuseCodec(codecInfo: MediaCodecInfo, oldFormat: Format, newFormat: Format): t0_2 {
        val codecReuse: DecoderReuseEvaluation = codecInfo.canReuseCodec(oldFormat, newFormat)
        return t0_2(7,
            when (codecReuse.discardReasons) {
                0 ->
                    when (codecReuse.result) {
                    0 -> CodecReuse.No
                    1 -> CodecReuse.YesWithFlush
                    2 -> CodecReuse.YesWithReconfiguration
                    3 -> CodecReuse.YesWithoutReconfiguration
                    else -> throw IllegalArgumentException("Unknown result: " + codecReuse.result)
                };
                else -> CodecReuse.No
            }
        )
    }

    override fun getDebugName(): String {
        return "Audio Decoder" + " - " + "ID:" + instanceId;
    }

    override fun isEnded(): Boolean {
        // Needs both the decoder's end of stream and an empty pendingOutput, so samples already
        // converted still count as playing after the codec is done.
        return outputEnded && !pendingOutput!!.hasRemaining();
    }

    override fun onPositionReset(positionUs: Long) {
        super.onPositionReset(positionUs);
        // Setting position and limit to 0 empties pendingOutput in place without reallocating, so
        // the next processOutputBuffer sees outRemaining 0.
        pendingOutput!!.position(0);
        pendingOutput!!.limit(0);

        // Zeroing every Stretcher counter makes its buffers count as empty, so frames and
        // interpolation state from before the reset are not mixed into later output; the arrays
        // themselves are kept.
        stretcher?.let { x ->
            x.inputFrames = 0
            x.outputFrames = 0
            x.rateFrames = 0
            x.rateInputIndex = 0
            x.rateOutputIndex = 0
            x.carryOver = 0
            x.lastPeriod = 0
            x.previousPeriod = 0
            x.currentPeriod = 0
            x.maxAmplitude = 0
        }

        outputTimeUs = C.TIME_UNSET;
    }

    override fun appendStreamOffset(
        activeFormat: Format?,
        startPositionUs: Long,
        streamOffsetUs: Long
    ) {
        super.appendStreamOffset(activeFormat, startPositionUs, streamOffsetUs)
        // A null format keeps the current channel count and Stretcher.
        if (activeFormat == null) {
            return
        }

        channelCount = activeFormat.channelCount
        // The new Stretcher, sized to the format's sample rate and channel count, replaces the old
        // one along with any input, output and rate frames it still held.
        this.stretcher = Stretcher(activeFormat.sampleRate, channelCount)
    }

    override fun processOutputBuffer(
        positionUs: Long,
        elapsedRealtimeUs: Long,
        codec: EncryptedIndex?,
        buffer: ByteBuffer?,
        bufferIndex: Int,
        bufferTimeUs: Long,
        isLastBuffer: Boolean,
        shouldSkipOnly: Boolean
    ): Boolean {
        // Skipped buffers are handed back with render=false and reported as consumed, without
        // touching pendingOutput or outputTimeUs.
        if (shouldSkipOnly) {
            if (codec != null) {
                val mediaCodec = codec.owner as MediaCodec
                mediaCodec.releaseOutputBuffer(bufferIndex, false)
            }

            return true;
        }

        // Maps the buffer time into the renderer's timeline, e.g. bufferTimeUs 2,500,000 with
        // streamOffsetUs 0 and streamStartTimeUs 1,000,000 gives 1,500,000; it is stored only when
        // the buffer is accepted.
        val outputTime = bufferTimeUs + streamOffsetUs - streamStartTimeUs
        if (buffer == null) {
            // With no data, return false before the render lock is taken and without releasing the
            // codec buffer.
            return false
        }

        // block() waits while another call holds the condition closed; close() then makes later
        // callers wait until one of the open() calls below.
        renderCondition.block()
        renderCondition.close()

        // Without a Stretcher the codec buffer is left unreleased and the lock is reopened.
        val s: Stretcher = stretcher
            ?: return run {
                renderCondition.open();
                false
            }

        if (outputSampleRate == 0) return run {
            renderCondition.open();
            false
        }

        val channels: Int = channelCount
        // channels equals channelCount, so every count except 1 and 2 is dropped: the buffer is
        // released unplayed so the decoder keeps draining.
        return if (channelCount != 1 && channels != 2) {
            renderCondition.open()
            if (codec != null) {
                (codec.owner as MediaCodec).releaseOutputBuffer(bufferIndex, false)
            }
            // true reports the dropped buffer as consumed, so nothing is added to pendingOutput
            // for it.
            true
        } else {
            // outRemaining counts shorts, not frames: the 4096 limit is 2048 stereo frames.
            val outRemaining: Int = pendingOutput!!.remaining()
            // Too much output is still waiting; keep this buffer for a later call.
            return if (outRemaining > 4096) {
                renderCondition.open()
                false
            } else {
                val shorts: ShortBuffer
                // The bytes are read as 16-bit samples in native byte order; asShortBuffer views
                // them from the buffer's current position, so its remaining() is half the
                // remaining bytes.
                val inputBuffer: ByteBuffer = buffer.order(ByteOrder.nativeOrder())
                if (channelCount != 1) {
                    shorts = inputBuffer.asShortBuffer()
                } else {
                    // Duplicate each mono sample into both stereo channels.
                    val monoShorts: ShortBuffer = inputBuffer.asShortBuffer()
                    val inRemaining: Int = monoShorts.remaining()
                    // E.g. three mono samples a, b, c become a, a, b, b, c, c in a buffer of 6
                    // shorts.
                    var stereoShorts: ShortBuffer = ShortBuffer.allocate(inRemaining * 2)
                    val inShorts = ShortArray(inRemaining)
                    monoShorts.get(inShorts)

                    for (index in 0 until inRemaining) {
                        val ts: Short = inShorts[index]
                        stereoShorts.put(ts)
                        stereoShorts.put(ts)
                    }

                    // Rewind so remaining() covers all the duplicated samples.
                    stereoShorts.position(0)
                    shorts = stereoShorts
                }

                // inFrames is a count of shorts; dividing by the Stretcher's channel count gives
                // frames, e.g. 2048 shorts with c = 2 is 1024 frames.
                val inFrames: Int = shorts.remaining()
                val c: Int = s.channelCount
                val frames: Int = inFrames / c
                // ensureCapacity receives the frames already held and the frames to add, and its
                // result replaces inputBuffer before the copy.
                s.inputBuffer = s.ensureCapacity(s.inputBuffer, s.inputFrames, frames)
                // New samples go after the frames already buffered, starting at short offset
                // inputFrames * c; the length frames * c * 2 / 2 equals frames * c.
                shorts.get(s.inputBuffer, s.inputFrames * c, frames * c * 2 / 2)
                val endf: Int = s.inputFrames + frames
                s.inputFrames = endf
                val rate: Int = s.sampleRate
                // outStart marks where this call's output begins, so the resampler below only
                // touches frames produced in this call.
                val outStart: Int = s.outputFrames
                val speed: Float = s.speed * 1.0f
                val factor: Double = 1.0
                // A factor within 0.00001 of 1 counts as unity and takes the direct path in the
                // else branch.
                if (factor > 1.00001 || factor < 0.99999) {
                    val testLength: Int = s.maxRequired
                    if (endf >= testLength) {
                        var pos = 0
                        do {
                            var len: Int = s.carryOver
                            if (len > 0) {
                                if (testLength <= len) {
                                    len = testLength
                                }

                                s.emitSamples(s.inputBuffer, pos, len)
                                s.carryOver -= len
                            } else {
                                val shift: Int
                                val input: ShortArray = s.inputBuffer
                                val ds: ShortArray = s.downsampledBuffer
                                var maxP: Int = s.maxPeriod
                                var minP: Int = s.minPeriod
                                if (rate > 4000) {
                                    shift = rate / 4000
                                } else {
                                    shift = 1
                                }

                                val tryPhase: Int = if (c != 1 || shift != 1) {
                                    s.downsample(input, pos, shift)
                                    val test: Int = s.findPitchPeriod(ds, 0, minP / shift, maxP / shift)
                                    if (shift != 1) {
                                        // Refine the coarse period around the downsampled estimate.
                                        minP = test * shift - shift * 4
                                        maxP = test * shift + shift * 4
                                        if (minP < s.minPeriod) {
                                            minP = s.minPeriod
                                        }
                                        if (maxP > s.maxPeriod) {
                                            maxP = s.maxPeriod
                                        }

                                        if (c == 1) s.findPitchPeriod(
                                            input,
                                            pos,
                                            minP,
                                            maxP
                                        ) else {
                                            s.downsample(input, pos, 1);
                                            s.findPitchPeriod(ds, 0, minP, maxP)
                                        }
                                    } else {
                                        test
                                    }
                                } else {
                                    s.findPitchPeriod(input, pos, minP, maxP);
                                }

                                val p: Int = s.currentPeriod
                                val sim: Int = s.maxAmplitude
                                if (p == 0 || s.lastPeriod == 0 || sim > p * 3 || p * 2 <= s.previousPeriod * 3) {
                                    len = tryPhase
                                } else {
                                    len = s.lastPeriod
                                }

                                s.previousPeriod = p
                                s.lastPeriod = tryPhase
                                if (factor > 1.0) {
                                    val inBuf: ShortArray = s.inputBuffer
                                    s.carryOver = (1.0f * len / 0.0f).toInt()
                                    s.outputBuffer = s.ensureCapacity(
                                        s.outputBuffer,
                                        s.outputFrames,
                                        len
                                    )
                                    Stretcher.overlapAdd(
                                        len,
                                        s.channelCount,
                                        s.outputBuffer,
                                        s.outputFrames,
                                        inBuf,
                                        pos,
                                        inBuf,
                                        pos + len
                                    )
                                    s.outputFrames += len
                                    len += len
                                } else {
                                    val inBuf: ShortArray = s.inputBuffer
                                    s.carryOver = (1.0f * len / 0.0f).toInt()
                                    s.outputBuffer = s.ensureCapacity(
                                        s.outputBuffer,
                                        s.outputFrames,
                                        len * 2
                                    )
                                    System.arraycopy(
                                        inBuf,
                                        pos * c,
                                        s.outputBuffer,
                                        s.outputFrames * c,
                                        len * c
                                    )
                                    Stretcher.overlapAdd(
                                        len,
                                        s.channelCount,
                                        s.outputBuffer,
                                        s.outputFrames + len,
                                        inBuf,
                                        pos + len,
                                        inBuf,
                                        pos
                                    )
                                    s.outputFrames += len * 2
                                }
                            }

                            pos += len
                        } while (pos + testLength <= endf)

                        val remKeep: Int = s.inputFrames - pos
                        val `in`: ShortArray = s.inputBuffer
                        System.arraycopy(`in`, pos * c, `in`, 0, remKeep * c)
                        s.inputFrames = remKeep
                    }
                } else {
                    // Direct path: every buffered input frame is appended to the output as is, and
                    // the input buffer is then marked empty.
                    s.emitSamples(s.inputBuffer, 0, endf)
                    s.inputFrames = 0
                }

                // Resample the newly produced frames by linear interpolation.
                if (speed != 1.0f && s.outputFrames != outStart) {
                    // maxTerm and signalRate form the output-to-input step ratio, e.g. rate 48000
                    // at speed 1.5 gives 32000 and 48000.
                    var maxTerm: Int = (rate / speed).toInt()
                    var signalRate: Int = rate

                    // Halving both keeps their ratio close while keeping products such as
                    // inputIndex * maxTerm inside Int range; 32000 and 48000 become 8000 and 12000
                    // after two halvings.
                    while (maxTerm > 16384 || signalRate > 16384) {
                        maxTerm /= 2
                        signalRate /= 2
                    }

                    // The frames made in this call move to rateBuffer, and outputFrames is wound
                    // back to outStart so interpolated frames overwrite them in outputBuffer.
                    val frameCount: Int = s.outputFrames - outStart
                    s.rateBuffer =
                        s.ensureCapacity(s.rateBuffer, s.rateFrames, frameCount)
                    System.arraycopy(
                        s.outputBuffer,
                        outStart * c,
                        s.rateBuffer,
                        s.rateFrames * c,
                        frameCount * c
                    )
                    s.outputFrames = outStart
                    s.rateFrames += frameCount

                    val lastFrame: Int = s.rateFrames - 1
                    // Each position pairs frame position with position + 1, so the last frame is
                    // only ever a right neighbour and is kept for the next call.
                    for (position in 0 until lastFrame) {
                        var inputIndex = 0
                        var outputIndex = 0
                        while (true) {
                            inputIndex = s.rateInputIndex + 1
                            outputIndex = s.rateOutputIndex
                            // Stop emitting for this input pair once the next input time,
                            // (rateInputIndex + 1) * maxTerm, is no later than the next output
                            // time, rateOutputIndex * signalRate.
                            if (inputIndex * maxTerm <= outputIndex * signalRate) {
                                break
                            }

                            s.outputBuffer = s.ensureCapacity(
                                s.outputBuffer,
                                s.outputFrames,
                                1
                            )
                            for (idx in 0 until c) {
                                val out: ShortArray = s.outputBuffer
                                val outPos: Int = s.outputFrames * c + idx
                                val rateBuf: ShortArray = s.rateBuffer
                                val inPos: Int = position * c + idx
                                val left: Short = rateBuf[inPos]
                                val right: Short = rateBuf[inPos + c]
                                val oldTime: Int = s.rateOutputIndex * signalRate
                                val n: Int = s.rateInputIndex
                                val newTime: Int = (n + 1) * maxTerm
                                val ratio: Int = newTime - oldTime
                                val width: Int = newTime - n * maxTerm
                                // The weight on left is ratio / width, and width always equals
                                // maxTerm; with maxTerm 8000 and signalRate 12000, rateInputIndex
                                // 1 and rateOutputIndex 1 give ratio 4000, so the output is the
                                // average of left and right, and three input frames yield two
                                // output frames.
                                out[outPos] = (((width - ratio) * right + left * ratio) / width).toShort()
                            }
                            s.rateOutputIndex++
                            s.outputFrames++
                        }

                        s.rateInputIndex = inputIndex
                        // When the input index reaches signalRate, both indices restart at zero,
                        // keeping the time products bounded.
                        if (inputIndex == signalRate) {
                            s.rateInputIndex = 0
                            d7.b_2.m(outputIndex == maxTerm)
                            s.rateOutputIndex = 0
                        }
                    }

                    val rateFrames: Int = s.rateFrames
                    // All but the last rate frame are consumed; that frame is moved to the front
                    // so the next call can interpolate from it, e.g. 513 frames leave 1, and with
                    // a single frame nothing moves.
                    val consumed: Int = rateFrames - 1
                    if (consumed != 0) {
                        val rateBuf: ShortArray = s.rateBuffer
                        System.arraycopy(
                            rateBuf,
                            consumed * c,
                            rateBuf,
                            0,
                            (rateFrames - consumed) * c
                        )
                        s.rateFrames -= consumed
                    }
                }

                // Append as many processed frames as fit after the output still pending.
                val generatedShorts: Int = s.outputFrames * s.channelCount * 2 / 2
                var halfPending: ShortBuffer = ShortBuffer.allocate(outRemaining + generatedShorts)
                // put(pendingOutput) copies the unread pending samples to the front and advances
                // pendingOutput, leaving exactly generatedShorts of free space.
                halfPending.put(pendingOutput)
                val availGenerated = halfPending.remaining()
                // E.g. 1000 pending shorts and 300 stereo frames give a 1600-short buffer with 600
                // free, so all 300 frames fit.
                val realOutput = if (availGenerated / s.channelCount > s.outputFrames) {
                    s.outputFrames
                } else {
                    availGenerated / s.channelCount
                }

                halfPending.put(s.outputBuffer, 0, realOutput * s.channelCount)
                // Frames that did not fit are shifted to the start of outputBuffer for the next
                // call.
                s.outputFrames -= realOutput
                System.arraycopy(
                    s.outputBuffer,
                    realOutput * s.channelCount,
                    s.outputBuffer,
                    0,
                    s.outputFrames * s.channelCount
                )
                // Rewinding makes the old pending samples and then the new frames readable in
                // order; the limit stays at capacity.
                halfPending.position(0)
                pendingOutput = halfPending
                renderCondition.open()
                // The samples have already been copied, so the codec buffer is returned with
                // render=false.
                if (codec != null) {
                    (codec.owner as MediaCodec).releaseOutputBuffer(bufferIndex, false)
                }

                outputTimeUs = outputTime
                true
            }
        }
    }

    override fun getCapabilities(mediaCodecSelector: MediaCodecSelector, format: Format): Capabilities {
        val mimeType = format.sampleMimeType
        // Support is decided from the MIME type alone: non-audio types are UnsupportedType, and
        // every audio type is Full.
        if (!MimeTypes.isAudio(mimeType)) {
            return Capabilities(FormatSupport.UnsupportedType, 14)
        }

        return Capabilities(FormatSupport.Full, 14)
    }
}
