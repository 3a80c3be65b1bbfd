/*
 * Runs one of many unrelated small actions, chosen by an integer code. Each branch casts the two
 * untyped arguments to the types it expects. Codes 18 to 21 work as a chain. Code 18 runs a
 * callable, then queues a new DispatchTask on the callback executor with code 19, 20 or 21, and
 * that task calls the callback with the result or the failure. The two secondary constructors fix
 * the code at 22 or 23, and any code that no branch names runs the seek branch. A code paired with
 * arguments of other types fails with ClassCastException when run is called.
 */
package app.dispatch4

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.media3.ui.PlayerView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.b90_2
import com.google.android.gms.internal.ads.eh1
import com.google.android.gms.internal.ads.ig1
import com.lanrovo.redwood.timeline.ContextMenuLayout
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment

import app.task.Transformer
import app.task.TaskUpdate
import app.task.MediaTrack
import app.task.TransformationJob
import app.task.ExportSession
import app.task.MediaSequence
import app.task.EditedItem

import java.io.InterruptedIOException
import java.util.concurrent.ExecutionException

import fragments.FragmentHost
import fragments.TransitionSupport
import fragments.TransitionHelper
import fragments.OperationGroup
import fragments.OperationEntry

import app.timeline.TextTimelineItem
import app.timeline.DefaultStyles
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.IdFactory
import app.motion.MotionType
import app.support.RecentGifStore
import app.music2.ItemViewHolder
import app.collections.CollectionUtils
import app.ui.util.StringResolver
import interop.TaggedHandler

import reporting.ErrorReporter
import callbacks.CallbackDispatcher
import app.callback.DispatchingCallback
import holders.ValueHolder
import lists.ItemListBuilder
import lists.ItemList
import media.ClipRange
import media.MediaTimeline
import mediautil.Checks
import mediautil.MediaUtil
import mediautil.ItemAcceptor
import translation.TranslationResponses
import translationhost.TranslationTarget
import player.PlayerCore
import player.PlaybackState
import player.PlaylistTimeline
import player.MediaSourceHolder
import player.EditorOwner
import source.PeriodId
import source.ProgressiveSource
import seeking.SeekData
import metrics.MetricsLogger
import metrics.ListenerEvent
import listeners.NativeLoadListener
import sinks.SinkCallback
import audio.AudioOutput
import audio.AudioTrackConfig
import audio.AudioEventRunnable
import receivers.EventReceiver
import messages.ReceivedMessage
import splash.SplashViewOwner
import asynctasks.AsyncTaskRunner
import results.ResultCallback
import forwarding.ResultForwarder
import outcomes.ResultData

/**
 * Runnable whose [code] selects which of several small tasks it runs on [first] and [second].
 */
