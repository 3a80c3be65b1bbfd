/*
 * Defines a single Runnable whose integer `what` picks one of many unrelated jobs, which run()
 * performs when the runnable is executed. The jobs include loading an app set id, writing a disk
 * cache entry, billing timeouts and listener calls, restoring ad preferences, activity recreation
 * steps, replaying a list diff, retrying a swipe dispatch, and laying out a video area preview.
 * Every job reads its inputs from the two untyped fields `target` and `payload` and casts them to
 * the types that branch expects. The code that builds the runnable must pair the right `what` with
 * matching objects. Otherwise the casts fail with ClassCastException when the job runs.
 */
package app.async

import android.app.Application
import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.security.NetworkSecurityPolicy
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import adsettings.GifSearchBar
import adsettings.SettingsGate
import adsettings.StringTransforms

import com.bumptech.glide.e_2
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.ads.ah_2
import com.google.android.gms.internal.ads.ig0_2
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.wg_2
import com.google.android.gms.internal.ads.xh_2
import com.google.android.gms.internal.ads.xs_2
import com.google.android.gms.internal.ads.y11
import com.google.android.gms.internal.ads.z70_2
import com.google.android.gms.internal.ads.zzauv
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.material.card.MaterialCardView
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.jalvomex.R

import ads.identity.core.ConfigManager
import ads.identity.core.InstallInfo
import ads.identity.core.LifecycleTracker
import ads.identity.core.ReferrerStore
import ads.identity.core.SessionState
import ads.identity.core.SingularSession

import ui.scroll.BatchingCallback
import ui.scroll.Diagonal
import ui.scroll.DiffResult
import ui.scroll.DiffSubmission
import ui.scroll.EdgeScroller
import ui.scroll.ListDiffer
import ui.scroll.PostponedUpdate
import ui.scroll.RecoverAnimation

import flow.DeferredResult
import flow.FilterEffect
import flow.FlowCollector
import flow.Job

import adclient.AdConfig
import adclient.AdServices
import adruntime.AppMeasurementHelper
import appset.AppSetIdClient
import appset.AppSetIdException
import area.AreaDialogClickListener
import area.CardClickListener
import billing.BillingClient
import billing.BillingConstants
import billing.BillingResult
import billing.ProductDetailsCallback
import billing.ProductDetailsResult
import billing.PurchasesListener
import billing.Sink
import callbacks.Callback
import app.music2.ClickDispatcher
import continuations.SuspendedCall
import dialog.CancelableDialog
import dispatch.AdResolver
import dispatch.Dispatch
import app.glide.manager.DecorDrawListener
import fonts.TypefaceHolder
import futures.FailureAccess
import app.view.compat.ViewUtilsBase
import holders.CallbackHolder
import identity.AppSetInfo
import imageload.ImageRequestBuilder
import imageloader.ImageLoaders
import json.JsonNode
import layout.ConstraintSetBuilder
import logging.Log2
import mathutil.PixelMath
import progress.ProgressDrawables
import purchases.BillingCallback
import recreate.RecreationCallbacks
import recreate.RecreationHelper
import app.nativeload.BillingListener
import signals.CacheData
import signals.ClickSignals
import signals.DiskCacheEntry
import signals.SignalLoader
import snapshot.SnapshotContext
import snapshot.SnapshotOverlay
import startup.GlobalManager
import support.Results
import support.ViewLookup
import tasks.TaskResultSource
import taskstate.TaskState
import text.DescriptionBuilder
import threads.ThreadAssertions
import values.ValueNode
import work.SerialExecutor

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

import org.json.JSONException

/**
 * One runnable type shared by all the deferred jobs below: run() switches on `what`, so adding a
 * job means adding a branch and making each constructor caller pass objects of the types that
 * branch casts to.
 */
class DispatchRunnable : Runnable {

    /**
     * Selects the branch in run() and in toString(). Codes 0 through 28 are handled explicitly,
     * and any other value falls through to the video-area preview branch.
     */
    @JvmField
    val what: Int

    /**
     * Together with `target`, this holds the job's inputs as plain Any?; nothing checks their
     * types until run() casts them, so a wrong pairing only surfaces as a ClassCastException on
     * execution.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    constructor(target: Any?, what: Int, payload: Any?) {
        // General constructor: the caller chooses the branch code and supplies both objects in the
        // order that branch reads them.
        this.what = what
        this.target = target
        this.payload = payload
    }

    /**
     * Same field assignment as the first constructor, with the arguments taken in a different
     * order.
     */
    constructor(payload: Any?, flag: Boolean, target: Any?, what: Int) {
        this.what = what
        this.payload = payload
        this.target = target
    }

    /**
     * Always builds the swipe-retry job (code 12), with the edge scroller as payload and the
     * recover animation as target, matching the casts in that branch.
     */
    constructor(helper: EdgeScroller, animation: RecoverAnimation, kind: Int) {
        what = 12
        payload = helper
        target = animation
    }

