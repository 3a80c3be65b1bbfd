/*
 * Gathers many unrelated callback implementations in one class, where each method casts the held
 * target object to the one type it needs. An instance therefore works only for the methods that
 * match what it was built with, and any other call fails with ClassCastException. The kind number
 * decides what some constructors put in target. In onFailure and onResponse it also decides how a
 * network result is delivered. Apart from target and kind the class keeps no state of its own;
 * everything else lives in the objects that target points to.
 */
package app.ui7

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.recyclerview.widget.a_2
import androidx.viewpager2.widget.ViewPager2
import app.anchor.DragSession
import app.delegate.AdapterCallback
import app.delegate.AdapterListener
import app.delegate.BaseListAdapter
import app.delegate.ItemLayoutParams
import app.featureflags.TransformConfig
import app.featureflags.TransformContext
import app.gif.render.FrameListener
import app.gif.render.FrameRenderer
import app.quaverio.FlowTransform
import app.model.status.ImageStatus
import app.migration.Migration
import app.project.ProjectModeHandler
import app.runtime.ComposeHelpers
import app.runtime.ComposeStateHolder
import app.runtime.SnapshotStateHolder
import app.size.ValueProvider
import app.timeline.layer.LayerItem
import app.timeline.layer.LayerItemSelector
import app.ui.density.PackedFloats
import app.ui.density.Timestamp
import app.ui.density.ValueComparator
import app.ui.compose4.UiHelpers
import app.core.bridge.ValueHolder
import app.datastore.DataStoreCallback
import app.flow.CrashSettings
import app.di10.FlowFactory
import app.di10.MutableStateFlow
import app.imaging.ComposeUiUtils
import app.image3.ImageTarget
import app.player5.DecayFactory
import app.player5.FlingConfig
import app.player5.FlingDecay
import app.push.PagerController
import app.caldaza.VideoGenerationUi
import animation.Bounds
import animation.DragHandler
import animation.FlingAnimator
import image.rotation.ImageTranscoder
import image.rotation.TranscoderFactory
import app.callback.ActionCallback
import app.callback.ValueCallback
import app.http.ApiResult
import app.http.Call
import app.http.Callback
import app.http.CompletableResult
import app.connection.Attempt
import app.connection.Chain
import app.connection.Exchange
import app.connection.Interceptor
import app.connection.Response
import editor.core.TranscodeOutput
import tasks.SerialExecutor
import insets.BottomSheetDialog
import insets.InsetsListener
import app.logging.AppLog
import app.imageload.LoadCallback
import app.windowinsets.FrameRendererFactory
import app.windowinsets.InsetsState
import app.listupdate.ListUpdateListener
import app.loader.CallArgs
import app.loader.Fetcher
import app.loader.LoadListener
import app.asset.AssetFetcher
import app.state.ImmediateStateHolder
import app.state.StateDispatchListener
import app.queue.TaskQueue
import app.concurrent.TaskCallback
import app.crash.CrashReportController
import app.crash.CrashReportSender
import app.crash.CrashReportTask
import app.report.ErrorReporter
import app.coroutine.ContinuationHolder
import app.debug.DebugLogger
import app.scale.Scaler
import app.flowhost.FlowHost
import app.decode.DecodedBitmap
import app.encoded.EncodedImage
import app.reference.CloseableReference
import app.decoder.DecoderHolder
import app.source.AnimationSource
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.producers.c0_2
import com.facebook.imagepipeline.producers.c_2
import com.facebook.imagepipeline.producers.d_2
import com.facebook.imagepipeline.producers.r0_2
import com.facebook.imagepipeline.producers.t0_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.ads.ow_2
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import org.json.JSONException
import retrofit2.HttpException

