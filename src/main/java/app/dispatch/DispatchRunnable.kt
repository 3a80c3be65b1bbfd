/*
 * Runs one of many small, unrelated jobs, chosen by an integer kind, on whatever thread executes
 * this Runnable. Each branch casts the target and payload to the types its kind expects and
 * performs one action, such as cancelling work, updating crash session state, completing a task
 * source, classifying the network, or forwarding video frame events. All state comes from the
 * three constructor values, so an instance repeats the same job each time it runs. A kind paired
 * with the wrong types fails with a ClassCastException at run time, and any kind not listed falls
 * to the frame renderer error path.
 */
package app.dispatch

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.MotionEvent

import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlUtil.GlException
import androidx.work.impl.WorkDatabase

import adsdata.AdPayload
import analytics.AnalyticsState
import audio.AudioManagerHolder
import app.bridge.MultiTypeHolder
import app.media.decoder.ListCallback
import com.giphy.sdk.analytics.models.Session
import com.google.android.gms.internal.ads.je0_2
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.v61
import com.google.android.gms.internal.ads.v8_2
import com.google.android.gms.internal.ads.za0_2
import com.google.firebase.messaging.FirebaseMessaging
import crashcore.CrashController
import crashcore.CrashCore
import app.events.EventMetadata
import crashmodel.SessionWriter
import crashmodel.StringLimits
import crashstore.CrashDataHolder
import crashtasks.WorkerSet
import effect.FrameOutput
import effect.FrameProcessor
import effect.FrameRenderer
import effect.FrameStage
import effect.ProcessingNode
import extractor.SeekIndex
import fonts.FontCallback
import app.backpress.BackPressedDispatcher
import app.backpress.HostActivity
import identity.IdentityProvider
import lambdas.SwitchLambda
import app.timeline.layer.LayerItemView
import listutil.ListHelpers
import mediautil.ConditionGate
import mediautil.HandlerHost
import mediautil.NetworkObserver
import mediautil.SizeInfo
import mediautil.UpdateRunnable
import app.player.Format2
import priority.UploadPriority
import receivers.DispatchReceiver
import reports.UploadQueue
import roomutil.QueryRunner
import runtime.TransportContextInfo
import runtime.TransportRuntimeHolder
import state.StateUpdater
import taskkit.TaskSource
import app.task.TaskRunnable
import app.timeline.ImageFlagType
import timeline.MediaPeriod
import workmanager.WorkManagerHandle
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The secondary constructors fix the kind and argument order for common uses, while callers of the
 * primary constructor must pass a target and payload matching the kind's casts.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val workDatabase = target as WorkDatabase
                val jobId = payload as WorkManagerHandle
                val workSpecDao = workDatabase.w()
                // The query runs against the spec DAO's database and yields ids as strings, and
                // each is cancelled under the same handle in list order, so an empty result
                // cancels nothing.
                val prerequisiteIds = QueryRunner.runBlocking(
                    workSpecDao.database, true, false,
                    SwitchLambda(
                        14
                    )
                ) as List<String>
                for (str in prerequisiteIds) {
                    WorkCanceller.cancel(jobId, str)
                }
            }

            1 -> {
                val jobId = payload as WorkManagerHandle
                // The UUID target is cancelled by its string form, the same shape of id that kind
                // 0 passes.
                val s = (target as UUID).toString()
                WorkCanceller.cancel(jobId, s)
            }

            2 -> {
                val lifecycle = target as androidx.lifecycle.k
                val runnable = payload as Runnable
                // The runnable must be queued before a() is called, and a rejected offer throws
                // instead of reaching a().
                if (!(lifecycle.J as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                lifecycle.a()
            }

            3 -> (target as CrashController).updateSession((payload as String), false)
            4 -> {
                val core = target as CrashCore
                val value = payload as String
                val fileStore = core.controller.metadataStore
                // Ids longer than 1024 characters are cut to 1024 before the comparison, so two
                // ids that differ only past that point count as the same.
                val canonicalSessionId = StringLimits.truncate(1024, value)
                // The check and the set happen under one lock on the reference, so concurrent
                // callers with the same id store it once, and an unchanged id returns early
                // without submitting a disk task.
                synchronized(fileStore.markedValue as AtomicMarkableReference<String?>) {
                    if (canonicalSessionId == (fileStore.markedValue as AtomicMarkableReference<String?>).reference) {
                        return
                    }
                    (fileStore.markedValue as AtomicMarkableReference<String?>).set(canonicalSessionId, true)
                }
                (fileStore.executors as WorkerSet).diskWorker.submit(TaskRunnable(15, fileStore))
            }

            5 -> {
                val core = target as CrashCore
                val throwable = payload as Throwable
                val emptyMap = Collections.EMPTY_MAP
                val crashlyticsController = core.controller
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = crashlyticsController.uncaughtHandler
                // Nothing is recorded while the uncaught handler reports it is handling a crash,
                // and a missing handler counts as not handling one.
                if (crashHandler == null || !crashHandler.isHandlingCrash.get()) {
                    // Integer division drops the milliseconds, e.g. 12_999 ms becomes 12 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = crashlyticsController.currentSessionId()
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        // The metadata pairs the open session id with the seconds timestamp and
                        // the empty map from above.
                        val eventMetadata = EventMetadata(sessionId, timestampSeconds, emptyMap)
                        val crashlyticsReportPersistence = crashlyticsController.reportStore
                        val message = "Persisting non-fatal event for session ".plus(sessionId)
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The throwable is persisted with type "error" and a false flag, against
                        // the thread that runs this Runnable, which need not be the thread that
                        // threw.
                        crashlyticsReportPersistence.persistEvent(
                            throwable,
                            currentThread,
                            "error",
                            eventMetadata,
                            false
                        )
                    }
                }
            }

            6 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val taskSource = payload as TaskSource
                val messagingStore = FirebaseMessaging.k
                // An Exception from a() is handed to the task source instead of propagating, so
                // the task still completes.
                try {
                    taskSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }

            7 -> {
                val identityProvider = target as IdentityProvider
                val taskSource = payload as TaskSource
                // As in kind 6, an Exception from compute() completes the task source with a
                // failure.
                try {
                    taskSource.setResult(identityProvider.compute())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }

            8 -> {
                val context = target as Context
                val gate = payload as ConditionGate
                // The service lookup may return null, which is stored as is, and the gate opens
                // either way, so waiters are released even without an audio manager.
                AudioManagerHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                gate.open()
            }

            9 -> (target as HostActivity).lifecycleRegistry.i(androidx.lifecycle.v_2((payload as BackPressedDispatcher), (1), target))
            10 -> {
                val period = target as MediaPeriod
                val seekIndex = payload as SeekIndex
                // The seek map, its duration and the data type are stored first, so they are in
                // place when maybeFinishPrepare is called, and a period already prepared takes the
                // new values but is not prepared again.
                period.seekMap = seekIndex
                period.durationUs = seekIndex.durationUs()
                period.dataType = 1
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }

            11 -> {
                val holder = target as CrashDataHolder
                // A null list is passed to the writer unchanged, along with the holder's session
                // id.
                val list = payload as List<String?>?
                (holder.reportSink as SessionWriter).write((holder.sessionId as String?), list)
            }

            12 -> {
                val stateHolder = target as v61
                val updater = payload as StateUpdater
                // The updater's result replaces L before the update runnable is built, so the
                // posted runnable carries the same object now stored.
                val updated = updater.apply(stateHolder.L)
                stateHolder.L = updated
                val updateRunnable = UpdateRunnable(stateHolder, updated, (1))
                val handlerHost = stateHolder.y as HandlerHost
                // The stored value changes regardless, but the update is posted only while the
                // handler's looper thread is still alive.
                if (handlerHost.handler.getLooper().getThread().isAlive()) {
                    handlerHost.post(updateRunnable)
                }
            }

            13 -> {
                val observer = target as NetworkObserver
                val context = payload as Context
                val intentFilter = IntentFilter()
                // Each run registers a new receiver, so running this job twice registers two
                // receivers for connectivity changes.
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(DispatchReceiver((8), observer), intentFilter)
            }

            14 -> {
                val receiver = target as DispatchReceiver
                val context = payload as Context
                val observer = receiver.owner as NetworkObserver
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Unknown connection types keep 8; a missing service or denied lookup gives 0.
                var networkType = (8)
                var activeNetworkInfo: NetworkInfo? = null
                // A null connectivity service is treated the same as a SecurityException from the
                // lookup.
                var infoUnavailable = connectivityManager == null
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        infoUnavailable = true
                    }
                }
                if (infoUnavailable) {
                    networkType = 0
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // Missing or disconnected network info gives 1, which is distinct from the 0
                    // of an unavailable lookup.
                    networkType = (1)
                } else {
                    val type = activeNetworkInfo.getType()
                    // Types 0, 4 and 5 are classified by subtype, e.g. subtype 13 gives 5, subtype
                    // 2 gives 3, and an unlisted subtype such as 16 gives 6.
                    if (type == 0 || type == 4 || type == 5) {
                        networkType = when (activeNetworkInfo.getSubtype()) {
                            1, 2 -> (3)
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> (4)
                            13 -> (5)
                            18 -> (2)
                            // Subtype 20 maps to 9 only from API 29 on, and gives 0 on older
                            // releases.
                            20 -> if (Build.VERSION.SDK_INT >= 29) (9) else 0
                            else -> (6)
                        }
                    } else if (type == 1) {
                        networkType = (2)
                    } else if (type == 6) {
                        networkType = (5)
                    } else if (type == 9) {
                        networkType = (7)
                    }
                }
                // On API 31 and later a result of 5 takes this path, e.g. connected type 0 with
                // subtype 13: a telephony callback is registered and removed at once, and 5 is
                // reported here only if either call throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val telephonyCallback = za0_2((1), observer)
                        telephonyManager.registerTelephonyCallback(observer.executor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        observer.updateNetworkType((5))
                    }
                } else {
                    // Every other result, including 5 below API 31, is reported straight to the
                    // observer.
                    observer.updateNetworkType(networkType)
                }
            }

            15 -> (target as FontCallback).onTypefaceReady(payload as Typeface)
            16 -> {
                val runnable = target as Runnable
                // The runnable is the target and the queue is the payload here, the reverse of
                // kind 22.
                val queue = payload as SerialQueue
                // The finally block advances the queue even when the runnable throws, so one
                // failing job does not stall those behind it, and the exception still propagates.
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }

            17 -> (target as ow_2).c((payload as AdPayload))
            18 -> {
                val layerItemView = target as LayerItemView
                val motionEvent = payload as MotionEvent
                val apiLayer = layerItemView.uiItem
                // Only layers whose flag type is ImageFlagType react, and a null uiItem makes the
                // check false.
                if (apiLayer?.flagType is ImageFlagType) {
                    // Selection is set before the listener is called, so the listener sees the
                    // view already selected, and a null listener leaves the view selected without
                    // notice.
                    layerItemView.selected = true
                    val itemChangeListener = layerItemView.itemChangeListener
                    if (itemChangeListener != null) {
                        (itemChangeListener as MultiTypeHolder).onItemTouched(layerItemView, motionEvent)
                    }
                }
            }

            19 -> {
                val sessionStore = target as v61
                val session = payload as Session
                val sessions = sessionStore.K as LinkedList<Any?>
                // A session already present is ignored entirely, so neither the list order nor y()
                // is touched.
                if (!sessions.contains(session)) {
                    sessions.addFirst(session)
                    // New sessions go to the front and entries are dropped from the tail until ten
                    // remain, e.g. adding an eleventh removes the one at the end.
                    while (sessions.size > 10) {
                        val config = AnalyticsState.config
                        sessions.remove(ListHelpers.lastItem(sessions))
                    }
                    sessionStore.y()
                }
            }

            20 -> {
                val uploadQueue = target as UploadQueue
                val countDownLatch = payload as CountDownLatch
                try {
                    val transport = uploadQueue.transport
                    val priority = UploadPriority.HIGHEST
                    val contextInfo = (transport.context as TransportContextInfo).withPriority(priority)
                    // The upload uses the transport's context with its priority set to HIGHEST,
                    // and passes 1 as the second argument.
                    TransportRuntimeHolder.instance().uploader.upload(contextInfo, 1)
                } catch (e: Exception) {
                }
                // An Exception from building or running the upload is discarded, so the latch is
                // still counted down and a waiting thread is not left blocked.
                countDownLatch.countDown()
            }

            21 -> {
                val holder = target as je0_2
                val items = payload as ArrayList<Any?>
                // With no callback set, the items are dropped.
                val listCallback = holder.M as ListCallback?
                if (listCallback != null) {
                    listCallback.onItems(items)
                }
            }

            22 -> {
                val queue = target as SerialQueue
                val runnable = payload as Runnable
                // Runs the same steps as kind 16 with target and payload swapped.
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }

            // Kinds 23 and 25 to 27 wrap their exception in a VideoFrameProcessingException before
            // reporting it, whereas the else branch expects one already built.
            23 -> (target as FrameStage).errorListener.onError(VideoFrameProcessingException.from((payload as Exception)))
            24 -> {
                val frameOutput = target as FrameOutput
                val adsInput = payload as v8_2
                frameOutput.outputSink.onFrame((adsInput.c as Format2).data)
            }

            25 -> (target as FrameProcessor).listener.onError(VideoFrameProcessingException.from((payload as InterruptedException)))
            26 -> (target as FrameProcessor).listener.onError(VideoFrameProcessingException.from((payload as Exception)))
            27 -> (target as FrameProcessor).listener.onError(VideoFrameProcessingException.from((payload as GlException)))
            28 -> {
                val frameProcessor = target as FrameProcessor
                val size = payload as SizeInfo
                // The new width and height go straight to the listener, and no size is stored
                // here.
                frameProcessor.listener.onOutputSizeChanged(size.width, size.height)
            }

            else -> (target as FrameRenderer).errorListener.onError((payload as VideoFrameProcessingException?))
        }
    }

    /**
     * The handle becomes the payload and the UUID the target, matching the casts of kind 1.
     */
    public constructor(target: WorkManagerHandle, jobId: UUID) : this(jobId, 1, target)

    /**
     * The caller's type becomes the kind and the exception the payload, and timeUs is not kept.
     */
    public constructor(target: ProcessingNode, exception: Exception, timeUs: Long, type: Int) : this(target, type, exception)

    /**
     * Builds a kind 5 job that records the throwable as a non-fatal event.
     */
    public constructor(core: CrashCore, th: Throwable) : this(core, 5, th)

}
