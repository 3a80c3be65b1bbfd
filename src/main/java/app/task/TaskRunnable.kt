/*
 * Runs one of many small deferred jobs, picked by an integer id, against one target object
 * supplied with that id. Each id casts the target to one concrete type and does that job's work:
 * hiding playback controls, saving queued preferences and pending user metadata, freeing GL and
 * EGL objects, recreating an activity through reflection on older platform levels, stepping spring
 * animations by one frame, loading an emoji font, and others. The instance holds no state beyond
 * the id and target, so the same pair can be posted to a handler or executor again and again. Two
 * of the branches copy marked state under a lock and do their store write after the lock is
 * released.
 */
package app.task

import activity.DrawReporter
import activity.OneShotAction
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.t_2
import androidx.lifecycle.u0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.v8_2
import com.google.android.gms.internal.measurement.g4
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import common.IntTag
import compat.ActivityRecreator
import compat.LifecycleCheckCallbacks
import editing.EditingSession
import emoji.FontRequestLoader
import emojidata.MetadataRepository
import export.ExportSession
import export.ExportState
import files.FileMapper
import input.DropdownIconHelper
import input.EndIconAnimator
import input.PanelHider
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import logging.AppLog
import markers.MarkerDragListener
import markers.MarkerEvents
import media.NetworkTypeListener
import metadata.UserMetadata
import muxing.FlushController
import network.NetworkTypeObserver
import playback.PlaybackUpdater
import player.ControllerTask
import player.PlayerController
import player.PlayerSession
import prefs.PreferencesQueue
import reader.MetadataReader
import render.FrameBufferTarget
import render.FrameCompositor
import render.LayerTexture
import spring.DurationScaleListener
import spring.FrameAnimationHandler
import spring.FrameCallbackAdapter
import spring.SpringAnimator
import store.KeyMap
import store.MetadataStore
import app.push.CacheSink
import support.IntentJob
import tasks.PairTaskRunnable
import threading.TaskExecutor
import tracing.TraceLabels
import typeface.TypefaceFactory

/**
 * The id picks the branch and fixes the runtime type that target must have. An id paired with a
 * target of another type fails with ClassCastException at the cast. Ids 0 through 28 have their
 * own branches, and every other id falls through to the PlayerController branch at the end.
 */
class TaskRunnable(val taskId: Int, val target: Any) : Runnable {

    /**
     * Builds the id 27 job, which invalidates the session's player. The second argument only
     * selects this constructor and is not stored.
     */
    constructor(target: PlayerSession, ignored: v8_2) : this(27, target)

