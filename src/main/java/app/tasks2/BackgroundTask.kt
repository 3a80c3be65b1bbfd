/*
 * Runs one deferred action per instance, picked by the integer kind given at construction and
 * applied to a single untyped target that each branch casts to the type it needs. Many branches
 * make one or two calls on the target. The longer ones restart an activity, flush marked values to
 * persistence, step spring animations for one frame, refresh a bandwidth meter after a network
 * type change, and load an emoji typeface. Instances keep no state of their own between runs;
 * everything they touch lives on the target. The kind and the target's type must match, or the
 * cast in that branch throws ClassCastException when run is called.
 */
package app.tasks2

import app.playback.events.PlaybackEventDispatcher

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.widget.HorizontalScrollView

import androidx.lifecycle.v0_2
import androidx.recyclerview.widget.RecyclerView

import app.services.PendingIntentWork
import app.services.PendingMapWriter

import com.google.android.gms.internal.ads.l2_2
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.view.CenterSlider
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

import app.dispatch4.GraphController
import app.dispatch4.GraphInput
import app.dispatch4.GraphOutput
import app.dispatch4.GraphTask
import app.dispatch4.MultiInputGraph

import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import app.async.DispatchTask
import app.async.TraceLabels

import app.activity.ActionHolder
import app.activity.ComponentHost
import app.animation.DurationScaleListener
import app.animation.FrameCallbackScheduler
import app.animation.FrameCallbackWrapper
import app.animation.PhysicsAnimation
import app.buffers.MetadataReader
import app.compat.RecreateCallbacks
import app.compat.RecreateHelper
import app.emoji.EmojiMetadata
import app.emoji.FontMetadataLoader
import app.errors.ErrorCode
import app.executors.TaskExecutor
import app.files.FileMapper
import app.media.GlHelper
import app.media.NetworkTypeUpdate
import app.metadata.SessionMetadata
import app.paging.PagedScrollListener
import app.persistence.KeyValueStore
import app.persistence.MetadataWriter
import app.slider.ActionType
import app.storage.PreferenceQueue
import app.textfield.DropdownMenuDelegate
import app.textfield.IconVisibilityDelegate
import app.transition.SeekEndListener
import app.transition.TransitionEvents
import app.typeface.TypefaceFactory
import app.units.dpToPx
import app.wrappers.ValueHolder

/**
 * kind selects the branch in run and never changes. target is stored as Any?, so only the kind
 * decides how it is read.
 */
