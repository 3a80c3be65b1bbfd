/*
 * Wraps one object in `target` and, depending on which constructor ran, acts as one of many
 * unrelated callbacks: a recent-GIF list in shared preferences, a WebView message listener, a
 * billing connection listener, menu, result and image callbacks, a settings parser and more. Each
 * constructor fixes `kind` and the type of `target`, and each method casts `target` to the type it
 * needs without checking. Calling a method on an instance built for another purpose therefore
 * fails at the cast. Only the menu and result callbacks branch on `kind`; every other method
 * relies on the caller pairing instance and method correctly.
 */
package app.support

import adlogging.AdLog
import adresults.AdResult
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.media3.exoplayer.drm.DrmSession
import billing.BillingOutcome
import billing.ConnectionListener
import billingtasks.SetupFinishedTask
import boundary.BoundaryCasts
import com.android.billingclient.api.ProxyBillingActivityV2
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.google.android.gms.internal.ads.gf0_2
import com.google.android.gms.internal.ads.j31
import com.google.android.gms.internal.ads.la0_2
import com.google.android.gms.internal.ads.pf0_2
import com.google.android.gms.internal.ads.rd1
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.ads.s40_2
import com.google.android.gms.internal.ads.v11
import com.google.android.gms.internal.ads.vo0
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.lanrovo.MainActivity
import common.ItemCallback
import common.ItemSink
import common.SettingsParserV3
import crypto.CryptoSettings
import diskcache.CacheKey
import diskcache.CacheSnapshot
import diskcache.EntryCache
import drm.SessionEvents
import entries.EntryValue
import events.StoreListener
import fab.ButtonSize
import fallback.DefaultSettingsParser
import foldables.LayoutSink
import fragments.FragmentHost
import fragments.LaunchRecord
import fragments.ProviderEntry
import holders.ValueHolder
import images.ImageTarget
import indexing.EntryList
import itemcontent.ItemContent
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import jsonutil.JsonNode
import launch.ModernLaunchScreen
import launchcompat.LaunchScreen
import lazylayout.MeasuredItem
import lazylist.ItemSnapshot
import lazylist.ItemSource
import mediaids.MediaIds
import menus.MenuCallback
import menus.MenuModel
import menuview.MenuViewCallback
import nativeads.NativeAdHolder
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import peers.PeerFactory
import playback.QueueRunner
import proxies.ConsumerHandler
import proxies.ListenerRegistration
import purchases.BillingConnector
import purchasestate.PurchaseManager
import reconnect.DisconnectedTask
import registry.SubscriberRegistry
import results.ActivityOutcome
import results.ResultCallback
import settings.Settings
import settings.SettingsParser
import settingsctx.ParseContext
import snapshot.Snapshots
import startup.StartUpResult
import storage.CacheEditor
import subscriptions.Subscriber
import tasks.Tasks
import textinput.EditTextHelper
import webfeatures.ArrayBufferFeature
import webmessages.MessageBody
import webports.PortAdapter