    override fun run() {
        when (taskId) {
            0 -> {
                // Ids 0 and 25 do the same work for two different trimmer fragments. The pause
                // button's alpha is set back to full before the button is hidden, so it is opaque
                // when next made visible unless something else changes alpha first.
                target as IntroVideoTrimmerFragment
                target.binding().pauseButton.alpha = 1.0f
                target.binding().pauseButton.visibility = View.GONE
            }
            1 -> {
                target as ScreenEditFragment
                target.pausePlayer(true, true)
            }
            2 -> {
                // Two checks run in this order. When r is zero, y is set and ON_PAUSE goes to P of
                // L. Then ON_STOP goes out and J is set only when g is zero and y is set. With r
                // and g both zero, one run emits ON_PAUSE followed by ON_STOP. With r nonzero and
                // y still false, neither event is emitted.
                target as u0_2
                val registry = target.L
                if (target.r == 0) {
                    target.y = true
                    registry.P(t_2.ON_PAUSE)
                }
                if (target.g == 0 && target.y) {
                    registry.P(t_2.ON_STOP)
                    target.J = true
                }
            }
            3 -> {
                target as EndIconAnimator
                target.animateIcon(true)
            }
            4 -> {
                target as DropdownIconHelper
                // popupDirty records the same popup state the icon was just set to, so the two
                // agree after this run.
                val popupShowing = target.autoCompleteView.isPopupShowing
                target.setIconChecked(popupShowing)
                target.popupDirty = popupShowing
            }
            5 -> {
                target as TextInputLayout
                target.K.requestLayout()
            }
            6 -> {
                target as PreferencesQueue
                (target.queue as ArrayDeque<String>).also { values ->
                    synchronized(values) {
                        // The edit happens while holding the deque's monitor, so code that locks
                        // the same deque cannot add or remove items during the loop below.
                        // commit() writes synchronously before the lock is released.
                        val editor = (target.preferences as SharedPreferences).edit()
                        val key = target.queueKey as String
                        val builder = StringBuilder()
                        // Every item is followed by the separator, including the last one
                        for (item in values) {
                            builder.append(item)
                            builder.append(target.itemSeparator as String)
                        }
                        // For a queue holding "a" and "b" with separator ",", the stored value is
                        // "a,b,".
                        editor.putString(key, builder.toString()).commit()
                    }
                }
            }
            7 -> {
                target as IntentJob
                "Service took too long to process intent: ${target.intent.action} finishing.".also {
                    Log.w("FirebaseMessaging", it)
                }
                // The job is completed with a null result once the warning is logged, without
                // waiting for the intent's own processing.
                target.completion.complete(null)
            }
            8 -> {
                target as FlushController
                target.lock.also {
                    // The decrement and the flush happen under the lock, so concurrent runs cannot
                    // both act on the same count. Once released is set, runs leave the count
                    // unchanged.
                    synchronized(it) {
                        if (!target.released) {
                            // Each run uses up one pending flush. With flushCount 2, the first run
                            // leaves 1 and does nothing more, and the second reaches 0 and calls
                            // flush while still holding the lock.
                            target.flushCount--
                            if (target.flushCount <= 0) {
                                if (target.flushCount < 0) IllegalStateException("Flush count cannot be negative")
                                target.flush()
                            }
                        }
                    }
                }
            }
            9 -> {
                target as PanelHider
                (target.panel as View).visibility = View.GONE
                (target.panel as View).translationY = 0f
                // The panel is hidden and its translation cleared before the list's bottom padding
                // is set to bottomPadding. The other three padding sides keep their current
                // values.
                val listView = target.listView as RecyclerView
                listView.setPadding(listView.paddingLeft, listView.paddingTop, listView.paddingRight, target.bottomPadding)
            }
            10 -> {
                target as SlidesFragment
                // Selection is reset to NO_POSITION and mode to -1 before setupSlideActionBar
                // runs, so that call already sees the reset adapter.
                target.slideListAdapter.run {
                    selectedPosition = RecyclerView.NO_POSITION
                    mode = -1
                }
                target.setupSlideActionBar()
            }
            11 -> {
                target as OneShotAction
                // The stored runnable runs at most once: it is cleared after running, so a later
                // run finds null and does nothing. If it throws, the field is not cleared.
                target.runnable?.run()
                target.runnable = null
            }
            12 -> {
                target as DrawReporter
                DrawReporter.reportDrawn(target)
            }
            13 -> {
                target as Activity
                // A finishing activity is left alone. From API 28 a plain recreate() is used.
                // Below that, the reflective path is tried only when the members it needs were
                // found: the relaunch method on API 26 and 27, plus either performStop variant on
                // every level below 28.
                if (!target.isFinishing) {
                    val handler: Handler = ActivityRecreator.mainHandler
                    val requestRelaunchMethod: Method? = ActivityRecreator.requestRelaunchActivityMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        target.recreate()
                    } else {
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        if ((!needsRelaunchCall || requestRelaunchMethod != null) &&
                            (ActivityRecreator.performStopActivity3ParamsMethod != null ||
                                ActivityRecreator.performStopActivity2ParamsMethod != null)
                        ) {
                            try {
                                // The activity's token and its main thread object are read by
                                // reflection. If either is null, the branch drops to the plain
                                // recreate at the end.
                                val token = ActivityRecreator.tokenField.get(target)
                                val activityThread = if (token != null) ActivityRecreator.mainThreadField.get(target) else null
                                if (token != null && activityThread != null) {
                                    val application = target.application
                                    // The lifecycle callbacks are registered before the relaunch.
                                    // The two PairTaskRunnable jobs go to the main handler, so
                                    // they run after this method returns and in posting order:
                                    // first the one carrying the token, then the one carrying the
                                    // application and callbacks.
                                    val lifecycleCallbacks = LifecycleCheckCallbacks(target)
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                    handler.post(PairTaskRunnable(lifecycleCallbacks, 11, token))
                                    try {
                                        // On API 26 and 27 the relaunch is requested through the
                                        // reflected method on the main thread object. On lower
                                        // levels recreate() is called while the callbacks are
                                        // registered.
                                        if (needsRelaunchCall) {
                                            requestRelaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            target.recreate()
                                        }
                                    } finally {
                                        // This is posted in finally so it is queued even when the
                                        // relaunch call throws. That throw then reaches the catch
                                        // below, and the plain recreate follows.
                                        handler.post(PairTaskRunnable(application, 12, lifecycleCallbacks))
                                    }
                                    // On success the method returns here and skips the fallback
                                    // recreate below.
                                    return
                                }
                            } catch (t: Throwable) {
                                // Any failure falls back to a plain recreate below
                            }
                        }
                        target.recreate()
                    }
                }
            }
            14 -> {
                target as MaterialButton
                MaterialButton.a(target)
            }
            15 -> {
                target as UserMetadata
                // The mark flags a user id that is waiting to be written. The id is read and the
                // mark cleared under the reference's lock, keeping the same id. The store write
                // happens after the lock is released, and only when the mark was set.
                val userIdReference = target.userId as AtomicMarkableReference<String?>
                var userIdToPersist: String? = null
                var needsPersist = false
                synchronized(userIdReference) {
                    if (userIdReference.isMarked) {
                        userIdToPersist = userIdReference.reference
                        userIdReference.set(userIdToPersist, false)
                        needsPersist = true
                    }
                }
                if (needsPersist) {
                    (target.metadataStore as MetadataStore).writeUserId(target.sessionId as String, userIdToPersist)
                }
            }
            16 -> {
                target as CacheSink
                var unmodifiableEventsSnapshot: Map<String, String>? = null
                (target.pending as AtomicReference<Any?>).set(null)
                // The marked key map is copied under the map's own lock, nested inside the lock on
                // target. The mark is cleared while the outer lock is still held. The copy is
                // wrapped unmodifiable, so the write below works from a fixed snapshot even if the
                // live map changes.
                synchronized(target) {
                    val events = target.events as AtomicMarkableReference<KeyMap>
                    if (events.isMarked) {
                        val originalEvents = events.reference
                        synchronized(originalEvents) {
                            unmodifiableEventsSnapshot =
                                Collections.unmodifiableMap(HashMap(originalEvents.entries))
                        }
                        events.set(events.reference, false)
                    }
                }
                // The write runs outside both locks and only when a snapshot was taken. It passes
                // the session id of the UserMetadata store together with this sink's own
                // sessionId.
                unmodifiableEventsSnapshot?.let { unmodifiableMap ->
                    val store = target.store as UserMetadata
                    (store.metadataStore as MetadataStore).writeKeys(
                        store.sessionId as String,
                        unmodifiableMap,
                        target.sessionId
                    )
                }
            }
            17 -> {
                target as NetworkTypeObserver
                // When listenerRef yields null, the run does nothing.
                val listener = target.listenerRef.get() as NetworkTypeListener?
                listener?.let {
                    val newNetworkType = target.typeSource.currentNetworkType()
                    val meter = it.meter
                    synchronized(meter) {
                        val previousNetworkType = meter.networkType
                        // The meter updates only when its stored type is still 0 or it resets on
                        // each change, and also the type has changed or no country code is known
                        // yet. For example, previous 0 and new 2 updates. Previous 2 with
                        // resetOnNetworkTypeChange false changes nothing. Previous 2, reset on,
                        // new 2 and a known country code also changes nothing.
                        if ((previousNetworkType == 0 || meter.resetOnNetworkTypeChange) &&
                            (previousNetworkType != newNetworkType || meter.countryCode == null)
                        ) {
                            meter.networkType = newNetworkType
                            // Types 0, 1 and 8 leave the current estimate untouched
                            if (newNetworkType != 1 && newNetworkType != 0 && newNetworkType != 8) {
                                // The country code is looked up only while it is unset. The
                                // telephony network country is preferred. The default locale's
                                // country is used when that value is null or empty, including when
                                // context is null, and either value passes through g4.B.
                                if (meter.countryCode == null) {
                                    val context = meter.context
                                    val networkCountryIso =
                                        (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                                            ?.networkCountryIso
                                    meter.countryCode =
                                        if (!TextUtils.isEmpty(networkCountryIso)) {
                                            g4.B(networkCountryIso)
                                        } else {
                                            g4.B(Locale.getDefault().country)
                                        }
                                }
                                // The estimate is reset for the new type and then reported as a
                                // sample covering the bytes counted since sampleStartTimeMs.
                                // Elapsed time counts only while streams are open: with
                                // streamCount 1, a current time of 5000 and a sample start of
                                // 3500, the sample spans 1500 ms. With no streams it is 0.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(newNetworkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val sampleElapsedTimeMs =
                                    if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0
                                meter.notifyBandwidthSample(
                                    meter.sampleBytesTransferred,
                                    meter.bitrateEstimate,
                                    sampleElapsedTimeMs,
                                )
                                // All counters and the sliding percentile are reset, so later
                                // estimates draw only on transfers made on the new network type.
                                meter.sampleStartTimeMs = elapsedRealtime
                                meter.sampleBytesTransferred = 0L
                                meter.totalBytesTransferred = 0L
                                meter.totalElapsedTimeMs = 0L
                                val percentile = meter.slidingPercentile
                                percentile.samples.clear()
                                percentile.currentSortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            18 -> {
                target as FrameCompositor
                // Every framebuffer, layer texture, effect framebuffer and raw texture id is
                // released. GLES20 calls act on the context current on the calling thread, so this
                // has to run on the thread where eglContext is current, before that context is
                // destroyed at the end.
                target.frameBuffers.values.forEach { (it as FrameBufferTarget).release() }
                target.layerTextures.values.forEach { (it as LayerTexture).release() }
                target.effectFrameBuffers.values.forEach { (it as FrameBufferTarget).release() }
                target.textureIds.values.forEach {
                    // Textures are deleted one id per call, each wrapped in a one-element array as
                    // glDeleteTextures expects.
                    GLES20.glDeleteTextures(1, intArrayOf((it as Number).toInt()), 0)
                }
                // Programs are deleted only when isInitialized is set. Otherwise this step is
                // skipped.
                if (target.isInitialized) {
                    GLES20.glDeleteProgram(target.adjustmentRenderer.programId)
                    GLES20.glDeleteProgram(target.imageRenderer.programId)
                    GLES20.glDeleteProgram(target.lutRenderer.programId)
                    GLES20.glDeleteProgram(target.finalRenderer.programId)
                    GLES20.glDeleteProgram(target.videoRenderer.programId)
                    GLES20.glDeleteProgram(target.transformRenderer.programId)
                }
                target.eglSurface?.run {
                    // The surface is unbound from the display before it is destroyed. The context
                    // is then destroyed whether or not a surface existed.
                    EGL14.eglMakeCurrent(target.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                    EGL14.eglDestroySurface(target.eglDisplay, target.eglSurface)
                }
                EGL14.eglDestroyContext(target.eglDisplay, target.eglContext)
            }
            19 -> {
                target as TimelineView
                target.refresh(true)
            }
            20 -> {
                target as EditingSession
                target.refresh()
            }
            21 -> {
                target as CarouselLayoutManager
                target.v0()
            }
            22 -> {
                target as ExportSession
                // The timeout is logged and messages 1003 and 1004 are removed from the handler,
                // so none of them is delivered afterwards. Only then is the session finished as
                // Failed.
                AppLog.instance.report("Export aborted due to timeout")
                val failed = ExportState.Failed
                val handler = target.handler
                handler.removeMessages(1003)
                handler.removeMessages(1004)
                target.finish(failed)
            }
            23 -> {
                target as ow_2
                target.c(IntTag(9))
            }
            24 -> {
                // The frame is stepped on the handler held by callbackDispatcher, not on target
                // itself. Each animation that is due advances by the time since its previous
                // frame, and a new frame callback is posted only while animations remain.
                target as FrameAnimationHandler
                (target.callbackDispatcher.handler as FrameAnimationHandler).also { r ->
                    val currentTime = SystemClock.uptimeMillis()
                    // Both times come from uptimeMillis. currentTime is the frame time given to
                    // the springs, and nextTime is compared against delayed start deadlines.
                    val mActiveAnimations = r.animations
                    val nextTime = SystemClock.uptimeMillis()
                    var i = 0
                    while (i < mActiveAnimations.size) {
                        // Entries may be null holes left by animations that ended. The index is
                        // advanced before continue, so those entries are skipped without looping
                        // forever.
                        val anim = mActiveAnimations[i++] as SpringAnimator? ?: continue
                        val delayedDeadline = r.delayedStartTimes.get(anim) as Long?
                        if (delayedDeadline != null) {
                            // An animation whose start deadline has not passed is skipped this
                            // frame. With a deadline of 2000, it is skipped at 1990. At 2010 the
                            // deadline is dropped, so this and later frames step it.
                            if (delayedDeadline >= nextTime) {
                                continue
                            }
                            r.delayedStartTimes.remove(anim)
                        }

                        val startTime = anim.lastFrameTime
                        if (startTime == 0L) {
                            // The first frame only commits the current value
                            anim.lastFrameTime = currentTime
                            anim.setPropertyValue(anim.value)
                        } else {
                            anim.lastFrameTime = currentTime
                            val animationScale = SpringAnimator.getAnimationHandler().durationScale
                            // The elapsed time is divided by the duration scale. From a previous
                            // frame at 1000 to 1016 with scale 2, the spring advances 8 ms. With
                            // scale 0 the step becomes Int.MAX_VALUE ms rather than a division by
                            // zero.
                            val timeDelta =
                                if (animationScale == 0f) Int.MAX_VALUE.toLong()
                                else ((currentTime - startTime) / animationScale).toLong()
                            val ended: Boolean

                            // An end request jumps straight to the final position, first applying
                            // any pending position. Float.MAX_VALUE in pendingPosition means
                            // nothing is pending.
                            if (anim.endRequested) {
                                val finalPosition = anim.pendingPosition
                                if (finalPosition != Float.MAX_VALUE) {
                                    anim.spring.finalPosition = finalPosition.toDouble()
                                    anim.pendingPosition = Float.MAX_VALUE
                                }
                                anim.value = anim.spring.finalPosition.toFloat()
                                anim.velocity = 0f
                                anim.endRequested = false
                                ended = true
                            } else {
                                if (anim.pendingPosition != Float.MAX_VALUE) {
                                    // First half of the step runs towards the old end position,
                                    // the second half towards the pending one
                                    val lastPosition = anim.value.toDouble()
                                    val lastVelocity = anim.velocity.toDouble()
                                    // halfDelta uses integer division, so an odd step loses one
                                    // ms: 15 ms becomes two steps of 7.
                                    val halfDelta = timeDelta / 2
                                    val endValue =
                                        anim.spring.updateValues(lastPosition, lastVelocity, halfDelta)

                                    val springForce = anim.spring
                                    springForce.finalPosition = anim.pendingPosition.toDouble()
                                    anim.pendingPosition = Float.MAX_VALUE
                                    val updatedEndState = springForce.updateValues(
                                        endValue.value.toDouble(),
                                        endValue.velocity.toDouble(), halfDelta
                                    )
                                    anim.value = updatedEndState.value
                                    anim.velocity = updatedEndState.velocity
                                } else {
                                    val updatedState = anim.spring.updateValues(
                                        anim.value.toDouble(),
                                        anim.velocity.toDouble(),
                                        timeDelta
                                    )
                                    anim.value = updatedState.value
                                    anim.velocity = updatedState.velocity
                                }
                                // The stepped value is clamped into minValue..maxValue before the
                                // end test.
                                anim.value = Math.max(anim.value, anim.minValue)
                                anim.value = Math.min(anim.value, anim.maxValue)

                                val position = anim.value
                                val velocity = anim.velocity
                                val springForce = anim.spring
                                // The spring ends only when both speed and distance from the final
                                // position are below their thresholds. It then snaps exactly to
                                // the final position with zero velocity.
                                ended = Math.abs(velocity) < springForce.velocityThreshold &&
                                        Math.abs(position - springForce.finalPosition.toFloat()) < springForce.valueThreshold
                                if (ended) {
                                    anim.value = anim.spring.finalPosition.toFloat()
                                    anim.velocity = 0f
                                }
                            }

                            // The value is clamped again because the end request and the snap
                            // above both set the final position, which may lie outside the range.
                            anim.value = Math.max(Math.min(anim.value, anim.maxValue), anim.minValue)
                            anim.setPropertyValue(anim.value)
                            // On end the animation is marked not running and dropped from delayed
                            // starts. Its slot in the list of the handler from getAnimationHandler
                            // is set to null rather than removed, so the index loop keeps its
                            // place, and listDirty asks for compaction after the loop.
                            if (ended) {
                                val listeners = anim.endListeners
                                anim.running = false
                                val manager = SpringAnimator.getAnimationHandler()
                                manager.delayedStartTimes.remove(anim)
                                val index: Int = manager.animations.indexOf(anim)
                                if (index >= 0) {
                                    manager.animations[index] = null
                                    manager.listDirty = true
                                }
                                // Setting lastFrameTime back to 0 makes the next start take the
                                // first-frame path above.
                                anim.lastFrameTime = 0L
                                anim.startValueIsSet = false
                                var k = 0
                                while (k < listeners.size) {
                                    if (listeners[k] != null) {
                                        val listener = listeners[k] as MarkerDragListener
                                        val normalizedAnimValue = anim.value
                                        val controller = listener.owner
                                        val dragEnd = MarkerEvents.DRAG_END
                                        val track = controller.track
                                        // A final value below 1.0 restores the marker to
                                        // dragPositionUs. The group's bound node is detached
                                        // first, the two replaceMarker calls move the marker, and
                                        // positionUs takes the old position. Then the drag
                                        // callback runs, dragged markers are cleared, and only
                                        // then does the detached node receive DRAG_END with true.
                                        // A value of 1.0 or more sends DRAG_END with false to the
                                        // track instead.
                                        val resetPropertyAndTimeline = normalizedAnimValue < 1.0f

                                        if (resetPropertyAndTimeline) {
                                            val oldMarkerPositionUs = track.dragPositionUs

                                            val oldMarkerGroup = track.groupAt(0)
                                            val oldMarkerBound = oldMarkerGroup.boundNode
                                            oldMarkerGroup.boundNode = null

                                            // remove old marker
                                            track.replaceMarker(-1L, controller.positionUs)

                                            // add new marker with updated position
                                            track.replaceMarker(oldMarkerPositionUs, -1L)

                                            controller.positionUs = oldMarkerPositionUs

                                            controller.onDragEnd?.run()
                                            track.draggedMarkers.clear()

                                            if (oldMarkerBound != null) {
                                                oldMarkerBound.dispatchEvent(oldMarkerBound, dragEnd, true)
                                            }
                                        } else {
                                            track.dispatchEvent(track, dragEnd, false)
                                        }
                                    }
                                    k++
                                }
                                // Null listener slots are removed from the end, so indexes not yet
                                // visited do not shift.
                                for (j in listeners.size - 1 downTo 0) {
                                    if (listeners[j] == null) {
                                        listeners.removeAt(j)
                                    }
                                }
                            }
                        }
                    }
                    if (r.listDirty) {
                        // Clean up the null holes left by removed animations.
                        for (j in mActiveAnimations.size - 1 downTo 0) {
                            if (mActiveAnimations[j] == null) {
                                mActiveAnimations.removeAt(j)
                            }
                        }

                        // Remove the reference to the animation duration scale listener if there are no more
                        // active animations.
                        if (mActiveAnimations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                            val holder = r.scaleListenerHolder
                            // unregisterDurationScaleChangeListener exists only from API 33, hence
                            // the level check. The holder's reference is cleared after
                            // unregistering.
                            ValueAnimator.unregisterDurationScaleChangeListener(holder.listener as DurationScaleListener)
                            holder.listener = null
                        }
                        // The flag is reset only after compaction, so an end in a later frame sets
                        // it again.
                        r.listDirty = false
                    }
                    // Frames keep being requested only while at least one animation is left. An
                    // empty list posts nothing.
                    if (mActiveAnimations.size > 0) {
                        (r.scheduler.choreographer as Choreographer)
                            .postFrameCallback(FrameCallbackAdapter(r.frameCallback, 0))
                    }
                }
            }
            25 -> {
                target as VideoTrimmerFragment
                target.binding().pauseButton.alpha = 1.0f
                target.binding().pauseButton.visibility = View.GONE
            }
            26 -> {
                target as FontRequestLoader
                target.lock.also {
                    synchronized(it) {
                        // With no callback registered there is nothing to deliver to, so the run
                        // returns before fetching fonts.
                        if (target.callback == null) {
                            return
                        }
                    }
                }
                try {
                    val fontRequestResult = target.fetchFonts()
                    val resultCode = fontRequestResult.resultCode
                    if (resultCode == 2) {
                        synchronized(target.lock) {}
                    }
                    // Any result code other than 0 is turned into an exception, which the catch
                    // below delivers through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val interactor = try {
                        // The trace sections nest, and each one is closed in a finally block. This
                        // keeps them balanced when building the typeface, mapping the file or
                        // reading the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = target.context
                        val fontInfos = arrayOf(fontRequestResult)
                        Trace.beginSection(TraceLabels.shorten("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fontInfos, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file is mapped from the result's uri. If either the file or the
                        // typeface comes back null, the load fails with an exception.
                        val emojiFont = FileMapper.mapFile(target.context, fontRequestResult.uri)
                        if (emojiFont == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepository(
                                typeface,
                                MetadataReader.read(emojiFont),
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    target.lock.also {
                        synchronized(it) {
                            // Callbacks run while holding the lock, and cleanUp follows on both
                            // the success and the failure path.
                            target.callback?.onLoaded(interactor)
                        }
                    }
                    target.cleanUp()
                } catch (throwable: Throwable) {
                    target.lock.also {
                        synchronized(it) {
                            target.callback?.onFailed(throwable)
                        }
                    }
                    target.cleanUp()
                }
            }
            27 -> {
                target as PlayerSession
                target.player.invalidate()
            }
            28 -> {
                target as PlaybackUpdater
                target.update()
            }
            else -> {
                // Every id without its own branch lands here. It hands a ControllerTask built with
                // 6 to the controller's executor, passing true.
                target as PlayerController
                target.executor.also {
                    it as TaskExecutor
                    it.execute(ControllerTask(target, 6), true)
                }
            }
        }
    }
}
