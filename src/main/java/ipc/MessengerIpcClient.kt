/*
 * Keeps, in one class, the state for several unrelated jobs: a Paint adapter, a counted
 * HandlerThread looper, an install referrer service binding, a suggestions search callback, a
 * chained error record rendered as JSON, a navigation back-stack entry snapshot, a billing
 * override error handler and a request queue behind a lazily built singleton. Each constructor
 * fixes type and fills the four generic fields in its own way. Methods cast those fields to the
 * types their job expects, so calling a method on an instance built by a different constructor
 * fails with a cast or null exception. The count field serves as a state, a use count, a code or a
 * cached value, depending on the job.
 */
package ipc

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import app.ads2.NoTransition
import app.analytics.AdsLog
import app.billing.result.PlayerImpl
import app.billing.result.Tuple
import app.genai.ui.KoinAccess
import app.ui3.SuggestionsLambda
import assertions.Checks
import bundles.BundleReader
import callbacks.ResultCallback
import com.giphy.sdk.core.models.Channel
import com.giphy.sdk.core.network.response.ChannelsSearchResponse
import com.google.android.gms.internal.ads.ar0
import com.google.android.gms.internal.ads.qv_2
import com.google.android.gms.internal.play_billing.v_2
import connection.ReferrerServiceConnection
import execution.ExecutionContext
import flowsource.FlowSource
import gif.GifLayer
import graphics.Color2
import graphics.ColorFilterHolder
import json.JsonObjectBuilder
import listeners.ColorPickerCancelListener
import media.codec.SoftwareCodecFilter
import navigation.NavBackStackEntry
import org.json.JSONException
import overflow.OverflowPolicy
import overlay.OverlayException
import overrides.OverrideRequest
import referrer.ReferrerLog
import tasks.TextLayer
import threading.LabeledThreadFactory
import ui.Suggestion
import ui.SuggestionsProvider
import validation.UserRatingDtoSerializer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeoutException
import kotlin.math.round

/**
 * onResult expects the fields set by the suggestions constructor: a SuggestionsProvider in target,
 * the term in extra and the callback in listener.
 */
class MessengerIpcClient : ResultCallback {
    // the constructor used sets the type, which decides what the other fields hold
    val type: Int
    var count: Int = 0
    var listener: Any? = null
    var target: Any? = null
    var extra: Any? = null

