/*
 * Adapts one object to many unrelated callback and helper roles: `kind` is fixed at construction,
 * and the single mutable `target` field holds whatever that role works on. Each method casts
 * `target` to the type it needs, so only the methods matching how the instance was built can run;
 * any other method fails on its cast. The `kind` constructors pick a default target (a
 * depth-ordered node set, a state flow, an item vector or a linked list), and most roles instead
 * receive their target from outside. Some methods hand work off to an executor, a new thread or
 * the main looper rather than running it in place.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.drm.DrmSession
import activity.ResultListener
import app.ads.MediaContentHost
import app.ads.log.AdLog
import app.ads.results.LoadedAd
import app.analytics.AnalyticsEvent
import app.billing.ProductQuery
import app.builders.OrderedSetBuilder
import app.callbacks.ValueCallback
import app.checks.InternalChecks
import app.crypto.DecryptionConfig
import app.delegate.Dispatcher
import app.dispatch.DispatchRunnable
import app.drm.DrmEventDispatcher
import app.events.EventCallback
import app.flow.MutableValueFlow
import app.flow.StateFlows
import app.framecache.RenderTask
import app.functions.ListPredicate
import app.json.JsonNode
import app.layout.LayoutElement
import app.layout.NodeDepthComparator
import app.layout.OrderedNodeSet
import app.lazylist.anim.ItemAnimation
import app.listutil.ListConversions
import app.media.tasks.ActionRunnable
import app.media.tasks.FrameSinkController
import app.media.tasks.SessionTaskRunner
import app.media.tasks.SessionVolumeRunner
import app.menu.MenuCallback
import app.menu.MenuTree
import app.menu.SubMenuTree
import app.model.EmptyState
import app.model.InitialState
import app.model.ListAvailable
import app.model.ListSource
import app.model.ListState
import app.params.ParamsTarget
import app.player.SessionHandle
import app.player.TaggedHolder
import app.player.UuidConstants
import app.session.SdidState
import app.session.SessionClient
import session.SessionStartEvent
import session.SessionTracker
import app.session.SessionUtils
import app.session.json.JsonMaps
import app.settings.SettingsContextHolder
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.settings.defaults.DefaultSettingsTransform
import app.settings.v3.SettingsV3Transform
import app.setutil.SetBuilds
import app.tasks.SessionRunnable
import app.text.TextViewHelper
import app.timeline.layer.DragMode
import app.timeline.layer.LayerCallback
import app.timeline.layer.LayerItemView
import app.timeline.listeners.TimelineLayerListener
import app.ui.handlers.SwitchTaskHandler
import app.values.ValueChangeListener
import app.vector.ArrayVector
import app.webkit.BoundaryCasts
import app.widget.MenuPresenterHost
import app.widget.SizeSource
import app.widget.WidgetCallback
import app.window.ConsumerHandler
import app.window.ListenerSubscription
import app.window.layout.LayoutInfoConsumer
import com.android.billingclient.api.ProxyBillingActivityV2
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.analytics.models.enums.EventType
import com.google.android.gms.internal.ads.k31
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.pf0_2
import com.google.android.gms.internal.ads.s40_2
import com.google.android.gms.internal.ads.sd1
import com.google.android.gms.internal.ads.w11
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import activity.a_2
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "BooleanLiteralArgument",
    "RemoveExplicitSuperQualifier",
)
class MultiTypeHolder : WebViewStartUpCallbackBoundaryInterface, LayerCallback, w11, SizeSource, SessionHandle, ResultListener, SessionTracker, ValueChangeListener, ValueCallback, EventCallback, MenuCallback, WidgetCallback {
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves `target` null. The boolean only gives this constructor a distinct signature and is
     * never read.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    // The initial target depends on the kind.
    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 gets a node set ordered by `NodeDepthComparator`, kind 18 gets a state flow
        // starting at `InitialState`, and kind 22 gets a vector with 16 empty slots and a size of
        // 0. Every other kind gets a `LinkedList`, which `obtainEvent` uses as a pool of reusable
        // events.
        target = when (kind) {
            10 -> OrderedNodeSet(NodeDepthComparator.instance)
            18 -> StateFlows.create(InitialState)
            22 -> ArrayVector(arrayOfNulls<ItemAnimation>(16), 0)
            else -> LinkedList<Any?>()
        }
    }

    /**
     * Kind 12 holds a class loader for `loadConsumerClass` and `addWindowLayoutInfoListener`.
     */
    constructor(classLoader: ClassLoader) : this(12, classLoader)

    constructor(textView: TextView?) : this(19, TextViewHelper(textView))

    /**
     * Deliberately does nothing with the dispatcher, as does `ignoreUpdate`.
     */
    override fun ignoreEvent(p0: DrmEventDispatcher?) {
    }

    /**
     * Runs the attachment check before touching the set, then returns whatever `remove` reports,
     * so removing an absent node yields false.
     */
    fun itemRemoved(node: LayoutElement): Boolean {
        if (!node.isAttached()) {
            InternalChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        val set = this.target as OrderedNodeSet
        return set.remove(node)
    }

    override fun canHandle(url: String): Boolean = false

    /**
     * Works only when `target` is the state flow of a kind-18 instance. The current value must be
     * a `ListState`, or the cast throws.
     */
    fun reset() {
        val stateFlow = this.target as MutableValueFlow<Any?>
        var current: Any?
        // Retries until the state is swapped atomically.
        do {
            current = stateFlow.value
            current as ListState
        } while (!stateFlow.compareAndSet(current, InitialState))
    }

    /**
     * Rejects an empty list and any mix of product types. Example: types [subs, subs,
     * play_pass_subs] give the set {subs} of size 1 and pass, while [inapp, subs] give size 2 and
     * throw. Entries typed "play_pass_subs" never count towards the mix.
     */
    fun onOfferDetailsRetrieved(products: List<*>) {
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<Any?>()
        for (product in products as List<ProductQuery>) {
            if ("play_pass_subs" != product.productType) {
                hashSet.add(product.productType)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // Overwrites `target` with the converted list, which is the non-null value `buildRequest`
        // requires.
        this.target = s_2.l(products)
    }

    fun loadConsumerClass(): Class<*> {
        // Loads the interface by name at runtime through the held loader, so a loader without it
        // throws ClassNotFoundException to the caller.
        val consumerClass = (this.target as ClassLoader).loadClass("java.util.function.Consumer")
        return consumerClass
    }

    override fun flush() {
        val controller = this.target as FrameSinkController
        // Flushing is delegated straight to the controller on the caller's thread, unlike the
        // other controller callbacks, which post to its executor.
        controller.flush()
    }

    /**
     * Appends new items to the list state held by a kind-18 instance. The merge is rebuilt from
     * scratch on every attempt, with the existing items first and `list` after them, so a retry
     * never reuses a merge made from stale state.
     */
    fun appendItems(list: ArrayList<*>, source: ListSource, predicate: ListPredicate) {
        val stateFlow = this.target as MutableValueFlow<Any?>
        var current: Any?
        var merged: List<*>
        // Retries until the merged state is swapped atomically.
        do {
            current = stateFlow.value
            current as ListState
            val latest = stateFlow.value as ListState
            val builder = OrderedSetBuilder<Any?>()
            builder.addAll(latest.items())
            builder.addAll(list)
            merged = ListConversions.toList(SetBuilds.build(builder))
        } while (!stateFlow.compareAndSet(
                current,
                if (merged.isEmpty()) EmptyState else ListAvailable(merged, predicate.invoke(merged) as Boolean, source)
            )
        )
    }

    fun setMediaContent() {
        val host = this.target as MediaContentHost
        // Returns without effect when the host has no delegate.
        val delegate = host.delegate ?: return
        try {
            delegate.v3(null)
        } catch (e: RemoteException) {
            AdLog.error("Unable to call setMediaContent on delegate", e)
        }
    }

    override fun onStart() {
        val controller = this.target as FrameSinkController
        // Posts the start action, code 1, to the controller's executor rather than running it on
        // the caller's thread.
        controller.executor.execute(ActionRunnable(1, this))
    }

    override fun onError(exc: Exception?) {
        val level = SessionUtils.traceLevel
        SessionUtils.reportError(exc)
        // Resets the shared timestamp to -1.0 after reporting the error.
        SessionUtils.lastTimestamp = -1.0
        (this.target as LinkedBlockingQueue<String>).offer("")
    }

    override fun getSize(): Int {
        // The width, padding and layout-params methods below also report the button's collapsed
        // dimensions, so the layout params form a square of the collapsed size.
        return (this.target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun onVideoFrameError(exception: VideoFrameProcessingException) {
        val controller = this.target as FrameSinkController
        // Error delivery is asynchronous: the exception travels to the executor inside a runnable
        // tagged 29.
        controller.executor.execute(DispatchRunnable(controller, 29, exception))
    }

    override fun onMenuModeChange(menuBuilder: MenuTree, closing: Boolean) {
        // Closing a submenu first closes the whole tree from its parent's root, with the argument
        // false, before the presenter's callback, if any, is told.
        if (menuBuilder is SubMenuTree) {
            menuBuilder.parentMenu.rootMenu().close(false)
        }
        val presenter = this.target as MenuPresenterHost
        val callback = presenter.callback
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder, closing)
        }
    }

    override fun ignoreUpdate(p0: DrmEventDispatcher?) {
    }

    /**
     * Same attachment precondition as `itemRemoved`; the result of `add` is discarded.
     */
    fun itemAdded(node: LayoutElement) {
        if (!node.isAttached()) {
            InternalChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        val set = this.target as OrderedNodeSet
        set.add(node)
    }

    override fun onProgress(first: Int, second: Int) {
        val controller = this.target as FrameSinkController
        // Forwards both values to the executor in a `RenderTask` tagged 1.
        controller.executor.execute(RenderTask(this, first, second, 1))
    }

    /**
     * Relays the outcome of the external-offer dialog back through the billing activity.
     */
    override fun onResult(p0: Any?) {
        val proxyBillingActivityV2 = this.target as ProxyBillingActivityV2
        val activityResult = p0 as a_2

        val data: Intent? = activityResult.r
        // Derives the billing response code from the returned intent, which may be null.
        val num = v_2.e(data, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = proxyBillingActivityV2.e0
        if (resultReceiver != null) {
            // The response code and the intent's extras go to the receiver only if one was
            // supplied; extras are null when there is no intent.
            resultReceiver.send(num, data?.extras)
        }
        val resultCode = activityResult.g
        // `Activity.RESULT_OK` is -1, so a log entry is written whenever the dialog was not
        // accepted or billing reported a non-zero code.
        if (resultCode != -1 || num != 0) {
            v_2.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + num)
        }
        // The proxy activity is finished on every path through this method.
        proxyBillingActivityV2.finish()
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams? {
        val extendedFloatingActionButton = this.target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(extendedFloatingActionButton.collapsedSize, extendedFloatingActionButton.collapsedSize)
    }

    override fun getWidth(): Int {
        return (this.target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getPadding(): Int {
        return (this.target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun onItemSelected(item: MenuTree?): Boolean {
        val presenter = this.target as MenuPresenterHost
        // Selecting the root menu itself is declined. Any other item must be a `SubMenuTree`, or
        // the cast throws, and its menu item must be non-null.
        if (item === presenter.menu) {
            return false
        }
        Objects.requireNonNull((item as SubMenuTree).menuItem)
        val callback = presenter.callback
        if (callback != null) {
            return callback.onItemSelected(item)
        }
        return false
    }

    /**
     * Returns true only for an HTTP 200 response whose "status" field equals "ok" in any letter
     * case. Every other response, and any JSONException, returns false.
     */
    override fun onSettingsLoaded(
        client: SessionClient,
        responseCode: Int,
        responseBody: String?
    ): Boolean {
        val sessionStartEvent = this.target as SessionStartEvent
        try {
            if (responseCode == 200) {
                val responseBodyObject = JsonNode(responseBody)
                if (responseBodyObject.optString("status", "").equals("ok", ignoreCase = true)) {
                    // The SDID marker is persisted at most once per device store. The flag is set
                    // in memory and then written synchronously with `commit`, and any failure
                    // during the write is silently ignored.
                    if (sessionStartEvent.containsKey("k")
                        && (sessionStartEvent.get("k") as String).equals("SDID", ignoreCase = true)
                        && !SdidState.getInstance().didSendStartSession(client.context)
                    ) {
                        val sdidState = SdidState.getInstance()
                        val context = client.context
                        val current = SdidState.instance
                        try {
                            sdidState.sentStartSession = true
                            val editor = context.getSharedPreferences("singular-pref-session", 0).edit()
                            editor.putBoolean("DID_SEND_START_SESSION_WITH_SDID", sdidState.sentStartSession)
                            editor.commit()
                        } catch (e: Throwable) {
                        }
                    }
                    val deepLink = responseBodyObject.optString("ddl", null)
                    val deferredPassthrough = responseBodyObject.optString("deferred_passthrough", null)
                    val b = SessionUtils.traceLevel
                    if (!SessionUtils.isEmpty(deepLink) || !SessionUtils.isEmpty(deferredPassthrough)) {
                        val level = SessionStartEvent.logLevel
                    }

                    val resolvedSingularLink = responseBodyObject.optString("resolved_singular_link", null)
                    // A resolved link is acted on only when the event asks for resolution with
                    // "true" and the time since the link intent comes out negative.
                    if (!SessionUtils.isEmpty(resolvedSingularLink)) {
                        val shouldResolveSingularLinkData = sessionStartEvent.get(
                            "singular_link_resolve_required"
                        ) as String?
                        if (shouldResolveSingularLinkData != null && shouldResolveSingularLinkData.toBoolean()) {
                            val linkClickTime = SessionUtils.timeSince(sessionStartEvent.linkIntent())
                            if (linkClickTime < 0L) {
                                SessionUtils.handleResolvedLink(Uri.parse(resolvedSingularLink))
                            }
                        }
                    }

                    // The attribution info is turned into a map string, or an empty map when it is
                    // the JSON null, but the result is discarded. Failures are swallowed so they
                    // cannot abort the success path.
                    val attributionInfo = responseBodyObject.optObject("attribution_info")
                    if (attributionInfo != null) {
                        try {
                            val flags = JsonMaps.flags
                            val emptyMap = HashMap<Any?, Any?>()
                            (if (attributionInfo !== JsonNode.NULL) JsonMaps.toMap(attributionInfo) else emptyMap).toString()
                        } catch (e: Throwable) {
                            e.message
                        }
                    }

                    val str = sessionStartEvent.get("u") as String?
                    if (!SessionUtils.isEmpty(str) && !client.context
                            .getSharedPreferences("singular-licensing-api", 0)
                            .getBoolean(str, false)
                    ) {
                        val edit =
                            client.context.getSharedPreferences("singular-licensing-api", 0).edit()
                        edit.putBoolean(str, true)
                        edit.commit()
                        val level = SessionStartEvent.logLevel
                        Thread(SessionRunnable(13, this, client, str, false)).start()
                    }

                    return true
                }
            }
            return false
        } catch (e: JSONException) {
            val level = SessionStartEvent.logLevel
            return false
        }
    }

    override fun onTimeUpdate(timestamp: Long, flag: Boolean) {
        val controller = this.target as FrameSinkController
        // A zero timestamp sets a flag that this method never clears; later non-zero timestamps
        // overwrite only `timestamp`.
        if (timestamp == 0L) {
            controller.hasZeroTimestamp = true
        }
        controller.timestamp = timestamp
        // Queues the time update, along with its flag, on the controller's executor.
        controller.executor.execute(SessionTaskRunner(this, timestamp, flag, 0))
    }

    fun buildRequest(): Dispatcher {
        // The nullable cast passes a null target through to the check, which throws, while a
        // target of another non-null type throws ClassCastException instead.
        if ((this.target as s_2?) == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return Dispatcher(this)
    }

    override fun getPaddingValue(): Int {
        return (this.target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * Builds a dynamic proxy implementing the runtime-loaded `Consumer` interface, whose calls go
     * to `ConsumerHandler`, and registers it through reflection on `component`.
     */
    fun addWindowLayoutInfoListener(
        component: Any,
        clazz: kotlin.jvm.internal.i_2,
        activity: Activity,
        consumer: LayoutInfoConsumer
    ): ListenerSubscription {
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = ConsumerHandler(clazz, consumer)
        val proxy = Proxy.newProxyInstance(this.target as ClassLoader, arrayOf<Class<*>>(loadConsumerClass()), handler)
        args[1] = proxy
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(component, *args)
        val method = component.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        // The subscription keeps the remove method, the component and the exact proxy instance, so
        // unregistering targets the same object that was registered. Reflection errors from either
        // lookup propagate to the caller.
        return ListenerSubscription(method, component, proxy)
    }

    override fun getDefaultInfo(): DecryptionConfig? = null

    override fun onSuccess(handler: InvocationHandler) {
        val webViewStartupResultBoundaryInterface = BoundaryCasts.castTo(
            WebViewStartUpResultBoundaryInterface::class.java, handler
        ) as WebViewStartUpResultBoundaryInterface
        Objects.requireNonNull(webViewStartupResultBoundaryInterface)
        val resultHolder = TaggedHolder(webViewStartupResultBoundaryInterface)

        val switchTaskHandler = this.target as SwitchTaskHandler

        val callback = switchTaskHandler.callback as ow_2

        // Posts to the main looper so the callback, tagged 17, runs on the main thread whatever
        // thread reported startup success.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(callback, 17, resultHolder))
    }

    override fun p(result: Any?) {
        val listener: sd1 = this.target as s40_2
        val loadedAd = result as LoadedAd

        // Locks the listener so this result and the failure delivered by `s` reach it one at a
        // time.
        synchronized(listener) {
            listener.y1(pf0_2(14, loadedAd))
        }
    }

    /**
     * Hands back the stored exception; the cast throws if `target` holds anything else.
     */
    override fun getDrmException(): DrmSession.DrmSessionException = this.target as DrmSession.DrmSessionException

    override fun onVolume(f: Float) {
        val controller = this.target as FrameSinkController
        controller.executor.execute(SessionVolumeRunner(this, f, 0))
    }

    override fun s(throwable: Throwable) {
        val listener: sd1 = this.target as s40_2
        val message = throwable.message
        synchronized(listener) {
            // Only the throwable's message, which may be null, is passed on.
            listener.y1(k31(message, 5))
        }
    }

    fun obtainEvent(
        userId: String,
        loggedInUserId: String,
        payload: String?,
        source: String?,
        eventType: EventType?,
        mediaId: String?,
        trackingId: String?,
        actionType: ActionType,
        layoutName: String?,
        position: Int
    ): AnalyticsEvent {
        // Reuses the event at the head of the pooled list when there is one, otherwise allocates a
        // new event.
        var event = (this.target as LinkedList<*>).pollFirst() as AnalyticsEvent?
        if (event == null) {
            event = AnalyticsEvent()
        }
        event.userId = userId
        event.loggedInUserId = loggedInUserId
        event.payload = payload
        event.source = source
        event.eventType = eventType
        event.mediaId = mediaId
        event.trackingId = trackingId
        event.actionType = actionType
        // Each call stamps the event with the current wall-clock time, including reused events.
        event.timestamp = System.currentTimeMillis()
        event.layoutName = layoutName
        event.position = position
        return event
    }

    override fun toString(): String {
        // Only kind 10 describes itself through its node set; every other kind uses the default
        // identity string.
        return when (kind) {
            10 -> (this.target as OrderedNodeSet).toString()
            else -> super.toString()
        }
    }

    override fun getSessionId(): UUID {
        return UuidConstants.defaultUuid
    }

    override fun getVersion(): Int = 1

    /**
     * A null map clears the target's params.
     */
    fun setPrefixedParams(mutableMap: Map<*, *>?) {
        val paramsTarget = this.target as ParamsTarget
        if (mutableMap == null) {
            paramsTarget.setParams(null)
            return
        }
        val mutableMap2 = HashMap<Any?, Any?>()
        for (entry in mutableMap.entries) {
            // Every key gets the fixed prefix. Example: {"id" to 1} becomes one entry whose key is
            // the prefix followed by "id". String concatenation turns a null key into the prefix
            // followed by "null".
            mutableMap2["samsung_" + (entry.key as String?)] = entry.value
        }
        paramsTarget.setParams(mutableMap2)
    }

    override fun onLayerLongClick(
        layerItemView: LayerItemView,
        motionEvent: MotionEvent
    ) {
        val layerLayout = this.target as LayerLayout
        val listener = layerLayout.listener
        if (listener != null) {
            val timelineView = (listener as TimelineLayerListener).timelineView as TimelineView
            (timelineView.binding.scrollView as TimelineScrollView).setScrollingEnabled(false)
            timelineView.onLayerItemLongClick.invoke(layerItemView.timelineItemId, motionEvent)
        }
    }

    override fun updateLayerLayout() {
        val layerLayout = this.target as LayerLayout

        val listener = layerLayout.listener
        if (listener != null) {
            val timelineView = (listener as TimelineLayerListener).timelineView as TimelineView

            val selectedItems = timelineView.selectedItems
            // With an empty selection, or with no listener, nothing is reapplied; otherwise the
            // selection is laid out again in trim drag mode.
            if (!selectedItems.isEmpty()) {
                (timelineView.binding.layerLayout as LayerLayout).applyItems(selectedItems, DragMode.Trim)
            }
        }
    }

    fun parseSettings(json: JsonNode): SettingsData {
        val settingsVersion = json.getInt("settings_version")
        val jsonTransform: SettingsTransform
        // Only settings version 3 gets the dedicated transform. Any other value, for example 2,
        // logs an error and falls back to default values. Both transforms are built with 12.
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + settingsVersion
                        + ". Using default settings values.",
                null
            )
            jsonTransform = DefaultSettingsTransform(12)
        } else {
            jsonTransform = SettingsV3Transform(12)
        }
        // The target must be the settings context holder that the chosen transform parses against.
        return jsonTransform.parse(this.target as SettingsContextHolder, json)
    }
}
