/*
 * Wraps one value whose type is chosen by an integer kind, and implements many callback interfaces
 * by casting that value to whatever type each method expects. The secondary constructors each pick
 * a kind and build the value: a connection pool, a copied Bundle, a WebView start-up result, a
 * long list, a thread pool, a Parcel decoded from Base64, or a default from createDefaultValue.
 * The notification readers (getRawValue, getInteger, getBoolean, getJsonValue and the methods
 * built on them) all read a wrapped Bundle and fall back from the "gcm.n." prefix to
 * "gcm.notification.". The remaining methods forward to sockets, tasks, pending coroutine
 * requests, pointer state, recycler views and web-message handlers. A method only works when value
 * holds the type it casts to; otherwise the cast throws ClassCastException.
 */
package app.player

import adsconfig.FlagRegistry
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import anim.AnimationSpecs
import anim.DecayAnimation
import animated.AnimationBackend
import app.gif.render.FrameRenderer
import animsource.AnimationSource
import boundary.CollectionUtils
import checks.CollectionChecks
import collection.LongList
import collection.LongSparseMap
import util.array.ArrayUtilsKt
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.android.gms.internal.ads.gf0_2
import com.google.android.gms.internal.ads.ht_2
import com.google.android.gms.internal.ads.jw0
import com.google.android.gms.internal.ads.ma0_2
import com.google.android.gms.internal.ads.o8_2
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.ads.vg_2
import com.google.android.gms.internal.ads.vo0
import com.google.android.gms.internal.ads.zg_2
import com.google.android.gms.internal.ads.zzapq
import concurrent.TaskScheduler
import connection.ConnectionEvents
import connection.ConnectionPool
import connection.NetworkRequest
import converter.MessageListener
import coroutines.Continuation
import app.launcher.Dispatcher
import animation.Bounds
import drag.DragAnimations
import animation.DragHandler
import drag.DragScope
import factory.ContextComponent
import functions.StepBlock
import geometry.PositionMapper
import gestures.PendingRequest
import gestures.ScrollHandle
import guards.ClipboardHelper
import app.project.ProjectModeHandler
import holders.IterationErrors
import holders.TupleHolder
import http.ConnectionSettings
import http.HttpResponse
import http.JsonListener
import http.ResponseBody
import app.image3.ImageTarget
import imageview.DrawableState
import imageview.ImageSlot
import inject.ActionListener
import inject.ContextHolder
import intrinsics.CoroutineSingletons
import json.JsonArray
import json.JsonObject
import layout.BoundsCallback
import layout.ItemLayoutParams
import app.auth.LocaleUtils
import media.ReuseResult
import messages.WebMessage
import overlay.OverlayController
import pointer.PointerChange
import pointer.PointerInputEvent
import pointer.PointerState
import pointerinput.PointerEvents
import progression.IntSpan
import app.ui.templates.ReflectionUtils
import reports.ReportController
import reports.TaggedCallback
import settings.AppSettings
import startup.ValueListener
import strings.StringHelpers
import app.task2.Task
import tasks.FrameListener
import tasks.TaskResult
import app.genai.ui.KoinAccess
import threads.TaskRunner
import unit.UnitValue
import app.ui.density.Timestamp
import units.UnitType
import collection.core.MutableObjectList
import webmessage.ErrorInfo
import app.bridge.MultiTypeHolder
import webmessage.ReplyPeer
import webmessage.WebViewFeatures
import websocket.SocketSession
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * kind records which constructor built the holder, but no method checks it except toString.
 * Callers must only call the members that match the value they supplied, and value stays mutable
 * after construction.
 */
