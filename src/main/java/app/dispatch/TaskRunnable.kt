/*
 * Packs twenty unrelated small jobs into one Runnable: the constructor stores three untyped
 * arguments and a kind, and run casts those arguments to the types that kind expects before doing
 * the job. A caller must pass arguments whose runtime types match the kind, or run fails with
 * ClassCastException. Kinds 0 to 18 are handled explicitly, and every other value falls to the
 * text toolbar branch. Kind 17 starts a work request and registers a new TaskRunnable of kind 16
 * on the resulting future. Those two branches cooperate through the processor's lock, its worker
 * map and its run sets.
 */
package app.dispatch

import adapters.CallableAdapter
import ads.AdsInitializer
import adsconfig.AdsFlagLoader
import adsexec.AdsExecutors
import adsexec.AdsSwitches
import adstasks.AdsTask
import analytics.AnalyticsBridge
import analytics.AnalyticsBridgeImpl
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.transformer.ExportException
import androidx.work.impl.WorkDatabase
import callbacks.CallbackTask
import com.google.android.gms.internal.ads.dl1
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.ph1
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import app.media2.MediaBuilders
import app.media2.SurfaceHelper
import contexts.CoroutineContexts
import core.CrashReporter
import core.WorkerBuilder
import coroutines.CoroutineLauncher
import emoji.EmojiConfigLoader
import emojiload.LoaderCallback
import export.BitmapSink
import export.EditingMetrics
import export.ErrorEvent
import export.ExportCallbackAdapter
import export.ExportEngine
import export.OutputMuxer
import extras.WorkExtras
import fonts.FontMetadataLoader
import fonts.LoadCallback
import fonts.MetadataLoader
import fragments.AnimationEffect
import fragments.EffectsController
import futures.FutureHandle
import graphics.Transactions
import holders.Holder
import http.ApiResult
import http.ForwardingCall
import http.ResponseCallback
import images.EncodedImageRef
import inject.ComponentProvider
import ioutil.Closeables
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import keys.CacheKey
import launch.WorkLauncher
import lists.FrozenList
import lists.ListBuilder
import logging.WorkLogger
import maintasks.MainThreadTask
import app.delegate.Dispatcher
import mediacommon.TimelinePeriod
import mediacommon.TrackFormat
import mediautil.MediaUtil
import personalization.PersonalizationLogger
import pipeline.BufferedImageCache
import pipeline.WorkSpecLookup
import playback.PlaybackAnalytics
import progress.ProgressBox
import queries.BlockingQueries
import queue.PeriodQueueTracker
import remoteconfig.ConfigContainer
import services.IntentProcessingService
import services.KeyValueStore
import source.PeriodId
import sources.SourceEventForwarder
import specs.WorkSpecs
import support.CallForwarder
import app.coroutine.QueryDispatcher
import surface.SurfaceInvalidator
import surfacecompat.SurfaceControls
import tasks.TaskCompletion
import app.timeline.MainTrackItemUiModel
import toolbar.FloatingActionModeCallback
import toolbar.TextToolbar
import toolbar.ToolbarCallback
import toolbar.ToolbarSession
import videosink.FrameSink
import videosink.SinkListener
import work.AppHelpers
import work.ExecutionCallback
import work.StartToken
import work.WorkManagerImpl
import work.WorkProcessor
import work.WorkerLaunchBlock
import work.WorkerRunner
import app.util.text.WorkSpec

/**
 * Runnable that performs one of several small tasks, selected by [kind].
 */