class DispatchTask(
    val first: Any?,
    val code: Int,
    val second: Any?
) : Runnable {

    /**
     * Picks the branch by code alone, so whoever builds the task must pass first and second in
     * exactly the types and order that branch casts to.
     */
    override fun run() {
        when (code) {
            // Code 0 runs the pending task and hands any Exception to the reporter, so it does not
            // escape run. Errors are not caught and still propagate.
            0 -> {
                val r = first as ErrorReporter
                val y = second as PendingTask
                @Suppress("TooGenericExceptionCaught")
                try {
                    y.run()
                } catch (e: Exception) {
                    r.report(e)
                }
            }
            // Code 1 wraps the dispatcher and the update in a DispatchingCallback and passes it,
            // with -1, to the dispatcher's target.
            1 -> {
                val r = first as CallbackDispatcher
                val y = second as TaskUpdate
                (r.target as b90_2).e(-1, DispatchingCallback(r, y))
            }
            2 -> {
                val r = first as MediaTrack
                val y = second as Bitmap
                r.handleBitmap(y)
            }
            // Code 3 merges the built item list and any MIME types into the job's result builder.
            // It then acts on the job's state number: state 1 rebuilds the composition, 2 moves to
            // 3, 3 moves to 4, 5 moves to 6, and any other state completes the job.
            3 -> {
                val r = first as Transformer
                val y = second as ItemListBuilder
                val holder = r.holder
                // The list is built before the result builder is touched, so everything the
                // builder holds at this point goes into the merge.
                val items = y.build()
                val mimeTypes = r.mimeTypes
                val firstMime = mimeTypes.first as String?
                val secondMime = mimeTypes.second as String?
                val job = holder.value as TransformationJob
                val resultBuilder = job.resultBuilder
                (resultBuilder.o as ItemListBuilder).addAll(items)
                // A null MIME type leaves the builder's existing b value as it was. The same
                // applies to e for the second type.
                if (firstMime != null) {
                    resultBuilder.b = firstMime
                }
                if (secondMime != null) {
                    resultBuilder.e = secondMime
                }
                // The pending result is cleared before the state checks, so it is cleared on every
                // path.
                job.pendingResult = null
                val state = job.state
                if (state != 1) {
                    if (state == 2) {
                        job.session = null
                        job.state = 3
                        val timeout = ExportSession.defaultTimeout
                        throw NullPointerException()
                    }
                    if (state == 3) {
                        job.state = 4
                        throw NullPointerException()
                    }
                    if (state != 5) {
                        // Example: state 6 sets m to 1 and then completes. State 0, 4 or 7
                        // completes with m unchanged.
                        if (state == 6) {
                            resultBuilder.m = 1
                            TransformationJob.complete(job)
                        } else {
                            TransformationJob.complete(job)
                        }
                        return
                    }
                    // State 5 only advances to 6 before it reads the first item of the first
                    // sequence.
                    job.state = 6
                    val composition = job.composition
                    val firstItem = (composition.sequences.get(0) as MediaSequence).items.get(0) as EditedItem
                    throw NullPointerException()
                }
                // State 1 advances to 2 and copies the composition. In the copy every item is
                // rebuilt with firstFlag set, and the first item of each sequence also gets a
                // shifted clipping start.
                job.state = 2
                val composition = job.composition
                val updated = composition.copy()
                val sequences = composition.sequences
                val newSequences = ArrayList<MediaSequence>()
                for (i in 0 until sequences.size) {
                    val sequenceItems = (sequences.get(i) as MediaSequence).items
                    val newItems = ArrayList<EditedItem>()
                    for (j in 0 until sequenceItems.count) {
                        val item = sequenceItems.get(j) as EditedItem
                        val builder = item.buildUpon()
                        val mediaItem = item.mediaItem
                        // Only index 0 of each sequence is re-clipped. Its new start is the
                        // existing startMs plus whatever MediaUtil.convertTime(0L) returns; the
                        // other items keep their clipping.
                        if (j == 0) {
                            val clippingBuilder = mediaItem.clipping.buildUpon()
                            val startMs = mediaItem.clipping.startMs
                            clippingBuilder.setStart(MediaUtil.convertTime(0L) + startMs)
                            val clipping = ClipRange(clippingBuilder)
                            val mediaBuilder = mediaItem.buildUpon()
                            mediaBuilder.clipping = clipping.buildUpon()
                            builder.mediaItem = mediaBuilder.build()
                        }
                        // The flag is set on every item, the re-clipped first one included.
                        builder.firstFlag = true
                        // The item is rebuilt from the builder's fields, so both changes are
                        // carried over. The second flag, time value, int value and effects are
                        // copied unchanged.
                        newItems.add(
                            EditedItem(
                                builder.mediaItem,
                                builder.firstFlag,
                                builder.secondFlag,
                                builder.timeValue,
                                builder.intValue,
                                builder.effects
                            )
                        )
                    }
                    newSequences.add(MediaSequence(ValueHolder(newItems)))
                }
                // Only the number of sequences is checked. A composition with zero sequences is
                // rejected, but a sequence with zero items passes.
                Checks.checkArgument(
                    "The composition must contain at least one EditedMediaItemSequence.",
                    !newSequences.isEmpty()
                )
                updated.sequences = ItemList.copyOf(newSequences)
                updated.build()
                val session = job.session!!
                // The session must be in state 1 before it is moved to 2.
                Checks.checkState(session.state == 1)
                session.state = 2
                throw NullPointerException()
            }
            4 -> {
                // Code 4 applies translation responses, keyed by long ids, to the target.
                val r = first as TranslationTarget
                val y = second as LongSparseArray<*>
                TranslationResponses.applyTranslationResponses(r, y)
            }
            5 -> {
                // Code 5 subtracts y.b from the pending count and records y.c as the discontinuity
                // reason when y.e is true. It applies the state in y.f only once the count reaches
                // zero. Example: with a count of 3, y.b = 2 leaves 1 and nothing is applied, and a
                // later y.b = 1 reaches 0 and applies.
                val r = first as PlayerCore
                val y = second as eh1
                r.pendingAcks -= y.b
                val remainingAcks = r.pendingAcks
                if (y.e) {
                    r.discontinuityReason = y.c
                    r.hasDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline = (y.f as PlaybackState).timeline
                    // When the timeline goes from non-empty to empty, the masked index and
                    // position reset to -1 and 0.
                    if (!r.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        r.maskedIndex = -1
                        r.maskedPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list = (timeline as PlaylistTimeline).timelines.asList()
                        // There must be one source holder per child timeline. Each holder receives
                        // the child timeline at its own index.
                        Checks.checkState(list.size == r.sourceHolders.size)
                        for (i in list.indices) {
                            (r.sourceHolders[i] as MediaSourceHolder).timeline = list[i] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = true
                    val hadDiscontinuity = r.hasDiscontinuity
                    var newPositionMs: Long = -9223372036854775807L
                    // A discontinuity is reported only when one was flagged and the position
                    // really moves. If the period is the same and the new start equals the current
                    // position, positionDiscontinuity becomes false.
                    if (hadDiscontinuity) {
                        val newState = y.f as PlaybackState
                        if (newState.periodId.equals(r.playbackState.periodId) &&
                            newState.startPositionUs == r.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the period's offset in
                            // its window is added. Example: start 2,000,000 plus offset 500,000
                            // gives 2,500,000.
                            if (!timeline.isEmpty() && !newState.periodId.isAdPeriod()) {
                                val periodId: PeriodId = newState.periodId
                                val eventPositionUs: Long = newState.startPositionUs
                                val period = r.period
                                timeline.getPeriod(periodId.uid, period)
                                newPositionMs = eventPositionUs + period.positionInWindowUs
                            } else {
                                newPositionMs = newState.startPositionUs
                            }
                        }
                    } else {
                        newPositionMs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updateState, so the next batch of
                    // acknowledgements starts unflagged unless its own y.e sets it.
                    r.hasDiscontinuity = false
                    r.updateState(
                        y.f as PlaybackState,
                        1,
                        positionDiscontinuity,
                        r.discontinuityReason,
                        newPositionMs,
                        -1,
                        false
                    )
                }
            }
            6 -> {
                val r = first as PlayerView
                val y = second as Bitmap
                PlayerView.a(r, y)
            }
            7 -> {
                // Code 7 tolerates a null holder or binding; in that case only the reschedule
                // below happens. Otherwise it shows the media player's current position on the
                // progress bar.
                val r = first as ItemViewHolder?
                val y = second as AddVoiceoverFragment
                r?.binding?.let {
                    (it.progressView as ProgressBar).setProgress(y.mediaPlayer.currentPosition)
                }
                // Posts the seek-bar runnable again after 300 ms. If seekHandler is null, nothing
                // is scheduled.
                y.seekHandler?.postDelayed(y.seekBarRunnable, 300L)
            }
            8 -> {
                // Codes 8 to 12 each forward one platform media metrics event to the logger's
                // metricsLogger. The branch is chosen by the event's type.
                val r = first as MetricsLogger
                val y = second as TrackChangeEvent
                r.metricsLogger.reportTrackChangeEvent(y)
            }
            9 -> {
                val r = first as MetricsLogger
                val y = second as NetworkEvent
                r.metricsLogger.reportNetworkEvent(y)
            }
            10 -> {
                val r = first as MetricsLogger
                val y = second as PlaybackErrorEvent
                r.metricsLogger.reportPlaybackErrorEvent(y)
            }
            11 -> {
                val r = first as MetricsLogger
                val y = second as PlaybackMetrics
                r.metricsLogger.reportPlaybackMetrics(y)
            }
            12 -> {
                val r = first as MetricsLogger
                val y = second as PlaybackStateEvent
                r.metricsLogger.reportPlaybackStateEvent(y)
            }
            13 -> {
                // Code 13 tells the scheduler the job is finished, and the false argument asks for
                // no reschedule.
                val r = first as JobInfoSchedulerService
                val y = second as JobParameters
                val g = JobInfoSchedulerService.g
                r.jobFinished(y, false)
            }
            14 -> {
                // Code 14 first enters and leaves second's monitor, so it waits until no other
                // thread holds that lock. It then sends a fixed analytics event for the period the
                // player is currently reading.
                val r = first as NativeLoadListener
                synchronized(second as ig1) {}
                val owner = r.owner as EditorOwner
                val version = MediaUtil.version
                val collector = owner.player.analytics
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodQueue.readingPeriodId as PeriodId),
                    1013,
                    ListenerEvent(11)
                )
            }
            // Code 15 posts an AudioEventRunnable of kind 9 with the track config to the sink's
            // event handler. If the handler is null, the event is dropped.
            15 -> {
                val r = first as SinkCallback
                val y = second as AudioTrackConfig
                val rVar = r.sink as AudioOutput
                val eVar = rVar.eventDispatcher
                val handler: Handler? = eVar.handler as Handler?
                handler?.post(AudioEventRunnable(eVar, y, 9))
            }
            16 -> {
                // Code 16 hands the received message to the receiver.
                val r = first as EventReceiver
                val y = second as ReceivedMessage
                r.receive(y)
            }
            17 -> {
                // Code 17 brings the splash owner's view to the front and then removes the owner.
                val holder = first as RecentGifStore
                val finalListener = second as TaggedHandler
                val owner = holder.delegate as SplashViewOwner
                owner.view().bringToFront()
                val flag = MainActivity.initFlag
                owner.remove()
            }
            18 -> {
                // Code 18 runs the callable on the current thread. Every outcome it reports goes
                // to the callback executor rather than being delivered inline.
                val r = first as AsyncTaskRunner
                val y = second as ResultCallback?
                val executor = r.callbackExecutor
                // The order of the catch clauses decides the outcome. ExecutionException is logged
                // and sent as code 20; either kind of interruption ends quietly with no callback;
                // any other Throwable, Errors included, is sent as code 21.
                try {
                    val result = r.callable.call()
                    // An interrupt that arrives while call runs throws away the finished result,
                    // and the catch below swallows it, so the callback is never invoked.
                    if (Thread.currentThread().isInterrupted) {
                        throw InterruptedException()
                    }
                    executor.execute(DispatchTask(y, 19, result))
                } catch (e: ExecutionException) {
                    Log.e(AsyncTaskRunner::class.java.name, "Unable to perform async task, cancelling\u2026", e)
                    executor.execute(DispatchTask(y, 20, e))
                } catch (e: InterruptedIOException) {
                } catch (e: InterruptedException) {
                } catch (e: Throwable) {
                    executor.execute(DispatchTask(y, 21, e))
                }
            }
            19 -> {
                // Codes 19 to 21 do nothing when the callback is null. Success calls
                // onComplete(result, null) and failure calls onComplete(null, error).
                val r = first as ResultCallback?
                val y = second
                r?.onComplete(y, null)
            }
            20 -> {
                val r = first as ResultCallback?
                val y = second as ExecutionException
                r?.onComplete(null, y)
            }
            21 -> {
                val r = first as ResultCallback?
                val y = second as Throwable
                r?.onComplete(null, y)
            }
            22 -> {
                val r = first as FragmentHost
                val y = second as FragmentHost

                val inFragment = r.fragment
                val outFragment = y.fragment
                val impl = TransitionSupport.platformImpl
            }
            23 -> {
                // Code 23 applies the rect to the view through TransitionHelper.applyBounds, which
                // takes the rect first.
                val r = first as View
                val y = second as Rect
                TransitionHelper.applyBounds(y, r)
            }
            24 -> {
                // Code 24 applies each entry's operation state to its fragment's root view within
                // the container. Entries whose fragment has no root view are skipped. The size is
                // read once, before the loop starts.
                val r = first as OperationGroup
                val y = second as ViewGroup
                val entries = r.entries
                val size = entries.size
                var i = 0
                while (i < size) {
                    val entry = entries[i]
                    i++
                    val operation = (entry as OperationEntry).operation as FragmentHost
                    val view = operation.fragment.rootView
                    if (view != null) {
                        CollectionUtils.applyState(operation.state, view, y)
                    }
                }
            }
            25 -> {
                // Code 25 passes the result data to the forwarder's consumer.
                val r = first as ResultForwarder
                val y = second as ResultData
                r.consumer.accept(y)
            }
            26 -> {
                // Code 26 adds a text item showing y on the timeline. The item starts at the
                // playhead and lasts up to 4 seconds, cut off at the timeline's end.
                val r = first as RedwoodFragment
                val y = second as String
                val editor = r.editorViewModel
                val width = r.binding.previewContainer.width
                val height = r.binding.previewContainer.height
                val time = r.playerController.positionUs
                // The editor is marked dirty before the timeline is changed.
                editor.isDirty = true
                val c = editor.timelineManager()
                val style = DefaultStyles.standard
                val timeline = c.timeline
                val trackIndex = c.trackIndex()
                // Example: a playhead at 10,000,000 with a duration of 12,000,000 gives endUs =
                // 12,000,000 and halfDuration = 1,000,000. A playhead at or past the end gives a
                // halfDuration of zero or less.
                val endUs = Math.min(4_000_000L + time, timeline.durationUs())
                val position = c.position()
                // The item's size fits the timeline canvas dimensions into the preview container's
                // current width and height.
                val size = StringResolver.fitSize(
                    c.timeline.canvasSize.width(), c.timeline.canvasSize.height(), width, height
                )
                val id = IdFactory.generateId()
                val halfDuration = (endUs - time) / 2
                // The first two motion segments each take half of the item's span, and the third
                // lasts 1.
                val motion = OverlayMotion(
                    MotionItem(MotionType.None, halfDuration),
                    MotionItem(MotionType.None, halfDuration),
                    MotionItem(MotionType.None, 1L)
                )
                timeline.addItem(
                    TextTimelineItem(
                        y,
                        style,
                        time,
                        endUs,
                        id,
                        size.width,
                        size.height,
                        position,
                        trackIndex,
                        1.0F,
                        motion
                    )
                )
                // The timeline is committed before listeners are notified, so they see the new
                // item.
                c.commit(timeline)
                c.notifyChanged()
            }
            27 -> {
                // Code 27 does nothing while the fragment is not attached to its host. Otherwise
                // it hides the context menu and sets the timeline's deactivate listener again.
                val r = first as RedwoodFragment
                val y = second as ContextMenuLayout
                if (!r.isAttachedToHost()) {
                } else {
                    y.visibility = View.GONE
                    r.binding.timelineView.setOnDeactivateContextMenu(r.contextMenuDeactivateListener)
                }
            }
            28 -> {
                // Code 28 hands second, whatever its type, to the acceptor.
                val r = first as ItemAcceptor
                val y = second
                r.accept(y)
            }
            else -> {
                // Every code not named above, negative values included, ends up here and applies
                // the seek data to the source.
                val r = first as ProgressiveSource
                val y = second as SeekData
                r.applySeekData(y)
            }
        }
    }

    /**
     * Builds a code-22 task with r as first and y as second. The group n is not kept.
     */
    constructor(r: FragmentHost, y: FragmentHost, n: OperationGroup) : this(
        first = r,
        code = 22,
        second = y
    )

    /**
     * Builds a code-23 task that stores the view as first and the rect as second, the order branch
     * 23 casts them in.
     */
    constructor(helper: TransitionHelper, view: View, rect: Rect) : this(view, 23, rect)
}