    companion object {
        var instance: MessengerIpcClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessengerIpcClient? {
            // @Synchronized on the companion lets concurrent first calls build only one instance.
            // The pool has one thread, so tasks scheduled on it run one at a time. The
            // unconfigurable wrapper stops callers from casting it back to resize the pool.
            if (instance == null) instance =
                MessengerIpcClient(
                    context,
                    Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                        LabeledThreadFactory(
                            "MessengerIpcClient"
                        )
                    )
                )
                )
            return instance
        }
    }

    /**
     * Type 5 leaves only target set, to a fresh lock object. Type 10 leaves every field at its
     * initial value: count 0 and the rest null. Any other number puts a fresh lock object in
     * listener, which is the object looper2 synchronizes on.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            5 -> {
                target = Any()
                extra = null
                listener = null
                count = 0
            }
            10 -> {}
            else -> {
                target = null
                extra = null
                count = 0
                listener = Any()
            }
        }
    }

    /**
     * Builds one link of an error chain: a code, a message and a domain, with cause pointing to
     * the next link. toJson, toString and buildChain all read the chain through listener.
     */
    constructor(code: Int, message: String?, domain: String?, cause: MessengerIpcClient?) {
        this.type = 11
        this.count = code
        this.target = message
        this.extra = domain
        this.listener = cause
    }

    /**
     * count caches the last blend code given to setBlendMode and starts at 3.
     */
    constructor(paint: Paint) {
        this.type = 7
        this.target = paint
        this.count = 3
    }

    /**
     * The WebView's view is taken out of its parent. Its layout params go in extra, the parent in
     * listener and its former child index in count. If the parent is not a ViewGroup,
     * OverlayException is thrown before anything is removed.
     */
    @Throws(OverlayException::class)
    constructor(webView: qv_2) {
        this.type = 1
        this.extra = webView.getLayoutParams()
        val parent: ViewParent? = webView.getParent()
        this.target = webView.o0()
        if (parent !is ViewGroup) {
            throw OverlayException("Could not get the parent of the WebView for an overlay.")
        }
        this.listener = parent
        // The index must be read before removeView, because once the view is removed indexOfChild
        // no longer finds it and returns -1.
        this.count = parent.indexOfChild(webView.i0())
        parent.removeView(webView.i0())
        webView.l1(true)
    }

    constructor(context: Context) {
        this.type = 3
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        this.target = context.applicationContext
        this.extra = GifLayer()
        this.count = -2000
        this.listener = SoftwareCodecFilter.defaultOrder
    }

    constructor(target: Application) {
        this.type=6
        this.count = 0
        this.target = target.applicationContext
    }

    constructor(provider: SuggestionsProvider, term: String, callback: SuggestionsLambda, suggestionType: Int) {
        type = 9
        this.target = provider
        this.extra = term
        this.listener = callback
        this.count = suggestionType
    }

    /**
     * getInstance uses this constructor. extra holds the single-thread executor, and listener
     * holds the DragListener queue that enqueue fills.
     */
    constructor(target: Context,  channel: ScheduledExecutorService) {
        type = 0
        this.listener = DragListener(this)
        this.count = 1
        this.extra = channel
        this.target = target.applicationContext
    }

    /**
     * onError reads these fields: listener logs the failure, and extra is run afterwards.
     */
    constructor(logger: Tuple, code: Int, request: OverrideRequest, onDone: Runnable) {
        this.type = 4
        this.count = code
        this.target = request
        this.extra = onDone
        this.listener = logger
    }

    /**
     * Snapshots a back-stack entry: its id, the result in count, a copy of its arguments, and a
     * fresh Bundle for its saved state.
     */
    constructor(response: NavBackStackEntry, result: Int) {
        this.type = 12
        this.target = response.id
        this.count = result
        val stateController = response.stateController
        this.extra = stateController.copyArguments()
        val savedState: Bundle = KoinAccess.bundleOf()
        this.listener = savedState
        // The Bundle is already stored in listener before performSave writes into it, so listener
        // ends up holding the saved state.
        stateController.savedStateController.performSave(savedState)
    }

    /**
     * Reads back, from the nav-entry-state keys, the same four values the other type 12
     * constructor stores, into the same field slots.
     */
    constructor(state: Bundle) {
        this.type = 12
        this.target = BundleReader.requireString("nav-entry-state:id", state)
        this.count = BundleReader.requireInt("nav-entry-state:destination-id", state)
        this.extra = BundleReader.requireBundle("nav-entry-state:args", state)
        this.listener = BundleReader.requireBundle("nav-entry-state:saved-state", state)
    }

    constructor(capacity: Int, overflow: OverflowPolicy, context: ExecutionContext, source: FlowSource) {
        this.type = 8
        this.target = source
        this.count = capacity
        this.extra = overflow
        this.listener = context
    }

    /**
     * Returns codes 0 for BUTT, 1 for ROUND and 2 for SQUARE, the same codes setStrokeCap2
     * accepts, so reading a value and writing it back leaves the Paint unchanged.
     */
    val strokeCap: Int
        get() = when ((this.target as Paint).strokeCap) {
            Paint.Cap.BUTT -> 0
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }

    /**
     * Returns MITER as 0, ROUND as 1 and BEVEL as 2, matching what setStrokeJoin2 accepts.
     */
    val strokeJoin: Int
        get() = when ((this.target as Paint).strokeJoin) {
            Paint.Join.MITER -> 0
            Paint.Join.BEVEL -> 2
            Paint.Join.ROUND -> 1
            else -> 0
        }

    /**
     * Lowers the use count while holding the lock object in target, after checking that count is
     * above zero. When the count reaches zero, the HandlerThread in listener, if there is one, is
     * quit, and both listener and extra are cleared.
     */
    fun release() {
        synchronized(target!!)
            {
                Checks.checkState(this.count > 0)
                val remaining: Int = this.count - 1
                this.count = remaining
                if (remaining == 0) {
                    val handlerThread = listener as HandlerThread?
                    if (handlerThread != null) {
                        handlerThread.quit()
                        this.listener = null
                        this.extra = null
                    }
                }
            }
    }

    /**
     * Scales a 0 to 1 alpha into Paint's 0 to 255 range. For example, 0.5 gives round(127.5) =
     * 128.
     */
    fun setAlpha2(alpha: Float) {
        (this.target as Paint).alpha = round(alpha * 255.0f).toInt()
    }

    /**
     * Repeating the cached code returns early. Because the constructor seeds count with 3, a first
     * call with 3 leaves the Paint untouched. API 29 and later set blendMode directly, and older
     * releases fall back to a PorterDuffXfermode.
     */
    fun setBlendMode(value: Int) {
        if (this.count == value) return
        this.count = value
        val target = this.target as Paint
        if (Build.VERSION.SDK_INT >= 29) {
            target.blendMode = Color2.toBlendMode(value)
            return
        }
        target.xfermode = PorterDuffXfermode(Color2.toPorterDuffMode(value))
    }

    fun setColor2(newLong: Long) {
        (this.target as Paint).color = Color2.toArgb(newLong)
    }

    /**
     * The holder is kept in listener and its nativeFilter is given to the Paint. Passing null
     * clears both.
     */
    fun setColorFilter2(colorFilter: ColorFilterHolder?) {
        this.listener = colorFilter
        (this.target as Paint).colorFilter = if (colorFilter != null) colorFilter.nativeFilter else null
    }

    /**
     * Any non-zero value turns bitmap filtering on.
     */
    fun setFilterBitmap2(newFilterBitmap: Int) {
        (this.target as Paint).isFilterBitmap = newFilterBitmap != 0
    }

    /**
     * The shader is kept in extra as well as set on the Paint. Passing null clears both.
     */
    fun setShader2(shader: Shader?) {
        this.extra = shader
        (this.target as Paint).shader = shader
    }

    /**
     * Unknown codes fall back to BUTT, the same as 0.
     */
    fun setStrokeCap2(cap: Int) {
        (this.target as Paint).strokeCap = when (cap) {
            2 -> Paint.Cap.SQUARE
            1 -> Paint.Cap.ROUND
            0 -> Paint.Cap.BUTT
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Unknown codes fall back to MITER, the same as 0.
     */
    fun setStrokeJoin2(join: Int) {
        (this.target as Paint).strokeJoin = when (join) {
            0 -> Paint.Join.MITER
            2 -> Paint.Join.BEVEL
            1 -> Paint.Join.ROUND
            else -> Paint.Join.MITER
        }
    }

    fun setStrokeWidth2(strokeWidth: Float) {
        (this.target as Paint).strokeWidth = strokeWidth
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL.
     */
    fun setStyle2(style: Int) {
        (this.target as Paint).style =
            if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    /**
     * Each channel becomes "@" plus its user's username. A channel with no user or no username
     * gives "@" alone. A null response or null data gives an empty list.
     */
    override fun onResult(result: Any?, error: Throwable?) {
        val response = result as ChannelsSearchResponse?
        val data = response?.data
        val usernames: List<String> = if (data != null) {
            data.map { channel: Channel ->
                "@" + (channel.user?.username ?: "")
            }
        } else {
            emptyList()
        }
        // Only results without an error are cached. After cache.d() runs, the term is stamped with
        // System.nanoTime() in d and mapped to the username list in c.
        if (error == null) {
            val cache = (this.target as SuggestionsProvider).cache
            val term = this.extra as String
            cache.d()
            (cache.d as HashMap<Any?, Any?>).put(term, System.nanoTime())
            (cache.c as HashMap<Any?, Any?>).put(term, usernames)
        }
        // The callback runs whether or not there was an error. Each name is wrapped in a
        // Suggestion tagged with the type held in count.
        val callback = this.listener as SuggestionsLambda
        val suggestionType = this.count
        callback.invoke(usernames.map { Suggestion(suggestionType, it) }, error)
    }

    /**
     * Reports its outcome through onEnabled: 0 when already ready, 1 when the bind is blocked, 2
     * when the service is missing or too old, 3 when count is 1 (connecting) or 3 (closed), and 4
     * when permission is lacking. Every failure path resets count to 0.
     */
    fun startConnection(stateListener: ColorPickerCancelListener) {
        val context = this.target as Context
        if (isReady) {
            ReferrerLog.verbose("Service connection is valid. No need to re-initialize.")
            stateListener.onEnabled(0)
            return
        }
        if (this.count == 1) {
            ReferrerLog.warn("Client is already in the process of connecting to the service.")
            stateListener.onEnabled(3)
            return
        }
        if (this.count == 3) {
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.")
            stateListener.onEnabled(3)
            return
        }
        ReferrerLog.verbose("Starting install referrer service setup.")
        // The intent names an explicit component, and queryIntentServices confirms that it
        // resolves before any bind is attempted.
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        intent.component = ComponentName(
            "com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
        )
        val resolveInfos: List<ResolveInfo>? =
            context.packageManager.queryIntentServices(
                intent,
                0
            )
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            val serviceInfo: ServiceInfo? = resolveInfos[0].serviceInfo
            if (serviceInfo != null) {
                val packageName: String? = serviceInfo.packageName
                val serviceName: String? = serviceInfo.name
                // The bind goes ahead only when the resolved service belongs to
                // com.android.vending, has a name, and that package's version code is at least
                // 80837300. Otherwise the result is code 2.
                if ("com.android.vending" == packageName && serviceName != null) {
                    val packageManager: PackageManager = context.packageManager
                    try {
                        if (packageManager.getPackageInfo(
                                "com.android.vending",
                                128
                            ).versionCode < 80837300
                        ) {
                            ReferrerLog.warn(
                                "Play Store missing or incompatible. Version 8.3.73 or later required."
                            )
                            this.count = 0
                            stateListener.onEnabled(2)
                            return
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        ReferrerLog.warn(
                            "Play Store missing or incompatible. Version 8.3.73 or later required."
                        )
                        this.count = 0
                        stateListener.onEnabled(2)
                        return
                    }
                    // The connection is stored in listener before binding and stays there if
                    // binding fails. Because count is then reset to 0, isReady still reports
                    // false.
                    val intent2 = Intent(intent)
                    val connection = ReferrerServiceConnection(stateListener, this)
                    this.listener = connection
                    val bound: Boolean
                    try {
                        // bindService can throw SecurityException; that path reports code 4.
                        bound = context.bindService(intent2, connection, 1)
                    } catch (e: SecurityException) {
                        ReferrerLog.warn("No permission to connect to service.")
                        this.count = 0
                        stateListener.onEnabled(4)
                        return
                    }
                    // A true result only means binding has started. The connection is given this
                    // client and the listener, and nothing is reported to onEnabled here.
                    if (bound) {
                        ReferrerLog.verbose("Service was bonded successfully.")
                        return
                    }
                    ReferrerLog.warn("Connection to service is blocked.")
                    this.count = 0
                    stateListener.onEnabled(1)
                    return
                }
                ReferrerLog.warn(
                    "Play Store missing or incompatible. Version 8.3.73 or later required."
                )
                this.count = 0
                stateListener.onEnabled(2)
                return
            }
        }
        // Reached when no service resolves for the intent, or when the resolved entry has no
        // ServiceInfo.
        this.count = 0
        ReferrerLog.verbose("Install Referrer service unavailable on device.")
        stateListener.onEnabled(2)
    }


    /**
     * Hands out a shared looper and counts its users in count, holding the lock object in
     * listener. At count 0 with no thread yet, it starts a HandlerThread and wraps its looper in
     * extra. At count 0 with a thread already present, it wakes threads waiting on the lock
     * instead. Above 0, it only checks that a thread exists. For example, three calls leave count
     * at 3 with a single thread.
     */
    val looper2: Looper
        get() {
            val lock: Any = listener!!
            synchronized(lock) {
                if (this.count == 0) {
                    if (this.target as HandlerThread? == null) {
                        AdsLog.log("Starting the looper thread.")
                        val thread = HandlerThread("LooperProvider")
                        this.target = thread
                        thread.start()
                        extra = ar0((this.target as HandlerThread).looper, 0)
                        AdsLog.log("Looper thread started.")
                    } else {
                        AdsLog.log("Resuming the looper thread")
                        (lock as java.lang.Object).notifyAll()
                    }
                } else {
                    UserRatingDtoSerializer.checkNotNull(
                        this.target as HandlerThread?, "Invalid state: handlerThread should already been initialized."
                    )
                }
                this.count = this.count + 1
                return (this.target as HandlerThread).looper
            }
        }

    /**
     * When this is true, startConnection answers 0 at once without binding again.
     */
    val isReady: Boolean
        get() = this.count == 2 && extra != null && this.listener != null

    /**
     * Converts only this link and its direct cause. Deeper causes are dropped, because the cause's
     * own cause is passed as null.
     */
    fun buildChain(): NoTransition {
        val cause: MessengerIpcClient? = this.listener as MessengerIpcClient?
        val causeInfo: NoTransition? = if (cause == null) {
            null
        } else {
            NoTransition(cause.count, cause.target as String?, cause.extra as String?, null, null)
        }
        return NoTransition(this.count, this.target as String?, this.extra as String?, causeInfo, null)
    }

    /**
     * A timeout logs failure code 102 and any other error logs 95, both with 28 and the default
     * error. The Runnable in extra runs in both cases.
     */
    fun onError(error: Throwable?) {
        val tags: Tuple = this.listener as Tuple
        if (error is TimeoutException) {
            tags.logFailure(
                102,
                28,
                PlayerImpl.DEFAULT_ERROR
            )
            v_2.i(
                "BillingClientTesting",
                "Asynchronous call to Billing Override Service timed out.",
                error
            )
        } else {
            tags.logFailure(
                95,
                28,
                PlayerImpl.DEFAULT_ERROR
            )
            v_2.i(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                error
            )
        }
        (this.extra as Runnable).run()
    }

    /**
     * Only type 11 renders as indented JSON. A JSONException gives a fixed message, and every
     * other type falls back to Object.toString.
     */
    override fun toString(): String {
        when(type) {
            11 ->  try {
                return this.toJson().toIndentedString(0)
            } catch (e: JSONException) {
                return "Error forming toString output."
            }

            else -> return super.toString()
        }
    }

/**
 * Recurses down the cause chain, nesting each cause's object under Cause; the last link gets the
 * string "null". With one cause, the result is Code, Message, Domain and Cause, where Cause holds
 * the cause's own fields and Cause "null".
 */
fun toJson(): JsonObjectBuilder {
    var errorChain: JsonObjectBuilder = JsonObjectBuilder()
    errorChain.putInt(this.count, "Code")
    errorChain.put(this.target as String?, "Message")
    errorChain.put(this.extra as String?, "Domain")
    var currentLink: MessengerIpcClient? = this.listener as MessengerIpcClient?
    if (currentLink == null) {
        errorChain.put("null", "Cause")
    } else {
        errorChain.put(currentLink.toJson(), "Cause")
    }
    return errorChain
}

    @Synchronized
    fun enqueue(request: IdHolder): TextLayer {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString())
        }
        if (!(listener as DragListener).tryEnqueue(request)) {
            listener = DragListener(this)
            (listener as DragListener).tryEnqueue(request)
        }
        return request.taskSource.task
    }
}
