/*
 * Bundles many unrelated callbacks behind one class, and the integer kind picks what some of them
 * do: value() reads a numeric, text or boolean setting for kinds 21 to 28 and a toggle flag for
 * any other kind, while toState() and reduce() pick a screen for kinds 3, 5 and 6, with the sounds
 * screen for any other kind. The other overrides ignore kind. Reducers return a pair of the next
 * state and an optional one-shot effect, which is null when nothing should happen. The companion
 * holds one shared instance per flag kind and static helpers that build a trimmer fragment and a
 * fetch request. Its launchOverlayIntent turns overlay data into an Intent and, unless that data
 * is unusable, passes it to launchIntent, which opens a custom tab or starts an activity and
 * reports the outcome.
 */
package app.launcher

import app.gl.filter.VersionSelection
import ah.FetchListener
import ah.RequestBuilder
import al.IntentCallback
import al.LaunchListener
import al.OverlayIntentData
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.actions2.LanrovoAppNavigationEvent
import app.actions2.LanrovoAppNavigationState
import app.analytics.DebugLog
import app.analytics.IntentLauncher
import ce.Codec
import ck.Priority
import cl.Logger
import com.google.android.gms.internal.ads.AdEventReporter
import com.google.android.gms.internal.ads.AdsFlags
import com.google.android.gms.internal.measurement.BooleanFlags
import com.google.android.gms.internal.measurement.BooleanFlagsHolder
import com.google.android.gms.internal.measurement.BooleanFlagsImpl
import com.google.android.gms.internal.measurement.ConfigFlagsHolder
import com.google.android.gms.internal.measurement.ConfigFlagsImpl
import com.google.android.gms.internal.measurement.ParcelUtils
import com.google.android.gms.internal.measurement.ToggleFlags
import com.google.android.gms.internal.measurement.ToggleFlagsHolder
import com.google.android.gms.internal.measurement.ToggleFlagsImpl
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import app.dispatch2.MviEvent
import app.dispatch2.Reducer
import app.dispatch2.UiState
import app.subscription.CloseScreen
import app.subscription.MySubscriptionsScreenState
import app.subscription.OnCloseClicked
import app.subscription.OnManagePlanClicked
import app.subscription.OnUpdatePaymentClicked
import app.subscription.OpenManagePlan
import app.subscription.OpenUpdatePayment
import app.subscription.ScreenEvent
import app.subscription.UpdateSubsTabs
import app.genai.credits.CreditsEvent
import app.genai.credits.CreditsScreenState
import app.video.templates.ModuleVersions
import app.video.templates.VersionPolicy
import gb.TimeSource
import hk.TaskAcceptor
import hm.AppSetApi
import hm.AppSetCallbackStub
import hm.AppSetServiceProxy
import hm.AppSetVersion
import app.media.tasks.MediaInitializer
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import kj.FetchRequest
import lk.PolicyConfig
import lk.PolicyFlag
import lk.SchedulerConfig
import n.MenuBuilder
import n.MenuPresenterCallback
import ok.ConfigReader
import app.media6.SoundsEvent
import app.media6.SoundsScreenState
import app.parcel2.FlagDefaults
import app.parcel2.FlagSupplier
import app.project.ClockProvider
import um.CompletionCallback
import app.tasks2.RemoteCall
import wl.BaseClient
import xk.AdsServices
import app.ads2.AdsSettings

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour applies.
 */
