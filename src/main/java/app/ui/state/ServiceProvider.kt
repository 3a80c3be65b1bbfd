/*
 * Each instance picks its behaviour from the integer passed at construction, and that one number
 * drives every interface method that branches. For page types, castInput and reduce use the same
 * split: 3 is the language list, 8 is the language bottom sheet, 14 is the project, and any other
 * value is subscriptions. reduce returns a new state and, where needed, an effect.
 * handleConfigResponse parses a JSON policy, stores it in the SDK singleton and in shared
 * preferences, and then queues a follow-up task on its own executor. The companion keeps one
 * ready-made instance for each config flag type from 22 to 29, plus helpers for request ids, view
 * model providers and main-thread checks.
 */
package app.ui.state

import ads.identity.core.AdPolicy
import ads.identity.core.Constants
import ads.identity.core.ResponseHandler
import ads.identity.core.SdkInstance
import ads.identity.core.SdkUtils
import ads.identity.core.SingularSession
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Log
import androidx.lifecycle.n1_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.p_2
import androidx.lifecycle.r1_2
import app.common.ColorUtils
import app.common.ElapsedClock
import app.dispatch.MediaState
import app.dispatch.PopupHolder
import app.editor.InstanceFactory
import render.gl.GlAdjustmentProgram
import app.invalidation.PageEvent
import app.invalidation.PageReducer
import app.invalidation.PageState
import app.jobs.ProjectCoverChanged
import app.jobs.ProjectJobEvent
import app.jobs.ProjectLoadError
import app.jobs.ProjectLoadFailed
import app.jobs.ProjectNameChanged
import app.jobs.ProjectState
import app.json.JsonObject2
import app.language.LanguageItemClick
import app.language.LanguageListState
import app.glide.manager.LifecycleListenerRegistry
import app.nativeload.NativeLoadErrorHandler
import app.provider.ValueProvider
import app.reducer.ReducerResult
import app.request.RequestHolder
import app.tasks.DispatchTask
import app.scheduling.JobSchedulerConfig
import app.scheduling.NetworkFlag
import app.scheduling.RetryPolicy
import app.subscriptions.CloseEffect
import app.subscriptions.ManageNoOp
import subscriptions.MySubscriptionsScreenState
import subscriptions.OnManagePlanClicked
import subscriptions.OpenManagePlan
import app.subscriptions.OpenPlayStore
import subscriptions.OpenUpdatePayment
import subscriptions.SubscriptionEvent
import subscriptions.UpdateSubsTabs
import app.threading.ThreadChecker
import app.timing.UiThreadTimer
import app.ui.core.ConfigLookup
import app.ui.core.ConfigResolver
import app.ui.screens.LanguageBottomSheetViewState
import app.ui.screens.MviEffectHandler
import app.viewmodel.EmptyCreationExtras
import app.coroutine3.CoroutineViewModelFactory
import com.facebook.soloader.v_2
import com.facebook.soloader.w_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.z6_2
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * type is fixed for the life of the instance, and no method changes it. An unmatched value never
 * throws on its own; each method that branches sends it to its else path.
 */
