@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import api.SubscriptionApi
import auth.AuthRepository
import app.account.LocaleManager
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.ScrollState
import app.compose.lowered.TextKt
import androidx.compose.foundation.background
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One Function2 whose behaviour is picked by kind. Every branch casts both arguments to the types
 * it expects, so pairing a kind with the wrong arguments throws ClassCastException. Any kind above
 * 28, or below 0, falls through to the search icon.
 */
class LambdaDispatcher2 : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    // Always selects the claim dialog content, whatever is passed.
    constructor(ignored: Int) {
        kind = 6
    }

    /**
     * The byte is never read. It only keeps this overload apart from the single-Int constructor,
     * which forces kind 6.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                first as f2.b_2
                return (second as ScrollState).a.m()
            }
            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                val builder = pf.b_2(2)
                // Base URL comes from AppUtils each time this factory runs, not once per process.
                builder.d(AppUtils.getAiImageApiUrl())
                // AuthServiceFactory is given the same scope the other dependencies are resolved
                // from.
                builder.r = AuthServiceFactory(scope, 0)
                val json = scope.get(Json::class, null, null) as StringFormat
                // JSON converter built from the Json instance in the scope, tied to the
                // application/json media type.
                val converterFactory = ih.c1_2.j(json, c5_2.i("application/json"))
                (builder.J as ArrayList<Any?>).add(converterFactory)
                val textToImageApi = builder.h().b(TextToImageApi::class.java)
                return textToImageApi as TextToImageApi
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int

                // Only the low two bits of changed are passed to T. For example, changed = 2 gives
                // (0, false), changed = 3 gives (1, true) and changed = 0 gives (0, true). When T
                // returns false nothing is emitted and W() is called instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.size(20.dp)
                    val lazyIcon = LazyIcons.icon
                    val icon = lazyIcon.value as ImageVector
                    // The description is the a field of the same LazyIcons value that is drawn.
                    val description = (lazyIcon.value as ImageVector).a
                    IconKt.Icon(icon, description, modifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            3 -> {
                first as EditorViewState
                second as EditorViewState
                // Uses EditorViewState equals, so every compared property has to match.
                return first == second
            }
            4 -> {
                first as ScreenViewState
                second as ScreenViewState
                // Uses ScreenViewState equals, so every compared property has to match.
                return first == second
            }
            5 -> {
                first as StyleViewState
                second as StyleViewState
                // Only tabs are compared. Two StyleViewStates that differ in any other field still
                // count as equal here.
                return first.tabs == second.tabs
            }
            6 -> {
                val composer = first as Composer
                second as Int

                // The second argument is cast but otherwise unused. The dialog always receives
                // u1.p_2.H(1).
                ClaimDialogs.ClaimDialog(updateChangedFlags(1), composer)

                return Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Centered box layout node, emitted by hand
                    val modifier = (Modifier.fillMaxSize()).background(Color((CommonUtils.getStartPosition(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()), RectangleShape)
                    // Uses i2.d_2.K for alignment and false for the second argument. Kind 24
                    // passes the same values.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The node is created from nodeFactory when composer.S is set and reused
                    // otherwise. The setter calls that follow must stay between g0() and r(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    // The modifier is materialized against this composer before g0() and set last,
                    // after the measure policy, local map and key hash.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Renders with a null first argument and zero values, using the same call as
                    // kind 24.
                    RenderHelper.render(null, 0L, 0, composer, 0, 7)

                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                // This branch never emits anything. The composer only receives W() when T returns
                // false. Kinds 20–23 and 25–27 behave the same way.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder

                val manager = scope.get(LocaleManager::class, null, null) as LocaleManager
                val context = scope.get(Context::class, null, null) as Context

                val profile = ProfileService()
                context.getSharedPreferences("experiments", 0).getLong("editor_enter_count", 0L)

                return profile
            }
            10 -> {
                val scope = first as Scope
                second as ParametersHolder
                // This is the only lookup in this class that passes a non-null qualifier. The
                // bn0.t0_2 used here is the one bound under Environment.Base.
                val qualifier = ih.s0_2.w(Environment.Base)
                val settingsApi =
                    (scope.get(bn0.t0_2::class, null, qualifier) as bn0.t0_2).b(
                        SettingsService::class.java
                    )
                return settingsApi as SettingsService
            }
            11 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get(Context::class, null, null) as Context
                return VideoCacheFactory(context)
            }
            12 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Context is needed here only to get ConnectivityManager.
                val context = scope.get(Context::class, null, null) as Context
                val coroutineScope = scope.get(CoroutineScope::class, null, null) as CoroutineScope
                val stateHolder = StateHolder()
                stateHolder.scope = coroutineScope
                // The holder starts as CONNECTED and is corrected below before it is returned.
                // Callers therefore never see the initial value if the device is offline.
                stateHolder.state = MutableStateFlow(NetworkState.CONNECTED)
                // Throws NullPointerException if ConnectivityManager is not available from this
                // context.
                val manager = context.getSystemService(ConnectivityManager::class.java)!!
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                val hasInternet: Boolean? =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // Starts connected and only drops to disconnected when the active network has no internet
                if (hasInternet == null || hasInternet == false) {
                    stateHolder.updateState(NetworkState.DISCONNECTED)
                }
                // Only cellular and Wi-Fi transports are requested. Changes on other transports,
                // such as Ethernet, do not reach this callback.
                manager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build(),
                    kb_2(5, stateHolder)
                )
                return stateHolder
            }

            13 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get(Context::class, null, null) as Context
                val coroutineScope = scope.get(CoroutineScope::class, null, null) as CoroutineScope
                val dependency = scope.get(com.squareup.moshi.Moshi::class, null, null) as com.squareup.moshi.Moshi
                return AppReviewManager(context, coroutineScope, dependency)
            }
            14 -> {
                val scope = first as Scope
                second as ParametersHolder
                val coroutineScope = scope.get(CoroutineScope::class, null, null) as CoroutineScope
                val context = scope.get(Context::class, null, null) as Context
                val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                return AnalyticsTracker(coroutineScope, context, userSessionManager)
            }
            15 -> {
                val scope = first as Scope
                second as ParametersHolder
                // RenderViewModel needs AppReviewManager and AnalyticsTracker from this scope.
                // Kinds 13 and 14 build those, so the bindings must all be in the same scope.
                val settingsService = scope.get(SettingsService::class, null, null) as SettingsService
                val coroutineScope = scope.get(CoroutineScope::class, null, null) as CoroutineScope
                val remoteSource = scope.get(ExamSource::class, null, null) as ExamSource
                val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                val reviewManager =
                    scope.get(AppReviewManager::class, null, null) as AppReviewManager
                val analyticsTracker =
                    scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val triggerPointManager =
                    scope.get(TriggerPointManager::class, null, null) as TriggerPointManager
                val abTestFlags = scope.get(AbTestFlags::class, null, null) as AbTestFlags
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
                val scope = first as Scope
                second as ParametersHolder
                val subscriptionApi = scope.get(SubscriptionApi::class, null, null) as SubscriptionApi
                val authRepository =
                    scope.get(AuthRepository::class, null, null) as AuthRepository
                // ExamSource is requested here as well as RemoteSourceContract. These are two
                // separate lookups, and both must resolve.
                val remoteSource = scope.get(ExamSource::class, null, null) as ExamSource
                val remoteSourceContract =
                    scope.get(RemoteSourceContract::class, null, null) as RemoteSourceContract
                val sessionManager =
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager
                // A second UserSessionManager lookup is made just to read this flag. The value
                // must be a Boolean, or the cast throws.
                val isInAppEnabled =
                    (scope.get(UserSessionManager::class, null, null) as UserSessionManager)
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
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get(Context::class, null, null) as Context
                val storage = scope.get(FileStorage::class, null, null) as FileStorage
                val reviewManager = scope.get(AppReviewManager::class, null, null) as AppReviewManager
                val mediaSaver = scope.get(MediaSaver::class, null, null) as MediaSaver
                // The argument order is storage, context, reviewManager, mediaSaver. It does not
                // follow the order the lookups were made in.
                return VideoDownloader(storage, context, reviewManager, mediaSaver)
            }
            18 -> {
                first as Scope
                second as ParametersHolder
                // No scope lookups are made. Every call returns a new RemoteSource.
                return RemoteSource()
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val sized = Modifier.size(20.dp)
                    val shape = CircleShape
                    val colorSchemeLocal = MaterialTheme
                    // The background uses color s from the p1.v_2 read through p1.w_2.a, clipped
                    // to shape r0.f_2.a. The icon tint below uses color n from the same object.
                    val modifier = sized.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant, shape)
                    val icon = ComposeUtils.getCloseIcon()
                    // getCloseIcon() is called a second time only to read its a field as the
                    // description.
                    val description = ComposeUtils.getCloseIcon().a
                    IconKt.Icon(icon, description, modifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.value.toLong(), composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Centered full-size box layout node, emitted by hand
                    val fillMaxSize = Modifier.fillMaxSize()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillMaxSize)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only while composer.S is set or when O() differs
                    // from it. Kind 7 instead calls u1.p_2.v on every pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    RenderHelper.render(null, 0L, 0, composer, 0, 7)

                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            25 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    TextKt.Text("Title", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon(AppIcons.search, "Search", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