class BackgroundTask(
    val kind: Int,
    val target: Any?
) : Runnable {

    /**
     * Fixes kind to 24, the branch that tells this input's listener it is ready; only the input is
     * stored.
     */
    constructor(target: GraphInput, tag: w8_2) : this(24, target)

    /**
     * Any kind not matched explicitly, including negative values and values above 28, reaches the
     * final branch and casts target to l2_2.
     */
    override fun run() {
        when (kind) {
            0 -> with(target as EndlessScrollListener) {
                owner(loadCount)
            }
            // The second check reads y after the first may have set it, so a single run can send
            // ON_PAUSE and then ON_STOP, always in that order.
            1 -> with(target as v0_2) {
                if (r == 0) {
                    y = true
                    L.P(androidx.lifecycle.t_2.ON_PAUSE)
                }
                if (g == 0 && y) {
                    L.P(androidx.lifecycle.t_2.ON_STOP)
                    J = true
                }
            }
            2 -> with(target as IconVisibilityDelegate) {
                animateIcon(true)
            }
            3 -> with(target as DropdownMenuDelegate) {
                // The popup state is read once, so the end icon and popupShowing are updated from
                // the same value.
                autoCompleteTextView.isPopupShowing.let {
                    updateEndIcon(it)
                    popupShowing = it
                }
                Unit
            }
            4 -> with(target as TextInputLayout) {
                K.requestLayout()
            }
            5 -> with(target as PreferenceQueue) {
                // Serialises under the queue's own monitor, so no element is added or removed
                // during iteration. Every element is followed by the separator, including the
                // last: queue ["a","b"] with separator "," is stored as "a,b,". commit writes
                // synchronously while the lock is held, and its boolean result is ignored.
                synchronized(queue as ArrayDeque<*>) {
                    (prefs as SharedPreferences).edit().putString(
                        key as String,
                        buildString {
                            (queue as ArrayDeque<String>).forEach { append(it).append(separator as String) }
                        }
                    ).commit()
                }
            }
            6 -> with(target as PendingIntentWork) {
                // Logs the intent's action, then completes completion with a null result without
                // waiting for the intent's work to finish.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intent.action + " finishing."
                )
                completion.setResult(null)
            }
            7 -> with(target as ActionHolder) {
                // If run throws, pendingAction is not cleared, so the same action is still set for
                // the next run.
                pendingAction?.run()
                pendingAction = null
            }
            8 -> ComponentHost.runScheduled(target as ComponentHost)

            // A finishing activity is left alone; every other path ends in exactly one recreate
            // attempt or a reflective relaunch.
            9 -> with(target as Activity) {
                if (!isFinishing) {
                    val handler = RecreateHelper.mainHandler
                    val onSaveInstanceStateNonConfigurationMethod = RecreateHelper.relaunchMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the framework's own recreate is used directly.
                    if (sdkInt >= 28) {
                        recreate()
                    } else {
                        // The reflective route needs the relaunch method on API 26 and 27, and at
                        // least one of the two stop methods on every API below 28. Otherwise plain
                        // recreate is used at the bottom.
                        if ((sdkInt != 26 && sdkInt != 27 || onSaveInstanceStateNonConfigurationMethod != null) &&
                            (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)
                        ) {
                            try {
                                // The token and the main-thread object are read through reflected
                                // fields. If either is null, control falls through to the plain
                                // recreate below.
                                val token: Any? = RecreateHelper.tokenField.get(this)
                                if (token != null) {
                                    val activityThread: Any? = RecreateHelper.mainThreadField.get(this)
                                    if (activityThread != null) {
                                        val application: Application = application
                                        // The callbacks are registered before the relaunch and a
                                        // task carrying the token is posted. The finally block
                                        // posts a second task with the application and the
                                        // callbacks, so that task is queued even when the relaunch
                                        // throws.
                                        val lifecycleCallbacks = RecreateCallbacks(this@with)
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                        handler.post(DispatchTask(lifecycleCallbacks, 5, token))
                                        val isOreo = sdkInt == 26 || sdkInt == 27
                                        try {
                                            // On API 26 and 27 the relaunch method is invoked on
                                            // the main-thread object with the token and fixed
                                            // arguments. Below API 26, recreate is called while
                                            // the callbacks are registered.
                                            if (isOreo) {
                                                onSaveInstanceStateNonConfigurationMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                recreate()
                                            }
                                        } finally {
                                            handler.post(DispatchTask(application, 6, lifecycleCallbacks))
                                        }
                                        // Returning skips the fallback recreate, so a successful
                                        // reflective path restarts the activity only once.
                                        return
                                    }
                                }
                            } catch (unused: Throwable) {
                            }
                        }
                        // Reached when the reflective route is unavailable, a field read gives
                        // null, or any Throwable was caught above.
                        recreate()
                    }
                }
                Unit
            }

            10 -> with(target as VideoTrimmerFragment) {
                // Restores full opacity before hiding the pause button.
                binding.pauseButton.alpha = 1f
                binding.pauseButton.visibility = View.GONE
            }

            11 -> MaterialButton.a(target as MaterialButton)
            12 -> with(target as SessionMetadata) {
              var isMarked: Boolean = false
              var currentStatus : String? = null

              // Under the reference's monitor, the value is taken only when it is marked. The mark
              // is cleared while the same reference is kept, so one marked value leads to at most
              // one write from this task.
              synchronized(pendingValue as AtomicMarkableReference<String?>) {
              if ((pendingValue as AtomicMarkableReference<String?>).isMarked) {
                  currentStatus = (pendingValue as AtomicMarkableReference<String?>).reference
                  (pendingValue as AtomicMarkableReference<String?>).set(currentStatus, false)
                  isMarked = true
              } else {
                  isMarked = false
              }
             }

                // The write runs outside the lock, so markers are not blocked by persistence.
                // currentStatus can still be null if null itself was marked.
                if (isMarked) {
                    (persistence as MetadataWriter).writeValue(sessionId as String, currentStatus)
                }
            }
            // The pending task reference is cleared first, before the entries are checked or
            // copied.
            13 -> with(target as PendingMapWriter) {
                (pendingTask as AtomicReference<Any?>).set(null)
                val capturedValues: Map<String, String>? =
                    synchronized<Map<String, String>?>(this@with) {
                        // When the entries are marked, the copy is made under the store's own
                        // monitor, so the map is not changed mid-copy. The copy is wrapped
                        // unmodifiable. The mark is then cleared on the same store, all inside
                        // this writer's monitor.
                        if ((entries as AtomicMarkableReference<KeyValueStore>).isMarked) {
                            val current = (entries as AtomicMarkableReference<KeyValueStore>).reference
                            val copy: Map<String, String>? =
                                synchronized<Map<String, String>?>(current) {
                                    Collections.unmodifiableMap(HashMap(current.map))
                                }
                            val entriesRef = entries as AtomicMarkableReference<KeyValueStore>
                            entriesRef.set(entriesRef.reference, false)
                            copy
                        } else {
                            null
                        }
                    }
                // A null snapshot means the entries were not marked. Otherwise the map is written
                // outside both locks under the owner's session id, with isInternal passed through.
                if (capturedValues != null) {
                    val metadata = owner as SessionMetadata
                    (metadata.persistence as MetadataWriter).writeMap(metadata.sessionId as String, capturedValues, isInternal)
                }
            }
            14 -> this@BackgroundTask.updateRegionState()
            15 -> with(target as PagedScrollListener) {
                onLoadMore(page)
            }
            16 -> with(target as CarouselLayoutManager) {
                v0()
            }
            17 -> with(target as ow_2) {
                c(ErrorCode(10))
            }
            18 -> with(target as AdjustFragment) {
                // Acts only once the slider reports ActionType.Up. indexOfFirst yields -1 when no
                // item is selected, and that -1 is passed to m0 as is.
                if ((this.binding.slider as CenterSlider).actionType == ActionType.Up) {
                    val currentIndex = adapter.differ.currentList.indexOfFirst { it.isSelected }
                    (binding.recyclerView as RecyclerView).m0(currentIndex)
                }
            }
            19 -> with(target as RecordFragment) {
                updateScrollPosition()
            }
            20 -> with(target as SpeedFragment) {
                (binding.scrollView as HorizontalScrollView).scrollX = snapOffset.dpToPx()
            }
            21 -> {
                // The posted target is one scheduler whose source points at the scheduler that
                // holds the animation list, the delayed start map and the frame task reposted at
                // the end.
                val dispatcher =
                    (this@BackgroundTask.target as FrameCallbackScheduler).source.target as FrameCallbackScheduler

                // Both times come from uptimeMillis in milliseconds. frameTime stamps each
                // animation's step; now is compared with the delayed start times.
                val frameTime: Long = SystemClock.uptimeMillis()
                val animations = dispatcher.animations
                val now = SystemClock.uptimeMillis()
                var i = 0
                // Size is read on every pass, and finished animations become null slots rather
                // than being removed, so indices stay valid during the loop.
                while (i < animations.size) {
                    val anim = animations[i] as PhysicsAnimation?
                    i++
                    if (anim != null) {
                        val delayedStartTimes = dispatcher.delayedStartTimes
                        val startTime = delayedStartTimes[anim] as Long?
                        if (startTime != null) {
                            // A delayed animation is skipped until its start time is strictly
                            // earlier than now; its entry is then removed and it steps normally
                            // from that frame on.
                            if (startTime < now) {
                                delayedStartTimes.remove(anim)
                            } else {
                                continue
                            }
                        }
                        val lastFrameTime = anim.lastFrameTime
                        // A lastFrameTime of 0 marks the first frame. It only records the time and
                        // pushes the current value to the property, with no physics step.
                        if (lastFrameTime == 0L) {
                            anim.lastFrameTime = frameTime
                            anim.setPropertyValue(anim.value)
                        } else {
                            anim.lastFrameTime = frameTime
                            // Elapsed time is divided by the animator duration scale, so at scale
                            // 0.5 a 16 ms frame counts as a 32 ms step. A scale of 0 gives a step
                            // of Int.MAX_VALUE milliseconds.
                            val durationScale = PhysicsAnimation.getScheduler().durationScale
                            val deltaT = if (durationScale == 0.0f) {
                                2147483647L
                            } else {
                                ((frameTime - lastFrameTime) / durationScale).toLong()
                            }
                            val finished: Boolean
                            // An end request applies any pending target, snaps to the final
                            // position with zero velocity, and finishes in this frame.
                            if (anim.endRequested) {
                                val pending = anim.pendingFinalPosition
                                // Float.MAX_VALUE is the sentinel for no pending target, so it is
                                // reset to that value once applied.
                                if (pending != Float.MAX_VALUE) {
                                    anim.spring.finalPosition = pending.toDouble()
                                    anim.pendingFinalPosition = Float.MAX_VALUE
                                }
                                anim.value = anim.spring.finalPosition.toFloat()
                                anim.velocity = 0.0f
                                anim.endRequested = false
                                finished = true
                            } else {
                                if (anim.pendingFinalPosition != Float.MAX_VALUE) {
                                    // Advance half the frame towards the old target, then the rest towards the new one
                                    val spring = anim.spring
                                    // Integer halving drops an odd millisecond: a 33 ms step
                                    // becomes two 16 ms halves.
                                    val halfDeltaT = deltaT / 2L
                                    val state = spring.updateValues(anim.value, anim.velocity, halfDeltaT)
                                    val updatedSpring = anim.spring
                                    updatedSpring.finalPosition = anim.pendingFinalPosition.toDouble()
                                    anim.pendingFinalPosition = Float.MAX_VALUE
                                    val nextState = updatedSpring.updateValues(state.value, state.velocity, halfDeltaT)
                                    anim.value = nextState.value
                                    anim.velocity = nextState.velocity
                                } else {
                                    val state = anim.spring.updateValues(anim.value, anim.velocity, deltaT)
                                    anim.value = state.value
                                    anim.velocity = state.velocity
                                }
                                // The value is clamped into minValue..maxValue before the rest
                                // test, so a spring pushing past a bound is measured at the bound.
                                anim.value = Math.max(anim.value, anim.minValue)
                                anim.value = Math.min(anim.value, anim.maxValue)
                                val value = anim.value
                                val velocity = anim.velocity
                                val spring = anim.spring
                                // Finishes only when speed is below velocityThreshold and the
                                // distance to the target is below valueThreshold. It then snaps
                                // exactly to the target. For example, with thresholds 0.01 and
                                // 0.1, velocity 0.005 and value 9.95 against target 10, it
                                // finishes at 10.
                                if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                    !(Math.abs(value - spring.finalPosition.toFloat()) < spring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    anim.value = anim.spring.finalPosition.toFloat()
                                    anim.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // Clamped again because the end-request and snap paths set the value
                            // to finalPosition, which can lie outside the bounds.
                            anim.value = Math.min(anim.value, anim.maxValue)
                            anim.value = Math.max(anim.value, anim.minValue)
                            anim.setPropertyValue(anim.value)
                            // A finished animation stops running, leaves the shared scheduler's
                            // delayed map, and has its list slot nulled with listDirty raised.
                            // Resetting lastFrameTime and valueSet makes a restart begin with a
                            // first-frame step.
                            if (finished) {
                                val endListeners = anim.endListeners
                                anim.running = false
                                val scheduler = PhysicsAnimation.getScheduler()
                                scheduler.delayedStartTimes.remove(anim)
                                val schedulerAnimations = scheduler.animations
                                val indexOf = schedulerAnimations.indexOf(anim)
                                if (indexOf >= 0) {
                                    schedulerAnimations[indexOf] = null
                                    scheduler.listDirty = true
                                }
                                anim.lastFrameTime = 0L
                                anim.valueSet = false
                                var j = 0
                                // Null listener slots are skipped while notifying, then pruned
                                // from the back, so removals do not shift indices not yet checked.
                                while (j < endListeners.size) {
                                    if (endListeners[j] != null) {
                                        val listener = endListeners[j] as SeekEndListener
                                        val value = anim.value
                                        val controller = listener.controller
                                        val endEvent = TransitionEvents.END
                                        val group = controller.transitionGroup
                                        // A final value below 1 moves the transition group to its
                                        // total duration, runs the reset runnable if set, and
                                        // clears pending animators. It then sends END with true to
                                        // the first child's detached source. A value of 1 or more
                                        // sends END with false to the group itself.
                                        if (value < 1.0f) {
                                            val totalDuration = group.totalDuration
                                            val child = group.childAt(0)
                                            val source = child.source
                                            child.source = null
                                            group.setPlayTime(-1L, controller.currentPlayTime)
                                            group.setPlayTime(totalDuration, -1L)
                                            controller.currentPlayTime = totalDuration
                                            val runnable = controller.resetRunnable
                                            runnable?.run()
                                            group.pendingAnimators.clear()
                                            source?.notifyListeners(source, endEvent, true)
                                        } else {
                                            group.notifyListeners(group, endEvent, false)
                                        }
                                    }
                                    j++
                                }
                                for (k in endListeners.size - 1 downTo 0) {
                                    if (endListeners[k] == null) {
                                        endListeners.removeAt(k)
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots are compacted once per frame, back to front. When the list empties on
                // API 33 or later, the duration-scale listener is unregistered and its holder
                // cleared.
                if (dispatcher.listDirty) {
                    for (index in animations.indices.reversed()) {
                        if (animations[index] == null) {
                            animations.removeAt(index)
                        }
                    }
                    if (animations.size == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            val holder = dispatcher.scaleListenerHolder
                            ValueAnimator.unregisterDurationScaleChangeListener(holder.listener as DurationScaleListener)
                            holder.listener = null
                        }
                    }
                    dispatcher.listDirty = false
                }
                // A new frame callback is posted only while animations remain, so the loop stops
                // once all have finished.
                if (animations.size > 0) {
                    (dispatcher.framePoster.choreographer as Choreographer)
                        .postFrameCallback(FrameCallbackWrapper(dispatcher.frameTask, 0))
                }
            }
            22 -> with(target as VisualizerFragment) {
                // Uses the stored position once: passes it to j0, then resets it to NO_POSITION,
                // so a repeated run does nothing.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    viewBinding2.recyclerView.j0(selectedPosition)
                    selectedPosition = RecyclerView.NO_POSITION
                }
            }
            23 -> loadEmojiTypeface()
            24 -> with(target as GraphInput) {
                listener.onInputReady()
            }
            25 -> with(target as PlaybackEventDispatcher) {
                dispatchPending()
            }
            26 -> with(target as GraphController) {
                (executor as TaskExecutor).submit(GraphTask(this, 6), true)
            }
            27 -> with(target as MultiInputGraph) {
                try {
                    // Exceptions from getting the display or from releasing are logged and not
                    // propagated out of run.
                    glObjectsProvider.release(GlHelper.defaultDisplay())
                } catch (e: Exception) {
                    GlHelper.logError(
                        "MultiInputVG",
                        "Error releasing GlObjectsProvider",
                        e
                    )
                }
            }
            28 -> with((target as ValueHolder).value as MultiInputGraph) {
                listener.onOutput(outputInfo)
            }
            else -> with(target as l2_2) {
                (y as GraphOutput).callback.accept(r)
            }
        }
    }

    /**
     * Recomputes the bandwidth meter's state for the current network type, and returns at once
     * when listenerRef yields null.
     */
    private fun updateRegionState() {
        val update = target as NetworkTypeUpdate
        val listener = update.listenerRef.get() ?: return

        val networkType = update.observer.getNetworkType()
        val meter = listener.meter

        // Every meter field below is read and written while holding the meter's monitor.
        synchronized(meter) {
            // Acts only when the stored type is 0 or resetOnNetworkTypeChange is set. Even then,
            // it acts only if the type differs or no country code is known yet.
            if (meter.networkType == 0 || meter.resetOnNetworkTypeChange) {
                if (meter.networkType != networkType || meter.countryCode == null) {
                    meter.networkType = networkType
                    // The new type is stored before this check, so types 1, 0 and 8 are recorded
                    // but get no new estimate and no sample reset.
                    if (networkType == 1 || networkType == 0 || networkType == 8) {
                        return
                    }

                    if (meter.countryCode == null) {
                        val context: Context? = meter.context
                        val localeCountryCode: String

                        // The current network's country ISO from the telephony service is
                        // preferred. The default locale's country is used when there is no manager
                        // or the ISO is empty.
                        val telephonyManager =
                            context?.getSystemService("phone") as TelephonyManager?
                        val regionCodeForCurrentNetwork: String? = telephonyManager?.networkCountryIso
                        if (telephonyManager != null &&
                            !TextUtils.isEmpty(regionCodeForCurrentNetwork)
                        ) {
                            localeCountryCode =
                                com.bumptech.glide.c_2.u(regionCodeForCurrentNetwork)
                        } else {
                            localeCountryCode = com.bumptech.glide.c_2.u(Locale.getDefault().country)
                        }

                        meter.countryCode = localeCountryCode
                    }

                    meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)

                    val now = SystemClock.elapsedRealtime()
                    // Elapsed time since the sample start is reported only while streams are open,
                    // and is 0 otherwise. For example, start 10000 ms and now 12500 ms with one
                    // open stream gives 2500.
                    val totalMs = if (meter.streamCount > 0) (now - meter.sampleStartTimeMs).toInt() else 0
                    meter.notifyBandwidthSample(meter.sampleBytesTransferred, meter.bitrateEstimate, totalMs)

                    // The sample window and totals then restart at now and the sampler is emptied,
                    // so later estimates do not include samples taken on the previous network.
                    meter.sampleStartTimeMs = now
                    meter.sampleBytesTransferred = 0L
                    meter.totalBytesTransferred = 0L
                    meter.totalElapsedTimeMs = 0L

                    meter.sampler.samples.clear()
                    meter.sampler.sortOrder = -1
                    meter.sampler.nextSampleIndex = 0
                    meter.sampler.totalWeight = 0
                }
            }
        }
    }

    /**
     * Each read of the callback happens under loader.lock, so a callback cleared by another thread
     * gets neither onLoaded nor onFailed.
     */
    private fun loadEmojiTypeface() {
        val loader = target as FontMetadataLoader

        synchronized(loader.lock) {
            // The lock covers only the null check and is released before fetching, so fetching
            // does not hold it.
            if (loader.callback == null) return
        }

        try {
            val fontInfo = loader.retrieveFontInfo()
            val result = fontInfo.resultCode

            if (result == 2) {
                synchronized(loader.lock) {}
            }

            // Any nonzero result becomes an exception, so it takes the onFailed path below.
            if (result != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($result)")
            }

            // Trace sections are nested and every endSection sits in a finally block, so they stay
            // balanced when building throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context: Context = loader.context

                Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"))
                val typeface: Typeface? = try {
                    TypefaceFactory.instance.createFromFontInfo(
                        context,
                        arrayOf(fontInfo),
                        0
                    )
                } finally {
                    Trace.endSection()
                }

                // The font file at the fetched uri is memory-mapped. A null buffer or null
                // typeface raises an exception that the outer catch routes to onFailed.
                val buffer: MappedByteBuffer? = FileMapper.mmap(loader.context, fontInfo.uri)

                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    // The metadata is read from the same mapped buffer and paired with the
                    // typeface created from it.
                    EmojiMetadata(
                        typeface,
                        MetadataReader.read(buffer)
                    )
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // cleanUp follows the callback on both the success and the failure paths.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (t: Throwable) {
            // Any Throwable, including the result-code and file errors raised above, is passed to
            // onFailed if a callback is still set.
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }

}
