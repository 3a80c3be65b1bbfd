/*
 * Turns a two-argument call into one of 29 numbered behaviours, chosen by the integer kind fixed
 * at construction, plus a fallback for any other value. Kind 0 reads a value from its second
 * argument. Kinds 1 and 9 to 18 take a tm0.a_2 and a pm0.a_2 and build a new object from what the
 * first argument's f method returns for each needed class. Kinds 3 to 5 compare two view states.
 * Every other kind takes a u1.o_2 and an Int flag word, emits content through it and returns Unit.
 * The only state kept between calls is kind.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import api.SubscriptionApi
import app.account.AuthRepository
import app.account.LocaleManager
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import app.auth.AuthServiceFactory
import app.compose.ComposerHelpers
import app.config3.Environment
import app.editor.EditorViewState
import app.editor.project.ScreenViewState
import app.experiments.AbTestFlags
import app.gallery.save.MediaSaver
import app.icons.AppIcons
import app.icons.LazyIcons
import app.mediautil.CommonUtils
import app.network.parse.TextToImageApi
import app.remote.RemoteSource
import app.remote.RemoteSourceContract
import app.render.NetworkState
import app.render.RenderHelper
import app.render.RenderViewModel
import app.render.StateHolder
import app.render.VideoDownloader
import app.review.AppReviewManager
import app.settings.SettingsService
import app.tasks4.ComposeUtils
import app.trigger.TriggerPointManager
import app.ui.compose2.ClaimDialogs
import app.ui.dialog.StyleViewState
import app.util6.AppUtils
import billing.ClientFactory
import billing.ProfileService
import com.google.android.gms.internal.ads.kb_2
import com.google.android.gms.internal.measurement.c5_2
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import player.cache.VideoCacheFactory
import viewmodel.FileStorage

/**
 * Implementing Function2 lets an instance be passed wherever a function of two Any? values is
 * expected. Each branch casts both arguments, so passing types that do not match the kind throws
 * ClassCastException, and so does null where the cast is to a non-null type.
 */