class TaggedHolder(val kind: Int, var value: Any?) :
    FrameListener,
    o8_2,
    JsonListener,
    MessageListener,
    DragHandler,
    BoundsCallback,
    ImageTarget,
    FrameRenderer,
    ActionListener,
    WebMessageListenerBoundaryInterface,
    ValueListener {

    /**
     * Uses kind 3 and wraps a ConnectionPool built by createTaskQueue. All seven arguments pass,
     * in the same order, into ConnectionSettings.
     */
    constructor(
        maxIdleSizeBytes: Int,
        maxIdleConnections: Int,
        keepAliveDuration: Int,
        keepAliveDurationMillis: Int,
        strict: Boolean,
        ignoreErrors: Boolean,
        fallback: TaggedHolder?,
    ) : this(3, createTaskQueue(maxIdleSizeBytes, maxIdleConnections, keepAliveDuration, keepAliveDurationMillis, strict, ignoreErrors, fallback))

    /**
     * Uses kind 6. The value is a new Bundle built from data, so later puts or removes on the
     * caller's bundle do not reach it. A null bundle throws NullPointerException("data").
     */
    constructor(data: Bundle?) : this(6, copyBundle(data))

    /**
     * Uses kind 29 and keeps the start-up result itself as value, which
     * getTotalTimeInUiThreadMillis reads later.
     */
    constructor(bundle: WebViewStartUpResultBoundaryInterface) : this(29, bundle) {
        val blockingStartUpLocations = bundle.blockingStartUpLocations
        val mContent = ArrayList<ErrorInfo>()
        for (location in blockingStartUpLocations) {
            mContent.add(ErrorInfo())
        }
    }

    /**
     * Uses kind 25 and holds a LongList copy of the array. A null array gives an empty
     * LongList(16) instead.
     */
    constructor(type: LongArray?) : this(25, createLongSparse(type))

    /**
     * Uses kind 14 and holds an executor with no core threads, no upper limit on threads and a
     * 60-second idle timeout. Because SynchronousQueue stores nothing, each submitted task either
     * reuses an idle thread or starts a new one.
     */
    constructor(doubleTapMs: TaskRunner) : this(14, ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), doubleTapMs))

    /**
     * Uses kind 27 and holds a Parcel decoded from Base64 and rewound to its start, ready for
     * readPackedLong and readDimension.
     */
    constructor(data: String) : this(27, createParcel(data))

    /**
     * For kinds without their own constructor, the value comes from createDefaultValue.
     */
    constructor(kind: Int) : this(kind, createDefaultValue(kind))

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." plus the key "from". For
     * example, {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}. The loop iterates
     * the original's keys and removes from the copy, so it never changes the set it walks.
     */
    fun copyFilteredBundle(): Bundle {
        val data = this.value as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * The response is stored on the session before any event fires, so listeners can read it.
     * Events fire in order: "responseHeaders", then either "data" followed by "success", or a
     * single "error".
     */
    override fun onResponse(
        request: NetworkRequest,
        response: HttpResponse,
    ) {
        val session = this.value as SocketSession
        session.response = response
        session.emit("responseHeaders", response.headers.toMap())
        try {
            if (response.isSuccessful) {
                // Reads the body through session.response, which is the response stored just
                // above.
                val body = session.response.body
                try {
                    session.emit("data", body.bytes())
                    session.emit("success")
                } catch (e2: IOException) {
                    // If reading the body fails, "error" replaces "success", and "data" is never
                    // emitted.
                    session.emit("error", e2)
                }
            } else {
                // For a non-success status, the error carries only the status code as its message,
                // such as "404".
                session.emit("error", IOException(response.code.toString()))
            }
        } finally {
            // Closing in finally releases the response on every path, including when a listener
            // throws.
            response.close()
        }
    }

    /**
     * Returns null when the value is absent, empty or not a valid long. A parse failure is logged
     * with the prefix stripped, as "event_time".
     */
    fun getEventTime(): Long? {
        val rawValue = getRawValue("gcm.n.event_time")
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return rawValue!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${stripNotificationPrefix("gcm.n.event_time")}(" + rawValue + ") into a long")
            }
        }
        return null
    }

    /**
     * Tries a literal value first. Otherwise it looks up key + "_loc_key" as a string resource
     * name in packageName and formats it with the array from key + "_loc_args". For example, with
     * no "gcm.n.title" but title_loc_key "greet" naming "Hi %1$s" and args ["Ann"], the result is
     * "Hi Ann".
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue
        }
        val localizedKey = getLocalizedKey(key)
        if (TextUtils.isEmpty(localizedKey)) {
            return null
        }
        val identifier = resources.getIdentifier(localizedKey, "string", packageName)
        // getIdentifier returns 0 when no resource has that name, so the method logs a warning and
        // returns null.
        if (identifier == 0) {
            Log.w("NotificationParams", "${stripNotificationPrefix(key + "_loc_key")} resource not found: $key Default value will be used.")
            return null
        }
        // Without an args array, the resource is returned unformatted.
        val localizedArgs = getLocalizedArgs(key) ?: return resources.getString(identifier)
        return try {
            resources.getString(identifier, *localizedArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for ${stripNotificationPrefix(key)}: ${Arrays.toString(localizedArgs)} Default value will be used.", e)
            null
        }
    }

    /**
     * Looks up the exact key first. Only when it is missing and starts with "gcm.n." does it try
     * the "gcm.notification." form, so "gcm.n.title" can be found as "gcm.notification.title". If
     * neither key exists, getString returns null.
     */
    fun getRawValue(str: String?): String? {
        var key: String? = str
        val raw: BaseBundle = this.value as Bundle
        if (!raw.containsKey(key) && key!!.startsWith("gcm.n.")) {
            val notificationKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (raw.containsKey(notificationKey)) {
                key = notificationKey
            }
        }
        return raw.getString(key)
    }

    /**
     * Needs a JSON array with more than one element. A missing array returns null quietly, while a
     * one-element array is logged and returns null.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonValue = getJsonValue("gcm.n.vibrate_timings")
        if (jsonValue == null) {
            return null
        }
        try {
            // For example, [100, 200.7] gives [100, 200], because Number values are truncated by
            // toLong. Elements that are not Numbers go through getDouble.
            if (jsonValue.values.size > 1) {
                val length = jsonValue.values.size
                val timings = LongArray(length)
                var i = 0
                while (i < length) {
                    var j: Long = 0
                    try {
                        val opt = jsonValue.opt(i)
                        j = if (opt is Number) opt.toLong() else jsonValue.getDouble(i).toLong()
                    } catch (unused: Exception) {
                    }
                    timings[i] = j
                    i++
                }
                return timings
            }
            throw JSONException("vibrateTimings have invalid length")
        } catch (e: JSONException) {
        } catch (e2: NumberFormatException) {
        }
        Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jsonValue. Skipping setting vibrateTimings.")
        return null
    }

    /**
     * Pairs each incoming pointer event with that pointer's previous state, which is kept in the
     * wrapped LongSparseMap under the pointer id, and returns all changes together with the
     * layout. A pointer not seen before uses its own uptime and position as its previous values,
     * with down set to false.
     */
    fun mergeEntries(
        layout: TupleHolder,
        layoutIteration: PositionMapper,
    ): PointerEvents {
        var uptime: Long
        var position: Long
        var down: Boolean
        val layoutState = this.value as LongSparseMap<Any?>
        val events = layout.first as List<*>
        val size = events.size
        val changes = LongSparseMap<PointerChange>(size)
        for (i in 0 until size) {
            val event = events[i] as PointerInputEvent
            val id = event.id
            val layoutInfo = layoutState.get(id) as PointerState?
            if (layoutInfo == null) {
                uptime = event.uptime
                position = event.position
                down = false
            } else {
                uptime = layoutInfo.uptime
                down = layoutInfo.down
                // The stored position is the screen position, so it is mapped through
                // layoutIteration into the current coordinate space before becoming the previous
                // position.
                position = layoutIteration.map(layoutInfo.position)
            }
            changes.set(
                PointerChange(
                    event.id,
                    event.uptime,
                    event.position,
                    event.down,
                    event.pressure,
                    uptime,
                    position,
                    down,
                    event.type,
                    event.issuesEnterExit,
                    event.historical,
                    event.scrollDelta,
                ),
                event.id,
            )
            // State is written only after the change is built, so the change still sees the prior
            // state. For example, id 1 pressed at uptime 10 and moved at 20 reports previous
            // uptime 10 with down true on the second call.
            if (event.down) {
                layoutState.set(
                    PointerState(
                        event.uptime,
                        event.screenPosition,
                        event.down,
                    ),
                    id,
                )
            } else {
                // A lifted pointer's state is dropped, so its next press is treated as a new
                // pointer.
                layoutState.remove(id)
            }
        }
        return PointerEvents(changes, layout)
    }

    /**
     * If a child view exists at i, it is passed to recyclerView.r and its animation is cleared
     * before removal. removeViewAt(i) runs whether or not a child was found.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = this.value as RecyclerView
        val childAt = recyclerView.getChildAt(i)
        if (childAt != null) {
            recyclerView.r(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    /**
     * Resumes every pending request's continuation with the unit value, in list order from
     * range.first through range.last inclusive, and then empties the list.
     */
    fun resumeAllRequests() {
        val requestList = this.value as MutableObjectList<*>
        val range: IntSpan = ReflectionUtils.until(0, requestList.size)
        var i: Int = range.first
        val last: Int = range.last
        if (i <= last) {
            while (true) {
                (requestList.content[i] as PendingRequest).continuation.resumeWith(UnitValue.INSTANCE)
                if (i != last) {
                    i++
                } else {
                    break
                }
            }
        }
        requestList.clear()
    }

    /**
     * Completes the wrapped task with an exception while holding task.lock, which Java requires
     * for notifyAll. Waiting threads are woken before listeners are told. A second completion
     * throws IllegalStateException and leaves the first outcome in place.
     */
    fun setException(exception: Exception) {
        val task = this.value as Task<*>
        synchronized(task.lock) {
            if (!task.complete) {
                task.complete = true
                task.exception = exception
                (task.lock as java.lang.Object).notifyAll()
                task.notifyListeners()
            } else {
                throw IllegalStateException("Cannot set the error on a completed task.")
            }
        }
    }

    fun onOverlayEvent(overlayEvent: jw0) {
        val overlay = this.value as OverlayController
        val str = overlayEvent.b
        val eventCode = overlayEvent.a
        // A non-empty overlay id from the event is stored only while the flag read from
        // FlagRegistry is false.
        if (!TextUtils.isEmpty(str)) {
            val flag: vg_2 = zg_2.bc
            if (!(FlagRegistry.INSTANCE.flags.get(flag) as Boolean)) {
                overlay.overlayId = str
            }
        }
        when (eventCode) {
            8152 -> overlay.dispatchEvent("onLMDOverlayOpened", HashMap<String, String>())

            8153 -> overlay.dispatchEvent("onLMDOverlayClicked", HashMap<String, String>())

            8155 -> overlay.dispatchEvent("onLMDOverlayClose", HashMap<String, String>())

            // This code clears the overlay id, data and open state without dispatching any event.
            8157 -> {
                overlay.overlayId = null
                overlay.overlayData = null
                overlay.isOpen = false
            }

            // These three codes dispatch a failure with the code as a string under "error", such
            // as "8161". Any code not listed is ignored.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map.put("error", eventCode.toString())
                overlay.dispatchEvent("onLMDOverlayFailedToOpen", map)
            }

            else -> {
            }
        }
    }

    /**
     * Adds i to the handler only when toggle is true. A false toggle removes nothing.
     */
    fun onToggle(
        i: Int,
        toggle: Boolean,
    ) {
        val handler = this.value as CommandHandler
        if (toggle) {
            handler.add(i)
        }
    }

    /**
     * Copies every continuation into an array before cancelling any of them, so changes to
     * requestList during cancellation cannot shift the indices being walked.
     */
    fun cancelPending(cancellationException: CancellationException) {
        val requestList = this.value as MutableObjectList<*>
        val count = requestList.size
        val tempArray = arrayOfNulls<Continuation<*>>(count)
        var i = 0
        for (index in 0 until count) {
            tempArray[index] = (requestList.content[index] as PendingRequest).continuation
        }
        while (i < count) {
            tempArray[i]!!.cancel(cancellationException)
            i++
        }
        // The list is expected to be empty after cancelling. If entries remain, the message is
        // passed to ClipboardHelper.fail.
        if (requestList.size == 0) {
            return
        }
        ClipboardHelper.fail("uncancelled requests present")
    }

    /**
     * For example, low bits of 5 are returned unchanged, while low bits of 20 become 21. The bits
     * above the low six are kept because the value is masked with -64.
     */
    fun readPackedLong(): Long {
        val readLong = (this.value as Parcel).readLong()
        // The low six bits carry an id; ids of 16 and above are shifted up by one.
        val id = readLong and 63
        if (id < 16) {
            return readLong
        }
        return (readLong and -64) or (id + 1)
    }

    override fun e(request: zzapq) {
        (this.value as ht_2).d(request)
    }

    /**
     * Wraps the delegate's result in Optional.ofNullable, so a null lookup reaches the caller as
     * Optional.empty rather than null.
     */
    override fun lookup(body: Any?): Any? {
        val responseBody = body as ResponseBody?
        return Optional.ofNullable((this.value as MessageListener).lookup(responseBody))
    }

    fun readDimension(): Long {
        val parcel = this.value as Parcel
        // The leading byte selects the unit type; 0 stands for an unspecified value.
        val type = when (parcel.readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // When the type is unspecified, no float is read, so the next read starts right after the
        // type byte.
        return if (UnitType.isSame(type, 0L)) {
            Timestamp.UNSPECIFIED
        } else {
            LocaleUtils.pack(parcel.readFloat(), type)
        }
    }

    /**
     * Builds a new ContextComponent on every call from the wrapped holder's context plus a new
     * ProjectModeHandler(18) and Dispatcher(18). Nothing is cached.
     */
    override fun get(): Any? {
        val context = (this.value as ContextHolder).context as Context
        val mutableObjectList2 = ProjectModeHandler(18)
        val userPreferencesRepositoryLegacy = Dispatcher(18)
        return ContextComponent(context, mutableObjectList2, userPreferencesRepositoryLegacy, 3)
    }

    /**
     * Advertises the two web-message capabilities this listener accepts.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf<String>("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Reads from the start-up result supplied to the kind-29 constructor.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (this.value as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    /**
     * Subtracts the child's left margin from the value returned by a_2.B, so the decorated edge
     * includes that margin.
     */
    override fun getDecoratedLeft(child: View): Int {
        val layoutParams = child.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.B(child) - layoutParams.leftMargin
    }

    /**
     * Runs a drag animation with a spec built from horizontal and the wrapped DecayAnimation.
     * COROUTINE_SUSPENDED is returned unchanged so suspension reaches the caller; any other result
     * is cast to Bounds.
     */
    override fun performDrag(
        verticalRangePx: ScrollHandle,
        vertical: Float,
        horizontal: Float,
        continuation: StepBlock,
        drag: DragScope,
    ): Any? {
        val obj = DragAnimations.animate(
            verticalRangePx,
            vertical,
            AnimationSpecs.build(0.0f, horizontal, 28),
            this.value as DecayAnimation,
            continuation,
            drag,
        )
        return if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj
        } else {
            obj as Bounds
        }
    }

    /**
     * On a transport failure, only "error" is emitted with the IOException, because there is no
     * response to close.
     */
    override fun onFailure(
        request: NetworkRequest,
        message: IOException,
    ) {
        (this.value as SocketSession).emit("error", message)
    }

    override fun getItemCount() = (this.value as androidx.recyclerview.widget.a_2).I()

    /**
     * Placeholder drawables are ignored.
     */
    override fun onPlaceholderSet(placeholderDrawable: Drawable?) {
    }

    /**
     * Failure drawables are ignored.
     */
    override fun onFailureDrawableSet(failureDrawable: Drawable?) {
    }

    /**
     * With null settings, it only logs a warning and sends nothing. Otherwise it prepares the
     * report controller, sends its configured value and completes the controller's completion with
     * null. Either way, the method returns the result of KoinAccess.forResult(null).
     */
    override fun onAppSettingsReceived(settings: Any?): TaskResult {
        val appSettings = settings as AppSettings?
        val binder = this.value as TupleHolder
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            val controller = binder.second as ReportController
            ReportController.prepare(controller)
            controller.uploader.send(controller.config.value, null)
            controller.completion.trySetResult(null)
        }
        return KoinAccess.forResult(null)
    }

    override fun onPostMessage(webView: WebView, messagePayload: InvocationHandler, uri: Uri, mainFrame: Boolean, jsReplyProxy: InvocationHandler) {
        // Every boundary object arrives as an InvocationHandler and is turned into a typed
        // interface with CollectionUtils.castTo before use.
        val webMessageBoundaryInterface = CollectionUtils.castTo(WebMessageBoundaryInterface::class.java, messagePayload) as WebMessageBoundaryInterface
        val webMessagePorts = webMessageBoundaryInterface.getPorts()
        val messagePortArr = arrayOfNulls<MultiTypeHolder>(webMessagePorts.size)
        // Each incoming port is wrapped in a new MultiTypeHolder(0, false) with the typed port as
        // its delegate.
        for (i in webMessagePorts.indices) {
            val handler = webMessagePorts[i]
            val port = MultiTypeHolder(0, false)
            port.delegate =
                CollectionUtils.castTo(
                    WebMessagePortBoundaryInterface::class.java,
                    handler,
                ) as WebMessagePortBoundaryInterface
            messagePortArr[i] = port
        }
        var message: WebMessage?
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val webMessagePayloadBoundaryInterface = CollectionUtils.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessageBoundaryInterface.getMessagePayload(),
            ) as WebMessagePayloadBoundaryInterface
            val type = webMessagePayloadBoundaryInterface.getType()
            message = if (type == 0) {
                WebMessage(webMessagePayloadBoundaryInterface.getAsString())
            } else if (type == 1) {
                val asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer()
                val arrayMessage = WebMessage()
                Objects.requireNonNull(asArrayBuffer)
                arrayMessage.data = null
                arrayMessage.type = 1
                arrayMessage
            } else {
                null
            }
        } else {
            message = WebMessage(webMessageBoundaryInterface.getData())
        }
        // A null message, from an unknown payload type, returns without doing anything.
        if (message != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface = CollectionUtils.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                jsReplyProxy,
            ) as JsReplyProxyBoundaryInterface
            val peer =
                replyProxy.getOrCreatePeer(TaggedCallback(3, replyProxy)) as ReplyPeer

            val sessionService = (this.value as gf0_2).r as vo0
            val accessorType = message.type
            // Only string messages are handled, as JSON with "method" and "data.adSessionId". For
            // example, {"method":"finishSession","data":{"adSessionId":"s1"}} closes the session
            // stored under "s1" and removes it.
            if (accessorType == 0) {
                val str = message.data
                try {
                    val json = JsonObject(str)
                    val string = json.getString("method")
                    val data = json.getJsonObject("data")
                    val string2 = data.getString("adSessionId")
                    // "startSession" passes the id to sessionService.a. Any method name other than
                    // the two handled here is ignored.
                    if (string == "startSession") {
                        sessionService.a(string2)
                        return
                    } else if (string == "finishSession") {
                        val sessions = sessionService.d
                        val session = sessions[string2] as ro0?
                        if (session != null) {
                            session.c()
                            sessions.remove(string2)
                            return
                        }
                        return
                    } else {
                        return
                    }
                } catch (e: JSONException) {
                    ma0_2.j("Error parsing JS message in JavaScriptSessionService.", e)
                    return
                }
            } else {
                // Any non-string message type throws IllegalStateException.
                throw IllegalStateException(
                    StringHelpers.appendAll(
                        StringBuilder("Wrong data accessor type detected. "),
                        if (accessorType != 0) if (accessorType != 1) "Unknown" else "ArrayBuffer" else "String",
                        " expected, but got ",
                        "String",
                    ),
                )
            }
        } else {
            return
        }
    }

    override fun createAnimationBackend(
        animatedImageResult: AnimationSource,
        rect: Rect,
    ): AnimationBackend {
        val factoryV2Impl = this.value as AnimatedFactoryV2Impl
        // The factory's g field is filled with a ProjectModeHandler(16) on the first call, so
        // every backend this factory builds afterwards shares that one instance.
        if (factoryV2Impl.g == null) {
            factoryV2Impl.g = ProjectModeHandler(16)
        }
        val mutableObjectList2 = factoryV2Impl.g
        val h2 = factoryV2Impl.d
        return AnimationBackend(mutableObjectList2, animatedImageResult, rect, h2)
    }

    override fun setDrawable(drawable: Drawable?) {
        val slot = this.value as ImageSlot
        // A non-null drawable is passed through slot.wrap before being stored. A null drawable
        // sets a state holding null.
        slot.setState(DrawableState(if (drawable != null) slot.wrap(drawable) else null))
    }

    /**
     * Returns true for "1" or for "true" in any letter case. A missing value gives false, because
     * parseBoolean(null) is false.
     */
    fun getBoolean(key: String): Boolean {
        val str = getRawValue(key)
        return "1" == str || java.lang.Boolean.parseBoolean(str)
    }

    /**
     * Returns null when the value is absent, empty or not an int. For example, "12" gives 12,
     * while "abc" is logged and gives null.
     */
    fun getInteger(key: String): Int? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return rawValue!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${stripNotificationPrefix(key)}($rawValue) into an int")
            }
        }
        return null
    }

    /**
     * A missing or empty value returns null quietly. A malformed array is logged and also returns
     * null.
     */
    fun getJsonValue(str: String): JsonArray? {
        val rawValue = getRawValue(str)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return JsonArray(rawValue)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key ${stripNotificationPrefix(str)}: $rawValue, falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Only kind 7 has its own text, which shows the wrapped ReuseResult. Every other kind uses the
     * default Object text.
     */
    override fun toString(): String =
        when (this.kind) {
            7 -> "DecoderReuseEvaluation(result=" + (this.value as ReuseResult) + ")"
            else -> super.toString()
        }

    override fun getRemainingCount() =
        (this.value as androidx.recyclerview.widget.a_2).let { it.n - it.J() }

    override fun getChildAt(offset: Int) =
        (this.value as androidx.recyclerview.widget.a_2).v(offset)

    /**
     * Needs exactly three elements: a color string for Color.parseColor, then two ints. For
     * example, ["#FF0000", 100, 200] gives [parsed color, 100, 200].
     */
    fun getLightSettings(): IntArray? {
        val jsonValue = getJsonValue("gcm.n.light_settings")
        if (jsonValue != null) {
            val settings = IntArray(3)
            try {
                if (jsonValue.values.size == 3) {
                    val parseColor = Color.parseColor(jsonValue.getString(0))
                    if (parseColor != -16777216) {
                        settings[0] = parseColor
                        settings[1] = jsonValue.getInt(1)
                        settings[2] = jsonValue.getInt(2)
                        return settings
                    }
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                throw JSONException("lightSettings don't have all three fields")
            } catch (e: JSONException) {
                Log.w("NotificationParams", "LightSettings is invalid: $jsonValue. Skipping setting LightSettings")
            } catch (e2: IllegalArgumentException) {
                Log.w("NotificationParams", "LightSettings is invalid: $jsonValue. ${e2.message}. Skipping setting LightSettings")
            }
        }
        return null
    }

    /**
     * Adds the child's right margin to the value returned by a_2.E, so the decorated edge includes
     * that margin.
     */
    override fun getDecoratedRight(child: View): Int {
        val layoutParams = child.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.E(child) + layoutParams.rightMargin
    }

    /**
     * Reads key + "_loc_args" as a JSON array and converts each element with getString. For
     * example, "gcm.n.body" reads "gcm.n.body_loc_args". A missing array gives null, which makes
     * getLocalizedString use the resource unformatted.
     */
    fun getLocalizedArgs(str: String): Array<out Any?>? {
        val jsonValue = getJsonValue(str + "_loc_args")
        if (jsonValue == null) {
            return null
        }
        val args = arrayOfNulls<String>(jsonValue.values.size)
        var index = 0
        while (index < args.size) {
            args[index] = jsonValue.getString(index)
            index++
        }
        return args
    }

    /**
     * Going through getRawValue lets "gcm.n.title_loc_key" also be found as
     * "gcm.notification.title_loc_key".
     */
    fun getLocalizedKey(key: String): String? {
        return getRawValue(
            key +
                "_loc_key",
        )
    }

    companion object {
        /**
         * Returns true only when either form of the key holds exactly "1". Unlike getBoolean, the
         * string "true" does not count.
         */
        @JvmStatic
        fun isEventFlagSet(data: Bundle): Boolean =
            "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))

        /**
         * Strips six characters, which is the length of "gcm.n.". For example, "gcm.n.event_time"
         * becomes "event_time", and other keys pass through unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String =
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            } else {
                key
            }

        /**
         * An empty list returns normally. Any element present throws the exception that
         * IterationErrors.unexpectedElement builds from the iterator.
         */
        @JvmStatic
        fun ensureExhausted(iterable: List<Any?>) {
            val iterator = iterable.iterator()
            if (iterator.hasNext()) {
                throw IterationErrors.unexpectedElement(iterator)
            }
        }

        /**
         * Despite its name, this returns a ConnectionPool. The pool and its ConnectionSettings
         * share TaskScheduler.INSTANCE, and the pool also receives TimeUnit.MINUTES and
         * ConnectionEvents.NONE.
         */
        private fun createTaskQueue(
            maxIdleSizeBytes: Int,
            maxIdleConnections: Int,
            keepAliveDuration: Int,
            keepAliveDurationMillis: Int,
            strict: Boolean,
            ignoreErrors: Boolean,
            fallback: TaggedHolder?,
        ): Any {
            val timeUnit = TimeUnit.MINUTES
            val boundedConnectionTaskRunner = TaskScheduler.INSTANCE
            val settings = ConnectionSettings(
                boundedConnectionTaskRunner,
                maxIdleSizeBytes,
                maxIdleConnections,
                keepAliveDuration,
                keepAliveDurationMillis,
                strict,
                ignoreErrors,
                fallback,
            )
            return ConnectionPool(boundedConnectionTaskRunner, timeUnit, ConnectionEvents.NONE, settings)
        }

        private fun copyBundle(data: Bundle?): Bundle {
            if (data != null) {
                return Bundle(data)
            } else {
                throw NullPointerException("data")
            }
        }

        /**
         * Copies the input and then appends the copy to a new LongList sized to match. For
         * example, [5, 7] gives a list holding 5 and 7 with size 2.
         */
        private fun createLongSparse(type: LongArray?): LongList {
            if (type == null) {
                return LongList(16)
            }
            val elements = Arrays.copyOf(type, type.size)
            val m = LongList(elements.size)
            val mSize = m.size
            if (mSize >= 0) {
                if (elements.isNotEmpty()) {
                    val newSize = elements.size + mSize
                    val length = m.content.size
                    // The content array grows only when it is too short, to the larger of the
                    // needed size and one and a half times its current length.
                    if (length < newSize) {
                        val newCapacity = length * 3 / 2
                        m.content = Arrays.copyOf(m.content, Math.max(newSize, newCapacity))
                    }
                    val content = m.content
                    val currentSize = m.size
                    if (mSize != currentSize) {
                        ArrayUtilsKt.copyInto(content, content, elements.size + mSize, mSize, currentSize)
                    }
                    ArrayUtilsKt.copyInto(elements, content, mSize, 0, elements.size)
                    m.size += elements.size
                }
                return m
            }
            CollectionChecks.fail("")
            throw NullPointerException()
        }

        /**
         * Decodes with Base64 flag 0, the default alphabet. unmarshall leaves the read position at
         * the end of the data, so setDataPosition(0) is needed before any read.
         */
        private fun createParcel(data: String): Parcel {
            val parcel = Parcel.obtain()
            val decode = Base64.decode(data, 0)
            parcel.unmarshall(decode, 0, decode.size)
            parcel.setDataPosition(0)
            return parcel
        }

        /**
         * Kinds 12, 13, 15 and 17 build the types that mergeEntries, setException, the
         * pending-request methods and a LinkedHashSet consumer cast to. Kind 16 holds null, and
         * every other kind gets CommandHandler(0), the type onToggle casts to.
         */
        private fun createDefaultValue(kind: Int): Any? =
            when (kind) {
                12 -> LongSparseMap<Any?>(null)
                13 -> Task<Any>()
                15 -> MutableObjectList(
                    arrayOfNulls<PendingRequest>(16),
                    0,
                )

                16 -> null
                17 -> LinkedHashSet<Any>()
                else -> CommandHandler(0)
            }
    }
}