// Shared implementation for several callbacks; `kind` selects the behaviour and `target` holds its state.
class RecentGifStore : WebMessageListenerBoundaryInterface, ButtonSize, StartUpResult, ConnectionListener, v11,
    MenuViewCallback, ResultCallback, ImageTarget, StoreListener, MenuCallback, ItemCallback {

    /**
     * Set once by the constructor; the menu and result callbacks branch on it (25 for an action
     * menu view, 15 for the billing proxy activity), and the other methods ignore it.
     */
    val kind: Int
    /**
     * The single piece of state every method reads; its runtime type must match the method being
     * called, since each method casts it without checking.
     */
    var target: Any? = null

    constructor() {
        kind = 13
    }

    /**
     * General form: the caller supplies both kind and target and must pair them with the methods
     * it will later call.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The holder's value is cast right away, so a holder carrying another type fails here rather
     * than in a later call.
     */
    constructor(holder: ValueHolder) {
        kind = 14
        target = holder.value as s_2
    }

    /**
     * Opens a private preferences file that addRecentGif, removeRecentGifId and recentGifIds read
     * and write.
     */
    constructor(context: Context) {
        kind = 29
        target = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * consumerClass and addLayoutListener use this loader to load and proxy
     * java.util.function.Consumer.
     */
    constructor(loader: ClassLoader) {
        kind = 12
        target = loader
    }

    constructor(activity: MainActivity) {
        kind = 22
        // On API 31 and above the modern launch screen is used; it is installed before being
        // stored, so it is active as soon as construction ends.
        val screen: LaunchScreen = if (Build.VERSION.SDK_INT >= 31) {
            ModernLaunchScreen(activity)
        } else {
            LaunchScreen(activity)
        }
        screen.install()
        target = screen
    }

    /**
     * Kept so getTotalTimeInUiThreadMillis can read the start-up timing later.
     */
    constructor(result: WebViewStartUpResultBoundaryInterface) {
        kind = 1
        target = result
        val blockingStartUpLocations = result.blockingStartUpLocations
        val locations = ArrayList<BlockingStartUpLocation>()
        for (location in blockingStartUpLocations) {
            locations.add(BlockingStartUpLocation())
        }
    }

    constructor(text: EditText) {
        kind = 17
        target = EditTextHelper(text)
    }

    // Always reports false; the lookup only checks the entry's type.
    fun isEntrySelected(index: Int): Boolean {
        // An index outside 0 until entries.size skips the entry lookup and its type cast.
        if (index >= 0) {
            val entries = target as EntryList
            if (index < entries.size) {
                val entry = entries.entryAt(index).value as EntryValue
            }
        }
        return false
    }

    /**
     * Marks the runner finished first, then either reports an empty queue to the listener or
     * advances to the next pending item; while items remain, the listener is not notified here.
     */
    fun finishQueue() {
        val runner = target as QueueRunner
        runner.finished = true
        if (runner.pending.isEmpty()) {
            runner.listener.onQueueEmpty()
            return
        }
        runner.next()
    }

    /**
     * Locking the registry keeps adds and removes from different threads from interleaving;
     * because the subscribers form a set, adding one already present or removing one absent
     * changes nothing.
     */
    fun setSubscribed(item: Any?, subscribed: Boolean) {
        val subscriber = item as Subscriber
        val registry = target as SubscriberRegistry
        synchronized(registry) {
            if (subscribed) {
                (registry.subscribers as LinkedHashSet<Subscriber>).add(subscriber)
            } else {
                (registry.subscribers as LinkedHashSet<Subscriber>).remove(subscriber)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JsonNode): Settings {
        // The version field picks the parser: only 3 gets the version-3 parser, and any other
        // number, such as 2 or 4, logs an error and falls back to default values.
        val version = json.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.", null
            )
            parser = DefaultSettingsParser(13)
        } else {
            parser = SettingsParserV3(13)
        }
        // Either parser reads from the same parse context held in target.
        return parser.parse(target as ParseContext, json)
    }

    fun acquireSession(events: SessionEvents?) {}

    /**
     * Rewrites the list without the given id; e.g. stored "a|b" and id "b" leaves "a", while
     * stored "b" and id "b" writes an empty string and then clears the file. An id not in the list
     * rewrites the same string.
     */
    fun removeRecentGifId(id: String) {
        val prefs = target as SharedPreferences
        val ids = recentGifIds.filter { it != id }
        prefs.edit().putString(KEY_RECENTS, ids.joinToString("|")).apply()
        // The getter reads back the value just applied, since apply updates the in-memory
        // preferences at once; an empty string there yields an empty list, so the whole file is
        // cleared.
        if (recentGifIds.isEmpty()) {
            prefs.edit().clear().apply()
        }
    }

    fun needsSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    fun consumerClass(): Class<*> {
        // Loaded through the target loader rather than this class's own; addLayoutListener uses
        // the result both as the proxy's interface and as the parameter type for its method
        // lookups.
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    fun clearMediaContent() {
        // Without a delegate nothing happens; a RemoteException from the call is logged and
        // swallowed, so callers never see it.
        val delegate = (target as NativeAdHolder).delegate ?: return
        try {
            delegate.w3(null)
        } catch (e: RemoteException) {
            AdLog.warn("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * The button's collapsed size serves as both height and width, and getLayoutParams builds the
     * same square.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * For kind 25 the selection is offered to each provider registered on the toolbar in order,
     * and the first that handles it ends the loop with true; no listener or no taker gives false.
     * Any other kind only checks that the target is a Toolbar and reports the item as unhandled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            25 -> {
                val listener = (target as ActionMenuView).i0
                if (listener != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the callbacks do not disturb the loop.
                    val providers = ((listener as ValueHolder).value as Toolbar).p0.y as CopyOnWriteArrayList<*>
                    for (provider in providers) {
                        if ((provider as ProviderEntry).owner.onItemSelected()) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            else -> {
                target as Toolbar
                return false
            }
        }
    }

    override fun onMenuModeChanged(menu: MenuModel) {
        when (kind) {
            25 -> {
                val callback = (target as ActionMenuView).d0
                callback?.onMenuModeChanged(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.g.c0
                // Providers hear about a closed menu only when there is no presenter or it is no
                // longer showing; a mode change while it still shows sends nothing.
                if (presenter == null || !presenter.isShowing()) {
                    for (provider in toolbar.p0.y as CopyOnWriteArrayList<ProviderEntry>) {
                        provider.owner.onMenuClosed()
                    }
                }
            }
        }
    }

    fun releaseSession(events: SessionEvents?) {}

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * Kind 15 finishes an external offer flow in the billing proxy activity; every other kind
     * treats the value as a permission result map and hands it to the fragment that asked.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            15 -> {
                val activity = target as ProxyBillingActivityV2
                val outcome = value as ActivityOutcome
                val data = outcome.data
                val resultCode = outcome.resultCode
                var bundle: Bundle? = data?.extras
                // -1 is Activity.RESULT_OK; any other result code gets error details added,
                // creating a bundle when the intent had no extras.
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    v_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134)
                    bundle.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "External offer flow finished with error resultCode: $resultCode"
                    )
                }
                // The billing response code comes from the result intent, not from the activity
                // result code, so a RESULT_OK with a failing response is still logged below.
                val responseCode = v_2.e(data, "ProxyBillingActivityV2").a
                val receiver = activity.f0
                if (receiver != null) {
                    // With no receiver the result is only logged, and the activity still finishes.
                    receiver.send(responseCode, bundle)
                } else {
                    v_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null")
                }
                if (responseCode != 0) {
                    v_2.h(
                        "ProxyBillingActivityV2",
                        "External offer flow finished with billing responseCode: $responseCode"
                    )
                }
                // Reached on every path, so the proxy activity always closes once a result
                // arrives.
                activity.finish()
            }
            else -> {
                val results = value as Map<*, *>
                val host = target as FragmentHost
                // Keys and values of the same map iterate in matching order, so permissions[i]
                // lines up with grantResults[i].
                val permissions = (results.keys as Set<String>).toTypedArray()
                val grants = ArrayList(results.values)
                val grantResults = IntArray(grants.size)
                for (i in grants.indices) {
                    // true becomes 0 and false -1, the platform's PERMISSION_GRANTED and
                    // PERMISSION_DENIED values; e.g. {CAMERA: true, RECORD_AUDIO: false} gives [0,
                    // -1].
                    grantResults[i] = if (grants[i] as Boolean) 0 else -1
                }
                // Pending launches are taken oldest first, so each result pairs with the earliest
                // outstanding request; an empty queue only logs a warning.
                val record = host.pendingLaunches.pollFirst() as LaunchRecord?
                if (record == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val fragmentId = record.fragmentId
                    // A fragment that is no longer known only triggers a warning, and the result
                    // is dropped.
                    val fragment = host.store.find(fragmentId)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $fragmentId")
                    } else {
                        fragment.onRequestPermissionsResult(record.requestCode, permissions, grantResults)
                    }
                }
            }
        }
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.collapsedSize, button.collapsedSize)
    }

    /**
     * Names the two WebView support features this listener declares.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * May be null; passed straight through from the stored start-up result.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (target as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Hands the result and connector to a setup task started in the purchase manager's scope;
     * onServiceDisconnected does the same with a disconnect task.
     */
    override fun onSetupFinished(billingResult: BillingOutcome) {
        val connector = target as BillingConnector
        Tasks.start(
            (connector.owner as PurchaseManager).scope,
            SetupFinishedTask(billingResult, connector, null, 27)
        )
    }

    /**
     * onItemAdded, onItemChanged and onItemRemoved only check the types of item and target and do
     * nothing else.
     */
    override fun onItemAdded(item: Any?) {
        item as Subscriber
        target as ItemSink
    }

    override fun onItemChanged(item: Any?) {
        item as Subscriber
        target as ItemSink
    }

    /**
     * Moves or inserts the id at the front and caps the list at MAX_ITEM_COUNT, and emoji are not
     * recorded; e.g. stored "a|b|c" and id "b" gives "b|a|c", and with ten stored ids a new one
     * pushes out the last.
     */
    fun addRecentGif(media: Media) {
        if (media.type === MediaType.emoji) return
        val ids = recentGifIds.filter { it != media.id }.toMutableList()
        ids.add(0, media.id)
        if (ids.size > MAX_ITEM_COUNT) {
            ids.removeAt(ids.lastIndex)
        }
        (target as SharedPreferences).edit().putString(
            KEY_RECENTS,
            ids.joinToString("|")
        ).apply()
    }

    /**
     * Commits the edit and looks up the resulting entry under the cache's lock, so other code
     * synchronizing on the cache cannot change it between the two steps; null when the key has no
     * entry after the commit.
     */
    fun commitAndGet(): CacheSnapshot? {
        val editor = target as CacheEditor
        val cache = editor.cache as EntryCache
        val entry = synchronized(cache) {
            editor.finish(true)
            cache.lookup((editor.key as CacheKey).value)
        }
        if (entry != null) {
            return CacheSnapshot(entry)
        }
        return null
    }

    /**
     * Shows the loaded image and hides the progress row, the reverse of onImageLoading; exceptions
     * from the binding are printed and not rethrown.
     */
    override fun onImageReady(drawable: Drawable?) {
        val fragment = target as VideoAreaFragment
        try {
            (fragment.binding.previewImage as ImageView).setImageDrawable(drawable)
            (fragment.binding.progressLayout as LinearLayout).visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers a layout listener on component by reflection: a dynamic proxy implementing
     * Consumer forwards each call to a ConsumerHandler built from type and sink. The returned
     * registration keeps the remove method, the component and this same proxy, since removal has
     * to pass the object that was added.
     */
    fun addLayoutListener(
        component: Any,
        type: kotlin.jvm.internal.h_2,
        activity: Activity,
        sink: LayoutSink
    ): ListenerRegistration {
        val handler = ConsumerHandler(type, sink)
        val proxy = Proxy.newProxyInstance(target as ClassLoader, arrayOf(consumerClass()), handler)
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass())
            .invoke(component, activity, proxy)
        val removeMethod = component.javaClass.getMethod("removeWindowLayoutInfoListener", consumerClass())
        return ListenerRegistration(removeMethod, component, proxy)
    }

    override fun onItemRemoved(item: Any?) {
        item as Subscriber
        target as ItemSink
    }

    /**
     * Accepts a posted WebView message, wraps its ports and payload in local types, then treats a
     * string body as a JSON command for the ad session service in target.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessage = BoundaryCasts.cast(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        val adapters = arrayOfNulls<PortAdapter>(ports.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val adapter = PortAdapter()
            adapter.port = BoundaryCasts.cast(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            adapters[i] = adapter
        }
        val body: MessageBody?
        if (ArrayBufferFeature.isSupported()) {
            val payload = BoundaryCasts.cast(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            if (type != 0) {
                if (type != 1) {
                    body = null
                } else {
                    val arrayBuffer = payload.asArrayBuffer
                    body = MessageBody()
                    Objects.requireNonNull(arrayBuffer)
                    body.text = null
                    body.type = 1
                }
            } else {
                body = MessageBody(payload.asString)
            }
        } else {
            // Without that feature the message data is read directly as a string.
            body = MessageBody(webMessage.data)
        }
        if (body != null) {
            val replyProxyInterface: IsomorphicObjectBoundaryInterface =
                BoundaryCasts.cast(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = replyProxyInterface.getOrCreatePeer(PeerFactory(3, replyProxyInterface)) as ReplyProxyPeer
            val service = (target as gf0_2).r as vo0
            val type = body.type
            // Only string bodies pass this check; an array-buffer body reaches it and throws
            // IllegalStateException.
            if (type != 0) {
                throw IllegalStateException(
                    "Wrong data accessor type detected. " +
                        (if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String") +
                        " expected, but got " + "String"
                )
            }
            // Expected shape: {"method": ..., "data": {"adSessionId": ...}}.
            val text = body.text
            try {
                val json = JsonNode(text)
                val method = json.getString("method")
                val sessionId = json.getNode("data").getString("adSessionId")
                // "startSession" passes the id to the service; "finishSession" removes the
                // matching session after a call on it and does nothing for an unknown id; any
                // other method is ignored.
                if (method == "startSession") {
                    service.a(sessionId)
                    return
                }
                if (method == "finishSession") {
                    val sessions = service.d
                    val session = sessions.get(sessionId) as ro0?
                    if (session != null) {
                        session.c()
                        sessions.remove(sessionId)
                        return
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON is logged and the message dropped.
                la0_2.j("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }

    /**
     * p and s both deliver to the same listener under its lock, one wrapping a result and the
     * other the error message, so deliveries from different threads are serialized.
     */
    override fun p(value: Any?) {
        val listener: rd1 = target as s40_2
        val result = value as AdResult
        synchronized(listener) {
            listener.y1(pf0_2(14, result))
        }
    }

    /**
     * Shows the progress row and clears any previous image while a new one loads.
     */
    override fun onImageLoading(drawable: Drawable?) {
        val fragment = target as VideoAreaFragment
        try {
            (fragment.binding.progressLayout as LinearLayout).visibility = View.VISIBLE
            (fragment.binding.previewImage as ImageView).setImageDrawable(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onImageFailed(drawable: Drawable?) {}

    override fun s(e: Throwable) {
        val listener: rd1 = target as s40_2
        val message = e.message
        synchronized(listener) {
            listener.y1(j31(message, 5))
        }
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    fun cryptoSettings(): CryptoSettings? {
        return null
    }

    override fun onServiceDisconnected() {
        val connector = target as BillingConnector
        Tasks.start((connector.owner as PurchaseManager).scope, DisconnectedTask(connector, null, 12))
    }

    /**
     * Only meaningful when target was supplied as a session exception.
     */
    fun sessionError(): DrmSession.DrmSessionException {
        return target as DrmSession.DrmSessionException
    }

    /**
     * Splits the stored string on "|", e.g. "x|y" gives [x, y]; a missing key or an empty string
     * gives an empty list.
     */
    val recentGifIds: List<String>
        get() {
            val ids = (target as SharedPreferences).getString(KEY_RECENTS, null) ?: ""
            if (ids.isEmpty()) {
                return emptyList()
            }
            return ids.split("|")
        }

    fun schemeUuid(): UUID {
        return MediaIds.UNSET
    }

    fun sessionState(): Int {
        return 1
    }

    companion object {
        private const val KEY_RECENTS = "recent_gif_ids"
        private const val FILE_NAME = "giphy_recents_file"
        /**
         * Upper bound on stored ids, enforced by addRecentGif.
         */
        private const val MAX_ITEM_COUNT = 10

        @JvmStatic
        fun createMeasuredItem(store: RecentGifStore, index: Int): MeasuredItem {
            val source = store.target as ItemSource
            val current = Snapshots.current()
            val readObserver = current?.readObserver
            val previous = Snapshots.enterNonObservable(current)
            // Read the items without recording the read in the current snapshot
            val value = try {
                source.itemsState.value as ItemSnapshot
            } finally {
                Snapshots.restore(current, previous, readObserver)
            }
            return source.contentFactory.create(index, value.keys, source.scope, ItemContent(index, value))
        }
    }
}