    /**
     * Returns an app set id through `source`: it reuses the stored id while it is fresh, and
     * otherwise generates and persists a new random one. Every storage failure completes `source`
     * with the exception instead of a result.
     */
    private fun loadAppSetId() {
        val client = target as AppSetIdClient
        val source = payload as TaskResultSource
        val context = client.context
        // When no last-used time is stored, the -1 default yields an expiry of -1, which any
        // current time exceeds, so a new id is generated even if an old id string remains.
        var appSetId = AppSetIdClient.getStorage(context).getString("app_set_id", null)
        val lastUsedTime = AppSetIdClient.getStorage(context).getLong("app_set_id_last_used_time", -1L)
        // A stored id stays valid for 390 days after its last use.
        val expiryTime = if (lastUsedTime != -1L) lastUsedTime + 33696000000L else -1L
        // The id is reused only when both an id exists and the current time is not past the
        // expiry. Reuse refreshes the last-used time, so an id in regular use never expires.
        if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
            try {
                AppSetIdClient.updateLastUsedTime(context)
            } catch (e: AppSetIdException) {
                source.setException(e)
                return
            }
        } else {
            // The id and the creation time are written with commit(), which reports success
            // synchronously. A false return is turned into an AppSetIdException, so the caller
            // never receives an id that was not stored.
            appSetId = UUID.randomUUID().toString()
            try {
                if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                    Log.e("AppSet", "Failed to store app set ID generated for App " + context.packageName)
                    throw AppSetIdException("Failed to store the app set ID.")
                }
                AppSetIdClient.updateLastUsedTime(context)
                val preferences = context.getSharedPreferences("app_set_id_storage", 0)
                val currentTime = System.currentTimeMillis()
                // The creation time is written only after the id and its last-used time are
                // stored. If this last write fails, the new id stays stored but the task still
                // fails.
                if (!preferences.edit().putLong("app_set_id_creation_time", currentTime).commit()) {
                    Log.e("AppSet", "Failed to store app set ID creation time for App " + context.packageName)
                    throw AppSetIdException("Failed to store the app set ID creation time.")
                }
            } catch (e: AppSetIdException) {
                source.setException(e)
                return
            }
        }
        source.setResult(AppSetInfo(appSetId, 1))
    }

    /**
     * Serializes cached signal data to a JSON string and writes it under the entry's cache name,
     * but only when a name exists and the store is not disabled.
     */
    private fun storeDiskCache() {
        val entry = target as DiskCacheEntry
        val data = payload as CacheData
        val store = entry.store
        val cacheName = entry.cacheName
        // An empty cache name or a disabled store makes the whole method a no-op, so nothing is
        // built or written.
        if (!TextUtils.isEmpty(cacheName) && !store.isDisabled()) {
            val json = JsonNode()
            var content: String? = null
            // A JSONException while building the object is reported and not rethrown. The
            // partially filled JSON may still be written below, because `content` stays null and
            // falls back to json.toString().
            try {
                val inner = JsonNode()
                inner.putValue(data.params, "params")
                inner.putValue(AdServices.instance.signalConverter.toJson(data.signals), "signal_dictionary")
                json.putValue(inner, "")
                val raw = data.rawData
                if (TextUtils.isEmpty(raw)) {
                    content = ""
                } else {
                    // The raw data is transformed, encoded as UTF-8 bytes and Base64-encoded with
                    // flags 10 before being stored, so the cached text is not the raw string
                    // itself.
                    json.putValue(
                            Base64.encodeToString(
                                    (if (raw == null) "" else StringTransforms.transform(raw, ""))
                                            .toByteArray(StandardCharsets.UTF_8), 10
                            ), ""
                    )
                    json.putLong(System.currentTimeMillis(), "")
                }
            } catch (e: JSONException) {
                AppMeasurementHelper.instance.errorReporter.report("DiskCachingManager.createStringToWrite", e)
            }
            if (content == null) {
                content = json.toString()
            }
            // The write is skipped whenever the content is empty. The preference editor is
            // committed while holding the disk lock, so concurrent writers to the same disk store
            // do not interleave their edits.
            if (!TextUtils.isEmpty(content)) {
                val disk = store.disk
                disk.ensureLoaded()
                synchronized(disk.lock) {
                    disk.editor.putString(cacheName, content).commit()
                }
            }
        }
    }

    /**
     * Adds click signals to a URL and then navigates to it. If adding the signals fails,
     * navigation still happens with the URL as originally parsed.
     */
    private fun appendClickSignal() {
        val signals = target as ClickSignals
        val url = payload as String
        val webView = signals.webView
        val context = signals.context
        var uri = Uri.parse(url)
        try {
            val flag: wg_2 = ah_2.Bc
            // With the flag enabled, a configured signalSource takes priority over the signer. The
            // signer is the fallback when no source is set, and the only path when the flag is
            // off.
            if (AdConfig.instance.flags.get(flag) as Boolean) {
                val signalSource = signals.signalSource
                uri = if (signalSource != null) {
                    signalSource.a(uri, context, webView, null)
                } else {
                    signals.signer.appendSignals(uri, context, webView, null)
                }
            } else {
                uri = signals.signer.appendSignals(uri, context, webView, null)
            }
        } catch (e: zzauv) {
            Log2.debug("Failed to append the click signal to URL: ", e)
            AppMeasurementHelper.instance.errorReporter.report("TaggingLibraryJsInterface.recordClick", e)
        }
        // This runs on both the success path and the failure path, so a signal failure never
        // blocks the click from navigating.
        signals.navigator.navigate(uri.toString(), null, null, null)
    }

    /**
     * Timeout path for an event request: records the event with the default billing result, then
     * passes that same result to the waiting callback, so the caller is always answered.
     */
    private fun notifyEventTimeout() {
        val client = target as BillingClient
        val callback = payload as BillingCallback
        val result = BillingConstants.defaultResult
        client.reportEvent(24, 3, result)
        callback.onResult(result)
    }

    /**
     * Forwards a billing result to the purchases listener registered on the broadcast manager, or
     * logs a message when none is set. The purchase list argument is passed as null.
     */
    private fun notifyPurchasesListener() {
        val client = target as BillingClient
        val result = payload as BillingResult
        val listener = client.broadcastManager.listener as PurchasesListener?
        if (listener != null) {
            (client.broadcastManager.listener as PurchasesListener).onUpdate(result, null)
            return
        }
        v_2.h("BillingClient", "No valid listener is set in BroadcastManager")
    }

    /**
     * Watchdog for a background billing task: if the future has neither finished nor been
     * cancelled, it is cancelled with interruption and the optional timeout callback runs.
     */
    private fun cancelIfRunning() {
        val future = target as Future<*>
        // A future that has already completed or been cancelled is left alone, and the timeout
        // callback is not run in that case.
        if (!future.isDone && !future.isCancelled) {
            val onTimeout = payload as Runnable?
            future.cancel(true)
            v_2.h("BillingClient", "Async task is taking too long, cancel it!")
            onTimeout?.run()
        }
    }

    /**
     * Timeout path for product details delivered through a deferred job: records the event, then
     * completes the job with a ProductDetailsResult built from the default result and w_2.K, so
     * any coroutine awaiting it resumes.
     */
    private fun notifyAsyncTimeout() {
        val client = target as BillingClient
        val holder = payload as CallbackHolder
        val result = BillingConstants.defaultResult
        client.reportEvent(24, 7, result)
        val emptyList = w_2.K
        val job: Job = holder.target as DeferredResult
        job.complete(ProductDetailsResult(result, emptyList))
    }

    /**
     * Timeout path for the callback-style product query: records the event, then passes the
     * default result and w_2.K directly to the callback.
     */
    private fun notifyHistoryTimeout() {
        val client = target as BillingClient
        val callback = payload as ProductDetailsCallback
        val result = BillingConstants.defaultResult
        client.reportEvent(24, 9, result)
        callback.onDetails(result, w_2.K)
    }

    /**
     * Delivers the setup result to the client's setup listener. Any Throwable the listener throws
     * is caught and logged, so it cannot escape out of this runnable into whatever thread runs it.
     */
    private fun notifySetupFinished() {
        val listener = target as BillingListener
        val result = payload as BillingResult
        try {
            (listener.client as BillingClient).setupListener.onResult(result)
        } catch (e: Throwable) {
            v_2.i("BillingClient", "Exception calling onBillingSetupFinished.", e)
        }
    }

    /**
     * Hands the filter effect stored in `target` to the collector's completeResult, so the
     * collector can resume.
     */
    private fun resumeFlow() {
        (payload as FlowCollector).completeResult(target as FilterEffect)
    }

    /**
     * Applies a loaded typeface to the holder the callback points at. If that holder is null, the
     * typeface is dropped without error.
     */
    private fun deliverTypeface() {
        val callback = target as Callback
        val typeface = payload as Typeface
        val holder = callback.target as TypefaceHolder?
        holder?.applyTypeface(typeface)
    }

    /**
     * Passes the payload, which may be null, unchanged to the sink.
     */
    private fun forwardEvent() {
        (target as Sink).accept(payload)
    }

    /**
     * Refreshes the image area fragment from an Area: it binds the crop rectangle, and shows the
     * progress frame only while the area has no media URL.
     */
    private fun updateImageArea() {
        val area = payload as Area
        val fragment = target as ImageAreaFragment
        // A null view means the fragment has no view, for example after it was destroyed, so
        // touching the binding is skipped.
        if (fragment.view == null) {
            return
        }
        RedwoodCropImageLayout.bind(fragment.binding.cropRectangle, area, 4)
        fragment.binding.progressFrame.visibility = if (area.mediaUrl() == null) View.VISIBLE else View.GONE
    }

    /**
     * Dispatches on `what`. Each branch assumes `target` and `payload` hold the types it casts to.
     * Most branches return normally, but some can rethrow or throw IllegalStateException or
     * NullPointerException.
     */
    override fun run() {
        when (what) {
            // Completes a future-backed callback: a fast failure, an ExecutionException cause, or
            // any other Throwable goes to onFailure; only a value obtained without error goes to
            // onSuccess.
            0 -> {
                val callback = payload as ProjectSaveContext
                val future = target as Future<*>
                // Futures that expose a fast failure are checked first, so a known failure is
                // reported without calling e_2.r on the future.
                if (future is FailureAccess) {
                    val failure = future.fastFailure()
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                val value: Any?
                try {
                    // An ExecutionException is unwrapped, so the callback sees the underlying
                    // cause rather than the wrapper. Any other Throwable is reported as it is.
                    value = e_2.r(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
            }
            // Serial-executor step: runs one queued task, then schedules the next one.
            1 -> {
                try {
                    (payload as Runnable).run()
                } finally {
                    // Scheduling happens in finally under the executor lock, so a task that throws
                    // still lets the queue advance. Without this, one failing task would stall
                    // every later task.
                    synchronized((target as SerialExecutor).lock) {
                        (target as SerialExecutor).scheduleNext()
                    }
                }
            }
            // Sets the captured bitmap as the window background of the host that owns the snapshot
            // overlay.
            2 -> ((target as SnapshotContext).owner as SnapshotOverlay).host.window
                    .setBackgroundDrawable(payload as BitmapDrawable)
            // Loads persisted ad settings from the preferences file into the settings object. Each
            // stored value defaults to the field's current value, so a missing key leaves that
            // field unchanged.
            3 -> {
                val settings = target as SettingsGate
                val preferences = (payload as Context).getSharedPreferences("admob", 0)
                val editor = preferences.edit()
                try {
                    // All field writes happen under the settings lock, so readers holding the same
                    // lock see either the old state or the fully loaded state, with
                    // onInitialized() called last.
                    synchronized(settings.lock) {
                        settings.preferences = preferences
                        settings.editor = editor
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()
                        settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps)
                        settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut)
                        settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes)
                        settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless)
                        settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut)
                        settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes)
                        settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode)
                        // When both checks pass, app settings are reset to an empty value instead
                        // of loading the stored JSON and its last-update time.
                        if ((xh_2.g.n() as Boolean) && AdConfig.instance.flags.enabled) {
                            settings.appSettings = xs_2("", 0L)
                        } else {
                            val settingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e)
                            val lastUpdate = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f)
                            settings.appSettings = xs_2(settingsJson, lastUpdate)
                        }
                        settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs)
                        settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount)
                        settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs)
                        settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots)
                        settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout)
                        settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa)
                        settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa)
                        settings.extraTimestampMs = settings.preferences.getLong("", settings.extraTimestampMs)
                        settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo)
                        settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice)
                        settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit)
                        settings.inspectorUiStorage = settings.preferences.getString("inspector_ui_storage", settings.inspectorUiStorage)
                        settings.cachedString = settings.preferences.getString("", settings.cachedString)
                        settings.hasConsentForCookies = settings.preferences.getInt("gad_has_consent_for_cookies", settings.hasConsentForCookies)
                        // A malformed native settings string only logs a message. The previous
                        // nativeAdvancedSettings value is kept, and the remaining initialization
                        // continues.
                        try {
                            val nativeSettings = settings.preferences.getString("native_advanced_settings", "{}")
                            settings.nativeAdvancedSettings = JsonNode(nativeSettings)
                        } catch (e: JSONException) {
                            Log2.info("Could not convert native advanced settings to json object", e)
                        }
                        // Runs only after every field has been assigned. If an earlier step
                        // throws, it is skipped and the failure is reported below instead.
                        settings.onInitialized()
                    }
                } catch (e: Throwable) {
                    // Any failure during initialization is reported to the error reporter and also
                    // logged. It is not rethrown, so the background thread survives.
                    AppMeasurementHelper.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e)
                    GifSearchBar.logFailure("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e)
                }
            }
            // Resumes the suspended call with a failed Result that wraps the payload throwable, so
            // the awaiting code sees it thrown.
            4 -> b_2.q(target as SuspendedCall).resumeWith(Results.failure(payload as Throwable))
            // Stores the payload as the recreation token on the lifecycle callbacks, and may store
            // null.
            5 -> (target as RecreationCallbacks).recreationToken = payload
            // Removes the recreation callbacks from the application once they are no longer
            // needed.
            6 -> (target as Application).unregisterActivityLifecycleCallbacks(payload as RecreationCallbacks)
            // Invokes the activity thread's stop method by reflection during recreation,
            // preferring the variant that takes a reason string when it is available.
            7 -> {
                val token = payload
                val activityThread = target
                try {
                    // When the reason-taking method was not found, the variant without a reason is
                    // used. The `false` argument is passed the same way in both calls.
                    val stopWithReason: Method? = RecreationHelper.stopWithReason
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        RecreationHelper.stopWithoutReason.invoke(activityThread, token, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, and non-runtime
                    // throwables are logged.
                    val message = e.message
                    if (e.javaClass == RuntimeException::class.java && message != null
                            && message.startsWith("Unable to stop")) {
                        throw e
                    }
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            // Runs a Callable and completes the task state with its result. A
            // CancellationException cancels the task, and any other exception is set on the
            // callback.
            8 -> {
                val source = target as Callback
                val task = source.target as TaskState
                try {
                    // If the task was already completed, the IllegalStateException thrown here is
                    // caught by the generic Exception handler below and routed to
                    // source.setException.
                    if (!task.trySetResult((payload as Callable<*>).call())) {
                        throw IllegalStateException("Cannot set the result of a completed task.")
                    }
                } catch (e: CancellationException) {
                    // This IllegalStateException is thrown from inside a catch block, so it
                    // propagates out of run() instead of being routed to the callback.
                    if (!task.trySetCanceled()) {
                        throw IllegalStateException("Cannot cancel a completed task.")
                    }
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // One-time session setup on the owner: detects first open, builds install info, loads
            // config and the referrer, and starts lifecycle tracking. Every failure is swallowed.
            9 -> {
                val session = payload as SingularSession
                val owner = target as SingularSession
                val ownerApplication = owner.application
                val application = session.application
                // `initialized` is set only at the end of the try block, so a failure partway
                // leaves it false and a later run repeats the whole setup.
                if (!session.initialized) {
                    try {
                        var firstOpen = false
                        // First-open detection: the flag is missing or false only on the first run
                        // after install. It is set immediately, so every later run sees it and
                        // reports firstOpen = false.
                        if (!application.getSharedPreferences("singular-first-install", 0)
                                        .getBoolean("wasOpenedAfterInstall", false)) {
                            val editor = application.getSharedPreferences("singular-first-install", 0).edit()
                            editor.putBoolean("wasOpenedAfterInstall", true)
                            editor.commit()
                            firstOpen = true
                        }
                        owner.firstOpen = firstOpen
                        val config = session.config
                        // Data-sharing limits come from the config only when a shared instance
                        // exists. Otherwise they default to false.
                        val limitDataSharing: Boolean =
                                if (SingularSession.sharedInstance == null) false else config.limitDataSharing
                        owner.installInfo = InstallInfo(ownerApplication, limitDataSharing, owner.firstOpen)
                        ConfigManager.getInstance().load()
                        val referrerStore = ReferrerStore.getInstance()
                        // The resolved referrer is cached. A second resolve that yields null
                        // clears any pending referrer value.
                        referrerStore.cachedValue = referrerStore.resolve(ConfigManager.getInstance(), ownerApplication)
                        val store = ReferrerStore.getInstance()
                        if (store.resolve(ConfigManager.getInstance(), ownerApplication) == null) {
                            store.pending = null
                        }
                        LifecycleTracker.getInstance().register(application)
                        LifecycleTracker.getInstance().start()
                        owner.sessionState = SessionState(owner)
                        session.initialized = true
                    } catch (e: Throwable) {
                    }
                }
            }
            // Passes the ow_2 event in `target` to the session's processEvent.
            10 -> (payload as SingularSession).processEvent(target as ow_2)
            // Applies a finished list diff on the thread that runs this. It swaps in the new list
            // and replays the diff as insert, remove, move and change events, then notifies
            // listeners.
            11 -> {
                val submission = payload as DiffSubmission
                val differ = submission.differ as ListDiffer
                // Results from an older submission are dropped: only the latest scheduled
                // generation may replace the list, so a slow, stale diff cannot overwrite newer
                // data.
                if (differ.maxScheduledGeneration == submission.generation) {
                    val newList = submission.newList
                    val result = target as DiffResult
                    val commitCallback = submission.commitCallback as Runnable
                    // The new list and its read-only view are set before any update events are
                    // sent, so listeners reading the list during callbacks see the new contents.
                    differ.list = newList
                    differ.readOnlyList = Collections.unmodifiableList(newList)
                    val updateCallback = differ.updateCallback
                    val oldStatuses = result.oldItemStatuses
                    val diagonals = result.diagonals
                    var currentListSize = result.oldListSize
                    val callback = result.callback
                    // Replays the computed diff as batched update events, walking the diagonals backwards.
                    val batching = BatchingCallback(updateCallback)
                    // Moves whose partner position has not been reached yet wait here. Each entry
                    // stores its position counted from the end of the current list, which stays
                    // correct while earlier indices shift.
                    val postponed = ArrayDeque<PostponedUpdate>()
                    var posNew = result.newListSize
                    var diagonalIndex = diagonals.size - 1
                    var posOld = currentListSize
                    // Diagonals are processed from last to first. Handling positions from the end
                    // means inserts and removals never shift indices that are still to be visited.
                    while (diagonalIndex >= 0) {
                        val diagonal = diagonals[diagonalIndex] as Diagonal
                        val startX = diagonal.x
                        val size = diagonal.size
                        val endX = startX + size
                        val startY = diagonal.y
                        val endY = startY + size
                        // Old items between this diagonal's end and the previous position are
                        // either moves, when bits 0xc are set, or removals. Each removal shrinks
                        // the running list size used for later position arithmetic.
                        while (posOld > endX) {
                            posOld--
                            val status = oldStatuses[posOld]
                            if ((status and 0xc) != 0) {
                                // The bits above the low four hold the item's position in the
                                // other list. For example, status 0x34 gives position 3, with bit
                                // 4 also requesting a change event.
                                val newPos = status shr 4
                                val update = DiffResult.getPostponedUpdate(postponed, newPos, false)
                                if (update != null) {
                                    // Converts the postponed entry's offset from the end back to
                                    // an index. For example, with size 6 and currentPos 2, the
                                    // item now sits at 6 - 2 - 1 = 3.
                                    val updatedNewPos = currentListSize - update.currentPos - 1
                                    batching.onMoved(posOld, updatedNewPos)
                                    if ((status and 4) != 0) {
                                        batching.onChanged(updatedNewPos, 1, callback.changePayload(posOld, newPos))
                                    }
                                } else {
                                    // The move target has not been seen yet, so this old item is
                                    // recorded with its distance from the end and emitted when its
                                    // new position is reached.
                                    postponed.add(PostponedUpdate(posOld, currentListSize - posOld - 1, true))
                                }
                            } else {
                                batching.onRemoved(posOld, 1)
                                currentListSize--
                            }
                        }
                        while (posNew > endY) {
                            posNew--
                            val status = result.newItemStatuses[posNew]
                            // New items in the gap are either the other half of a move, matched
                            // against postponed old items, or plain inserts at the current old
                            // position.
                            if ((status and 0xc) != 0) {
                                val oldPos = status shr 4
                                val update = DiffResult.getPostponedUpdate(postponed, oldPos, true)
                                if (update == null) {
                                    // For a new-side item, the stored offset is measured from
                                    // posOld. This keeps the arithmetic consistent with the
                                    // old-side conversion above.
                                    postponed.add(PostponedUpdate(posNew, currentListSize - posOld, false))
                                } else {
                                    batching.onMoved(currentListSize - update.currentPos - 1, posOld)
                                    if ((status and 4) != 0) {
                                        batching.onChanged(posOld, 1, callback.changePayload(oldPos, posNew))
                                    }
                                }
                            } else {
                                // Inserts are placed at posOld because everything after it has
                                // already been processed in the current list's coordinates.
                                batching.onInserted(posOld, 1)
                                currentListSize++
                            }
                        }
                        var newIndex = startY
                        var oldIndex = startX
                        for (i in 0 until size) {
                            // Items on a diagonal stay in place, so only those whose low four
                            // status bits equal 2 produce a change event, with a payload from the
                            // diff callback.
                            if ((oldStatuses[oldIndex] and 0xf) == 2) {
                                batching.onChanged(oldIndex, 1, callback.changePayload(oldIndex, newIndex))
                            }
                            oldIndex++
                            newIndex++
                        }
                        // The next iteration handles the gap that ends where this diagonal starts,
                        // on both the old side and the new side.
                        diagonalIndex--
                        posNew = startY
                        posOld = startX
                    }
                    // The batching callback merges adjacent events of the same kind, and the last
                    // pending batch must be flushed explicitly before listeners are told the list
                    // changed.
                    batching.dispatchLastEvent()
                    differ.onCurrentListChanged(commitCallback)
                }
            }
            // Waits to dispatch a swipe until the list is idle. The swipe is sent only when no
            // item animation is running and every recover animation has ended; otherwise this
            // runnable re-posts itself.
            12 -> {
                val animation = target as RecoverAnimation
                val holder = animation.holder
                val helper = payload as EdgeScroller
                val recyclerView = helper.recyclerView
                // No retry is scheduled if the recycler view is gone, the b0 check fails, the
                // animation was overridden, or the holder has no position. The pending swipe is
                // then dropped.
                if (recyclerView != null && recyclerView.b0 && !animation.overridden && holder.position() != -1) {
                    val itemAnimator = helper.recyclerView.itemAnimator
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        val animations = helper.recoverAnimations
                        val size = animations.size
                        var index = 0
                        // Scans the recover animations. Reaching the end without finding an
                        // unfinished one dispatches the swipe and returns, while any unfinished
                        // one breaks out to re-post.
                        while (true) {
                            if (index >= size) {
                                helper.callback.dispatchSwipe(holder)
                                return
                            }
                            if (!(animations[index] as RecoverAnimation).ended) {
                                break
                            }
                            index++
                        }
                    }
                    // Re-posting the same runnable polls again on the next message loop pass until
                    // the conditions above are met.
                    helper.recyclerView.post(this)
                }
            }
            // Uses `target` as the AppSetIdClient and `payload` as the TaskResultSource that
            // receives the id or the failure.
            13 -> loadAppSetId()
            14 -> {
                val manager = GlobalManager.getInstance()
                // Must run on the main thread. The listener removal and the pending-view
                // bookkeeping below assume the UI thread.
                ThreadAssertions.assertMainThread()
                manager.firstFrameDrawn.set(true)
                (payload as DecorDrawListener).owner.redrawPending = true
                val decorView = (payload as DecorDrawListener).decorView
                val listener = target as DecorDrawListener
                // The draw listener is removed after the first frame, so this runs once per
                // listener rather than on every draw.
                decorView.viewTreeObserver.removeOnDrawListener(listener)
                (payload as DecorDrawListener).owner.pendingViews.clear()
            }
            // Pushes a non-null signal to the front of the loader's queue, so it is handled before
            // signals queued earlier.
            15 -> {
                val loader = target as SignalLoader
                // Only the first array element is used. If it is null, the queue is left
                // unchanged.
                val signal: z70_2? = (payload as Array<z70_2?>)[0]
                if (signal != null) {
                    val queue = loader.queue
                    val wrapped: y11 = ig0_2.f(signal)
                    synchronized(queue) {
                        // The deque is modified while holding the queue's monitor, so other code
                        // that synchronizes on the same queue never sees it mid-update.
                        queue.a.addFirst(wrapped)
                    }
                }
            }
            16 -> storeDiskCache()
            17 -> appendClickSignal()
            18 -> notifyEventTimeout()
            19 -> notifyPurchasesListener()
            20 -> cancelIfRunning()
            21 -> notifyAsyncTimeout()
            22 -> notifyHistoryTimeout()
            23 -> notifySetupFinished()
            // Hands the payload's AdResolver to the Dispatch target's resolve method.
            24 -> (target as Dispatch).resolve(payload as AdResolver)
            25 -> resumeFlow()
            26 -> deliverTypeface()
            27 -> forwardEvent()
            28 -> updateImageArea()
            else -> {
                // Default branch, taken for any code not listed above: configures the video area
                // fragment from a possibly null Area, fills in size labels and the edit dialog,
                // positions the cropped preview and starts loading its image.
                val area = payload as Area?
                val fragment = target as VideoAreaFragment
                // If the fragment has no view, nothing is touched. With a null area, only the
                // placeholder and the progress frame are shown.
                if (fragment.view != null) {
                    (fragment.binding.placeholder as FrameLayout).visibility =
                            if (area?.mediaUrl() == null) View.VISIBLE else View.GONE
                    (fragment.binding.progressFrame as FrameLayout).visibility = View.VISIBLE
                    if (area != null) {
                        val sizeCanvas = area.width
                        val sizeStage = area.height
                        val params: VideoCropParams? = area.cropParams
                        fragment.binding.widthValue.text = sizeCanvas.toString()
                        (fragment.binding.heightValue as TextView).text = sizeStage.toString()
                        // The dialog layout is inflated without a parent and then checked for its
                        // required children. A missing child makes this branch throw a
                        // NullPointerException naming that view id.
                        val view = LayoutInflater.from(fragment.requireContext())
                                .inflate(R.layout.fragment_intro_add_video, null, false)
                        // Tracks which required id to report. It is advanced to the next id as
                        // each lookup succeeds, so the exception names the first view that is
                        // missing.
                        var missingId = R.id.addVideoFieldCover
                        if (ViewLookup.findChildViewById<FrameLayout>(view, R.id.addVideoFieldCover) != null) {
                            val editVideo: View? = ViewLookup.findChildViewById<LinearLayout>(view, R.id.editVideo)
                            if (editVideo != null) {
                                val mediaFiles: View? = ViewLookup.findChildViewById<LinearLayout>(view, R.id.media_files)
                                if (mediaFiles != null) {
                                    val layout = view as ConstraintLayout
                                    val context = fragment.requireContext()
                                    val bottomSheetDialog = CancelableDialog(context, R.style.BottomSheetDialog)
                                    bottomSheetDialog.setContentView(layout)
                                    // The edit option appears only when the area already has
                                    // media. Both rows close over the same dialog through the
                                    // listener's index 0 or 1.
                                    editVideo.visibility = if (area.mediaUrl() != null) View.VISIBLE else View.GONE
                                    editVideo.setOnClickListener(AreaDialogClickListener(fragment, bottomSheetDialog, 0))
                                    mediaFiles.setOnClickListener(AreaDialogClickListener(fragment, bottomSheetDialog, 1))
                                    fragment.editDialog = bottomSheetDialog
                                    val constraints = ConstraintSetBuilder()
                                    constraints.clone(fragment.binding.sceneLayout as ConstraintLayout)
                                    // The preview card's aspect ratio is set to width:height. For
                                    // example, 1080 and 1920 give "1080:1920", which makes the
                                    // card match the area's proportions.
                                    constraints.setDimensionRatio(
                                            (fragment.binding.previewCard as MaterialCardView).id,
                                            "$sizeCanvas:$sizeStage"
                                    )
                                    constraints.applyTo(fragment.binding.sceneLayout as ConstraintLayout)
                                    val previewCard: View = fragment.binding.previewCard as MaterialCardView
                                    val cardClickListener = CardClickListener(fragment, 2)
                                    previewCard.setOnClickListener(ClickDispatcher(13, cardClickListener))
                                    // With media present, the preview first fills the card with no
                                    // rotation or margins. The crop code below may then resize and
                                    // offset it.
                                    if (area.mediaUrl() != null) {
                                        (fragment.binding.previewImage as ImageView).rotation = 0.0f
                                        val previewImage: View = fragment.binding.previewImage as ImageView
                                        val fullParams = previewImage.layoutParams as FrameLayout.LayoutParams
                                        fullParams.width = -1
                                        fullParams.height = -1
                                        fullParams.marginStart = 0
                                        fullParams.topMargin = 0
                                        previewImage.layoutParams = fullParams
                                        // Crop geometry is applied only when crop data exists.
                                        // Without it, the preview stays full size inside the card.
                                        if (params?.crops != null) {
                                            val viewH = (fragment.binding.previewCard as MaterialCardView).measuredHeight
                                            val viewW = (fragment.binding.previewCard as MaterialCardView).measuredWidth
                                            val crops: VideoCrops = params!!.crops!!
                                            val cropBoxSize = SizeF(crops.width, crops.height)
                                            val rotation = params.rotation
                                            val halfTurnRemainder = rotation % 180
                                            // For quarter turns (90 or 270) the image's width and
                                            // height are swapped. For example, rotation 90 with a
                                            // 1080x1920 area gives an image size of 1920x1080.
                                            val imageSize = if (halfTurnRemainder != 0) {
                                                SizeF(sizeStage!!.toFloat(), sizeCanvas!!.toFloat())
                                            } else {
                                                SizeF(sizeCanvas!!.toFloat(), sizeStage!!.toFloat())
                                            }
                                            // The crop box is fitted into the image rectangle. The
                                            // scale below is the ratio along whichever side of the
                                            // fitted rect matches the image within 0.0001, and 0
                                            // if neither matches. For example, a fitted width of
                                            // 1080 with a crop width of 540 gives scale 2.
                                            val fitted = ViewUtilsBase.fitRectCentered(
                                                    RectF(0.0f, 0.0f, imageSize.width, imageSize.height),
                                                    cropBoxSize
                                            )
                                            // Scale that maps crop-box units onto the fitted image.
                                            val scale = if (abs(fitted.width() - imageSize.width) < 0.0001) {
                                                fitted.width() / cropBoxSize.width
                                            } else if (!(abs(fitted.height() - imageSize.height) < 0.0001)) {
                                                0.0f
                                            } else {
                                                fitted.height() / cropBoxSize.height
                                            }
                                            // Card pixels per area unit. For example, a card 540
                                            // px wide for an area 1080 wide gives widthScale 0.5,
                                            // so with scale 2 a frame 1080 wide becomes 1080 × 2 ×
                                            // 0.5 = 1080.
                                            val widthScale = viewW.toFloat() / sizeCanvas!!
                                            val heightScale = viewH.toFloat() / sizeStage!!
                                            val frameWidth = crops.frameWidth
                                            val frameHeight = crops.frameHeight
                                            (fragment.binding.previewImage as ImageView).rotation = rotation.toFloat()
                                            val frameWidthF = frameWidth.toFloat()
                                            val scaledWidth = frameWidthF * scale * widthScale
                                            val frameHeightF = frameHeight.toFloat()
                                            val scaledHeight = frameHeightF * scale * heightScale
                                            var top = crops.top
                                            var left = crops.left
                                            // For 270 degrees the left offset is mirrored across
                                            // the frame width, and for 180 both offsets are
                                            // mirrored, so the crop origin matches the rotated
                                            // image.
                                            if (rotation == 270) {
                                                left = frameWidthF - (cropBoxSize.width + left)
                                            }
                                            if (rotation == 180) {
                                                top = frameHeightF - (cropBoxSize.height + top)
                                                left = frameWidthF - (cropBoxSize.width + left)
                                            }
                                            // Offsets are measured from the centre. For example, a
                                            // crop 540 wide in a frame 1080 wide with left 100
                                            // gives (540 - 1080) / 2 + 100 = -170.
                                            val centeredTop = (cropBoxSize.height - frameHeightF) / 2f + top
                                            val centeredLeft = (cropBoxSize.width - frameWidthF) / 2f + left
                                            val leftMargin: Float
                                            val topMargin: Float
                                            // For quarter turns the axes swap: the left offset
                                            // drives the top margin, and the top offset drives the
                                            // left margin, signed by sin(rotation), which is +1 at
                                            // 90 and -1 at 270.
                                            if (halfTurnRemainder != 0) {
                                                topMargin = -(centeredLeft * scale * widthScale)
                                                leftMargin = centeredTop * scale * widthScale *
                                                        sin(rotation * PI / 180).toFloat()
                                            } else {
                                                // Margins are negated so the image shifts opposite
                                                // to the crop offset. This brings the cropped region
                                                // under the card's visible area.
                                                leftMargin = -(centeredLeft * scale * widthScale)
                                                topMargin = -(centeredTop * scale * widthScale)
                                            }
                                            val croppedImage: View = fragment.binding.previewImage as ImageView
                                            val cropParams = croppedImage.layoutParams as FrameLayout.LayoutParams
                                            // The computed sizes and margins are converted with
                                            // PixelMath.toPixels before being set on the preview's
                                            // layout params.
                                            cropParams.width = PixelMath.toPixels(scaledWidth)
                                            cropParams.height = PixelMath.toPixels(scaledHeight)
                                            cropParams.leftMargin = PixelMath.toPixels(leftMargin)
                                            cropParams.topMargin = PixelMath.toPixels(topMargin)
                                            croppedImage.layoutParams = cropParams
                                        }
                                    } else {
                                        (fragment.binding.cropPanel as LinearLayout).visibility = View.GONE
                                    }
                                    val progressDrawable = ProgressDrawables.createProgressDrawable(fragment.requireContext())
                                    val request: ImageRequestBuilder
                                    // A stored preview URL takes priority. The area's media URL is
                                    // used only when the crop params or their preview URL are
                                    // missing.
                                    if (params?.previewUrl == null) {
                                        request = ImageRequestBuilder(fragment.requireContext())
                                        request.data = area.mediaUrl()
                                    } else {
                                        request = ImageRequestBuilder(fragment.requireContext())
                                        request.data = params!!.previewUrl
                                    }
                                    request.placeholder(progressDrawable)
                                    // The listener is a CallbackHolder with code 24 and the
                                    // fragment, and it receives the image load callbacks.
                                    request.listener = CallbackHolder(24, fragment)
                                    request.applyDefaults()
                                    val imageRequest = request.build()
                                    val imageContext = fragment.context
                                    // The request is enqueued only while the fragment is still
                                    // attached to a context. Either way the progress frame is
                                    // hidden afterwards.
                                    if (imageContext != null) {
                                        ImageLoaders.forContext(imageContext).enqueue(imageRequest)
                                    }
                                    (fragment.binding.progressFrame as FrameLayout).visibility = View.GONE
                                    // Successful setup returns here, so the exception below is
                                    // reached only when a required child view was not found.
                                    return
                                }
                                missingId = R.id.media_files
                            } else {
                                missingId = R.id.editVideo
                            }
                        }
                        // The message uses the resource name of the missing id, for example the
                        // name for editVideo when that lookup failed.
                        throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only code 0 gets a custom description, built from the class name and the callback object.
     * Every other code uses Object's default toString.
     */
    override fun toString(): String {
        return when (what) {
            0 -> {
                val description = DescriptionBuilder(DispatchRunnable::class.java.simpleName)
                val callback = payload as ProjectSaveContext
                // A value node holding the callback is added after the current tail, so the
                // builder's output includes the callback.
                val node = ValueNode(27, false)
                (description.tail as ValueNode).next = node
                description.tail = node
                node.value = callback
                description.toString()
            }
            else -> super.toString()
        }
    }
}
