/*
 * Defers many unrelated callbacks through one Runnable type so that each can be posted to an
 * executor, handler or thread. Each instance holds an owner object, an integer kind and an
 * argument, and run() switches on kind to cast both objects back to their expected types and
 * perform that branch's single action. The branches cancel work, add a sticker overlay to an
 * editor track, record crash metadata, complete pending results, classify the active network,
 * chain serial runnables and forward video frame errors to listeners. Nothing is shared between
 * instances beyond what the owners themselves hold, so the kind must match the types passed in or
 * the casts in run() throw ClassCastException.
 */
package app.dispatch2

import analytics.AnalyticsDefaults
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlUtil.GlException
import androidx.work.impl.WorkDatabase
import app.collect.audioManager
import app.dispatch4.FrameChain
import app.dispatch4.FrameForwarder
import app.dispatch4.FrameOutput
import app.dispatch4.FrameProcessorCore
import app.dispatch4.FrameProcessorHost
import app.dispatch4.FrameStage
import app.tasks2.BackgroundTask
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ItemFactory
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.util4.AppHelpers
import com.giphy.sdk.analytics.models.Session
import com.google.android.gms.internal.ads.je0_2
import com.google.android.gms.internal.ads.l2_2
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.u61
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.ya0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import crash.CrashController
import crash.CrashCore
import crashmeta.EventMetadata
import crashmeta.MetadataStore
import crashmeta.MetadataText
import crashwork.Workers
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import effects.FrameInfo
import events.EventPayload
import font.FontCallback
import host.ComponentHost
import host.HostCallback
import install.InstallationStore
import lazyinit.LazyHolder
import listeners.ResultListener
import media.FrameSize
import media.Gate
import media.HandlerRunner
import media.NetworkMonitor
import media.StateTask
import motion.MotionType
import priority.DeliveryPriority
import promise.ResultSource
import queries.StatementBlock
import receivers.TaskHolder
import reporting.ReportUploader
import stickers.StickerViewModel
import transform.StateUpdate
import work.DbCalls
import work.WorkManagerCore
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Immutable carrier of the dispatch triple; kind picks the branch in run(), and no validation
 * happens at construction, so a mismatched owner or argument type only fails when run() executes.
 */
class DispatchTask(val owner: Any?, val kind: Int, val argument: Any?) : Runnable {

    /**
     * Builds a kind 6 task that reports the throwable as a non-fatal event against the crash
     * core's controller.
     */
    constructor(owner: CrashCore, argument: Throwable) : this(owner, 6, argument) {
        val map = Collections.emptyMap<String, String?>()
    }

    /**
     * The caller supplies the kind, so the same stage/exception pair can target any branch that
     * expects an Exception-typed argument, such as 22 or 25.
     */
    constructor(owner: FrameStage, exception: Exception, timestamp: Long, kind: Int) : this(owner, kind, exception)

    /**
     * Parameter roles are swapped on purpose: the UUID becomes owner and the WorkManagerCore
     * becomes argument, matching the casts in kind 1.
     */
    constructor(argument: WorkManagerCore, owner: UUID) : this(owner, 1, argument)