class ServiceProvider(val type: Int) :
    zd.r_2,
    PageReducer,
    ResponseHandler,
    ElapsedClock,
    ConfigResolver,
    LifecycleListenerRegistry,
    NativeLoadErrorHandler,
    UiThreadTimer,
    ThreadChecker,
    ValueProvider,
    InstanceFactory,
    MediaState {
    /**
     * The Constants argument is ignored. Type 6 matches no explicit branch, so getConfigValue,
     * castInput and reduce all take their else paths.
     */
    constructor(constants: Constants) : this(6)

    /**
     * A new set is returned on each call. Because the TreeSet has no comparator, any elements
     * added later must be mutually Comparable, or the insert throws.
     */
    override fun createSortedSet(): Any = TreeSet<Any>()

    // Each branch first loads the flag holders, then reads its flag value.
    override fun getConfigValue(): Any = when (type) {
        // The branches return different types: String for 22 and 27, Long for 23 and 24, Int for
        // 25, 26 and 28, and Boolean otherwise. Callers must cast to match the instance's type.
        22 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.l.b() as String
        }

        23 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.A.b() as Long
        }

        24 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.f0.b() as Long
        }

        25 -> {
            PopupHolder.all
            z6_2.r.get()
            (b7_2.s0.b() as Long).toInt()
        }

        // This is the only numbered branch that loads j8_2 and reads from l8_2 instead of the z6_2
        // and b7_2 pair. Its Long is still narrowed with toInt, which keeps only the low 32 bits.
        26 -> {
            PopupHolder.all
            j8_2.r.get()
            (l8_2.d.b() as Long).toInt()
        }

        27 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.Y.b() as String
        }

        28 -> {
            PopupHolder.all
            z6_2.r.get()
            (b7_2.v.b() as Long).toInt()
        }

        else -> {
            // Type 29, type 6 and any other unlisted type end up here.
            PopupHolder.all
            o7_2.r.g.g as p7_2
            q7_2.a.b() as Boolean
        }
    }

    /**
     * This is wall-clock time, so it can jump when the device clock is changed.
     * StateReducer.getTime uses elapsedRealtime instead.
     */
    override fun getTime(): Long = System.currentTimeMillis()
    override fun resolveSourceState(
        context: Context,
        info: String,
        interpolator: ConfigLookup
    ): GlAdjustmentProgram {
        return GlAdjustmentProgram(6).apply {
            programHandle = interpolator.getLocalValue(context, info)
            // The remote lookup gets true only when the local value is 0. For example, local 0
            // with remote 0 gives 0, local 5 with remote 3 gives -1, and local 2 with remote 7
            // gives 1.
            positionBuffer = when (programHandle) {
                0 -> interpolator.getRemoteValue(context, info, true)
                else -> interpolator.getRemoteValue(context, info, false)
            }
            // 0 when both are zero, -1 when the local value is not lower, else 1.
            texCoordBuffer = when {
                programHandle == 0 && positionBuffer == 0 -> 0
                programHandle >= positionBuffer -> -1
                else -> 1
            }
        }
    }

    /**
     * The result is true only for status 200 with a non-empty body that parses as JSON.
     * Persistence failures are logged but do not change the result.
     */
    override fun handleConfigResponse(
        singularManager: SingularSession,
        i: Int,
        loadedUrl: String?
    ): Boolean {
        if (i == 200 && !SdkUtils.isEmpty(loadedUrl)) {
            try {
                // JsonObject2 or AdPolicy may throw a JSONException here. It goes to the outer
                // catch, so nothing is stored and no task is queued.
                val config = AdPolicy(JsonObject2(loadedUrl))
                val instance = SdkInstance.getInstance()
                try {
                    instance.config = config
                    try {
                        val editor = singularManager.context
                            .getSharedPreferences("singular-pref-config-manager", 0)
                            .edit()
                        // The policy is written back out through toJson under a fixed key, so the
                        // stored form is whatever toJson produces, not the raw response body.
                        editor.putString("config_manager_config", config.toJson().toString())
                        // commit writes synchronously on the calling thread, and its boolean
                        // result is ignored.
                        editor.commit()
                    } catch (e: Throwable) {
                        SdkUtils.logError(e)
                    }
                    // This runs even when persisting fails, because that failure is caught by the
                    // inner try. It is skipped only if assigning the config throws.
                    SdkInstance.setLastUpdate(-1L)
                } catch (e: Throwable) {
                    SdkInstance.instance
                    SdkUtils.logError(e)
                }
                // Each accepted response starts a new single-thread executor, so the follow-up
                // task runs off the caller's thread. true is returned as soon as the task is
                // queued; the executor is shut down once the task is queued.
                val executor = Executors.newSingleThreadExecutor()
                // This task is queued even when the config could not be assigned or persisted,
                // because both of those failures are caught above.
                executor.execute(DispatchTask(14, singularManager))
                executor.shutdown()
                return true
            } catch (e: JSONException) {
                Constants.logLevel
                SdkUtils.logError(e)
                SdkInstance.getInstance()
                SdkUtils.logError(e)
                return false
            }
        }
        // This path is reached for any non-200 status or an empty body. The stored config is left
        // as it was.
        SdkInstance.getInstance()
        return false
    }

    /**
     * addListener calls the listener's i() at once and keeps no reference to it, so removeListener
     * has nothing to remove.
     */
    override fun removeListener(listener: ie.i_2) {}
    override fun interpolateColor(
        value: Float,
        rangeStart: Float,
        rangeEnd: Float
    ): w2_2 {
        // The two ends move in opposite directions over the same range, one from 255 towards 0 and
        // the other from 0 towards 255. Both go to w2_2 with false.
        val endP = ColorUtils.interpolate(255, 0, rangeStart, rangeEnd, value)
        val endQ = ColorUtils.interpolate(0, 255, rangeStart, rangeEnd, value)
        return w2_2(endP, endQ, false)
    }

    override fun get(): Any {
        // A fresh instance of type 18 is built on every call, so no scheduler is shared between
        // the configs returned.
        val scheduler = ServiceProvider(18)
        val map: HashMap<ck.d_2, RetryPolicy> = HashMap()
        val noFlags: Set<NetworkFlag> = Collections.emptySet()
        // The first value is 30000 ms here, 1000 ms for HIGHEST and 86400000 ms (24 hours) for
        // VERY_LOW. VERY_LOW is also the only priority with a flag, DEVICE_IDLE.
        map[ck.d_2.DEFAULT] = RetryPolicy(30000L, 86400000L, noFlags)
        map[ck.d_2.HIGHEST] = RetryPolicy(1000L, 86400000L, noFlags)
        map[ck.d_2.VERY_LOW] = RetryPolicy(
            86400000L,
            86400000L,
            Collections.unmodifiableSet<NetworkFlag>(
                HashSet<NetworkFlag>(
                    Arrays.asList<NetworkFlag>(*arrayOf<NetworkFlag>(NetworkFlag.DEVICE_IDLE))
                )
            )
        )
        // Keys are enum constants, so the size check fails only if ck.d_2 has more constants than
        // the three configured here. Adding a constant without an entry makes every call throw.
        if (map.keys.size < ck.d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return JobSchedulerConfig(scheduler, map)
    }

    /**
     * This always returns null; no UI-thread time is measured here.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? = null
    override fun addListener(listener: ie.i_2) {
        listener.i()
    }

    /**
     * The result is false unless the error qualifies and every c_2 source re-unpacks without an
     * exception. Sources of other types are skipped. If there are no c_2 sources, the result is
     * still true.
     */
    override fun handleLoadError(e: UnsatisfiedLinkError, sources: Array<w_2>): Boolean {
        // Only errors that are v_2 but not u_2 are handled. The message must also contain one of
        // the two path fragments below, so a null message is rejected.
        if ((e !is v_2) || (e is com.facebook.soloader.u_2)) return false
        val message = e.message
        if (message == null || (!message.contains(
                "/app/"
            ) && !message.contains("/mnt/"))
        ) {
            return false
        }
        // g may be null. In that case only the log text changes, and every c_2 source is still
        // re-unpacked.
        val libraryName = e.g
        Log.e(
            "SoLoader",
            "Reunpacking BackupSoSources due to " + e + if (libraryName == null) "" else ", retrying for specific library $libraryName"
        )
        for (soSource in sources) {
            if (soSource is com.facebook.soloader.c_2) {
                try {
                    Log.e("SoLoader", "Runpacking BackupSoSource " + "BackupSoSource")
                    soSource.d(2)
                } catch (e: Exception) {
                    Log.e(
                        "SoLoader",
                        "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library " + libraryName + ": ",
                        e
                    )
                    // The first failing source stops the loop, so any sources after it are not
                    // re-unpacked.
                    return false
                }
            }
        }
        return true
    }


    /**
     * A state that does not match the instance's type throws ClassCastException.
     */
    override fun castInput(state: PageState): Any = when (type) {
        3 -> state as LanguageListState
        8 -> state as LanguageBottomSheetViewState
        14 -> state as ProjectState
        else -> state as MySubscriptionsScreenState
    }

    override fun p(registry: zd.w_2): zd.q_2<zd.h_2, InputStream> {
        // This looks up the registry's entry for the h_2 to InputStream pair and wraps it in
        // ae.i_2 with 0.
        return ae.i_2(registry.b(zd.h_2::class.java, InputStream::class.java), 0)
    }

    override fun reduce(state: PageState, action: PageEvent): ReducerResult {
        return when (type) {
            // The existing item list is kept, and only the selection is replaced with the clicked
            // item.
            3 -> {
                val languageState = state as LanguageListState
                val event = action as LanguageItemClick
                ReducerResult(
                    LanguageListState(languageState.languageItemList, event.selectedItem),
                    null
                )
            }

            8 -> {
                val sheetState = state as LanguageBottomSheetViewState
                (action as MviEffectHandler).handle(sheetState)
            }

            14 -> {
                val projectState = state as ProjectState
                // The when is used as an expression without an else branch, so ProjectJobEvent
                // must have exactly these three cases. A new case fails to compile until it is
                // handled here.
                when (val event = action as ProjectJobEvent) {
                    is ProjectNameChanged -> ReducerResult(projectState.copy(name = event.name), null)
                    is ProjectCoverChanged -> ReducerResult(projectState.copy(cover = event.cover), null)
                    is ProjectLoadFailed -> ReducerResult(
                        projectState,
                        ProjectLoadError(
                            event.error,
                            event.details
                        )
                    )
                }
            }

            else -> {
                // Updating the tabs builds a fresh state from the tabs alone. Every other event
                // keeps the state and emits an effect. Two known gateway strings pick a store
                // page; any other value, including an empty string, opens the web profile page.
                val subscriptionsState = state as MySubscriptionsScreenState
                when (val event = action as SubscriptionEvent) {
                    is UpdateSubsTabs -> ReducerResult(MySubscriptionsScreenState(event.subsTabs), null)
                    is OnManagePlanClicked -> ReducerResult(
                        subscriptionsState,
                        OpenManagePlan(
                            Uri.parse(
                                when (event.gateway) {
                                    "google" -> "https://play.google.com/store/account/subscriptions"
                                    "apple" -> "https://apps.apple.com/account/subscriptions"
                                    else -> {
                                        "https://www.studio.example/profile/subscription"
                                    }
                                }
                            )
                        )
                    )

                    // This uses the same address as the first gateway case, but wraps it in the
                    // update-payment effect instead.
                    OpenPlayStore -> ReducerResult(
                        subscriptionsState,
                        OpenUpdatePayment(Uri.parse("https://play.google.com/store/account/subscriptions"))
                    )

                    // The state is unchanged, and only a close effect is emitted.
                    ManageNoOp -> ReducerResult(
                        subscriptionsState,
                        CloseEffect
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Nothing in the class reads or writes this field itself.
         */
        var cachedInstance: ServiceProvider? = null
        /**
         * Each preset fixes a flag type, so calling getConfigValue on it returns that flag.
         * booleanSource (type 29) goes through the else branch.
         */
        val stringSource = ServiceProvider(22)
        val longSourceA = ServiceProvider(23)
        val longSourceB = ServiceProvider(24)
        val intSourceA = ServiceProvider(25)
        val intSourceB = ServiceProvider(26)
        val stringSourceB = ServiceProvider(27)
        val intSourceC = ServiceProvider(28)
        val booleanSource = ServiceProvider(29)
        fun parseIdFromPath(request: RequestHolder): Int {
            // The first character of the path is dropped and the rest is parsed, so "/42" gives
            // 42. A null path throws IllegalStateException, and a non-numeric rest, such as
            // "/a/1", throws NumberFormatException.
            return checkNotNull(request.uri.path).substring(1).toInt()
        }

        /**
         * When the owner is a p_2, both the default factory and the extras come from it.
         * Otherwise, shared singletons are used. Passing a factory explicitly replaces only the
         * factory, not the extras.
         */
        fun createViewModelProvider(
            owner: r1_2,
            factory: n1_2 = if (owner is p_2) {
                owner.c()
            } else {
                CoroutineViewModelFactory.instance
            },
        ): p1_2 {
            val extras = if (owner is p_2) {
                owner.d()
            } else {
                EmptyCreationExtras.instance
            }
            return p1_2(owner.l(), factory, extras)
        }

        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()
    }
}