class Dispatcher(@JvmField val kind: Int) :
    Reducer,
    Codec,
    VersionPolicy,
    TimeSource,
    RemoteCall,
    MediaInitializer,
    TaskAcceptor,
    MenuPresenterCallback,
    ConfigReader,
    FlagSupplier {

    /**
     * The owner argument is not stored; only kind is kept, so instances built either way behave
     * the same.
     */
    constructor(kind: Int, owner: Any?) : this(kind)

    /**
     * Each branch returns a boxed value of a different type (Boolean, Int, Long or String), so
     * callers must cast to the type matching the kind they created. Kinds 21 to 28 have their own
     * branches, and every other kind, 29 included, falls into the toggle branch.
     */
    override fun value(): Any? {
        when (kind) {
            21 -> {
                val flags = BooleanFlagsHolder.instance.supplier.value as BooleanFlags
                val enabled = BooleanFlagsImpl.enabled.read() as Boolean
                return enabled
            }
            22 -> {
                // The defaults and the holder are touched before every config read, and the read
                // comes after them.
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                // Stored as Long and narrowed with toInt(), so a stored value outside the Int
                // range wraps instead of failing.
                return (ConfigFlagsImpl.eventCountLimit.read() as Long).toInt()
            }
            23 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return ConfigFlagsImpl.refreshInterval.read() as Long
            }
            24 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return ConfigFlagsImpl.syncDelay.read() as Long
            }
            25 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return (ConfigFlagsImpl.bundleSizeLimit.read() as Long).toInt()
            }
            26 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return (ConfigFlagsImpl.parameterLimit.read() as Long).toInt()
            }
            27 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return ConfigFlagsImpl.endpointPath.read() as String
            }
            28 -> {
                FlagDefaults.all
                ConfigFlagsHolder.instance.get()
                return (ConfigFlagsImpl.retryLimit.read() as Long).toInt()
            }
            else -> {
                // This is the fallback for any kind not listed above, not just the TOGGLE_FLAG
                // instance.
                FlagDefaults.all
                val flags = ToggleFlagsHolder.instance.supplier.value as ToggleFlags
                return ToggleFlagsImpl.enabled.read() as Boolean
            }
        }
    }

    /**
     * Builds the raw Binder request by hand. The parcel holds the interface token, a presence
     * marker of 1, an empty request object and the callback binder, in that order, and that layout
     * must match what the remote side reads. The result comes back later through the callback
     * stub, not from this call.
     */
    override fun accept(client: Any, callback: Any) {
        val baseClient: BaseClient = client as AppSetApi
        val completionCallback = callback as CompletionCallback
        val proxy = baseClient.fetchService() as AppSetServiceProxy
        // The completion callback is wrapped in a stub so that the remote process can call it back
        // over Binder.
        val callbackStub = AppSetCallbackStub(completionCallback)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        AppSetVersion.version
        data.writeInt(1)
        // Empty request object
        ParcelUtils.finishObjectHeader(data, ParcelUtils.beginObjectHeader(data, 20293))
        data.writeStrongBinder(callbackStub)
        val reply = Parcel.obtain()
        try {
            // Sends transaction code 1. readException() rethrows any exception that the remote
            // side wrote into the reply.
            proxy.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Uses time since boot, which keeps counting during deep sleep and is not changed by
     * wall-clock adjustments.
     */
    override fun now(): Long = SystemClock.elapsedRealtime()

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * Picks between the local and remote module versions. Selection is 0 when neither exists, -1
     * when the local version is at least as new, and 1 otherwise. For example, local 3 and remote
     * 5 give 1, local 5 and remote 5 give -1, and local 0 and remote 4 give 1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): VersionSelection {
        val selection = VersionSelection(9)
        selection.localVersion = versions.localVersion(context, moduleId)
        val localVersionFound = selection.localVersion
        var preference = 1
        var comparedVersion = 0
        val remoteVersion: Int
        // The remote lookup gets true only when no local version was found.
        if (localVersionFound != 0) {
            remoteVersion = versions.remoteVersion(context, moduleId, false)
            selection.remoteVersion = remoteVersion
        } else {
            remoteVersion = versions.remoteVersion(context, moduleId, true)
            selection.remoteVersion = remoteVersion
        }
        val localVersion = selection.localVersion
        if (localVersion == 0) {
            if (remoteVersion == 0) {
                preference = 0
                selection.selection = preference
                return selection
            }
        } else {
            // When the local version is 0, comparedVersion stays 0, so any positive remote version
            // wins the comparison below.
            comparedVersion = localVersion
        }
        // -1 selects the local module, 1 the remote one
        if (comparedVersion >= remoteVersion) {
            preference = -1
        }
        selection.selection = preference
        return selection
    }

    /**
     * Builds a scheduler config with per-priority settings for DEFAULT, HIGHEST and VERY_LOW,
     * where only VERY_LOW carries the DEVICE_IDLE flag. Each call returns a new config with a new
     * clock.
     */
    override fun get(): Any {
        val clock = ClockProvider(18)
        val map = HashMap<Priority, PolicyConfig>()
        val set: Set<PolicyFlag>? = Collections.emptySet()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val defaultConfig = PolicyConfig(30000L, 86400000L, set)
        map[Priority.DEFAULT] = defaultConfig
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val highestConfig = PolicyConfig(1000L, 86400000L, set)
        map[Priority.HIGHEST] = highestConfig
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(PolicyFlag.DEVICE_IDLE)
        // The flag set is copied into a HashSet and wrapped as unmodifiable, so the config cannot
        // change it later.
        val veryLowFlags: Set<PolicyFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowConfig = PolicyConfig(86400000L, 86400000L, veryLowFlags)
        map[Priority.VERY_LOW] = veryLowConfig
        // Only three priorities are added, so this throws as soon as Priority has more than three
        // values. Every new value needs its own entry above.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, map)
    }

    override fun getTotalTimeInUiThreadMillis(): Long? = null

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = false

    /**
     * The source must be a ParcelFileDescriptor, otherwise the cast throws ClassCastException. The
     * caller keeps ownership of the descriptor and must keep it open while the extractor uses it.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Takes the same kind of descriptor source as initializeExtractor, with the same cast and
     * ownership rules.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Only narrows the generic state to the screen type for this kind. A state of any other type
     * throws ClassCastException.
     */
    override fun toState(state: UiState): Any =
        when (kind) {
            3 -> state as LanrovoAppNavigationState
            5 -> state as MySubscriptionsScreenState
            6 -> state as CreditsScreenState
            else -> state as SoundsScreenState
        }

    /**
     * Kind 3 uses the navigation reducer, kind 5 the subscriptions screen, kind 6 the credits
     * screen and any other kind the sounds screen. The first element of the pair is the next state
     * and the second is the effect.
     */
    override fun reduce(state: UiState, event: MviEvent): Pair<*, *> {
        when (kind) {
            3 -> return LanrovoAppNavigationReducer().handleWith(state, event)
            5 -> {
                val subscriptionsState = state as MySubscriptionsScreenState
                val screenEvent = event as ScreenEvent
                val result: Pair<Any?, Any?>
                // A tab update replaces the state and produces no effect, while each of the other
                // events keeps the state and emits one navigation effect.
                if (screenEvent is UpdateSubsTabs) {
                    val subsTabs = screenEvent.subsTabs
                    result = Pair(MySubscriptionsScreenState(subsTabs), null)
                } else {
                    val playSubscriptionsUrl = "https://play.google.com/store/account/subscriptions"
                    if (screenEvent is OnManagePlanClicked) {
                        // The gateway string picks the link. "google" opens the store subscription
                        // page, "apple" opens the other store's account page, and any other value,
                        // unknown ones included, opens the web profile page.
                        val manageSubscriptionLink: Uri = Uri.parse(
                            when (screenEvent.gateway) {
                                "google" -> playSubscriptionsUrl
                                "apple" -> "https://apps.apple.com/account/subscriptions"
                                else -> "https://www.videoeditor.example/profile/subscription"
                            }
                        )
                        result = Pair(subscriptionsState, OpenManagePlan(manageSubscriptionLink))
                    } else if (screenEvent == OnUpdatePaymentClicked) {
                        val updatePaymentLink: Uri =
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        result = Pair(subscriptionsState, OpenUpdatePayment(updatePaymentLink))
                    } else {
                        // Any ScreenEvent not handled above fails loudly here, so a new event type
                        // must get its own branch.
                        if (screenEvent != OnCloseClicked) {
                            throw NoWhenBranchMatchedException()
                        }
                        result = Pair(subscriptionsState, CloseScreen)
                    }
                }
                return result
            }
            6 -> {
                val previousState = state as CreditsScreenState
                val creditsEvent = event as CreditsEvent
                // The credits state is rebuilt from the event's offers tab alone, so nothing from
                // the previous state carries over.
                val offersTab = creditsEvent.offersTab
                return Pair(CreditsScreenState(offersTab), null)
            }
            else -> {
                val soundsState = state as SoundsScreenState
                // Sounds events compute their own next state and effect pair from the current
                // state.
                return (event as SoundsEvent).handle(soundsState)
            }
        }
    }

    companion object {
        /**
         * The instances below are shared singletons, one per flag kind, each returning its own
         * setting from value().
         */
        @JvmField
        val ENABLED_FLAG = Dispatcher(21)

        @JvmField
        val EVENT_COUNT_LIMIT = Dispatcher(22)

        @JvmField
        val REFRESH_INTERVAL = Dispatcher(23)

        @JvmField
        val SYNC_DELAY = Dispatcher(24)

        @JvmField
        val BUNDLE_SIZE_LIMIT = Dispatcher(25)

        @JvmField
        val PARAMETER_LIMIT = Dispatcher(26)

        @JvmField
        val ENDPOINT_PATH = Dispatcher(27)

        @JvmField
        val RETRY_LIMIT = Dispatcher(28)

        @JvmField
        val TOGGLE_FLAG = Dispatcher(29)

        @JvmStatic
        fun newVideoTrimmerFragment(
            screenId: Long,
            areaId: Int,
            usedTemplateId: Long,
            projectId: Long?
        ): VideoTrimmerFragment {
            // The fragment gets its inputs through its arguments bundle under these keys. A null
            // projectId is stored as a null entry.
            val fragment = VideoTrimmerFragment()
            fragment.arguments = bundleOf(
                "screen_id" to screenId,
                "areaId" to areaId,
                "used_templateId_key" to usedTemplateId,
                "my_videos_project_id_key" to projectId
            )
            return fragment
        }

        @JvmStatic
        fun buildRequest(uri: Uri, headers: HashMap<*, *>, listener: FetchListener?): FetchRequest {
            // The listener is set on the builder before the request wraps it, so it is in place
            // before any fetch begins.
            val builder = RequestBuilder.fromUri(uri)
            builder.listener = listener
            return FetchRequest(builder, headers)
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            listener: LaunchListener?,
            callback: IntentCallback?,
            useCustomTab: Boolean,
            reporter: AdEventReporter?,
            source: String?
        ): Boolean {
            // Returns true only when the custom tab reports code 5 or the activity starts.
            // Exceptions other than ActivityNotFoundException are not caught and reach the caller.
            val launched = true
            if (useCustomTab) {
                val data = intent.data
                var result: Int
                try {
                    // When the custom tab opens, the listener hears about it. On
                    // ActivityNotFoundException the result becomes 6 and the listener is skipped,
                    // but the callback still receives the code.
                    result = AdsServices.instance.intentLauncher.openInCustomTab(context, data)
                    listener?.onLaunched()
                } catch (e: ActivityNotFoundException) {
                    Logger.warn(e.message)
                    result = 6
                }
                callback?.onResult(result)
                // 5 means the custom tab was opened
                return if (result != 5) false else launched
            }
            try {
                val intentUri = intent.toURI()
                // The extra 21 is the length of the "Launching an intent: " prefix, so the builder
                // is sized for the whole message.
                val length = intentUri.toString().length + 21
                DebugLog.verbose(StringBuilder(length).append("Launching an intent: ").append(intentUri).toString())
                val flag = AdsFlags.reportIntentLaunch
                // A config flag picks between starting the activity with reporting and starting it
                // plainly.
                if (AdsSettings.instance.flagReader.read(flag) as Boolean) {
                    AdsServices.instance.intentLauncher
                    IntentLauncher.startActivityWithReporting(context, intent, reporter, source)
                } else {
                    AdsServices.instance.intentLauncher
                    IntentLauncher.startActivity(context, intent)
                }
                // The listener and the callback are notified only after the start call returns
                // without throwing.
                listener?.onLaunched()
                callback?.onLaunchResult(true)
                return true
            } catch (e: ActivityNotFoundException) {
                Logger.warn(e.message)
                // On failure the listener is never called, and the callback receives false.
                callback?.onLaunchResult(false)
                return false
            }
        }

        @JvmStatic
        fun launchOverlayIntent(
            context: Context,
            data: OverlayIntentData?,
            listener: LaunchListener?,
            callback: IntentCallback?,
            reporter: AdEventReporter?,
            source: String?
        ): Boolean {
            // Any flags text that fails to parse leaves this at 0, so addFlags below adds nothing.
            var flags = 0
            if (data == null) {
                Logger.warn("No intent data for launcher overlay.")
                return false
            }
            // The ads flags are initialised before any flag is read in this method.
            AdsFlags.initialize(context)
            val intent = data.intent
            // An intent already present in the data takes precedence, and the URL, type, package
            // and component fields are ignored.
            if (intent != null) {
                return launchIntent(context, intent, listener, callback, data.useCustomTab, reporter, source)
            }
            val viewIntent = Intent()
            val url = data.url
            if (TextUtils.isEmpty(url)) {
                Logger.warn("Open GMSG did not contain a URL.")
                return false
            }
            val mimeType = data.mimeType
            // setData and setDataAndType are kept apart because setData clears any MIME type, so
            // the type is set only when one is given.
            if (!TextUtils.isEmpty(mimeType)) {
                viewIntent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                viewIntent.setData(Uri.parse(url))
            }
            viewIntent.setAction("android.intent.action.VIEW")
            val packageName = data.packageName
            if (!TextUtils.isEmpty(packageName)) {
                viewIntent.setPackage(packageName)
            }
            val componentName = data.componentName
            if (!TextUtils.isEmpty(componentName)) {
                // The component text is split at the first slash into package and class. For
                // example, "com.a/com.a.Main" gives "com.a" and "com.a.Main", while text with no
                // slash fails the launch.
                val parts = componentName.split("/", limit = 2)
                if (parts.size < 2) {
                    Logger.warn("Could not parse component name from open GMSG: " + componentName)
                    return false
                }
                viewIntent.setClassName(parts[0], parts[1])
            }
            val flagsText = data.flags
            if (!TextUtils.isEmpty(flagsText)) {
                try {
                    // The flags text is parsed as a decimal integer.
                    flags = Integer.parseInt(flagsText)
                } catch (e: NumberFormatException) {
                    Logger.warn("Could not parse intent flags.")
                }
                viewIntent.addFlags(flags)
            }
            val optOutFlag = AdsFlags.customTabsOptOut
            val settings = AdsSettings.instance
            // When the opt-out flag is on, the intent runs in a new task and carries the opt-out
            // extra, and the browser package step is skipped.
            if (settings.flagReader.read(optOutFlag) as Boolean) {
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val browserFlag = AdsFlags.resolveBrowserIntent
                if (settings.flagReader.read(browserFlag) as Boolean) {
                    AdsServices.instance.intentLauncher
                    IntentLauncher.applyBrowserPackage(context, viewIntent)
                }
            }
            // The custom-tab choice still comes from the overlay data, even for an intent built
            // here.
            return launchIntent(context, viewIntent, listener, callback, data.useCustomTab, reporter, source)
        }
    }
}