    /**
     * Runs exactly one branch per call; a kind outside 0 to 28 falls through to the last branch,
     * which still casts its owner and argument.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Cancels every work id returned by the query built from StatementBlock(5), one
                // cancel call per id in returned order.
                owner as WorkDatabase
                argument as WorkManagerCore
                val queries = owner.w()
                for (id in DbCalls.runQuery(queries.database, true, false, StatementBlock(5)) as List<String>) {
                    WorkCanceller.cancel(argument, id)
                }
            }
            1 -> {
                // Cancels a single work request identified by the UUID's string form.
                owner as UUID
                argument as WorkManagerCore
                WorkCanceller.cancel(argument, owner.toString())
            }
            2 -> {
                owner as EmojiFragment
                argument as String
                val viewModel = (owner.viewModelLazy as LazyHolder).value as StickerViewModel
                val editor = viewModel.editor
                val start = viewModel.currentTime
                val track = editor.track
                // The overlay spans at most 4,000,000 units past the current time, clipped to the
                // track end; with start 0 and duration 10,000,000, end is 4,000,000 and each half
                // is 2,000,000.
                val end = Math.min(4000000L + start, track.duration())
                val itemId = ItemFactory.shared.nextId()
                val position = editor.currentPosition()
                val layer = editor.currentLayer()
                val motionType = MotionType.None
                val half = (end - start) / 2
                // The first two motion items share the span equally, and the third is given a
                // length of 1.
                val motion = OverlayMotion(MotionItem(motionType, half), MotionItem(motionType, half), MotionItem(motionType, 1L))
                track.addItem(
                    ImageOverlayTimelineItem(
                        null, argument, null, null, start, end, itemId, 324, 324, position, layer, null,
                        scale = 1.0f, motion = motion
                    )
                )
                // The track is pushed back to the editor before change listeners are notified, so
                // they observe the added item.
                editor.updateTrack(track)
                editor.notifyChanged()
            }
            3 -> {
                owner as androidx.lifecycle.k
                argument as Runnable
                // A false result from offer becomes an IllegalStateException, and a() is called
                // only after the runnable was queued.
                if (!(owner.J as ArrayDeque<Runnable>).offer(argument)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                owner.a()
            }
            4 -> {
                owner as CrashController
                argument as String

                // Passes false as the second flag when finalizing the named session.
                owner.finalizeSession(argument, false)
            }
            5 -> {
                owner as CrashCore
                argument as String?
                val userData = owner.controller.userData
                // Sanitizing with a limit of 1024 happens before the lock, so the comparison and
                // stored value both use the sanitized form.
                val sanitized = MetadataText.sanitize(1024, argument)
                // Comparison and set run under the reference's monitor so two concurrent updates
                // cannot both see the old id and both write.
                synchronized(userData.userIdRef as AtomicMarkableReference<*>) {
                    val current = (userData.userIdRef as AtomicMarkableReference<String?>).reference
                    // Null equals null here, so clearing an already cleared id is also treated as
                    // no change.
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    if (unchanged) {
                        // This returns from run() itself, skipping the disk write when the id is
                        // unchanged.
                        return
                    }
                    (userData.userIdRef as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (userData.workers as Workers).diskWrite.submit(BackgroundTask(12, userData))
            }
            6 -> {
                owner as CrashCore
                argument as Throwable
                // Non-fatal events logged through this branch carry no custom keys.
                val map = Collections.emptyMap<String, String?>()
                val controller = owner.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler = controller.crashHandler
                // Reporting is skipped while the crash handler reports it is handling, so a
                // non-fatal is not written during that time.
                if (handler == null || !handler.handling.get()) {
                    // Milliseconds are floored to whole seconds; 1,700,000,000,999 ms becomes
                    // 1,700,000,000.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, map)
                        val reporter = controller.reporter
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is built always but printed only
                        // when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is persisted with type "error" and a false final flag, using
                        // the thread that runs this task rather than the one that threw.
                        reporter.persistEvent(argument, thread, "error", metadata, false)
                    }
                }
            }
            7 -> {
                owner as FirebaseMessaging
                argument as ResultSource<Any?>
                val store = FirebaseMessaging.k
                // Any Exception from a() completes the result source exceptionally instead of
                // escaping run(), so waiters are always released.
                try {
                    argument.setResult(owner.a())
                } catch (e: Exception) {
                    argument.setException(e)
                }
            }
            8 -> {
                owner as InstallationStore
                argument as ResultSource<Any?>
                // Mirrors kind 7 for the installation store: fetch's value or its exception
                // completes the pending source.
                try {
                    argument.setResult(owner.fetch())
                } catch (e: Exception) {
                    argument.setException(e)
                }
            }

            9 -> {
                owner as Context
                argument as Gate
                // The shared audioManager is assigned before the gate opens, so code waiting on
                // the gate sees the field already set.
                audioManager = owner.getSystemService("audio") as AudioManager?
                argument.open()
            }
            10 -> {
                owner as ComponentHost
                argument as HostCallback
                // Passes a new observer built from the callback, the value 1 and the host to the
                // lifecycle registry's i method.
                owner.lifecycleRegistry.i(androidx.lifecycle.w_2(argument, 1, owner))
            }
            11 -> {
                owner as crashreport.ReportHub
                argument as List<*>
                (owner.store as MetadataStore).writeEntries(owner.sessionId as String, argument)
            }
            12 -> {
                owner as u61
                argument as StateUpdate
                // The update is applied to the current state and stored back before posting, so a
                // later update builds on this result.
                val state = argument.apply(owner.L)
                owner.L = state
                val task = StateTask(owner, state, 1)
                val runner = owner.y as HandlerRunner
                // Posting is skipped once the handler's looper thread has died, so the state is
                // still stored but no StateTask runs.
                if (runner.handler.looper.thread.isAlive) {
                    runner.post(task)
                }
            }
            13 -> {
                owner as NetworkMonitor

                argument as Context

                val c = IntentFilter()
                c.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Registers a fresh TaskHolder receiver for connectivity change broadcasts each
                // time this branch runs.
                argument.registerReceiver(TaskHolder(8, owner), c)
            }
            14 -> {
                owner as TaskHolder
                argument as Context

                val monitor = owner.payload as NetworkMonitor

                // Maps the active network to a network type code.
                val connectivityManager = argument.getSystemService("connectivity") as ConnectivityManager?
                var state = 8
                if (connectivityManager != null) {
                    try {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        state = if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            when (activeNetworkInfo.type) {
                                // Network types 0, 4 and 5 are classified further by the mobile
                                // subtype; for example subtype 13 gives 5 and subtype 2 gives 3.
                                0, 4, 5 -> when (activeNetworkInfo.subtype) {
                                    0 -> {
                                        6
                                    }
                                    1, 2 -> {
                                        3
                                    }
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> {
                                        4
                                    }

                                    13 -> {
                                        5
                                    }
                                    18 -> {
                                        2
                                    }
                                    20 -> {
                                        // Subtype 20 maps to 9 only on API 29 or later and to 0
                                        // below it.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            9
                                        } else {
                                            0
                                        }
                                    }
                                    else -> {
                                        6
                                    }
                                }

                                1 -> {
                                    2
                                }
                                9 -> {
                                    7
                                }

                                6 -> {
                                    5
                                }
                                else -> {
                                    8
                                }
                            }
                        } else {
                            // No active network, or one that is not connected, maps to 1.
                            1
                        }
                    } catch (e: SecurityException) {
                        state = 0
                    }
                } else {
                    state = 0
                }

                // On API below 31, or for any code other than 5, the code is reported at once;
                // only 5 on API 31+ takes the telephony path.
                if (Build.VERSION.SDK_INT < 31 || state != 5) {
                    monitor.updateNetworkType(state)
                    return
                }

                try {
                    val telephonyManager = argument.getSystemService("phone") as TelephonyManager
                    // The callback is registered and removed right away; updateNetworkType is
                    // called here only if either call throws, and then with 5.
                    val telephonyCallback = ya0_2(1, monitor)
                    telephonyManager.registerTelephonyCallback(monitor.executor, telephonyCallback)
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                } catch (e: RuntimeException) {
                    monitor.updateNetworkType(5)
                }
            }
            15 -> {
                owner as FontCallback
                argument as Typeface
                // Delivers the loaded typeface to the callback on whatever thread runs this task.
                owner.onTypeface(argument)
            }
            16 -> {
                owner as Runnable
                argument as SerialRunner
                try {
                    owner.run()
                } finally {
                    argument.scheduleNext()
                }
            }
            17 -> {
                owner as ow_2
                argument as EventPayload
                owner.c(argument)
            }
            18 -> {
                owner as u61
                argument as Session
                val list = owner.K as LinkedList<Session>
                // Sessions already in the list are ignored entirely, including the call to y().
                if (!list.contains(argument)) {
                    // New sessions go to the front and the list is trimmed to 10 entries by
                    // removing at the index from AppHelpers.lastIndex.
                    list.addFirst(argument)
                    while (list.size > 10) {
                        val defaults = AnalyticsDefaults.config
                        list.removeAt(AppHelpers.lastIndex(list))
                    }
                    owner.y()
                }
            }
            19 -> {
                owner as ReportUploader
                argument as CountDownLatch
                // Any Exception from the upload is swallowed, so countDown is reached and a thread
                // waiting on the latch is released.
                try {
                    val transport = owner.transport
                    val priority = DeliveryPriority.HIGHEST
                    // The upload runs with the transport's context raised to the highest priority,
                    // with 1 as the second argument.
                    val context = (transport.context as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.instance().uploader.upload(context, 1)
                } catch (ignored: Exception) {
                }
                argument.countDown()
            }
            20 -> {
                owner as je0_2
                argument as ArrayList<*>
                val listener = owner.M as ResultListener?
                if (listener != null) {
                    listener.onResults(argument)
                }
            }
            21 -> {
                owner as SerialRunner
                argument as Runnable
                try {
                    argument.run()
                } finally {
                    owner.scheduleNext()
                }
            }
            22 -> {
                owner as FrameProcessorHost
                argument as Exception
                // Plain exceptions are wrapped with VideoFrameProcessingException.from before
                // reaching the listener.
                owner.listener.onError(VideoFrameProcessingException.from(argument))
            }
            23 -> {
                owner as FrameForwarder
                argument as w8_2
                // Passes the frame info's format to the forwarder's sink.
                owner.sink.accept((argument.c as FrameInfo).format)
            }
            24 -> {
                owner as FrameProcessorCore
                argument as InterruptedException

                // An interrupted wait is reported to the listener as a processing error like any
                // other exception.
                owner.listener.onError(VideoFrameProcessingException.from(argument))
            }
            25 -> {
                owner as FrameProcessorCore
                argument as Exception

                owner.listener.onError(VideoFrameProcessingException.from(argument))
            }
            26 -> {
                owner as FrameProcessorCore
                argument as GlException
                // GL errors are wrapped the same way as other exceptions before the listener sees
                // them.
                owner.listener.onError(VideoFrameProcessingException.from(argument))
            }
            27 -> {
                owner as FrameProcessorCore
                argument as FrameSize

                // Reports the new output dimensions to the listener as separate width and height
                // values.
                owner.listener.onOutputSizeChanged(argument.width, argument.height)
            }
            28 -> {
                owner as FrameOutput
                argument as VideoFrameProcessingException
                // Already wrapped errors are forwarded without being wrapped again.
                owner.listener.onError(argument)
            }
            else -> {
                // Reached for every kind not listed above, forwarding the error to the listener of
                // the chain held in y.
                owner as l2_2
                argument as VideoFrameProcessingException
                (owner.y as FrameChain).listener.onError(argument)
            }
        }
    }
}
