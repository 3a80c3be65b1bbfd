/*
 * Runs one of many small deferred actions, chosen by an integer type, on whatever thread calls
 * run. The single object field is cast to the class the chosen case expects. A mismatched type and
 * object therefore fail with ClassCastException only when run executes, not at construction. The
 * cases cover media graph and sequence bookkeeping, export timeouts, player message delivery,
 * content capture and accessibility checks, receiver and view updates, fragment scrolling,
 * cancellation and buffer release. Each case returns once its work is done, and any type not
 * matched by a case falls to releasing an ArrayList to BufferPool.
 */
package app.media.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.widget.HorizontalScrollView

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.transformer.ExportException
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import toolbox.AdjustItem
import analytics.EventAction
import analytics.EventCollector
import audio.AudioManagers
import base.EmptyValue
import buffers.BufferPool
import callbacks.Callback0
import com.google.android.gms.internal.ads.l2_2
import com.google.android.gms.internal.ads.v61
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.view.CenterSlider
import common.LooperHandler
import common.MediaUtil
import common.SessionUpdate
import consumers.ResultConsumer
import contentcapture.CaptureEvent
import contentcapture.CaptureEventType
import contentcapture.CaptureManager
import events.EventQueue
import graphs.GraphHolder
import handlers.DispatcherImpl
import jobs.CancellableTask
import numbers.Rounding
import pickers.PickerTask
import platform.AccessibilityDelegate
import playback.PendingMessage
import playback.PlaybackReceiver
import playback.PlayerCore
import playback.PlayerInternal
import playback.TaskRunnable
import receivers.ReceiverRegistration
import renderers.FrameTracker
import renderers.RenderState
import results.Outcome
import selectors.SelectionTask
import sliders.SliderAction
import subscriptions.Subscription
import transform.AssetSequence
import transform.PendingTask
import transform.SequenceItem
import transform.SequenceStep
import transform.TimeoutTask
import values.EmptyData

import java.util.ArrayList

/**
 * Both properties are fixed at construction, and the runnable keeps no state of its own between
 * runs.
 */
class ActionRunnable(val type: Int, val `object`: Any?) : Runnable {

    /**
     * The owner argument is not stored; this constructor only fixes type 15, so the message is
     * delivered by that case.
     */
    constructor(owner: PlayerInternal, message: PendingMessage) : this(15, message)