class LambdaDispatcher2 : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    // Always selects the claim dialog content, whatever is passed.
    constructor(ignored: Int) {
        kind = 6
    }

    /**
     * The Byte gives this constructor a signature different from the single-Int one above and is
     * never read, so this is the only way to choose a kind other than 6.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Dispatches on kind alone; the arguments are not inspected before the cast that each branch
     * makes.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The first argument is only type-checked; the result comes entirely from the
                // second argument.
                first as f2.b_2
                return (second as a0.x2_2).a.m()
            }
            1 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val builder = pf.b_2(2)
                builder.d(AppUtils.getAiImageApiUrl())
                builder.r = AuthServiceFactory(scope, 0)
                // Passes null for the second and third arguments, and casts the returned Json to
                // StringFormat so it can go to the converter factory together with the
                // "application/json" media type.
                val json = scope.f(Json::class, null, null) as StringFormat
                val converterFactory = ih.c1_2.j(json, c5_2.i("application/json"))
                (builder.J as ArrayList<Any?>).add(converterFactory)
                val textToImageApi = builder.h().b(TextToImageApi::class.java)
                return textToImageApi as TextToImageApi
            }
            2 -> {
                val composer = first as u1.o_2
                val changed = second as Int

                // The first argument to T is bit 0 of changed, and the second is true unless bits
                // 0 and 1 together equal 2. For example, changed = 2 gives (0, false), changed = 3
                // gives (1, true) and changed = 0 gives (0, true). The same test opens every
                // composer branch below.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = i0.k2_2.j(i2.n_2.g, 20)
                    val lazyIcon = LazyIcons.icon
                    // The lazy value is read twice. It provides the icon and, through its a field,
                    // the text passed as the description.
                    val icon = lazyIcon.value as w2.e_2
                    val description = (lazyIcon.value as w2.e_2).a
                    // Field b of the p1.v_2 value that the composer returns for p1.w_2.a is passed
                    // as the third argument. The modifier is i2.n_2.g passed through i0.k2_2.j
                    // with 20.
                    p1.k1_2.a(384, 0, (composer.k(p1.w_2.a) as p1.v_2).b, modifier, description, composer, icon)
                } else {
                    composer.W()
                }

                return Unit
            }
            3 -> {
                first as EditorViewState
                second as EditorViewState
                // Uses the view state's equals, so the result is exactly what that type defines as
                // equality.
                return first == second
            }
            4 -> {
                first as ScreenViewState
                second as ScreenViewState
                return first == second
            }
            5 -> {
                first as StyleViewState
                second as StyleViewState
                // Only the tabs are compared, so two StyleViewState values that differ in any
                // other field still count as equal here.
                return first.tabs == second.tabs
            }
            6 -> {
                val composer = first as u1.o_2
                // The flag word is cast but not used. The dialog is emitted on every call, with no
                // T check.
                second as Int

                ClaimDialogs.ClaimDialog(u1.p_2.H(1), composer)

                return Unit
            }
            7 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Centered box layout node, emitted by hand
                    val modifier = a0.x_2.h(
                        i0.k2_2.c,
                        CommonUtils.getStartPosition(composer.k(p1.w_2.a) as p1.v_2),
                        p2.y_2.b
                    )
                    val measurePolicy = i0.s_2.d(i2.d_2.K, false)
                    // The hash of composer.T is computed before the node starts, and is then
                    // written to the node through u1.p_2.v with j3.g_2.g.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = i2.a_2.c(modifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    // When composer.S is true a node is created from nodeFactory; otherwise q0 is
                    // called instead. The property writes that follow run in both cases.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    // The measure policy, local map, key hash and materialized modifier are
                    // written in this order between g0 and r(true). Kind 24 repeats the sequence,
                    // so a change to one should be mirrored in the other.
                    u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                    u1.p_2.E(localMap, composer, j3.g_2.e)
                    u1.p_2.v(composer, keyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(materialized, composer, j3.g_2.d)

                    // The rendered content is emitted after the node's properties are set and
                    // before r(true), so it is placed inside this box.
                    RenderHelper.render(null, 0L, 0, composer, 0, 7)

                    composer.r(true)
                } else {
                    composer.W()
                }

                return Unit
            }
            8 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                // When T returns true nothing is emitted, so this kind produces no content of its
                // own. Kinds 20 to 23 and 25 to 27 follow the same pattern.
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            9 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2

                // Every dependency in the factory kinds comes from the scope's f method with a
                // class and two nulls. The result is cast at once, so a wrong registration fails
                // here.
                val manager = scope.f(LocaleManager::class, null, null) as LocaleManager
                val context = scope.f(Context::class, null, null) as Context

                val profile = ProfileService()
                context.getSharedPreferences("experiments", 0).getLong("editor_enter_count", 0L)

                // Returns a new ProfileService made without arguments, so each call gives a
                // separate instance.
                return profile
            }
            10 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                // The qualifier built from Environment.Base is passed as f's third argument, so
                // the bn0.t0_2 used here is chosen with that qualifier rather than with null.
                val qualifier = ih.s0_2.w(Environment.Base)
                val settingsApi =
                    (scope.f(bn0.t0_2::class, null, qualifier) as bn0.t0_2).b(
                        SettingsService::class.java
                    )
                // The service comes from calling b on that bn0.t0_2 with
                // SettingsService::class.java and casting the result.
                return settingsApi as SettingsService
            }
            11 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                return VideoCacheFactory(context)
            }
            12 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                // The holder receives the coroutine scope and an initial CONNECTED state before
                // the callback is registered, so the callback never sees a holder without a state.
                val stateHolder = StateHolder()
                stateHolder.scope = coroutineScope
                stateHolder.state = ok0.o_2.c(NetworkState.CONNECTED)
                // The !! throws NullPointerException if no ConnectivityManager is available.
                val manager = context.getSystemService(ConnectivityManager::class.java)!!
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // With no active network, activeNetwork is null, getNetworkCapabilities returns
                // null and hasInternet is null. That counts as no internet, the same as false.
                val hasInternet: Boolean? =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // Starts connected and only drops to disconnected when the active network has no internet
                if (hasInternet == null || hasInternet == false) {
                    stateHolder.updateState(NetworkState.DISCONNECTED)
                }
                // The request accepts both cellular and Wi-Fi transports, and the holder itself is
                // handed to the callback object so later network changes can reach it.
                manager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build(),
                    kb_2(5, stateHolder)
                )
                // The holder is returned after registration, so its state may already have changed
                // from what was set above.
                return stateHolder
            }

            13 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val dependency = scope.f(ii0.b0_2::class, null, null) as ii0.b0_2
                // AppReviewManager is built from a context, a coroutine scope and an ii0.b0_2, in
                // that order.
                return AppReviewManager(context, coroutineScope, dependency)
            }
            14 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val context = scope.f(Context::class, null, null) as Context
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                return AnalyticsTracker(coroutineScope, context, userSessionManager)
            }
            15 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val settingsService = scope.f(SettingsService::class, null, null) as SettingsService
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val remoteSource = scope.f(ExamSource::class, null, null) as ExamSource
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                val reviewManager =
                    scope.f(AppReviewManager::class, null, null) as AppReviewManager
                val analyticsTracker =
                    scope.f(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val triggerPointManager =
                    scope.f(TriggerPointManager::class, null, null) as TriggerPointManager
                val abTestFlags = scope.f(AbTestFlags::class, null, null) as AbTestFlags
                // All eight dependencies are fetched before the view model is built. This includes
                // AppReviewManager and AnalyticsTracker, which kinds 13 and 14 build, so those
                // classes must be resolvable from the same scope.
                return RenderViewModel(
                    settingsService,
                    coroutineScope,
                    remoteSource,
                    userSessionManager,
                    reviewManager,
                    analyticsTracker,
                    triggerPointManager,
                    abTestFlags
                )
            }
            16 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val subscriptionApi = scope.f(SubscriptionApi::class, null, null) as SubscriptionApi
                val authRepository =
                    scope.f(AuthRepository::class, null, null) as AuthRepository
                val remoteSource = scope.f(ExamSource::class, null, null) as ExamSource
                val remoteSourceContract =
                    scope.f(RemoteSourceContract::class, null, null) as RemoteSourceContract
                val sessionManager =
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager
                // The flag is read through environment.flags.d() and cast to Boolean, so a null or
                // non-Boolean result throws before ClientFactory is built.
                val isInAppEnabled =
                    (scope.f(UserSessionManager::class, null, null) as UserSessionManager)
                        .environment.flags.d() as Boolean

                return ClientFactory(
                    subscriptionApi,
                    authRepository,
                    remoteSource,
                    remoteSourceContract,
                    sessionManager,
                    isInAppEnabled
                )
            }
            17 -> {
                val scope = first as tm0.a_2
                second as pm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                val storage = scope.f(FileStorage::class, null, null) as FileStorage
                val reviewManager = scope.f(AppReviewManager::class, null, null) as AppReviewManager
                val mediaSaver = scope.f(MediaSaver::class, null, null) as MediaSaver
                // The argument order is storage, context, review manager, media saver, which
                // differs from the order in which they are fetched.
                return VideoDownloader(storage, context, reviewManager, mediaSaver)
            }
            18 -> {
                first as tm0.a_2
                second as pm0.a_2
                // Both arguments are only type-checked; the remote source needs nothing from the
                // scope.
                return RemoteSource()
            }
            19 -> {
                val composer = first as u1.o_2
                val changed = second as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val sized = i0.k2_2.j(i2.n_2.g, 20)
                    val shape = r0.f_2.a
                    val colorSchemeLocal = p1.w_2.a
                    // The colour taken from field s of the composer's p1.v_2 value goes to
                    // a0.x_2.h with shape r0.f_2.a. The icon call below gets field n instead.
                    val modifier = a0.x_2.h(sized, (composer.k(colorSchemeLocal) as p1.v_2).s, shape)
                    val icon = ComposeUtils.getCloseIcon()
                    // getCloseIcon is called a second time just to read the description from the a
                    // field.
                    val description = ComposeUtils.getCloseIcon().a
                    p1.k1_2.a(0, 0, (composer.k(colorSchemeLocal) as p1.v_2).n, modifier, description, composer, icon)
                } else {
                    composer.W()
                }

                return Unit
            }
            20 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            21 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            22 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            23 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            24 -> {
                val composer = first as u1.o_2
                val changed = second as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Centered full-size box layout node, emitted by hand
                    val fillMaxSize = i0.k2_2.c
                    val measurePolicy = i0.s_2.d(i2.d_2.K, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = i2.a_2.c(fillMaxSize, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                    u1.p_2.E(localMap, composer, j3.g_2.e)
                    val setKeyHash = j3.g_2.g
                    // Unlike kind 7, the key hash is written only when composer.S is true or when
                    // O() differs from it. When S is false and the values match, the write is
                    // skipped.
                    if (composer.S || composer.O() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    u1.p_2.E(materialized, composer, j3.g_2.d)

                    // Same call as in kind 7; only the modifier differs, with no start position or
                    // extra argument.
                    RenderHelper.render(null, 0L, 0, composer, 0, 7)

                    composer.r(true)
                } else {
                    composer.W()
                }

                return Unit
            }

            25 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            26 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            27 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }

                return Unit
            }
            28 -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {

                    // Passes the literal "Title" with fixed null and zero arguments, followed by
                    // the composer and the numbers 6, 0 and 262142.
                    p1.ga_2.b(
                        "Title", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.W()
                }

                return Unit
            }
            else -> {
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Uses the same call as kinds 2 and 19, but with the fixed numbers 54 and 12,
                    // a zero colour, no modifier and "Search" in the description position.
                    p1.k1_2.a(54, 12, 0L, null, "Search", composer, AppIcons.search)
                } else {
                    composer.W()
                }

                return Unit
            }
        }
    }
}
