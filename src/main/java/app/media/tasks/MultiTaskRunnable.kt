/*
 * Runs one of twenty-nine numbered actions, picked by value, on two untyped targets. Codes 0 to 28
 * each cast targetOne and targetTwo to the types their branch needs, and any other code falls to a
 * last branch for r7.u0_2 and y7.r_2. Callers pick the action by passing the code together with a
 * matching pair, or through the two secondary constructors, which fix codes 24 and 23. Codes 19 to
 * 22 form a chain: branch 19 runs a callable, then posts a new instance with code 20, 21 or 22 to
 * an executor so that the result or the error reaches a receiver.
 */
package app.media.tasks

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.translation.ViewTranslationResponse

import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.ui.PlayerView

import app.musiclist.SimpleCardViewHolder
import app.timeline.ClipFactory
import app.timeline.ImageOverlayTimelineItem
import app.timeline.MotionItem
import app.timeline.MotionType
import app.timeline.OverlayMotion

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.b90_2
import com.google.android.gms.internal.ads.fh1
import com.google.android.gms.internal.ads.jg1
import com.google.android.gms.internal.ads.l2_2
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment

import app.delegate.x1_2

import app.media.tasks.e1_2
import app.media.tasks.l1

import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ExecutionException

import o6.m1
import o6.q1_2

/**
 * Runnable that performs one of several small deferred actions, chosen by [value].
 *
 * @property value The integer representing the action to be performed on the targets.
 * @property targetOne The first target for the action to be performed on.
 * @property targetTwo The second target for the action to be performed on.
 */