    override fun run() {
        when (type) {
            0 -> {
                val graph = `object` as MultiInputGraph
                // A failure to release is logged under TAG and swallowed, so run returns normally.
                try {
                    graph.glObjectsProvider.release(MediaUtil.defaultDisplay())
                } catch (error: Exception) {
                    MediaUtil.logError(TAG, "Error releasing GlObjectsProvider", error)
                }
                return
            }

            1 -> {
                val graph = (`object` as GraphHolder).graph as MultiInputGraph
                // Hands the graph's current state to its listener on the thread running this
                // action.
                graph.listener.onEvent(graph.state)
                return
            }

            2 -> {
                val node = `object` as l2_2
                val renderer = node.y as VideoGraphNode
                renderer.reporter.report(node.r)
                return
            }

            // Queues a 1 by 1 ARGB_8888 bitmap whose single pixel is Color.BLACK.
            3 -> {
                (`object` as AssetSequence).queueBitmap(
                    Bitmap.createBitmap(
                        intArrayOf(Color.BLACK),
                        1,
                        1,
                        Bitmap.Config.ARGB_8888
                    )
                )
                return
            }

            4 -> {
                (`object` as PendingTask).execute()
                return
            }

            5 -> {
                val step = `object` as SequenceStep
                try {
                    // A released sequence is left alone. Otherwise the current asset is ended, its
                    // duration is added to elapsed, and its loader is released before the next one
                    // is built.
                    if (!step.sequence.released) {
                        step.sequence.onAssetEnded()
                        step.elapsed += step.sequence.currentDuration
                        step.sequence.currentLoader.release()

                        val sequence = step.sequence
                        sequence.currentReady = false
                        // The index advances and wraps. With 3 items and index 2, the new index 3
                        // equals the size, so it resets to 0 and loopCount goes up by one.
                        val nextIndex = ++sequence.currentIndex
                        val items = sequence.items
                        if (nextIndex == items.size) {
                            sequence.currentIndex = 0
                            sequence.loopCount++
                        }

                        val currentItem = items.get(sequence.currentIndex) as SequenceItem

                        // Set up the loader for the next item.
                        step.sequence.currentLoader = step.sequence.loaderFactory.create(
                            currentItem,
                            Looper.myLooper()!!,
                            step.sequence,
                            step.sequence.loaderOptions
                        )
                        // The loader was built for the current thread's Looper, so this case must
                        // run on a looper thread. If it does not, myLooper() is null and !! throws
                        // NullPointerException, which the catch below reports like any other
                        // RuntimeException.
                        step.sequence.currentLoader.start()
                    }
                } catch (error: RuntimeException) {
                    // Any RuntimeException from these steps is wrapped and passed to the
                    // sequence's onError instead of escaping run.
                    step.sequence.onError(ExportException.a(1000, error))
                }

                return
            }

            6 -> {
                val quitThread = `object` as HandlerThread
                // quitSafely lets messages already due be handled before the looper stops.
                quitThread.quitSafely()
                return
            }

            7 -> {
                val session = (`object` as TimeoutTask).owner
                val timeoutMs = session.timeoutMs
                synchronized(TraceLog::class.java) {}
                // The message names the owner's timeoutMs; a value of 10000 reads as no output
                // sample written in the last 10000 milliseconds.
                val errorMessage =
                    "Abort: no output sample written in the last $timeoutMs milliseconds. DebugTrace: \"Tracing disabled\""

                val exportException = ExportException(
                    "Muxer error",
                    IllegalStateException(errorMessage),
                    7002,
                    0
                )

                // The listener must be set by now; if it is null, run throws NullPointerException.
                session.listener!!.onError(exportException)
                return
            }

            8 -> {
                val task = `object` as PickerTask
                // Calls the stored callback with the stored index on the thread running this
                // action.
                task.onSelect.invoke(task.index)
                return
            }

            9 -> {
                val task = `object` as SelectionTask
                task.onSelect.invoke(task.position)
                return
            }

            10 -> {
                val manager = `object` as CaptureManager
                val enabled = manager.isEnabled()
                val view = manager.view
                // While capture is disabled nothing runs, and checkPending keeps its current
                // value.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    // Each Trace.beginSection is paired with an endSection in a finally, so
                    // sections stay balanced even when a step throws.
                    try {
                        // Measuring and laying out first means the id comparison and appear events
                        // below work on an updated layout.
                        view.measureAndLayout(true)

                        // Walk the occupied slots of the previous id set; ids that are gone get a disappear event.
                        val ids = manager.previousIds
                        val elements = ids.elements
                        val metadata = ids.metadata
                        // Metadata holds one word per group of 8 slots, one byte per slot. Because
                        // lastIndex is size minus 2, the walk stops before the final metadata
                        // word.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var word = metadata[index]
                                // A word that fails this test is skipped as a whole, without
                                // looking at its bytes.
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // count is 8 for every word before lastIndex and 7 at
                                    // lastIndex. Before it, index - lastIndex is negative, its
                                    // inverse is non-negative and shifts to 0. At lastIndex the
                                    // difference is 0, its inverse is -1 and shifts to 1.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // The low byte of the shifted word describes the current
                                        // slot, and a value under 128 marks a slot holding an id.
                                        // The id sits at element index times 8 plus slot; for
                                        // example, word 2 slot 3 reads element 19.
                                        if ((word and 0xffL) < 128L) {
                                            val id = elements[(index shl 3) + slot]
                                            // An id still in currentNodes gets no event. Each
                                            // missing id adds a VIEW_DISAPPEAR event stamped with
                                            // eventTime and offers a signal to updateSignal.
                                            if (!manager.currentNodes().contains(id)) {
                                                manager.pendingEvents.add(
                                                    CaptureEvent(
                                                        id,
                                                        manager.eventTime,
                                                        CaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                manager.updateSignal.offer(EmptyValue.instance)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // A group scanned with fewer than 8 slots is the last one, so
                                    // the walk ends here.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent from the semantics root against lastSnapshot
                            // before updateIds records the current nodes as the new id set.
                            manager.sendAppearEvents(
                                view.semanticsOwner.rootNode(),
                                manager.lastSnapshot
                            )
                        } finally {
                            Trace.endSection()
                        }
                        manager.updateIds(manager.currentNodes())
                        manager.notifyChanges()
                        // Cleared only after every step succeeds; if one throws, checkPending
                        // stays set.
                        manager.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }

                return
            }

            11 -> {
                val delegate = `object` as AccessibilityDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout is updated before the semantics check runs, each inside its own trace
                    // section.
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }

                // Reset only when both calls return; an exception leaves checkScheduled set.
                delegate.checkScheduled = false
                return
            }

            12 -> {
                val registration = `object` as ReceiverRegistration
                (registration.context as Context).unregisterReceiver(registration.receiver as PlaybackReceiver)
                return
            }

            13 -> {
                val receiver = `object` as PlaybackReceiver
                // Only an active receiver pushes the state update to the player.
                if (receiver.state.active) {
                    receiver.owner.player.updateState(3, false)
                }
                return
            }

            14 -> {
                val core = `object` as PlayerCore
                val holder: v61 = core.sessionHolder
                val context = core.context
                // A fresh audio session id is generated from the context's audio manager and
                // written to the holder before an update carrying the same id is posted.
                val sessionId: Int = AudioManagers.get(context).generateAudioSessionId()
                holder.L = sessionId
                val update = SessionUpdate(holder, sessionId, 0)
                val target = holder.y as LooperHandler
                // The update is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if (target.handler.looper.thread.isAlive) {
                    target.post(update)
                }
                return
            }

            15 -> {
                val message = `object` as PendingMessage
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // markProcessed(true) runs in a finally, so the message is marked
                        // processed even when handleMessage throws.
                        message.markProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    MediaUtil.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // An ExoPlaybackException is logged and rethrown inside a RuntimeException, so
                    // it escapes run on the calling thread; other exceptions are not caught here
                    // and pass through unwrapped.
                    throw RuntimeException(e)
                }

                return
            }

            16 -> {
                (`object` as DefaultTimeBar).d(false)
                return
            }

            17 -> {
                (`object` as PlayerControlView).s()
                return
            }

            18 -> {
                (`object` as PlayerView).invalidate()
                return
            }

            19 -> {
                val collector = `object` as EventCollector
                // The event is sent before listeners.release is called.
                collector.sendEvent(collector.currentEventTime(), 1028, EventAction(4))
                collector.listeners.release()
                return
            }

            20 -> {
                val subscription = `object` as Subscription
                // The subscription is not acted on here; it is wrapped in a TaskRunnable of type 9
                // and handed to its dispatcher.
                val task = TaskRunnable(9, subscription)
                (subscription.dispatcher as DispatcherImpl).execute(task)
                return
            }

            21 -> {
                val tracker = `object` as FrameTracker
                // At an idleTimeMs of 300000 or more, the render state is flagged for reset and
                // the counter is cleared; at 299999 nothing changes.
                if (tracker.idleTimeMs >= 300000L) {
                    (tracker.holder.target as RenderState).needsReset = true
                    tracker.idleTimeMs = 0L
                }
                return
            }

            22 -> {
                (`object` as ResultConsumer).accept(Outcome(EmptyData.instance))
                return
            }

            23 -> {
                val fragment = `object` as AdjustFragment
                val slider = fragment.binding.slider as CenterSlider
                // The list is scrolled only once the slider reports Up. indexOfFirst returns -1
                // when no item is selected, and that -1 is passed on unchanged.
                if (slider.actionType == SliderAction.Up) {
                    val activeIndex = fragment.adapter.differ.currentList.indexOfFirst { (it as AdjustItem).selected }
                    (fragment.binding.recycler as RecyclerView).m0(activeIndex)
                }
                return
            }

            24 -> {
                (`object` as RecordFragment).updateScrollPosition()
                return
            }

            25 -> {
                val fragment = `object` as SpeedFragment
                (fragment.binding.scrollView as HorizontalScrollView).scrollX = Rounding.roundToInt(fragment.scrollX)
                return
            }

            26 -> {
                (`object` as CancellableTask).cancel()
                return
            }

            27 -> {
                EventQueue.flush(`object` as EventQueue)
                return
            }

            28 -> {
                val cancelRef = `object` as kotlin.jvm.internal.e0_2
                // A null callback is skipped, so this case does nothing when no callback is
                // stored.
                val cancel = cancelRef.g as Callback0?
                cancel?.invoke()
                return
            }

            else -> {
                // Any type not matched above, including negative values, ends here. The object
                // must then be an ArrayList, which is released to BufferPool with 4.
                BufferPool.release(`object` as ArrayList<*>, 4)
                return
            }
        }
    }

    companion object {

        /**
         * Log tag used by case 0 when releasing the GL objects provider fails.
         */
        const val TAG = "MultiInputVG"
    }
}