class ObfuscatedAdapter(kind: Int, target: Any?) :
    LoadListener,
    LoadCallback,
    ImageTarget,
    FrameRendererFactory,
    Callback,
    ErrorReporter,
    c0_2,
    DataStoreCallback,
    LayerItemSelector,
    Interceptor,
    DragHandler,
    AdapterCallback,
    AdapterListener,
    ListUpdateListener,
    ValueProvider,
    FrameListener {


    /**
     * Mutable so the secondary constructors can replace the null or passed-in value after the
     * primary constructor has run; every method below reads it only through a cast.
     */
    var target: Any? = target

    /**
     * Besides steering the constructor, kind is read again only by onFailure and onResponse, where
     * 12 selects the CompletableResult path and every other value selects the continuation path.
     */
    val kind: Int = kind


    /**
     * Runs the primary constructor with a null target, then overwrites target according to kind.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {

            7 -> {
                // Kind 7 stores a ConcurrentHashMap.
                this.target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }

            28 -> {
                // Kind 28 stores the insertion-ordered map that addMigration later fills, keyed by
                // start version.
                this.target = LinkedHashMap<Any, Any>()
            }

            19 -> {
                // Kind 19 stores the object that computeMaximumVelocity casts target to.
                this.target = ow_2()
            }

            else -> {
                // Every kind other than 7, 28 and 19 ends up with ValueHolder(14), which is the
                // type createFetcher expects.
                target = ValueHolder(14)
            }

        }
    }

    /**
     * The flag is ignored, and target stays null until it is assigned from outside.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 18 with the renderer as target; getSpanCount and getItemCount need this form.
     */
    constructor(renderer: FrameRenderer) : this(18, renderer)

    /**
     * i equal to 6 stores the app-id SharedPreferences. Any other i, including the 0 that
     * getInstance passes, stores the sign-in preferences and reads the saved account.
     */
    constructor(context: Context, i: Int) : this(i, null) {
        if (i == 6) {


            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
            target = sharedPreferences
            // noBackupFilesDir is left out of Android backups, so if this marker is missing while
            // the preferences hold entries, the preferences were restored from another install and
            // are cleared.
            val file =
                File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
            if (!file.exists()) {
                try {
                    // createNewFile returns true only for the call that actually creates the
                    // marker, so the clearing runs at most once per install.
                    if (file.createNewFile()) {
                        val empty = synchronized(this) {
                            sharedPreferences.all.isEmpty()
                        }
                        if (!empty) {
                            Log.i("FirebaseMessaging", "App restored, clearing state")
                            synchronized(this) {
                                // commit writes synchronously, so the cleared state is on disk
                                // before construction continues.
                                sharedPreferences.edit().clear().commit()
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Level 3 is Log.DEBUG; a failure to create the marker is only logged, and the
                    // preferences are left untouched.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Error creating file in no backup dir: " + e.message
                        )
                    }
                }
            }


        } else {
            val savedAccountGson: SignInPreferences =
                SignInPreferences.getInstance(context).also { target = it }

            // The preferences are loaded before reading, so the lookups below see the stored
            // values.
            savedAccountGson.load()
            val string: String? = savedAccountGson.read("defaultGoogleSignInAccount")
            // TextUtils.isEmpty is true for both null and "", so either skips the options lookup.
            if (!TextUtils.isEmpty(string)) {
                // The options entry is keyed by the account string, joined to the option name
                // through buildKey.
                val string2: String? =
                    savedAccountGson.read(
                        SignInPreferences.buildKey(
                            "googleSignInOptions",
                            string
                        )
                    )
                if (string2 != null) {
                    // A malformed stored value raises JSONException, which is swallowed so
                    // construction still completes.
                    try {
                        GoogleSignInOptions.b(string2)
                    } catch (ignored: JSONException) {
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Written only inside getInstance, under the class lock.
         */
        var instance: ObfuscatedAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ObfuscatedAdapter {
            // Keeping the application context means the shared instance does not hold on to the
            // caller's Activity. Kind 0 sends it down the sign-in branch.
            val appContext = context.applicationContext
            synchronized(ObfuscatedAdapter::class.java) {
                // The null check and the assignment share one lock, so at most one instance is
                // ever created and every caller gets that same one.
                if (instance == null) {
                    instance = ObfuscatedAdapter(appContext, 0)
                }
                return instance!!
            }
        }
    }

    /**
     * Requires the kind 19 target. A non-positive or NaN component is reported but not rejected:
     * for (100, -5) the error is logged and both values are still scaled.
     */
    fun computeMaximumVelocity(velocity: Long): Long {
        val tracker = target as ow_2
        // Writing the check as !(x > 0) also catches NaN, which a plain x <= 0 test would let
        // through.
        if (!(PackedFloats.first(velocity) > 0.0f) || !(PackedFloats.second(velocity) > 0.0f)) {
            DebugLogger.reportError(
                "maximumVelocity should be a positive value. You specified=" + PackedFloats.describe(
                    velocity
                )
            )
        }
        // Each component is scaled separately and packed again in the same first/second order it
        // arrived in.
        return UiHelpers.pack(
            (tracker.c as Scaler).scale(PackedFloats.first(velocity)),
            (tracker.d as Scaler).scale(
                PackedFloats.second(velocity)
            )
        )
    }

    /**
     * Requires a Parcel target, as does writeFloat2.
     */
    fun writeByte2(v: Byte) {
        (target as Parcel).writeByte(v)
    }

    /**
     * Kind 12 completes the held CompletableResult exceptionally. Every other kind passes th
     * through c_2.g and resumes the held continuation with the outcome.
     */
    override fun onFailure(call: Call, th: Throwable) {
        when (kind) {
            12 -> {
                (target as CompletableResult).completeExceptionally(th)
            }

            else -> {
                val holder: ContinuationHolder = target as ContinuationHolder
                holder.resumeWith(com.bumptech.glide.c_2.g(th))
            }
        }
    }


    fun writeFloat2(v: Float) {
        (target as Parcel).writeFloat(v)
    }

    /**
     * Always writes one marker byte, then writes the float only when the unit type is not zero. A
     * reader must therefore read the byte first and then decide from it whether a float follows;
     * unit type 0 produces exactly one byte.
     */
    fun writeLong(v: Long) {
        val sign = Timestamp.unitType(v)
        // The unit type is written as a byte: 0 for none or unknown, 1 and 2 for the two known units
        val detail =
            if (ValueComparator.matches(sign, 0L)) 0 else if (ValueComparator.matches(sign, 4294967296L)) 1 else if (ValueComparator.matches(
                    sign,
                    8589934592L
                )
            ) 2 else 0
        writeByte2(detail.toByte())
        // unitType is read again here instead of reusing sign, so the float is written for any
        // non-zero unit type, including ones the byte above maps to 0.
        if (!ValueComparator.matches(Timestamp.unitType(v), 0L)) {
            writeFloat2(Timestamp.unitValue(v))
        }
    }

    /**
     * When the queue state is already 1, this returns a holder fixed at true. Otherwise it returns
     * a snapshot state starting at false and registers a listener that is given that state and
     * this adapter.
     */
    fun requestPermission(): ComposeStateHolder {
        val permissionInstance = TaskQueue.getInstance()
        val loadState: Int = permissionInstance.getState()
        if (loadState == 1) {
            return ImmediateStateHolder(true)
        } else {
            val state: SnapshotStateHolder = ComposeHelpers.stateOf(java.lang.Boolean.FALSE)
            permissionInstance.register(StateDispatchListener(state, this))
            return state
        }
    }


    /**
     * Frame count and loop count both come from the renderer's decoder, so these two methods need
     * the kind 18 target.
     */
    fun getSpanCount(): Int = (target as FrameRenderer).decoder.frameCount()

    fun getItemCount(): Int = (target as FrameRenderer).decoder.loopCount()

    /**
     * Forwards the click unchanged to the timeline's lambda.
     */
    override fun onLayerItemBackgroundClicked(layerItem: LayerItem) {
        (target as TimelineView).onLayerItemBackgroundClicked.invoke(layerItem)
    }


    /**
     * Holding the controller's monitor for the whole method makes crashes reported from several
     * threads at once get handled one after another.
     */
    fun handleUncaughtException(settings: CrashSettings, thread: Thread, th: Throwable) {
        val controller = target as CrashReportController
        synchronized(controller) {
            val message: String = "Handling uncaught exception \"$th\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null as Throwable?)
            }

            // The shared session is refreshed before the timestamp is taken, so the task sees the
            // refreshed state.
            ComposeUiUtils.refreshSharedSession()
            val timestamp: Long = System.currentTimeMillis()
            val serialExecutor: SerialExecutor = controller.holder.executor
            val task =
                CrashReportTask(
                    controller,
                    (timestamp),
                    th,
                    thread,
                    settings
                )
            // The new task is chained onto the current tail and becomes the new tail under the
            // executor's lock. Tasks therefore run strictly in the order they were queued, even
            // when callers race.
            val pending = synchronized(serialExecutor.lock) {
                val next = serialExecutor.tail.continueWithTask(serialExecutor.executor, TaskCallback(8, task))
                serialExecutor.tail = next
                next
            }


            try {
                // Blocks the crashing thread until the task ends. A timeout or any other failure
                // is only logged, never rethrown, so the method always returns normally.
                CrashReportSender.await(pending)
            } catch (timeout: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null as Throwable?
                )
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Needs the sign-in preferences target, which comes from the Context constructor with any i
     * other than 6. Two locks are taken: this adapter's monitor, and the preferences' own
     * ReentrantLock that guards their other operations.
     */
    @Synchronized
    fun clearPreferences() {
        val preferences = target as SignInPreferences
        val lock: ReentrantLock = preferences.lock
        lock.lock()
        try {
            // apply clears the in-memory values at once and writes to disk asynchronously.
            preferences.sharedPreferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Whatever the callback returns is passed back as the replacement value for the corrupted
     * data.
     */
    override fun handleCorruption(exception: CorruptionException): Any? {
        return (target as ValueCallback).invoke(exception)
    }

    /**
     * Retries attempts until one yields a response, no attempts remain, or the call is canceled.
     */
    @Throws(IOException::class)
    override fun proceed(): Response {
        val chain = target as Chain
        var firstException: IOException? = null
        while (!chain.call.isCanceled()) {
            try {
                val attempt = chain.nextAttempt()
                if (!attempt.isReady()) {
                    // An attempt that is not ready takes one step. If that step gives neither a
                    // follow-up attempt nor a failure, one retry step is taken instead.
                    var data = attempt.step()
                    if (data.nextAttempt == null && data.failure == null) {
                        data = attempt.retryStep()
                    }
                    val nextRequest: Attempt? = data.nextAttempt
                    val failureCause = data.failure
                    if (failureCause != null) {
                        // If the failure is an IOException it lands in the catch below like any
                        // other I/O error.
                        throw failureCause
                    }

                    if (nextRequest != null) {
                        // The follow-up goes to the front of the queue, so it is the next attempt
                        // that nextAttempt returns.
                        chain.pendingAttempts.addFirst(nextRequest)
                        continue
                    }
                }
                return attempt.finish()
            } catch (e: IOException) {
                // The first IOException is kept and later ones are attached to it as suppressed.
                // If two attempts both fail, the first error is thrown with the second attached.
                if (firstException == null) {
                    firstException = e
                } else {
                    VideoGenerationUi.addSuppressedException(
                        firstException,
                        e
                    )
                }
                if (!chain.hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only after cancellation stops the loop.
        throw IOException("Canceled")
    }

    /**
     * Moves the controller's pager forward by one page with smooth scrolling, but only when its a0
     * is true. The page index is read from the view passed in, and the method returns true either
     * way.
     */
    override fun perform(pager: View): Boolean {
        pager as ViewPager2
        val controller = target as PagerController
        val currentItem: Int = pager.currentItem + 1
        val pagerView = controller.pagerView as ViewPager2
        if (pagerView.a0) {
            pagerView.c(currentItem, true)
        }
        return true
    }

    /**
     * Insertions go to the adapter's own notifyInserted, while removals, moves and changes below
     * go straight to its observable.
     */
    override fun onInserted(i: Int, i2: Int) {
        (target as BaseListAdapter).notifyInserted(i, i2)
    }


    /**
     * Calls the same listener that onSuccess calls, so that listener cannot tell success from
     * error. Here the listener runs before the log line, while onSuccess logs first.
     */
    override fun onError() {
        val listener: ActionCallback?
        val binding: CropImageLayout = target as CropImageLayout
        listener = binding.imageLoadListener
        if (listener != null) {
            listener.invoke()
        }
        val log = AppLog.tree
        log.tag("CropImageLayout")
        log.debug("--url-- onError")
    }

    /**
     * Returns the chain itself, so the target's chain type must also be an Exchange.
     */
    override fun exchange(): Exchange {
        return target as Chain
    }

    /**
     * Subtracts the top margin so the start includes the margin: a measured 120 with topMargin 8
     * gives 112. childEnd adds the bottom margin in the same way.
     */
    override fun childStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams

        return a_2.F(view) - layoutParams.topMargin
    }

    override suspend fun performFling(
        session: DragSession,
        velocity: Float,
        maxProgress: Float,
        onProgress: ValueCallback
    ): Bounds {
        // The decay runs from 0 to maxProgress.
        val kFlingDecay: FlingDecay =
            DecayFactory.create((0.0f), maxProgress, 28)

        // The start velocity takes its sign from maxProgress, not from the drag: velocity -300
        // with maxProgress 1 gives 300, and a maxProgress of 0 gives 0.
        val result =
            FlingAnimator.animate(
                session,

                (kotlin.math.sign(maxProgress) * abs(
                    velocity
                )),
                velocity,
                kFlingDecay,
                target as FlingConfig,
                onProgress
            )
        return result
    }

    /**
     * The old bottom-sheet callback is removed before the new one is added, so only one inset
     * listener stays registered. The new insets are applied to the window at once, and the insets
     * are returned unchanged without being consumed.
     */
    override fun onApplyInsets(view: View, insets: InsetsState): InsetsState {
        val dialog = target as BottomSheetDialog
        val previousCallback: InsetsListener? = dialog.insetsCallback
        if (previousCallback != null) {
            dialog.sheetBehavior.callbacks.remove(
                previousCallback
            )
        }
        val onBottomInsets = InsetsListener(dialog.sheetView, insets)
        dialog.insetsCallback = onBottomInsets
        onBottomInsets.applyTo(dialog.window)
        dialog.sheetBehavior.addCallback(onBottomInsets)
        return insets
    }

    override fun onRemoved(i: Int, i2: Int) {
        (target as BaseListAdapter).observable.notifyRemoved(i, i2)
    }

    override fun parentStart(): Int {
        return (target as a_2).K()
    }

    /**
     * Shows the loaded drawable and clears the placeholder. Any exception, including one from
     * requireBinding, is printed and swallowed.
     */
    override fun onLoaded(p0: Drawable?) {
        val fragment: VideoAreaFragment = target as VideoAreaFragment
        try {
            fragment.requireBinding().thumbnailImage.setImageDrawable(p0)
            fragment.requireBinding().placeholderImage.setImageDrawable(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the reverse of onLoaded: restores the placeholder resource and clears the thumbnail,
     * swallowing any exception in the same way.
     */
    override fun onFailed(p0: Drawable?) {
        val fragment: VideoAreaFragment = target as VideoAreaFragment
        try {
            fragment.requireBinding().placeholderImage.setImageResource(R.drawable.ic_video_thumb_placeholder)
            fragment.requireBinding().thumbnailImage.setImageDrawable(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request is not read; every fetcher is built from the ValueHolder target.
     */
    override fun createFetcher(
        req: CallArgs
    ): Fetcher {

        return AssetFetcher(target as ValueHolder)
    }

    override fun onSuccess() {
        val log = AppLog.tree
        log.tag("CropImageLayout")
        log.debug("--url-- onSuccess")
        val binding: CropImageLayout = target as CropImageLayout
        val listener = binding.imageLoadListener
        if (listener != null) listener.invoke()
    }

    override fun createRenderer(source: AnimationSource, bounds: Rect): FrameRenderer {

        val factory = target as AnimatedFactoryV2Impl

        // The factory's g is created on first use and then shared by every renderer this factory
        // builds.
        if (factory.g == null) {
            factory.g = ProjectModeHandler(16)
        }

        val expressionsHandler = factory.g
        val executorSupplier = factory.d

        return FrameRenderer(
            expressionsHandler, source, bounds, executorSupplier
        )

    }

    /**
     * Intentionally does nothing; only load success and failure change the views.
     */
    override fun onPrepare(drawable: Drawable?) {
    }

    /**
     * A null image passes status through with no result. Otherwise the image is transcoded into a
     * pooled stream, wrapped as a new EncodedImage and handed to the consumer, with listener
     * events for start, success and failure.
     */
    override fun r(encodedImage: EncodedImage?, status: Int) {
        val transformer = target as t0_2
        val consumer: c_2 = transformer.b
        if (encodedImage != null) {
            val imageTranscoderFactory: TranscoderFactory = transformer.d
            encodedImage.ensureParsed()
            val imageTranscoder: ImageTranscoder = imageTranscoderFactory
                .createImageTranscoder(
                    encodedImage.imageFormat,
                    transformer.c
                )

            val producerContext: r0_2 = transformer.e
            val producerListener2 = producerContext as d_2
            producerListener2.c.c(producerContext, "ResizeAndRotateProducer")
            val imageRequest: DecoderHolder = producerListener2.a
            val pool = transformer.h.b.pool as TransformConfig
            // The output stream starts with the pool's first size, and the outer finally always
            // closes it.
            val outputStream = TransformContext(pool, pool.sizes[0])
            var currentStatus: Int = status
            var valueId: DecodedBitmap? = null
            try {
                try {
                    val colorSpace = imageRequest.colorSpace
                    encodedImage.ensureParsed()
                    val buffer: TranscodeOutput = imageTranscoder.transcode(
                        encodedImage,
                        outputStream,
                        colorSpace,
                        encodedImage.transcodeOptions
                    )
                    // The transcode status affects the result twice: 2 aborts with an exception,
                    // and any value other than 1 adds 16 to the status passed on.
                    val transcodeStatus = buffer.status
                    // Status 2 marks a failed transcoding
                    if (transcodeStatus == 2) {
                        throw RuntimeException("Error while transcoding the image")
                    }
                    valueId =
                        transformer.m(
                            encodedImage,
                            buffer,
                            imageTranscoder.identifier()
                        )
                    // If wrapping or delivery throws, the reference is closed and the error is
                    // rethrown to the failure handler. On success it is closed after delivery.
                    val closeableReference =
                        CloseableReference.of(outputStream.toBuffer())
                    try {
                        val encodedImage2 = EncodedImage(closeableReference)
                        encodedImage2.imageFormat = ImageStatus.TRANSCODED
                        try {
                            encodedImage2.parseMetadata()
                            producerListener2.c.i(producerContext, "ResizeAndRotateProducer", valueId)
                            // For example, an incoming status of 1 with a transcode status of 0
                            // delivers 17.
                            if (transcodeStatus != 1) {
                                currentStatus = currentStatus or 16
                            }
                            consumer.g(currentStatus, encodedImage2)
                        } finally {
                            // The consumer receives the image inside this block, and the wrapper
                            // is closed as soon as delivery returns.
                            encodedImage2.close()
                        }
                    } catch (th: Throwable) {
                        CloseableReference.closeSafely(closeableReference)
                        throw th
                    }
                    closeableReference.close()
                } catch (e3: Exception) {
                    // valueId is still null when the failure happens before transcoder.m runs.
                    producerListener2.c.k(
                        producerContext,
                        "ResizeAndRotateProducer",
                        e3,
                        valueId
                    )
                    // currentStatus may already include 16 if the failure came from delivery. The
                    // error reaches the consumer only when c_2.a accepts that status.
                    if (c_2.a(currentStatus)) {
                        consumer.e(
                            (e3)
                        )
                    }
                }
            } finally {
                outputStream.close()
            }
            return
        }
        consumer.g(status, null)
    }

    /**
     * Kind 12 completes with the whole result, even for an unsuccessful HTTP status. Other kinds
     * resume the continuation with the body when raw.isSuccessful is true. Otherwise they resume
     * with an HttpException passed through c_2.g.
     */
    override fun onResponse(call: Call, result: ApiResult) {

        when (kind) {

            12 -> {
                (target as CompletableResult).complete(result)
            }

            else -> {
                val holder: ContinuationHolder = target as ContinuationHolder
                if (result.raw.isSuccessful) {
                    holder.resumeWith(result.body)
                } else {
                    holder.resumeWith(com.bumptech.glide.c_2.g(HttpException(result)))
                }
            }

        }

    }

    override fun onMoved(i: Int, i2: Int) {
        (target as BaseListAdapter).observable.notifyMoved(i, i2)
    }

    /**
     * The end is o minus H(), both read from the same target.
     */
    override fun parentEnd(): Int {
        val manager = target as a_2
        return manager.o - manager.H()
    }

    override fun childAt(i: Int): View? {
        return (target as a_2).v(i)
    }

    override fun onChanged(i: Int, i2: Int, obj: Any?) {
        (target as BaseListAdapter).observable.notifyChanged(i, i2, obj)
    }

    override fun childEnd(view: View): Int {
        val pageOptions = view.layoutParams as ItemLayoutParams

        return a_2.z(view) + pageOptions.bottomMargin
    }


    /**
     * Suspends until FlowFactory.awaitFirst yields the first value from the transformed state flow
     * of the FlowHost target.
     */
    override suspend fun resolve(): Any? {

        val flow: MutableStateFlow = (target as FlowHost).stateFlow

        return FlowFactory.awaitFirst(
            FlowTransform(
                flow,
                5
            )
        )

    }

    /**
     * Needs the kind 28 map. Migrations are stored as start version to a TreeMap of end version to
     * migration, so the end versions for each start stay sorted.
     */
    fun addMigration(migration: Migration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion

        val migrations = target as LinkedHashMap<Int, Any>

        // The inner map for a start version is created on first use. Adding 1→2 and then 1→3 gives
        // {1: {2, 3}}.
        var targetVersions = migrations.get(startVersion) as TreeMap<Int, Migration>?
        if (targetVersions == null) {
            targetVersions = TreeMap()
            migrations.put(startVersion, targetVersions)
        }

        // A duplicate start/end pair replaces the earlier migration; the replacement only logs a
        // warning.
        if (targetVersions.containsKey(endVersion)) {
            Log.w(
                "ROOM",
                "Overriding migration " + targetVersions.get(endVersion) + " with $migration"
            )
        }

        targetVersions.put(endVersion, migration)
    }


}