class MultiTaskRunnable(
    val targetOne: Any?,
    val value: Int,
    val targetTwo: Any?
) : Runnable {

    /**
     * Stores view as targetOne and rect as targetTwo under code 24, whose branch hands them to
     * m1.j with the rect first.
     */
    constructor(helper: m1, view: View, rect: Rect) : this(view, 24, rect)

    /**
     * Puts the two q1_2 values, in the order given, as the targets of a code-23 instance.
     */
    constructor(first: q1_2, second: q1_2, controller: o6.o_2) : this(first, 23, second)

    /**
     * Executes the predefined action on different target instances based on the value of [value].
     * This method acts as a central command dispatcher for various system and application components.
     */
    override fun run() {
        // Each branch casts first, so a target of the wrong type throws ClassCastException before
        // that branch changes anything. A nullable cast such as lj.a_2? lets null through, and the
        // branch then checks for it.
        when (value) {
            // Takes targetOne's y field, which must be an e1_2, and passes the frame-processing
            // exception to its d.b.
            0 -> {
                val assetLoader = targetOne as l2_2
                val processingException = targetTwo as VideoFrameProcessingException
                val requestHandler = assetLoader.y as e1_2
                requestHandler.d.b(processingException)
            }

            // Runs the task on the current thread and passes any Exception it throws to queue.b,
            // so the thread that runs this never sees it; a Throwable that is not an Exception
            // still propagates.
            1 -> {
                val queue = targetOne as bl.m_2
                val task = targetTwo as l1
                try {
                    task.run()
                } catch (error: Exception) {
                    queue.b(error)
                }
            }

            // Builds an ao.a0_2 from the source and the request and hands it, with -1 as the first
            // argument, to the b90_2 stored in source.r.
            2 -> {
                val source = targetOne as ag.c_2
                val exportRequest = targetTwo as j9.e1_2
                val b = source.r as b90_2
                b.e(-1, ao.a0_2(source, exportRequest))
            }

            3 -> {
                val processor = targetOne as j9.d1_2
                val bitmapStrip = targetTwo as Bitmap
                processor.i(bitmapStrip)
            }

            // Applies pipeline l() to the sequence processor, copies the y and J strings into
            // clipProcessor only when they are non-null (a null keeps the earlier b or e), clears
            // sessionState.s, and then moves on according to the state code w.
            4 -> {
                val compositionExporter = targetOne as j9.k1
                val exportPipeline = targetTwo as ho.c0_2
                val exportStateHolder = compositionExporter.e
                val sequence = exportPipeline.l()
                val textExportMethod =
                    (compositionExporter.d.y as String?)
                val mediaContainerPath =
                    (compositionExporter.d.J as String?)
                val sessionState =
                    exportStateHolder.r as j9.h1
                val clipProcessor =
                    sessionState.q
                val sequenceProcessor =
                    clipProcessor.o as ho.c0_2
                sequenceProcessor.d(sequence)
                if (textExportMethod != null) {
                    clipProcessor.b = textExportMethod
                }
                if (mediaContainerPath != null) {
                    clipProcessor.e = mediaContainerPath
                }
                sessionState.s = null
                val state =
                    sessionState.w
                // State 1 moves to 2 and rebuilds every sequence of the composition before
                // resetting compositionItemList.a.
                if (state == 1) {
                    sessionState.w = 2
                    val compositionSequence =
                        sessionState.u
                    val compositionItemList =
                        compositionSequence.b()
                    val items =
                        compositionSequence.a
                    val b =
                        ArrayList<j9.a0_2>()
                    val numItems =
                        items.size
                    // Copies each clip of each sequence into a new j9.z_2 and wraps each copied
                    // list through hc.e_2 into a new j9.a0_2, so b ends with one entry per item in
                    // compositionSequence.a.
                    for (i in 0 until numItems) {
                        val videoOnlySequence =
                            (items.get(i) as j9.a0_2).a
                        val f =
                            ArrayList<j9.z_2>()
                        val numClips =
                            videoOnlySequence.J
                        for (j in 0 until numClips) {
                            val rtClip =
                                videoOnlySequence.get(j) as j9.z_2
                            val clipBuilder =
                                rtClip.a()
                            val pendingClip =
                                rtClip.a
                            // Only the first clip of each sequence gets a rebuilt e part: a copy
                            // of the original whose e is set to d7.a0_2.U(0L) plus the original
                            // e.a, wrapped through a7.c0_2 and stored in the builder's a.
                            if (j == 0) {
                                val v = pendingClip.e.a()
                                val startPosition = pendingClip.e.a
                                v.e(d7.a0_2.U(0L) + startPosition)
                                val k = a7.c0_2(v)
                                val n = pendingClip.a()
                                n.d = k.a()
                                clipBuilder.a = n.a()
                            }
                            // Every copied clip gets the builder's b set to true, while c, d, e
                            // and f are carried over unchanged; a keeps its rebuilt value for the
                            // first clip and its builder value for the others.
                            clipBuilder.b = true
                            val a = clipBuilder.a
                            val b = clipBuilder.b
                            val c = clipBuilder.c
                            val d = clipBuilder.d
                            val e = clipBuilder.e
                            val g = clipBuilder.f
                            f.add(j9.z_2(a, b, c, d, e, g))
                        }
                        val delegate =
                            hc.e_2(f)
                        b.add(j9.a0_2(delegate))
                    }
                    // b is empty only when compositionSequence.a has no items, so this check gets
                    // false in exactly that case.
                    d7.b_2.d(
                        "The composition must contain at least one EditedMediaItemSequence.",
                        !b.isEmpty()
                    )
                    // Swaps the rebuilt list into compositionItemList before calling its a().
                    compositionItemList.a = ho.e0_2.m(b)
                    compositionItemList.a()
                    val transformerInternal =
                        sessionState.t
                    // Passes whether transformerInternal.n equals 1 to d7.b_2.m, then sets n to 2,
                    // so that step expects to find the value 1.
                    d7.b_2.m(transformerInternal.n == 1)
                    transformerInternal.n = 2
                    throw NullPointerException()
                } else if (state == 2) {
                    // State 2 clears sessionState.t and moves on to 3.
                    sessionState.t = null
                    sessionState.w = 3
                    val items =
                        j9.w0_2.t
                    throw NullPointerException()
                } else if (state == 3) {
                    // State 3 moves on to 4.
                    sessionState.w = 4
                    throw NullPointerException()
                } else if (state != 5) {
                    if (state == 6) {
                        clipProcessor.m = 1
                        j9.h1.a(sessionState)
                    } else {
                        j9.h1.a(sessionState)
                    }
                } else {
                    // State 5 moves to 6 and reads the first clip of the first sequence, so both
                    // lists are indexed at 0 without a size check.
                    sessionState.w = 6
                    val compositionSequence =
                        sessionState.u
                    val sequenceItem =
                        compositionSequence.a.get(0) as j9.a0_2
                    val firstClip =
                        sequenceItem.a.get(0) as j9.z_2
                    throw NullPointerException()
                }
            }

            // Adds the emoji as an image overlay starting at the view model's current time. Its
            // end is that time plus 4,000,000, capped at the timeline duration. With a current
            // time of 1,000,000 and a duration of 10,000,000 the end is 5,000,000. With a current
            // time of 9,000,000 the end is capped at 10,000,000.
            5 -> {
                val emojiFragment =
                    targetOne as EmojiFragment
                val emojiText =
                    targetTwo as String
                val viewModel =
                    emojiFragment.viewModel.value
                val timelineManager =
                    viewModel.timelineManager
                val defaultDuration =
                    viewModel.currentTime
                val timeline =
                    timelineManager.timeline
                val maxDuration =
                    minOf(4_000_000L + defaultDuration, timeline.duration())
                val stickerId =
                    ClipFactory.nextId()
                val vertical =
                    timelineManager.verticalPosition()
                val horizontal =
                    timelineManager.horizontalPosition()
                val motionType = MotionType.None
                // Splits the span into two equal motion segments: a span of 4,000,000 gives two of
                // 2,000,000, and integer division drops an odd remainder. The third segment is
                // fixed at 1.
                val halfDuration = (maxDuration - defaultDuration) / 2
                val motion =
                    OverlayMotion(
                        MotionItem(motionType, halfDuration),
                        MotionItem(motionType, halfDuration),
                        MotionItem(motionType, 1L)
                    )
                // The overlay gets a new id from ClipFactory.nextId, the fixed 324 by 324 pair,
                // the manager's current vertical and horizontal positions, and scale 1.
                val text =
                    ImageOverlayTimelineItem(
                        null,
                        emojiText,
                        null,
                        null,
                        defaultDuration,
                        maxDuration,
                        stickerId,
                        324,
                        324,
                        vertical,
                        horizontal,
                        null,
                        scale = 1f,
                        transitions = motion
                    )
                // The item is added to the same timeline object read above, which is then set back
                // on the manager before refresh is called.
                timeline.addItem(text)
                timelineManager.setTimeline(timeline)
                timelineManager.refresh()
            }

            // The element type of the LongSparseArray is not checked at runtime, because generics
            // are erased, so a wrong element type only fails later when xj.f_2.m reads the
            // entries.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                xj.f_2.m(
                    targetOne as k2.e_2,
                    targetTwo as LongSparseArray<ViewTranslationResponse>
                )
            }

            // Subtracts the update's b from the pending counter r.n0. If the update's e flag is
            // set, it records c in r.o0 and marks r.p0. The rest runs only when the counter
            // reaches exactly 0. For example, with n0 at 3, an update with b of 2 leaves 1 and
            // returns; a later update with b of 1 brings it to 0 and proceeds.
            7 -> {
                val r = targetOne as k7.z_2
                val playbackInfoUpdate = targetTwo as fh1
                r.n0 -= playbackInfoUpdate.b
                val pendingDiscontinuityAdditions =
                    r.n0
                if (playbackInfoUpdate.e) {
                    r.o0 = playbackInfoUpdate.c
                    r.p0 = true
                }
                if (pendingDiscontinuityAdditions == 0) {
                    val timeline =
                        (playbackInfoUpdate.f as k7.t0_2).a
                    // Resets the shared P0 to -1 and Q0 to 0 only when O0.a.p() is false and the
                    // new timeline's p() is true.
                    if (!app.biometric.O0.a.p() && timeline.p()) {
                        app.biometric.P0 = -1
                        app.biometric.Q0 = 0L
                    }
                    // Copies each entry of the timeline's j array into the b field of the matching
                    // app.biometric.V entry, after passing the check that both lists have the same
                    // size.
                    if (!timeline.p()) {
                        val periods = Arrays.asList(*(timeline as k7.y0_2).j)
                        d7.b_2.m(periods.size == app.biometric.V.size)
                        for (i in periods.indices) {
                            val period = periods[i] as a7.h1
                            (app.biometric.V[i] as k7.y_2).b = period
                        }
                    }
                    // These defaults are the values used when r.p0 was never set; windowIndex and
                    // the last flag stay -1 and false in every path.
                    var positionDiscontinuityFlag = true
                    var positionDiscontinuityReasonFinal = -9223372036854775807L
                    val windowIndex = -1
                    val shiftedPositionNotAttempted = false
                    // When r.p0 is set, the flag is cleared only if the new info's b and d both
                    // equal O0's b and s. Otherwise the position is computed, and when a period
                    // applies it is d plus that period's e: for d of 500 and e of 2,000 it is
                    // 2,500. The period lookup writes into the shared app.biometric.U.
                    if (r.p0) {
                        val playbackInfo = playbackInfoUpdate.f as k7.t0_2
                        if (playbackInfo.b == app.biometric.O0.b && playbackInfo.d == app.biometric.O0.s) {
                            positionDiscontinuityFlag = false
                        }
                        if (positionDiscontinuityFlag) {
                            if (!timeline.p() && !playbackInfo.b.b()) {
                                val mediaPeriodId = playbackInfo.b
                                val playbackInfoPosition = playbackInfo.d
                                val periodId = mediaPeriodId.a
                                val period = app.biometric.U
                                timeline.g(periodId, period)
                                positionDiscontinuityReasonFinal =
                                    playbackInfoPosition + period.e
                            } else {
                                positionDiscontinuityReasonFinal =
                                    playbackInfo.d
                            }
                        }
                    } else {
                        positionDiscontinuityFlag = shiftedPositionNotAttempted
                        positionDiscontinuityReasonFinal = -9223372036854775807L
                    }
                    // Clears r.p0 before i0 so the next batch of updates starts unflagged; r.o0 is
                    // passed as it was last recorded.
                    r.p0 = false
                    r.i0(
                        playbackInfoUpdate.f as k7.t0_2,
                        1,
                        positionDiscontinuityFlag, r.o0,
                        positionDiscontinuityReasonFinal,
                        windowIndex, shiftedPositionNotAttempted
                    )
                }
            }

            // Hands the bitmap to the static PlayerView.a together with the view.
            8 -> {
                val playerView =
                    targetOne as PlayerView
                val bitmap =
                    targetTwo as Bitmap
                PlayerView.a(playerView, bitmap)
            }

            // Codes 9 to 13 all forward one media-metrics object to analyticsReporter.d; the code
            // picks which report method is called, so code and event type must match.
            9 -> {
                val analyticsReporter =
                    targetOne as l7.j_2
                val trackChangeEvent =
                    targetTwo as TrackChangeEvent
                analyticsReporter.d.reportTrackChangeEvent(trackChangeEvent)
            }

            10 -> {
                val analyticsReporter =
                    targetOne as l7.j_2
                val networkEvent =
                    targetTwo as NetworkEvent
                analyticsReporter.d.reportNetworkEvent(networkEvent)
            }

            11 -> {
                val analyticsReporter =
                    targetOne as l7.j_2
                val playbackErrorEvent =
                    targetTwo as PlaybackErrorEvent
                analyticsReporter.d.reportPlaybackErrorEvent(playbackErrorEvent)
            }

            12 -> {
                val analyticsReporter =
                    targetOne as l7.j_2
                val playbackMetrics =
                    targetTwo as PlaybackMetrics
                analyticsReporter.d.reportPlaybackMetrics(playbackMetrics)
            }

            13 -> {
                val analyticsReporter =
                    targetOne as l7.j_2
                val playbackStateEvent =
                    targetTwo as PlaybackStateEvent
                analyticsReporter.d.reportPlaybackStateEvent(playbackStateEvent)
            }

            // Calls jobFinished with false, so the finished job is not asked to be rescheduled.
            14 -> {
                val jobInfoSchedulerService: JobService =
                    targetOne as JobInfoSchedulerService
                val jobParameters =
                    targetTwo as JobParameters
                val serviceFlags = JobInfoSchedulerService.g
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }

            // Computes an event time from eventDispatcher.m using the e of its J, then dispatches
            // event 1013 with an l7.b_2 built from 12.
            15 -> {
                val mediaPlayerHolder =
                    targetOne as m7.f_2
                val eventListener = targetTwo as jg1
                synchronized(eventListener) {
                }
                val listener =
                    mediaPlayerHolder.b
                val sdkInt = d7.a0_2.a
                val eventDispatcher =
                    listener.g.Y
                val eventTime = eventDispatcher.m(eventDispatcher.J.e as r7.e0_2)
                eventDispatcher.q(eventTime, 1013, l7.b_2(12))
            }

            // Posts an m7.d_2 built from the fragment and the wrapper to the fragment's handler a;
            // if a is null nothing is posted.
            16 -> {
                val dispatcher =
                    targetOne as x1_2
                val funcWrapper =
                    targetTwo as m7.g_2
                val frag =
                    (dispatcher.r as m7.s_2).k1
                val handler = frag.a
                handler?.post(m7.d_2(frag, funcWrapper, 9))
            }

            // Brings the provider's w() view to the front before calling its E().
            17 -> {
                val splashScreenViewProvider =
                    targetOne as n0.s_2
                val finalListener =
                    targetTwo as u7.h_2
                val viewProvider =
                    splashScreenViewProvider.r as hh.a_2
                viewProvider.w().bringToFront()
                val flags = MainActivity.NO_FLAGS
                viewProvider.E()
            }

            // Passes the event straight to the controller's C.
            18 -> {
                val subtitlesController =
                    targetOne as mi0.k
                val event =
                    targetTwo as ni0.c_2
                subtitlesController.C(event)
            }

            // Runs the callable on the current thread and delivers the outcome through the
            // executor c, so the receiver runs wherever that executor runs its tasks. A success
            // posts code 20, an ExecutionException is logged and posts code 21, and any other
            // Throwable posts code 22. An interruption posts nothing.
            19 -> {
                val emailResultDispatchDelegate =
                    targetOne as nj.a_2
                val emailResultDispatchReceiver =
                    targetTwo as lj.a_2?
                val executor = emailResultDispatchDelegate.c
                try {
                    val result = emailResultDispatchDelegate.a.call()
                    // A result that comes back after the thread was interrupted is dropped without
                    // delivery, because the InterruptedException thrown here is caught and
                    // ignored.
                    if (Thread.currentThread().isInterrupted) {
                        throw InterruptedException()
                    }
                    executor.execute(
                        MultiTaskRunnable(
                            emailResultDispatchReceiver,
                            20,
                            result
                        )
                    )
                } catch (e: InterruptedIOException) {
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                    Log.e(
                        nj.a_2::class.java.name,
                        "Unable to perform async task, cancelling\u2026",
                        e
                    )
                    executor.execute(
                        MultiTaskRunnable(
                            emailResultDispatchReceiver,
                            21,
                            e
                        )
                    )
                } catch (error: Throwable) {
                    executor.execute(
                        MultiTaskRunnable(
                            emailResultDispatchReceiver,
                            22,
                            error
                        )
                    )
                }
            }

            // Delivers the result with a null error; a null receiver drops it, and a callable that
            // returned null reaches f as two nulls.
            20 -> {
                val emailResultDispatchReceiver =
                    targetOne as lj.a_2?
                val result = targetTwo
                if (emailResultDispatchReceiver != null) {
                    emailResultDispatchReceiver.f(result, null)
                }
            }

            // Delivers the ExecutionException with a null result, only when a receiver was
            // supplied.
            21 -> {
                val emailResultDispatchReceiver =
                    targetOne as lj.a_2?
                val e = targetTwo as ExecutionException
                if (emailResultDispatchReceiver != null) {
                    emailResultDispatchReceiver.f(null, e)
                }
            }

            // Delivers any other failure the same way as code 21, with a null result.
            22 -> {
                val emailResultDispatchReceiver =
                    targetOne as lj.a_2?
                val error = targetTwo as Throwable
                if (emailResultDispatchReceiver != null) {
                    emailResultDispatchReceiver.f(null, error)
                }
            }

            23 -> {
                val first = targetOne as q1_2
                val second = targetTwo as q1_2
                val inFragment = first.c
                val outFragment = second.c
                val transitionImpl = o6.g1_2
                    .a
            }

            // The view came in as targetOne and the rect as targetTwo, but m1.j takes the rect
            // first.
            24 -> {
                val box2 = targetOne as View

                val otherRect = targetTwo as Rect
                m1.j(otherRect, box2)
            }

            // For each entry of c, takes the q1_2 in its g and passes that record's a, its c's o0
            // view and the container to ja0.j_2.a; entries whose o0 is null are skipped.
            25 -> {
                val emailResultWrapper = targetOne as o6.o_2
                val container = targetTwo as ViewGroup
                val delegateItems = emailResultWrapper.c
                for (email in delegateItems) {
                    val record = (email as o6.p_2).g as q1_2
                    val current = record.c
                    val targetView = current.o0
                    if (targetView != null) {
                        val channelLiveData = targetView
                        ja0.j_2.a(
                            record.a,
                            channelLiveData, container
                        )
                    }
                }
            }

            // Hands the lb.i_2 value to the consumer stored in c.
            26 -> {
                val subscriptionBilling = targetOne as ob.k

                val subscriptionBilling2 = targetTwo as lb.i_2
                subscriptionBilling.c.accept(subscriptionBilling2)
            }

            // Sets the seek bar to the player's current position only when both the holder and its
            // binding exist. The repost below still happens when they are missing.
            27 -> {
                val simpleCardViewHolder =
                    targetOne as SimpleCardViewHolder?
                val addVoiceOverFragment =
                    targetTwo as AddVoiceoverFragment
                if (simpleCardViewHolder != null) {
                    val musicLibItemBinding = simpleCardViewHolder.binding
                    if (musicLibItemBinding != null) {
                        musicLibItemBinding.musicLibItemSeekBar
                            .setProgress(addVoiceOverFragment.mediaPlayer.currentPosition)
                    }
                }
                // Posts seekBarRunnable after 300 milliseconds. Nothing is scheduled if
                // positionHandler is null, and if seekBarRunnable is null an
                // UninitializedPropertyAccessException is thrown.
                val handler = addVoiceOverFragment.positionHandler
                if (handler != null) {
                    handler.postDelayed(
                        addVoiceOverFragment.seekBarRunnable
                            ?: throw UninitializedPropertyAccessException("seekBarRunnable"),
                        300L,
                    )
                }
            }

            // The type argument is unchecked, so targetTwo reaches accept as is, null included.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val trackSelectionUpdate =
                    targetOne as d7.i_2<Any?>

                val event = targetTwo
                trackSelectionUpdate.accept(event)
            }

            else -> {
                // Reached by every code outside 0 to 28, including negative ones, so an unexpected
                // code still tries these casts.
                val outstandingMediaSourceHelper =
                    targetOne as r7.u0_2

                val mediaSourceEventListener =
                    targetTwo as y7.r_2
                outstandingMediaSourceHelper.B(mediaSourceEventListener)
            }
        }
    }
}
