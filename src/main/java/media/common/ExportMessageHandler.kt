/*
 * Dispatches handler messages to one of four kinds of owner, chosen by the type passed at
 * construction: a listener set that delivers iteration-finished events, a video exporter, an
 * export Mask, and a media playlist. Each branch casts target to its owner and switches on
 * message.what for that owner's commands. On 1001 the exporter branch stops playback messages,
 * rewinds, builds the encoders and a muxer, moves rendering onto the encoder surface and starts
 * frame processing; 1003 and 1004 keep it going and 1002 cancels it. The playlist branch keeps the
 * shuffle order, item list, window offsets and source bindings in step.
 */
package media.common

import android.media.MediaMuxer
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import androidx.media3.transformer.ExportException
import app.player.PendingState
import app.player.PlayerConfig
import app.player.TrackFormat
import app.player.ValueHolder
import app.project.ProjectModeHandler
import com.google.android.gms.internal.ads.b90_2
import com.lanrovo.redwood.core.Timeline
import redwood.export.EncoderState
import com.lanrovo.redwood.export.ExportSettings
import redwood.export.VideoExporter
import logging.AppLog
import player.audio.PlaybackStateTask
import playlist.ItemBinding
import playlist.MediaPlaylist
import playlist.PlaylistItem
import playlist.PlaylistOp
import playlist.ShuffleOrder
import reporting.ErrorReporter
import transform.ExoPlayerInstance
import transform.ExportEvent
import transform.Mask
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Handler callback shared by several owners; [type] selects which owner [target] is.
 */