class TaskRunnable(private val target: Any?, private val payload: Any?, private val extra: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val database = target as WorkDatabase
                val id = payload as String
                val prev = extra as WorkManagerImpl
                val dao = database.workSpecDao()
                val rawQuery = QueryDispatcher(id, 26)
                // Kind 0 cancels, one by one through the given manager, each work spec id returned
                // by the blocking query built from id. An empty result cancels nothing.
                for (workSpecId in BlockingQueries.performBlocking(dao.database, true, false, rawQuery) as List<String>) {
                    WorkCancellation.cancel(prev, workSpecId)
                }
            }

            1 -> {
                val session = target as CrashReporter
                val key = payload as String?
                val value = extra as String?
                val crashlyticsCore = session.controller
                // Setting the key can throw IllegalArgumentException. A debuggable app rethrows
                // it, while any other build logs the message and drops the pair.
                try {
                    (crashlyticsCore.metadata.customKeys as KeyValueStore).setKey(key, value)
                } catch (e: IllegalArgumentException) {
                    val appCtx = crashlyticsCore.context
                    if (appCtx != null && (appCtx.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }

            2 -> {
                val handler = target as IntentProcessingService
                val intent = payload as Intent
                val completer = extra as TaskCompletion
                // The finally block completes the task with null even when handleIntent throws,
                // and that exception still propagates out of run.
                try {
                    handler.handleIntent(intent)
                } finally {
                    completer.setResult(null)
                }
            }

            3 -> {
                val callback = target as CallForwarder
                val promise = payload as ResponseCallback
                val response = extra as ApiResult
                val resourceCall = callback.call as ForwardingCall
                // A response that arrives after the delegate call was cancelled is turned into a
                // failure with IOException("Canceled"). In this branch the callback therefore gets
                // exactly one of onResponse or onFailure.
                if (resourceCall.delegate.isCanceled()) {
                    promise.onFailure(resourceCall, IOException("Canceled"))
                } else {
                    promise.onResponse(resourceCall, response)
                }
            }

            4 -> {
                val callback = target as CallForwarder
                val promise = payload as ResponseCallback
                val error = extra as Throwable
                // Kind 4 forwards the error unchanged, paired with the forwarding call rather than
                // its delegate.
                promise.onFailure(callback.call as ForwardingCall, error)
            }

            5 -> {
                // logs each arm's choice id only once
                val broker = target as PersonalizationLogger
                val armKey = payload as String
                val config = extra as ConfigContainer
                val holder = broker.state
                // Nothing is logged when no analytics bridge is available, or when either the
                // personalization metadata or the config values are empty.
                val analytics = (holder.analyticsProvider as ComponentProvider).get() as AnalyticsBridge?
                if (analytics != null &&
                    config.personalizationMetadata.nameValuePairs.size >= 1 &&
                    config.configs.nameValuePairs.size >= 1
                ) {
                    val armConfig = config.personalizationMetadata.optJsonObject(armKey)
                    if (armConfig != null) {
                        // An arm whose choiceId is missing or empty is skipped.
                        val choiceId = armConfig.optString("choiceId", "")
                        if (choiceId.isNotEmpty()) {
                            // Check and store happen under one lock, so concurrent runs for the
                            // same arm and choice log only once. For example, arm "a" already
                            // logged with "c1" returns early on another "c1", but on "c2" it logs
                            // again and replaces the stored value.
                            synchronized(holder.loggedChoiceIds) {
                                if (choiceId == (holder.loggedChoiceIds as Map<*, *>)[armKey]) {
                                    return
                                }
                                (holder.loggedChoiceIds as MutableMap<String, String>)[armKey] = choiceId
                            }
                            val armValue = config.configs.optString(armKey, "")
                            val assignment = android.os.Bundle()
                            assignment.putString("arm_key", armKey)
                            assignment.putString("arm_value", armValue)
                            assignment.putString("personalization_id", armConfig.optString("personalizationId", ""))
                            // armIndex stays -1 when the key is missing or not an int, because
                            // getInt throws and the exception is swallowed.
                            var armIndex = -1
                            try {
                                armIndex = armConfig.getInt("armIndex")
                            } catch (_: Exception) {
                            }
                            assignment.putInt("arm_index", armIndex)
                            assignment.putString("group", armConfig.optString("group", ""))
                            val connector = analytics as AnalyticsBridgeImpl
                            // Two events follow: first the full assignment bundle, then a second
                            // bundle carrying only the choice id.
                            connector.logEvent("fp", assignment, "personalization_assignment")
                            val id = android.os.Bundle()
                            id.putString("_fpid", choiceId)
                            connector.logEvent("fp", id, "_fpc")
                        }
                    }
                }
            }

            6 -> {
                val composer = target as AdsInitializer
                val snapshot = payload as ow_2
                val ctx = extra as Context
                // Flags are loaded first. With background init enabled, the snapshot goes to the
                // background executor; otherwise the work continues here and finishes with a post
                // to the main looper.
                AdsFlagLoader.load()
                if (AdsSwitches.BACKGROUND_INIT.isEnabled()) {
                    AdsExecutors.BACKGROUND.submit(composer, AdsTask(22, snapshot))
                } else {
                    if (composer.prefetchUserAgent) {
                        // The returned user agent is discarded; only the call itself is made, and
                        // only when prefetchUserAgent is set.
                        WebSettings.getDefaultUserAgent(ctx.applicationContext)
                    }
                    Handler(Looper.getMainLooper()).post(MainThreadTask(23, snapshot))
                }
            }

            7 -> {
                val track = target as MainTrackView
                val item = payload as MainTrackItemUiModel
                val ev = extra as MotionEvent
                // touchHandled is set before the null-safe listener call, so it becomes true even
                // when no item listener is attached.
                track.touchHandled = true
                track.itemTouchListener?.onItemTouch(ev, item.index)
            }

            8 -> {
                val listener = target as EmojiConfigLoader
                val state = payload as LoaderCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException inside the try, so it takes the
                    // same path as any load error: onFailed is called and the executor is shut
                    // down.
                    val compat = AppHelpers.createEmojiConfig(listener.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val compatImpl = compat.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before loading starts. On
                    // success the executor is not shut down here; it is handed to LoadCallback
                    // together with the state.
                    synchronized(compatImpl.lock) {
                        compatImpl.executor = executor
                    }
                    val helper = compat.metadataLoader as MetadataLoader
                    helper.load(LoadCallback(state, executor))
                } catch (e: Throwable) {
                    state.onFailed(e)
                    executor.shutdown()
                }
            }

            9 -> {
                val dispatcher = target as Dispatcher
                val frame = payload as Bitmap
                val info = extra as TrackFormat
                val chain = dispatcher.sink as BitmapSink
                // Kind 9 queues the bitmap and its format on the dispatcher's sink, on whatever
                // thread runs this.
                chain.queueBitmap(frame, info)
            }

            10 -> {
                val composition = target as ExportCallbackAdapter
                val mediaPeriodId = payload as ListBuilder
                val exception = extra as ExportException
                val listener2 = composition.holder
                val mediaPeriod = mediaPeriodId.build()
                val mediaItem = composition.encoderNames
                val videoCodec = mediaItem.first as String?
                val audioCodec = mediaItem.third as String?
                val engine = listener2.value as ExportEngine
                val session = engine.resultBuilder
                val errorCode = exception.errorCode
                // restart the export with a new muxer for these states
                if (errorCode == 7003 &&
                    (engine.state == 5 || engine.state == 6 || engine.state == 1 || engine.state == 2 ||
                            engine.state == 3 || engine.state == 4)
                ) {
                    // In any of states 1 through 6, error 7003 clears the remuxer and current
                    // export, resets the state to 0 and starts again with a fresh OutputMuxer on
                    // the same composition and output path. It returns before any listener or
                    // metrics work, and composition must be non-null at this point.
                    engine.remuxer = null
                    engine.currentExport = null
                    session.m()
                    session.m = 6
                    engine.state = 0
                    val currentComposition = engine.composition!!
                    engine.start(
                        currentComposition, OutputMuxer(
                            Objects.requireNonNull(engine.outputPath),
                            engine.muxerFactory, engine.componentListener, 0, null, false,
                        ), engine.componentListener, 0L,
                    )
                    return
                }
                (session.o as ListBuilder).addAll(mediaPeriod)
                // On every other error the built period list has already been appended. Encoder
                // names overwrite the result only when non-null, so a missing audio codec keeps
                // any earlier value.
                if (videoCodec != null) {
                    session.b = videoCodec
                }
                if (audioCodec != null) {
                    session.e = audioCodec
                }
                session.q = exception
                // The engine is released before the error event is built from session.k() and
                // passed to the listeners.
                engine.release()
                val position = session.k()
                val listeners = engine.listeners
                listeners.c(-1, ErrorEvent(engine, position, exception))
                listeners.b()
                if (engine.isMetricsEnabled()) {
                    val timeline2 = ProgressBox(16)
                    // Final progress is used only when getProgress returns 2. Otherwise it is -1
                    // and left out of the metrics event.
                    val mediaType =
                        if (engine.getProgress(timeline2) == 2) timeline2.progress else -1
                    val reporter = engine.metricsCollector
                    val recorder = reporter.metricsReporter
                    // Export error codes that are absent from ERROR_CODES map to 1.
                    val metricHelper = reporter.createEventBuilder(3)
                        .setErrorCode(EditingMetrics.ERROR_CODES.get(errorCode, 1))
                    if (mediaType != -1) {
                        MediaBuilders.setFinalProgressPercent(metricHelper, mediaType)
                    }
                    val mediaInfo = EditingMetrics.mediaItemInfos(position.processedInputs)
                    for (i in mediaInfo.indices) {
                        MediaBuilders.addInputMediaItemInfo(metricHelper, mediaInfo[i])
                    }
                    MediaBuilders.setOutputMediaItemInfo(metricHelper, EditingMetrics.outputMediaItemInfo(position))
                    val building = metricHelper.build()
                    // The ended event is reported at most once, and only if an editing session
                    // exists. The reporter is closed either way, and a failure while closing is
                    // logged, not thrown.
                    if (!recorder.reported) {
                        val editingSession = recorder.editingSession
                        if (editingSession != null) {
                            editingSession.reportEditingEndedEvent(building)
                            recorder.reported = true
                        }
                    }
                    try {
                        Closeables.close(recorder)
                    } catch (e: Exception) {
                        MediaUtil.logError(
                            "EditingMetricsCollector",
                            "error while closing the metrics reporter", e,
                        )
                    }
                }
                // The failure path ends with the engine in state 0 and no current export, whether
                // or not metrics were enabled.
                engine.state = 0
                engine.currentExport = null
            }

            11 -> {
                val inspector = target as ph1
                val mediaPeriodId = payload as ListBuilder
                val streamResult = extra as PeriodId?
                val stream = inspector.j as PlaybackAnalytics
                val mediaPeriod = mediaPeriodId.build()
                val info = stream.queueTracker
                val controller = stream.player!!
                // The queue is replaced with a frozen copy of the built list. Only a non-empty
                // list sets the playing period to its first entry and the reading period to
                // streamResult, which must then be non-null.
                info.mediaPeriodQueue = FrozenList.copyOf(mediaPeriod)
                if (!mediaPeriod.isEmpty()) {
                    info.playingPeriod = mediaPeriod[0] as PeriodId
                    info.readingPeriod = streamResult!!
                }
                // The current period is derived only while it is still null, so later runs keep
                // the earlier value.
                if (info.currentPeriod == null) {
                    info.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        controller, info.mediaPeriodQueue as FrozenList,
                        info.playingPeriod as PeriodId?, info.period as TimelinePeriod,
                    )
                }
                val resolution = controller.getCurrentTimeline()
                // Timelines are refreshed from the player's current timeline after the queue
                // fields are updated.
                info.updateTimelines(resolution)
            }

            12 -> {
                // Kind 12 unpacks the pair as an Int and a nullable period id, and hands both,
                // with the result, to the owner's playback analytics.
                val handler = target as SourceEventForwarder
                val event = payload as Pair<*, *>
                val result = extra as dl1
                (handler.owner.analytics as PlaybackAnalytics).onMediaEvent(
                    event.first as Int,
                    event.second as PeriodId?,
                    result,
                )
            }

            13 -> {
                val view = target as Holder
                val speed = payload as SurfaceView
                val tail = extra as SurfaceInvalidator
                val anchor = speed.rootSurfaceControl
                // When the SurfaceView has no root surface control, nothing is stored or run.
                if (anchor != null) {
                    // The new sync group is stored in the holder before use, and checkState fails
                    // if the root control cannot be added to it. The invalidator then runs, and a
                    // new transaction is applied on draw.
                    val group = SurfaceHelper.newSyncGroup()
                    view.value = group
                    MediaUtil.checkState(group.add(anchor, CallbackTask(3)))
                    tail.run()
                    SurfaceControls.applyOnDraw(anchor, Transactions.create())
                }
            }

            14 -> {
                val root = target as ViewGroup
                val candidate = payload as View
                val controller = extra as AnimationEffect
                // The view transition is ended before the effect is completed on its owner.
                root.endViewTransition(candidate)
                (controller.animationInfo.owner as EffectsController).completeEffect(controller)
            }

            15 -> {
                val loader = target as BufferedImageCache
                val handle = payload as CacheKey
                val handler = extra as EncodedImageRef?
                val cache = loader.stagingArea
                try {
                    // The staged entry is removed and the image ref is closed in finally, so both
                    // happen whether the disk write succeeds or throws.
                    loader.writeToDisk(handle, handler)
                } finally {
                    cache.remove(handle, handler!!)
                    handler.close()
                }
            }

            16 -> {
                val worker = target as WorkProcessor
                val queue = payload as FutureHandle
                val state = extra as WorkerRunner
                // runOnMain defaults to true, so an interrupted or failed future is reported to
                // listeners as reschedule = true.
                var runOnMain = true
                try {
                    runOnMain = queue.future.get() as Boolean
                } catch (_: InterruptedException) {
                } catch (_: ExecutionException) {
                }
                synchronized(worker.lock) {
                    val workId = WorkSpecs.generationalId(state.workSpec)
                    val currentId = workId.workSpecId
                    // Cleanup happens only if the processor still holds this exact runner, so a
                    // newer runner registered for the same id is left in place.
                    if (worker.findWorker(currentId) === state) {
                        worker.cleanUpWorker(currentId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + currentId +
                                " executed; reschedule = " + runOnMain,
                    )
                    // Every listener is notified while the processor's lock is held, with the
                    // generational id and the same flag.
                    for (listener3 in worker.listeners) {
                        (listener3 as ExecutionCallback).onExecuted(workId, runOnMain)
                    }
                }
            }

            17 -> processWorkSpec()

            18 -> {
                val composer = target as FrameSink
                val stream = payload as SinkListener
                val exception = extra as VideoFrameProcessingException
                val context = composer.inputFormat
                // inputFormat must be set; checkStateNotNull throws before the listener sees
                // anything.
                MediaUtil.checkStateNotNull(context)
                stream.onError(VideoSink.VideoSinkException(exception, context))
            }

            else -> {
                val planner = target as TextToolbar
                val scoper = payload as ToolbarCallback
                val button = extra as ToolbarSession
                // Type 1 requests a floating action mode. If the view returns null, no mode was
                // started and the session is closed at once.
                val mode = planner.view.startActionMode(FloatingActionModeCallback(scoper), 1)
                if (mode == null) {
                    button.close()
                }
            }
        }
    }

    /**
     * Starts the work for the token unless its spec is missing, it is already
     * enqueued or its generation differs.
     */
    private fun processWorkSpec() {
        val processor = target as WorkLauncher
        val workSpecId = payload as StartToken
        val executor = extra as WorkExtras?
        val db = processor.processor as WorkProcessor
        val workName = workSpecId.id
        val tag = workName.workSpecId
        val completed = ArrayList<String?>()
        val manager = db.workDatabase
        val lookup = WorkSpecLookup(db, completed, tag, 1)
        // The lookup runs inside a database transaction. The same completed list is passed to the
        // lookup and later to the worker builder.
        val spec = manager.runInTransaction(CallableAdapter(9, lookup)) as WorkSpec?
        if (spec == null) {
            WorkLogger.get().warning(
                WorkProcessor.TAG,
                "Didn't find WorkSpec for id $workName",
            )
            // A missing spec is logged and reported through runOnExecuted for this id.
            db.runOnExecuted(workName)
            return
        }
        synchronized(db.lock) {
            // The inner synchronized re-enters the db.lock monitor that is already held, which
            // Java monitors allow.
            val enqueued = synchronized(db.lock) {
                db.findWorker(tag) != null
            }
            if (enqueued) {
                val runs = db.workRuns[tag] as MutableSet<StartToken>
                // Tokens are added here only when their generation matches the first token in the
                // set. For example, an enqueued generation 2 absorbs another generation 2 token,
                // while a generation 1 token is reported through runOnExecuted instead.
                if (runs.iterator().next().id.generation == workName.generation) {
                    runs.add(workSpecId)
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        "Work $workName is already enqueued for processing",
                    )
                } else {
                    db.runOnExecuted(workName)
                }
                return
            }
            // A stored spec whose generation differs from the token's is not started; the token is
            // reported through runOnExecuted.
            if (spec.generation != workName.generation) {
                db.runOnExecuted(workName)
                return
            }
            val builder = WorkerBuilder(db.context, db.configuration, db.taskExecutor, db, db.workDatabase, spec, completed)
            executor?.let { builder.runtimeExtras = it }
            val processor2 = WorkerRunner(builder)
            val pool = processor2.taskExecutor.coroutineDispatcher
            val job = CoroutineLauncher.newJob()
            // The worker is launched on a context that combines the task executor's dispatcher
            // with a fresh job.
            val cont = com.bumptech.glide.d_2.n(CoroutineContexts.combine(pool, job), WorkerLaunchBlock(processor2, null, 1))
            // Completion is handled by a kind 16 TaskRunnable on the main thread executor. That
            // runnable takes the same lock, so its cleanup cannot run before the worker map and
            // run set below are updated.
            cont.future.addListener(TaskRunnable(db, cont, processor2, 16), db.taskExecutor.mainThreadExecutor)
            db.enqueuedWorkers[tag] = processor2
            val seed = HashSet<StartToken>()
            seed.add(workSpecId)
            // A fresh run set holding only this token starts the generation bookkeeping for the
            // tag.
            db.workRuns[tag] = seed
        }
        // This log line is written outside the lock, and only on the path that started a worker.
        WorkLogger.get()
            .debug(
                WorkProcessor.TAG,
                "${WorkProcessor::class.java.simpleName}: processing $workName",
            )
    }
}
