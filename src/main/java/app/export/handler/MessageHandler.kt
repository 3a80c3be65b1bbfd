/*
 * Routes messages to one of four targets chosen by kind, and casts target to match on each
 * message. Kind 0 delivers pending iteration-finished events from a b90_2. Kind 1 starts a
 * Transformer's asset loaders, feeds and drains its sample pipelines, and ends it on error. Kind 2
 * applies insert, remove, move and shuffle-order updates to a ConcatState's holder list, keeping
 * shuffle order, child indexes and window offsets in step. Any other kind runs an ExportSession's
 * prepare, cancel and per-frame steps; that branch always returns false, while kinds 0 and 2
 * return true for every message they accept.
 */
package app.export.handler

import android.media.MediaMuxer
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import androidx.media3.transformer.ExportException
import app.dispatch5.PrepareTask
import app.dispatch8.ClockSource
import app.playback.events.Format2
import app.playback.events.FormatBuilder
import app.playback.events.MimeTypes
import app.playback.events.NullOutput
import app.task.MediaTrack
import app.task.PendingSample
import app.task.Transformer
import app.timeline.Timeline
import com.google.android.gms.internal.ads.b90_2
import common.ItemCard
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import logging.Logger2
import media.transcode.ExportOptions
import media.transcode.ExportSession
import media.transcode.ExportStatus
import reporting.ErrorReporter
import source.ChildRecord
import source.ConcatState
import source.MediaPeriodHolder
import source.ShuffleOrder
import source.UpdateMessage

/**
 * kind is fixed at construction, so each instance serves one target type; a target of the wrong
 * type fails with ClassCastException on the first message.
 */
class MessageHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            0 -> {
                val processingCallbacks = target as b90_2
                // Deliver pending iteration-finished events, stopping early if another iteration is queued.
                for (frame in processingCallbacks.f as CopyOnWriteArraySet<PendingFrame>) {
                    val consumer = processingCallbacks.e as NoEffect
                    // Only unreleased frames that are flagged get an event, and each flagged batch
                    // is reported once: the built flags are taken, the builder is replaced with
                    // NullOutput(0) and the flag is cleared before the listener is invoked.
                    if (!frame.released && frame.needsIterationFinishedEvent) {
                        val flags = frame.flagsBuilder.build()
                        frame.flagsBuilder = NullOutput(0)
                        frame.needsIterationFinishedEvent = false
                        consumer.invoke(frame.listener, flags)
                    }
                    // The check runs after each frame, so the current frame is always handled even
                    // when message 1 is already queued; the remaining frames wait for that
                    // message.
                    if ((processingCallbacks.d as ImageAdjustments).handler.hasMessages(1)) {
                        break
                    }
                }
                return true
            }
            1 -> {
                val composition = target as Transformer
                // After release only what 4 still runs, so an end request is honoured while loader
                // starts and pipeline drains are dropped.
                if (!composition.released || message.what == 4) {
                    try {
                        when (message.what) {
                            1 -> {
                                for (i in 0 until composition.assetLoaders.size) {
                                    (composition.assetLoaders[i] as MediaTrack).start()
                                }
                            }
                            2 -> {
                                val sampleAsync = message.obj as PendingSample?
                                composition.samplePipelines.add(sampleAsync)
                                // Only the first pipeline added sends message 3; once
                                // drainingStarted is true, later additions send no further drain
                                // request from here.
                                if (!composition.drainingStarted) {
                                    composition.internalHandler.sendEmptyMessage(3)
                                    composition.drainingStarted = true
                                }
                            }
                            3 -> composition.drainSamplePipelines()
                            // arg1 carries the end reason and obj an optional ExportException.
                            4 -> composition.end(message.arg1, message.obj as ExportException?)
                            else -> return false
                        }
                    } catch (e: ExportException) {
                        // Any ExportException or RuntimeException thrown by these steps ends the
                        // composition with reason 2; runtime errors are wrapped with
                        // ExportException.d first.
                        composition.end(2, e)
                    } catch (e2: RuntimeException) {
                        composition.end(2, ExportException.d(e2))
                    }
                }
                return true
            }
            2 -> {
                val mediaSourceList = target as ConcatState
                val arrayList = mediaSourceList.mediaSourceHolders
                // An unknown what throws IllegalStateException instead of returning false.
                when (message.what) {
                    1 -> {
                        // For an insert, index is the position and customData the holder list; the
                        // shuffle order grows by holders.size at that index so its size keeps
                        // matching the holder list.
                        val data = message.obj as UpdateMessage
                        val holders = data.customData as ArrayList<*>
                        mediaSourceList.shuffleOrder = mediaSourceList.shuffleOrder.cloneAndInsert(data.index, holders.size)
                        mediaSourceList.addMediaSources(holders, data.index)
                        mediaSourceList.scheduleTimelineUpdate(null)
                    }
                    2 -> {
                        val data2 = message.obj as UpdateMessage
                        val start = data2.index
                        val end = data2.customData as Int
                        // Removing the whole range from 0 to the shuffled size clears the order;
                        // any other range removes only those entries.
                        if (start == 0 && end == mediaSourceList.shuffleOrder.shuffled.size) {
                            mediaSourceList.shuffleOrder = mediaSourceList.shuffleOrder.cloneAndClear()
                        } else {
                            mediaSourceList.shuffleOrder = mediaSourceList.shuffleOrder.cloneAndRemove(start, end)
                        }
                        // Walks backward so pending removeAt indexes stay valid; e.g. start 2 and
                        // end 5 removes holders 4, 3, then 2. Each removal shifts later holders'
                        // window offsets down by that holder's window count.
                        for (i2 in end - 1 downTo start) {
                            val holder = arrayList.removeAt(i2) as MediaPeriodHolder
                            mediaSourceList.mediaSourceByUid.remove(holder.uid)
                            mediaSourceList.correctOffsets(i2, -1, -holder.mediaSource.maskingTimeline.timeline.getWindowCount())
                            holder.isRemoved = true
                            // Release the removed holder's child source once it has no active periods.
                            if (holder.activeMediaPeriods.isEmpty()) {
                                mediaSourceList.enabledMediaSourceHolders.remove(holder)
                                val child = mediaSourceList.childSources.remove(holder) as ChildRecord
                                val childSource = child.mediaSource
                                childSource.releaseSource(child.caller)
                                val eventListener = child.eventListener
                                childSource.removeEventListener(eventListener)
                                childSource.removeDrmEventListener(eventListener)
                            }
                        }
                        mediaSourceList.scheduleTimelineUpdate(null)
                    }
                    3 -> {
                        val data3 = message.obj as UpdateMessage
                        val fromIndex = data3.index
                        // A move drops one shuffle entry at fromIndex and inserts one at toIndex,
                        // so the order's size stays the same.
                        mediaSourceList.shuffleOrder = mediaSourceList.shuffleOrder.cloneAndRemove(fromIndex, fromIndex + 1)
                        val toIndex = data3.customData as Int
                        mediaSourceList.shuffleOrder = mediaSourceList.shuffleOrder.cloneAndInsert(toIndex, 1)
                        // Only holders between the smaller and larger index move; they are
                        // renumbered from the first window index of the holder at the smaller
                        // index before the move. E.g. A(first 0, 2 windows), B(first 2, 1),
                        // C(first 3, 3) moved from 0 to 2 gives B at 0, C at 1, A at 4.
                        var start2 = Math.min(fromIndex, toIndex)
                        val mediaSourceHolderPosition = Math.max(fromIndex, toIndex)
                        var mediaSourceHolderPosition2 = (arrayList[start2] as MediaPeriodHolder).firstWindowIndexInChild
                        arrayList.add(toIndex, arrayList.removeAt(fromIndex) as MediaPeriodHolder)
                        while (start2 <= mediaSourceHolderPosition) {
                            val currentHolder = arrayList[start2] as MediaPeriodHolder
                            currentHolder.childIndex = start2
                            currentHolder.firstWindowIndexInChild = mediaSourceHolderPosition2
                            mediaSourceHolderPosition2 += currentHolder.mediaSource.maskingTimeline.timeline.getWindowCount()
                            start2++
                        }
                        mediaSourceList.scheduleTimelineUpdate(null)
                    }
                    4 -> {
                        // The supplied order replaces the current one as is.
                        mediaSourceList.shuffleOrder = (message.obj as UpdateMessage).customData as ShuffleOrder?
                        mediaSourceList.scheduleTimelineUpdate(null)
                    }
                    5 -> mediaSourceList.updateTimeline()
                    6 -> mediaSourceList.dispatchOnCompletionActions(message.obj as Set<*>?)
                    else -> throw IllegalStateException()
                }
                return true
            }
            else -> {
                val exportSession = target as ExportSession
                val exportHandler = exportSession.handler
                val syncObject = exportSession.progressTimer
                when (message.what) {
                    // Prepare stores the options, pauses and seeks the engine, builds both
                    // encoders and the muxer, points rendering at the encoder's input surface,
                    // then requests the first frame.
                    1001 -> {
                        val options = message.obj as ExportOptions
                        val rundownWrapper = exportSession.timeSource
                        val videoEffects = exportSession.videoConsumer
                        val systemClock = exportSession.encoderFactory
                        exportSession.exportOptions = options
                        val engine = exportSession.engine
                        val audioLock = engine.seekCondition
                        val internalHandler = engine.playbackHandler
                        val focusLogic = engine.renderer
                        val lifecycleWindow = engine.composition
                        val internalMessageHandler = engine.renderHandler
                        // PrepareTask is posted only when a render handler exists.
                        if (internalMessageHandler != null) {
                            internalMessageHandler.post(PrepareTask(engine, 0))
                        }
                        Logger2.instance.debug("Preparing for exporting")
                        // Queued messages 3 and 4 are dropped and message 2 is sent with false;
                        // the same message is sent with true once export has begun.
                        internalHandler.removeMessages(4)
                        internalHandler.removeMessages(3)
                        internalHandler.obtainMessage(2, false).sendToTarget()
                        // With scenes and a nonzero duration this thread seeks to 0 and blocks
                        // until seekCondition opens again; otherwise the condition is opened so no
                        // later wait blocks.
                        if (!engine.project.scenes.isEmpty() && engine.durationUs != 0L) {
                            audioLock.close()
                            engine.player.seekTo(0L)
                            audioLock.block()
                        } else {
                            audioLock.open()
                        }
                        val targetTimeline = lifecycleWindow.timeline
                        val formatBuilder = FormatBuilder()
                        // Only the audio MIME type comes from options; sample rate, channel count,
                        // pcmEncoding and bitrate are fixed.
                        formatBuilder.sampleMimeType = MimeTypes.normalize(options.audioMimeType)
                        formatBuilder.sampleRate = 48000
                        formatBuilder.channelCount = 2
                        formatBuilder.pcmEncoding = 2
                        formatBuilder.averageBitrate = 131072
                        exportSession.audioEncoder = systemClock.createForAudio(Format2(formatBuilder), null)
                        // Any existing file is deleted and an empty one created before MediaMuxer
                        // opens it; output format 0 is MPEG-4.
                        val file = File(options.outputPath)
                        if (file.exists()) {
                            file.delete()
                        }
                        file.createNewFile()
                        exportSession.muxer = MediaMuxer(file.absolutePath, 0)
                        val presentationInfo = lifecycleWindow.timeline.presentation
                        // E.g. a 1080x1920 presentation at scale 0.5 gives 540x960; as height
                        // exceeds width, the output is stored as 960x540 with rotation 90.
                        val videoWidth = (presentationInfo.width() * options.resolution.scale).roundToInt()
                        val videoHeight = (options.resolution.scale * presentationInfo.height()).roundToInt()
                        if (videoHeight > videoWidth) {
                            exportSession.outputWidth = videoHeight
                            exportSession.outputHeight = videoWidth
                            exportSession.rotation = 90
                        } else {
                            exportSession.outputWidth = videoWidth
                            exportSession.outputHeight = videoHeight
                        }
                        val formatBuilder2 = FormatBuilder()
                        formatBuilder2.sampleMimeType = MimeTypes.normalize(options.videoMimeType)
                        formatBuilder2.frameRate = options.frameRate
                        formatBuilder2.width = exportSession.outputWidth
                        formatBuilder2.height = exportSession.outputHeight
                        val videoFormat = Format2(formatBuilder2)
                        // If the video encoder cannot be created, queued 1003 and 1004 messages
                        // are dropped, the session finishes as Failed, the error is recorded and
                        // handling stops.
                        val videoSink = try {
                            systemClock.createForVideo(videoFormat, null)
                        } catch (error: ExportException) {
                            val status = ExportStatus.Failed
                            exportHandler.removeMessages(1003)
                            exportHandler.removeMessages(1004)
                            exportSession.finish(status)
                            ErrorReporter.getInstance().record(error)
                            return false
                        }
                        exportSession.videoEncoder = videoSink
                        val inputSurface = videoSink.inputSurface
                        ItemCard.checkNotNull(inputSurface)
                        val surfaceHolder = engine.surfaceHolder
                        // The engine keeps no surface holder or callback during export.
                        if (surfaceHolder != null) {
                            surfaceHolder.removeCallback(engine.surfaceCallback)
                        }
                        engine.surfaceHolder = null
                        // The renderer gets message 9 with the scaled size before any swap and the
                        // encoder surface, and this thread waits on surfaceReady until the
                        // renderer opens it.
                        val conditionWrapper = focusLogic.surfaceReady
                        conditionWrapper.close()
                        focusLogic.handler.obtainMessage(9, videoWidth, videoHeight, inputSurface).sendToTarget()
                        conditionWrapper.block()
                        engine.videoConsumer = videoEffects
                        engine.clock = ClockSource(1)
                        engine.audioConsumer = exportSession.audioConsumer
                        rundownWrapper.frameDurationUs = exportSession.frameDuration().roundToLong()
                        val messageMuxer = engine.audioSink
                        messageMuxer.timeSource = rundownWrapper
                        // The end time is floor(duration / frameDuration) times
                        // floor(frameDuration); e.g. a duration of 10,000,000 µs and a frame
                        // duration of 33,333.33 µs give 300 × 33,333 = 9,999,900.
                        val frameStep = floor(targetTimeline.duration() / exportSession.frameDuration()).roundToLong()
                        val max = floor(exportSession.frameDuration()).roundToLong() * frameStep
                        exportSession.finalFramePresentationTimeUs = max
                        videoEffects.c = max
                        floor(exportSession.frameDuration()).roundToLong()
                        // Engine and renderer are both switched to exporting before the first
                        // frame is requested.
                        engine.exporting = true
                        focusLogic.exporting = true
                        exportSession.exportNextFrame()
                        internalHandler.obtainMessage(2, true).sendToTarget()
                        exportSession.status = ExportStatus.Exporting
                        exportSession.notifyStatus()
                        // The progress timer starts only after the status change to Exporting is
                        // announced.
                        syncObject.b = SystemClock.elapsedRealtime()
                    }
                    1002 -> {
                        // Cancel clears queued frame messages as the failure path does, but
                        // finishes as Cancelled.
                        val status2 = ExportStatus.Cancelled
                        exportHandler.removeMessages(1003)
                        exportHandler.removeMessages(1004)
                        exportSession.finish(status2)
                    }
                    // Each 1003 advances the export by one frame.
                    1003 -> exportSession.exportNextFrame()
                    1004 -> {
                        // 1004 carries a new timeline; the end time is recomputed and the timer
                        // restarted before the next frame.
                        val duration = message.obj as Timeline
                        // As in 1001, both the frame count and the frame duration are floored, so
                        // a ratio of 299.6 gives 299 frames and 33,333.6 µs counts as 33,333.
                        val frameStep2 = floor(duration.duration() / exportSession.frameDuration()).roundToLong()
                        exportSession.finalFramePresentationTimeUs = floor(exportSession.frameDuration()).roundToLong() * frameStep2
                        Logger2.instance.debug("finalFramePresentationTimeUs: " + exportSession.finalFramePresentationTimeUs)
                        syncObject.b = SystemClock.elapsedRealtime()
                        exportSession.exportNextFrame()
                    }
                    else -> {
                    }
                }
                // Every export message, handled or not, reports false.
                return false
            }
        }
    }
}