class ExportMessageHandler(val type: Int, val target: Any) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        // The return value follows Handler.Callback: true ends dispatch, while false lets the
        // Handler's own handleMessage run as well, and the exporter branch returns false on every
        // path.
        return when (type) {
            0 -> {
                val listenerSet = target as b90_2
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed by
                // the callbacks do not change this pass.
                for (holder in listenerSet.f as CopyOnWriteArraySet<ListenerHolder>) {
                    val event = listenerSet.e as IterationFinishedEvent
                    if (!holder.released && holder.needsIterationFinishedEvent) {
                        val state = holder.pendingState.build()
                        // The pending state is replaced and the flag cleared before the callback
                        // runs, so changes made during the callback start a new pending state
                        // instead of joining the one just delivered.
                        holder.pendingState = PendingState(0)
                        holder.needsIterationFinishedEvent = false
                        event.onIterationFinished(holder.listener, state)
                    }
                    // If a message 1 is already queued on the set's handler, the pass stops early,
                    // and holders not yet reached keep their flags set.
                    if ((listenerSet.d as HandlerWrapper).handler.hasMessages(1)) {
                        break
                    }
                }
                true
            }
            1 -> {
                val videoExporter = target as VideoExporter
                val mainHandler = videoExporter.handler
                val progressTracker = videoExporter.progressTracker
                when (message.what) {
                    // Export setup runs in a fixed order: playback is stopped and rewound before
                    // encoders are created, and rendering is moved to the encoder surface before
                    // the first frame is processed.
                    1001 -> {
                        val exportSettings = message.obj as ExportSettings
                        val effectInfo = videoExporter.effectInfo
                        val videoConsumer = videoExporter.videoConsumer
                        val encoderFactory = videoExporter.encoderFactory
                        videoExporter.exportSettings = exportSettings
                        val player = videoExporter.player
                        val seekCondition = player.seekCondition
                        val playbackHandler = player.playbackHandler
                        val redwoodPlayer = player.renderer
                        val timelineManager = player.timelineManager
                        val uiHandler = player.uiHandler
                        if (uiHandler != null) {
                            uiHandler.post(PlaybackStateTask(player, 0))
                        }
                        AppLog.instance.debug("Preparing for exporting")
                        // Queued messages 4 and 3 are dropped and message 2 is sent with false;
                        // the matching message 2 with true goes out only after the first frame has
                        // been processed below.
                        playbackHandler.removeMessages(4)
                        playbackHandler.removeMessages(3)
                        playbackHandler.obtainMessage(2, false).sendToTarget()
                        // A seek happens only for a non-empty project not already at position
                        // zero; closing before the seek and blocking after it makes this thread
                        // wait until the condition is opened again, while the other path opens it
                        // directly.
                        if (!player.project.items.isEmpty() && player.currentPositionUs != 0L) {
                            seekCondition.close()
                            player.seeker.seekTo(0L)
                            seekCondition.block()
                        } else {
                            seekCondition.open()
                        }
                        val timeline = timelineManager.timeline
                        val playerConfig = PlayerConfig()
                        val audioMimeType = exportSettings.audioMimeType
                        val resolution = exportSettings.resolution
                        // Audio uses fixed encoder parameters, and only the MIME type comes from
                        // the export settings, normalized through ValueHolder.
                        playerConfig.mimeType = ValueHolder.normalize(audioMimeType)
                        playerConfig.sampleRate = 48000
                        playerConfig.channelCount = 2
                        playerConfig.pcmEncoding = 2
                        playerConfig.bitrate = 131072
                        videoExporter.audioEncoder = encoderFactory.createAudioEncoder(TrackFormat(playerConfig), null)
                        // An existing file at the output path is deleted and an empty one created
                        // before the MediaMuxer opens it.
                        val file = File(exportSettings.outputPath)
                        if (file.exists()) {
                            file.delete()
                        }
                        file.createNewFile()
                        videoExporter.muxer = MediaMuxer(file.absolutePath, 0)
                        val canvasSize = timelineManager.timeline.canvasSize
                        // Scaled canvas sizes are rounded to whole pixels; a 1080 by 1920 canvas
                        // at scale 0.5 gives 540 and 960, which the branch below turns into a 960
                        // by 540 output with rotation 90.
                        val roundToInt = (canvasSize.width() * resolution.scale).toDouble().roundToInt()
                        val canvasHeight = canvasSize.height().toDouble()
                        val roundToInt2 = (resolution.scale * canvasHeight).roundToInt()
                        // Taller than wide: encode landscape and mark the output as rotated.
                        if (roundToInt2 > roundToInt) {
                            videoExporter.outputWidth = roundToInt2
                            videoExporter.outputHeight = roundToInt
                            videoExporter.rotation = 90
                        } else {
                            videoExporter.outputWidth = roundToInt
                            videoExporter.outputHeight = roundToInt2
                        }
                        val playerConfig2 = PlayerConfig()
                        playerConfig2.mimeType = ValueHolder.normalize(exportSettings.videoMimeType)
                        playerConfig2.frameRate = exportSettings.frameRate
                        playerConfig2.width = videoExporter.outputWidth
                        playerConfig2.height = videoExporter.outputHeight
                        val videoFormat = TrackFormat(playerConfig2)
                        val surfaceSource = try {
                            // When the video encoder fails, queued frame and timeline messages are
                            // removed so they cannot run after finish, the state becomes Failed
                            // and the exception is reported; the audio encoder and muxer already
                            // exist by then.
                            encoderFactory.createVideoEncoder(videoFormat, null)
                        } catch (e: ExportException) {
                            mainHandler.removeMessages(1003)
                            mainHandler.removeMessages(1004)
                            videoExporter.finish(EncoderState.Failed)
                            ErrorReporter.get().report(e)
                            return false
                        }
                        videoExporter.videoEncoder = surfaceSource
                        val surface = surfaceSource.inputSurface
                        Checks.checkNotNull(surface)
                        // The on-screen surface holder is detached, and the player's reference to
                        // it cleared, before the encoder surface takes over.
                        val surfaceHolder = player.surfaceHolder
                        if (surfaceHolder != null) {
                            surfaceHolder.removeCallback(player.surfaceCallback)
                        }
                        player.surfaceHolder = null
                        val surfaceReady = redwoodPlayer.surfaceReady
                        // surfaceReady is closed before message 9 hands the encoder surface to the
                        // renderer and blocked on afterwards; arg1 and arg2 carry the unswapped
                        // scaled width and height, not the possibly rotated output size.
                        surfaceReady.close()
                        redwoodPlayer.handler.obtainMessage(9, roundToInt, roundToInt2, surface).sendToTarget()
                        surfaceReady.block()
                        player.videoConsumer = videoConsumer
                        player.modeHandler = ProjectModeHandler(1)
                        player.audioConsumer = videoExporter.audioConsumer
                        effectInfo.frameDurationUs = videoExporter.frameDurationUs().roundToLong()
                        val frameScheduler = player.frameScheduler
                        frameScheduler.timing = effectInfo
                        // For example, a duration of 1000000 and a frame duration of 33333.33 give
                        // 30.0000003, floored to 30 frames, and a final presentation time of 33333
                        // * 30 = 999990, just short of the duration.
                        val frameCount = floor(timeline.duration() / videoExporter.frameDurationUs()).roundToLong()
                        videoExporter.finalFramePresentationTimeUs =
                            floor(videoExporter.frameDurationUs()).roundToLong() * frameCount
                        videoConsumer.b = videoExporter.finalFramePresentationTimeUs
                        floor(videoExporter.frameDurationUs()).roundToLong()
                        // Both exporting flags are set before the first processFrame call, and the
                        // Exporting state, progress updates and start timestamp follow only after
                        // it.
                        player.isExporting = true
                        redwoodPlayer.exporting = true
                        videoExporter.processFrame()
                        playbackHandler.obtainMessage(2, true).sendToTarget()
                        videoExporter.state = EncoderState.Exporting
                        videoExporter.startProgressUpdates()
                        progressTracker.b = SystemClock.elapsedRealtime()
                    }
                    // Cancel removes queued frame and timeline messages first, so neither runs
                    // after finish(Cancelled).
                    1002 -> {
                        mainHandler.removeMessages(1003)
                        mainHandler.removeMessages(1004)
                        videoExporter.finish(EncoderState.Cancelled)
                    }
                    1003 -> videoExporter.processFrame()
                    1004 -> {
                        // A new timeline recomputes the final presentation time as setup does,
                        // refreshes the progress tracker's elapsed-time stamp and processes a
                        // frame.
                        val timeline = message.obj as Timeline
                        // As in setup, both the frame count and the frame duration are floored
                        // here, so 29.6 frames count as 29.
                        val frameCount = floor(timeline.duration() / videoExporter.frameDurationUs()).roundToLong()
                        videoExporter.finalFramePresentationTimeUs =
                            floor(videoExporter.frameDurationUs()).roundToLong() * frameCount
                        AppLog.instance.debug("finalFramePresentationTimeUs: " + videoExporter.finalFramePresentationTimeUs)
                        progressTracker.b = SystemClock.elapsedRealtime()
                        videoExporter.processFrame()
                    }
                    else -> {}
                }
                false
            }
            2 -> {
                val mask = target as Mask
                // After release only message 4 is handled, so an end with a code can still be
                // delivered; other messages are dropped but still reported as handled.
                if (!mask.released || message.what == 4) {
                    try {
                        when (message.what) {
                            1 -> {
                                val players = mask.players
                                var i = 0
                                while (i < players.size) {
                                    (players[i] as ExoPlayerInstance).start()
                                    i++
                                }
                            }
                            2 -> {
                                val exportEvent = message.obj as ExportEvent
                                // While drainScheduled is set, further events are only queued, so
                                // events arriving before the drain share a single message 3.
                                mask.pendingEvents.add(exportEvent)
                                if (!mask.drainScheduled) {
                                    mask.handlerWrapper.sendEmptyMessage(3)
                                    mask.drainScheduled = true
                                }
                            }
                            3 -> mask.drain()
                            4 -> mask.endWithError(message.arg1, message.obj as ExportException?)
                            else -> return false
                        }
                    } catch (e: ExportException) {
                        // ExportException and RuntimeException from any command end the Mask with
                        // code 2, and runtime errors are first wrapped by
                        // ExportException.createForUnexpected.
                        mask.endWithError(2, e)
                    } catch (e: RuntimeException) {
                        mask.endWithError(2, ExportException.createForUnexpected(e))
                    }
                }
                true
            }
            else -> {
                val mediaPlaylist = target as MediaPlaylist
                val items = mediaPlaylist.items
                // Each edit updates the shuffle order before the item list and ends with
                // scheduleUpdate(null); commands outside 1 to 6 throw IllegalStateException.
                when (message.what) {
                    1 -> {
                        val playlistOp = message.obj as PlaylistOp
                        val shuffleOrder = mediaPlaylist.shuffleOrder
                        val index = playlistOp.index
                        val newItems = playlistOp.payload
                        // The shuffle order grows by as many entries as items inserted, at the
                        // same index, before addItemsInternal adds the items.
                        mediaPlaylist.shuffleOrder = shuffleOrder.withInserted(index, newItems.size)
                        mediaPlaylist.addItemsInternal(newItems, playlistOp.index)
                        mediaPlaylist.scheduleUpdate(null)
                    }
                    2 -> {
                        val playlistOp = message.obj as PlaylistOp
                        val fromIndex = playlistOp.index
                        // For removal the payload is the exclusive end index, so fromIndex 1 and
                        // toIndex 3 remove item 2 and then item 1.
                        val toIndex = (playlistOp.payload as Any) as Int
                        // Removing everything from 0 up to the shuffle order's size clears the
                        // order instead of removing entries.
                        if (fromIndex == 0) {
                            val shuffleOrder = mediaPlaylist.shuffleOrder
                            if (toIndex == shuffleOrder.order.size) {
                                mediaPlaylist.shuffleOrder = shuffleOrder.cleared()
                            } else {
                                mediaPlaylist.shuffleOrder = mediaPlaylist.shuffleOrder.withRemoved(fromIndex, toIndex)
                            }
                        } else {
                            mediaPlaylist.shuffleOrder = mediaPlaylist.shuffleOrder.withRemoved(fromIndex, toIndex)
                        }
                        // Walking backwards keeps the indices of items not yet removed valid.
                        var i = toIndex - 1
                        while (i >= fromIndex) {
                            val playlistItem = items.removeAt(i) as PlaylistItem
                            mediaPlaylist.uidToItem.remove(playlistItem.uid)
                            // correctOffsets receives the removed index, an index shift of -1 and
                            // the negated window count of the removed item.
                            mediaPlaylist.correctOffsets(i, -1, -playlistItem.source.timeline.base.windowCount())
                            playlistItem.released = true
                            // An item with pending periods is only marked released and stays
                            // bound; otherwise it leaves the enabled set, its source is released
                            // and its event and DRM listeners are removed.
                            if (playlistItem.pendingPeriods.isEmpty()) {
                                mediaPlaylist.enabledItems.remove(playlistItem)
                                val itemBinding = mediaPlaylist.bindings.remove(playlistItem) as ItemBinding
                                val sourceLoader = itemBinding.source
                                sourceLoader.releaseSource(itemBinding.caller)
                                val itemHolder = itemBinding.listener
                                sourceLoader.removeEventListener(itemHolder)
                                sourceLoader.removeDrmEventListener(itemHolder)
                            }
                            i--
                        }
                        mediaPlaylist.scheduleUpdate(null)
                    }
                    3 -> {
                        val playlistOp = message.obj as PlaylistOp
                        val shuffleOrder = mediaPlaylist.shuffleOrder
                        val fromIndex = playlistOp.index
                        val payload = playlistOp.payload
                        // A move removes one shuffle entry at fromIndex and inserts one at the new
                        // index.
                        val withoutMoved = shuffleOrder.withRemoved(fromIndex, fromIndex + 1)
                        mediaPlaylist.shuffleOrder = withoutMoved
                        val newIndex = (payload as Any) as Int
                        mediaPlaylist.shuffleOrder = withoutMoved.withInserted(newIndex, 1)
                        val currentIndex = playlistOp.index
                        var min = Math.min(currentIndex, newIndex)
                        val max = Math.max(currentIndex, newIndex)
                        // The first window offset at the lowest affected index is read before the
                        // move because every item from min to max is renumbered from it; moving
                        // item 3 to index 1 gives the moved item item 1's old offset, and each
                        // later item adds the previous item's window count.
                        var windowOffset = (items[min] as PlaylistItem).firstWindowOffset
                        items.add(newIndex, items.removeAt(currentIndex) as PlaylistItem)
                        while (min <= max) {
                            val playlistItem = items[min] as PlaylistItem
                            playlistItem.index = min
                            playlistItem.firstWindowOffset = windowOffset
                            windowOffset += playlistItem.source.timeline.base.windowCount()
                            min++
                        }
                        mediaPlaylist.scheduleUpdate(null)
                    }
                    4 -> {
                        val playlistOp = message.obj as PlaylistOp
                        // The payload replaces the shuffle order wholesale.
                        mediaPlaylist.shuffleOrder = (playlistOp.payload as Any) as ShuffleOrder
                        mediaPlaylist.scheduleUpdate(null)
                    }
                    5 -> mediaPlaylist.updatePlaylist()
                    6 -> mediaPlaylist.completePendingUpdates(message.obj as Set<*>)
                    else -> throw IllegalStateException()
                }
                true
            }
        }
    }
}
