/*
 * Builds objects and Compose content for a Koin-style container, choosing the branch by a fixed
 * index set at construction, so one class can supply many lambda bodies. Dependency branches take
 * a Scope2 as the first argument and resolve what they need from it with `get`, often types that
 * other branches build, such as CacheStore, HttpCall or RemoteDataSource. Composable branches take
 * a Composer and a changed-flags Int. Branches 12 to 14 fold over Session2 elements with an
 * accumulator. Branches 17 and 18 read only the second argument and turn state into plain lists or
 * maps.
 */
package app.di.definitions

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import app.actions3.AuthInterceptor
import app.serial.CacheStore
import com.google.android.gms.internal.ads.p01
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.database.LanrovoDatabase
import com.lanrovo.jalvomex.R
import converters.JsonSerializerHolder
import converters.ResponseConverter
import coroutines.Session2
import ui.editor.fasttrack.FastTrackSections
import flows.FlowBuilders
import gestures.Orientation
import ai.video.AppHelpers
import http.HttpCall
import icons.FavoriteIcons
import icons.InfoIcons
import inject.ScopeInjector
import app.actions.IntroEditorViewModel
import kotlinx.serialization.json.Json
import app.compose5.ImageDefaults
import layout.PaddingModifiers
import app.auth3.AuthScreens
import app.auth3.SharedProvider
import app.templates.projects.ProjectManagers
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import material.IconComposable
import app.ui6.TextComposable
import app.ui6.Typography
import app.ui.modifier.ModifierCompanion
import org.koin.core.error.NoDefinitionFoundException
import painter.PainterResources
import prefs.PreferenceWatcher
import app.editor2.ProjectRepository
import project.ProjectSession
import app.raltetro.network.RemoteDataSource
import remote.RemoteRepository
import app.render.status.RenderViewModel
import resources.StringResources
import util.events.RetrofitBuilder
import app.runtime.ComposeHelpers
import app.runtime.Composer
import scope.Scope2
import screens.ContentScreen
import serialization.SerializationConverterFactory
import app.network2.AppDispatchers
import session.AppDispatchersImpl
import app.network2.CaptchaInterceptor
import app.network2.ContextInterceptor
import app.network2.FlowChannelHolder
import app.network2.SessionManager
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.billing.SubscriptionUseCase
import app.flow2.GenAiSuspendTask
import templates.TemplateRepository
import text.ScrollerPosition
import network.ThemeDefaults
import threadcontext.SlideDirection
import threadcontext.Tuple
import app.network.mivovia.ApiClientWrapper
import app.network.mivovia.RecommendedTopicsApi
import app.task.TrimmerViewModel
import app.templates2.UiUtils
import vector.VectorIcon
import visibility.VisibilityAnimation
import app.text.VisibilityState
import webview.WebViewState

/**
 * 按 [index] 分派的 Koin 定义与 Compose lambda.
 */
class ServiceDefinitions : (Any?, Any?) -> Any? {

    /**
     * Selects the `when` branch in invoke and never changes after construction, so each instance
     * always produces the same kind of object.
     */
    @JvmField
    val index: Int

    /**
     * The argument is ignored, so every instance made through this constructor runs branch 11.
     */
    constructor(ignored: Int) {
        index = 11
    }

    /**
     * The Byte parameter gives this overload a signature distinct from the one-Int constructor,
     * and its value is never read.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }

    /**
     * Any index above 28, or a negative one, falls through to the else branch. A wrong index
     * therefore fails with a ClassCastException on the first cast rather than with a clear error.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = first as Scope2
                val cacheStore = scope.get(CacheStore::class, null, null) as CacheStore
                // The qualifier selects which registered HttpCall is resolved. Branch 5 uses the
                // same steps with ClientType.CertValidated instead of ClientType.Auth.
                val qualifier = n1_2.q(ClientType.Auth)
                val client = scope.get(HttpCall::class, null, qualifier) as HttpCall
                // The builder is filled in order (base URL, call adapters, converter, call
                // factory), and build() is called only after all of them are set.
                val builder = RetrofitBuilder(3)
                builder.baseUrl(b5_2.r())
                val callAdapter = JsonSerializerHolder(1)
                // The list is cast and mutated in place, so additions land directly in the
                // builder's own collection.
                val callAdapterFactories = builder.callAdapterFactories as ArrayList<Any?>
                callAdapterFactories.add(callAdapter)
                // The converter wraps the CacheStore resolved above, so the built object depends
                // on that store's definition being registered.
                val converterFactory = SerializationConverterFactory(cacheStore)
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                callAdapterFactories.add(JsonSerializerHolder(1))
                // Requests made through the built object go through the qualified HttpCall client
                // rather than a default one.
                builder.callFactory = client
                builder.build()
            }
            1 -> {
                val scope = first as Scope2
                val sharedAccess = scope.get(SharedAccess::class, null, null) as SharedAccess
                val context = scope.get(Context::class, null, null) as Context
                ContextInterceptor(sharedAccess, context)
            }
            2 -> {
                val scope = first as Scope2
                // Only a missing Context definition is rewritten into a descriptive p01 exception.
                // Any other failure from `get` propagates unchanged.
                val context = try {
                    scope.get(Context::class, null, null) as Context
                } catch (e: NoDefinitionFoundException) {
                    throw p01(
                        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                        4
                    )
                }
                // SYNCHRONIZED makes each lazy compute its value at most once, even if several
                // threads read it first at the same moment. The two ScopeInjector lookups are
                // deferred until UserSessionManager first uses them.
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                val firstLazy = lazy(mode, ScopeInjector(scope, 1))
                val secondLazy = lazy(mode, ScopeInjector(scope, 2))
                val sharedAccess = scope.get(SharedAccess::class, null, null) as SharedAccess
                val dispatchers = scope.get(AppDispatchers::class, null, null) as AppDispatchers
                UserSessionManager(context, firstLazy, secondLazy, sharedAccess, dispatchers)
            }
            3 -> {
                val scope = first as Scope2
                val captchaInterceptor = scope.get(CaptchaInterceptor::class, null, null) as CaptchaInterceptor
                val cacheStore = scope.get(CacheStore::class, null, null) as CacheStore
                SessionManager(captchaInterceptor, cacheStore)
            }
            4 -> {
                CaptchaInterceptor()
            }
            // Differs from branch 0 only in the qualifier and in adding a single call adapter.
            5 -> {
                val scope = first as Scope2
                val cacheStore = scope.get(CacheStore::class, null, null) as CacheStore
                val qualifier = n1_2.q(ClientType.CertValidated)
                val client = scope.get(HttpCall::class, null, qualifier) as HttpCall
                val builder = RetrofitBuilder(3)
                builder.baseUrl(b5_2.r())
                val callAdapter = JsonSerializerHolder(1)
                (builder.callAdapterFactories as ArrayList<Any?>).add(callAdapter)
                val converterFactory = SerializationConverterFactory(cacheStore)
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                builder.callFactory = client
                builder.build()
            }
            6 -> {
                val scope = first as Scope2
                val context = scope.get(Context::class, null, null) as Context
                val dispatchers = scope.get(AppDispatchers::class, null, null) as AppDispatchers
                // The returned provider is created fresh here and has no link to the watcher
                // started below. The watcher runs as a side effect each time this branch is
                // invoked.
                val provider = SharedProvider(0)
                // Mode 0 is Context.MODE_PRIVATE, and the preference file is named after
                // AuthScreens' fully qualified class name.
                val sharedPreferences = context.getSharedPreferences(AuthScreens::class.java.name, 0)
                // The cast assumes the registered AppDispatchers is an AppDispatchersImpl; any
                // other implementation throws ClassCastException here.
                val coroutineContext = (dispatchers as AppDispatchersImpl).coroutineContext
                val flow = FlowBuilders.flow(GenAiSuspendTask(sharedPreferences, null, 27))
                // The watcher is tied to the "Locale.Helper.Selected.Language" key and uses the
                // dispatcher's coroutine context. start() is called before the provider is
                // returned.
                PreferenceWatcher("Locale.Helper.Selected.Language", flow, sharedPreferences, coroutineContext).start()
                provider
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                // Bit 0 of changed and whether its low two bits differ from 2 decide whether the
                // body runs. For example, changed = 2 gives 0 and false, which lets the composer
                // skip. Branches 9, 10, 19 and 20 use the same check.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ContentScreen.Content(null, composer, 0, 1)
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past the group
                    // so the composition stays in step.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val animation = second as VisibilityAnimation
                // Only an exact value of 1.0f counts as Visible. Any intermediate value during the
                // animation, such as 0.5f, maps to Hidden.
                if ((animation.animation.valueState.value as Number).toFloat() == 1.0f) {
                    VisibilityState.Visible
                } else {
                    VisibilityState.Hidden
                }
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The info icon is 20 in size and is tinted with the primary color read from
                    // the current AppColors.
                    val modifier = ImageDefaults.size(ModifierCompanion.INSTANCE, 20)
                    val icon = InfoIcons.info
                    IconComposable.Icon(
                        icon.value as VectorIcon,
                        (icon.value as VectorIcon).name,
                        modifier,
                        (composer.consume(AppColorsKey.local) as AppColors).primary,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                // The padded text shows the power-mode info string, with color and style taken
                // from the current AppColors and Typography.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 10)
                    TextComposable.Text(
                        StringResources.stringResource(R.string.image_to_video_power_mode_info, composer),
                        modifier,
                        UiUtils.contentColor(composer.consume(AppColorsKey.local) as AppColors),
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        UiUtils.textStyle(composer.consume(AppTypographyKey.local) as Typography),
                        composer,
                        48,
                        0,
                        131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                // Ignores second and passes fixed flags from updateChangedFlags(1) instead of the
                // caller's changed value.
                FastTrackSections.render(ComposeHelpers.updateChangedFlags(1), composer)
                Unit
            }
            12 -> {
                // Counts Session2 elements that are SlideDirection. Non-matching elements return
                // the accumulator unchanged.
                val element = second as Session2
                if (element is SlideDirection) {
                    // A missing or non-Int accumulator counts as 1, so a null start followed by
                    // one SlideDirection yields 2.
                    val count = (first as? Int) ?: 1
                    // A zero count returns the element itself rather than a number, so the
                    // result's type depends on the accumulator.
                    if (count == 0) element else count + 1
                } else {
                    first
                }
            }
            13 -> {
                // Keeps the first SlideDirection found. Once found is non-null, later elements
                // never replace it.
                var found = first as SlideDirection?
                val element = second as Session2
                if (found == null) {
                    found = element as? SlideDirection
                }
                found
            }
            14 -> {
                val state = first as Tuple
                val element = second as Session2
                // For each SlideDirection, stores its updateThreadContext result and the element
                // at the same slot, then advances state.index. The values and elements arrays must
                // have room for every matching element, or the write at index fails.
                if (element is SlideDirection) {
                    val value = element.updateThreadContext(state.context)
                    val values = state.values
                    val position = state.index
                    values[position] = value
                    val elements = state.elements
                    state.index = position + 1
                    elements[position] = element
                }
                state
            }
            15 -> {
                val scope = first as Scope2
                val builder = RetrofitBuilder(3)
                // The "environment_type" setting picks the base URL. A missing key or a null
                // result falls back to "environment_prod".
                val preferences = z3_2.c
                val environment = preferences.getString("environment_type", "environment_prod") ?: "environment_prod"
                // Any unlisted environment value also maps to the production URL, so a mistyped
                // setting silently targets production.
                val baseUrl = when (environment) {
                    "environment_local" -> "https://video-api.local.example/api/v1/"
                    "environment_stage" -> "https://video-api-stage.example/api/v1/"
                    "environment_prod" -> "https://video-api.example/api/v1/"
                    "environment_local_1" -> "https://video-api-1.local.example/api/v1/"
                    "environment_local_2" -> "https://video-api-2.local.example/api/v1/"
                    "environment_local_3" -> "https://video-api-3.local.example/api/v1/"
                    "environment_local_4" -> "https://video-api-4.local.example/api/v1/"
                    else -> "https://video-api.example/api/v1/"
                }
                builder.baseUrl(baseUrl)
                // AuthInterceptor(scope, 8) acts as the call factory. Branch 26 uses the same type
                // with 9.
                builder.callFactory = AuthInterceptor(scope, 8)
                val converter = scope.get(ResponseConverter::class, null, null) as ResponseConverter
                (builder.converterFactories as ArrayList<Any?>).add(converter)
                // Returns the generated RemoteDataSource rather than the builder's result, which
                // is what branch 16 resolves as RemoteDataSource.
                builder.build().create(RemoteDataSource::class.java)
            }
            16 -> {
                val scope = first as Scope2
                val json = scope.get(Json::class, null, null) as Json
                val themeDefaults = scope.get(ThemeDefaults::class, null, null) as ThemeDefaults
                // Branch 27 follows the same pattern, with RecommendedTopicsApi in place of
                // RemoteDataSource.
                val remoteDataSource = scope.get(RemoteDataSource::class, null, null) as RemoteDataSource
                RemoteRepository(json, themeDefaults, remoteDataSource)
            }
            17 -> {
                val position = second as ScrollerPosition
                // The list holds the scroll offset as a Float first and the vertical-orientation
                // flag second. Any code reading it must use that order and those types.
                listOf(
                    position.offsetState.floatValue,
                    position.orientationState.value as Orientation == Orientation.Vertical
                )
            }
            18 -> {
                val state = second as WebViewState
                val bundle = Bundle()
                // If no WebView is attached, saveState is skipped and an empty Bundle is still
                // returned under "bundle".
                val webView = state.webView.value as WebView?
                webView?.saveState(bundle)
                mapOf("bundle" to bundle)
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                // Shows the outlined favorite icon with default size and tint. Branch 20 shows the
                // filled variant at size 24.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.Icon(FavoriteIcons.outlined.value as VectorIcon, "Favorite", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ImageDefaults.size(ModifierCompanion.INSTANCE, 24)
                    IconComposable.Icon(FavoriteIcons.filled.value as VectorIcon, "Favorite", modifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = first as Composer
                // startReplaceGroup and end(false) must stay paired around the resource read, or
                // the composer's group structure goes out of step. Branch 22 follows the same
                // pattern for the painter.
                composer.startReplaceGroup(-1207599569)
                val message = StringResources.stringResource(R.string.auth_accountSuspendedMessage, composer)
                composer.end(false)
                message
            }
            22 -> {
                val composer = first as Composer
                composer.startReplaceGroup(-2125590482)
                val painter = PainterResources.painterResource(R.drawable.ic_suspended_user, 0, composer)
                composer.end(false)
                painter
            }
            // Branches 23 to 25 each return a DAO from the resolved LanrovoDatabase. The app
            // module registers that database as a singleton, so all the DAOs share one instance.
            23 -> {
                val scope = first as Scope2
                (scope.get(LanrovoDatabase::class, null, null) as LanrovoDatabase).projectsDao()
            }
            24 -> {
                val scope = first as Scope2
                (scope.get(LanrovoDatabase::class, null, null) as LanrovoDatabase).templateDao()
            }
            25 -> {
                val scope = first as Scope2
                (scope.get(LanrovoDatabase::class, null, null) as LanrovoDatabase).remoteResourcesDao()
            }
            26 -> {
                val scope = first as Scope2
                val builder = RetrofitBuilder(3)
                // The base URL comes from b5_2.u(), and only the ResponseConverter is added. No
                // call adapter is registered here.
                builder.baseUrl(b5_2.u())
                builder.callFactory = AuthInterceptor(scope, 9)
                val converter = scope.get(ResponseConverter::class, null, null) as ResponseConverter
                (builder.converterFactories as ArrayList<Any?>).add(converter)
                builder.build().create(RecommendedTopicsApi::class.java)
            }
            27 -> {
                val scope = first as Scope2
                val json = scope.get(Json::class, null, null) as Json
                val themeDefaults = scope.get(ThemeDefaults::class, null, null) as ThemeDefaults
                val topicsApi = scope.get(RecommendedTopicsApi::class, null, null) as RecommendedTopicsApi
                ApiClientWrapper(json, themeDefaults, topicsApi)
            }
            28 -> {
                val scope = first as Scope2
                val savedStateHandle = scope.get(SavedStateHandle::class, null, null) as SavedStateHandle
                // ProjectManagers is resolved from the root scope, while every other dependency
                // comes from the current scope.
                val projectManagers = AppHelpers.rootScope(scope).get(ProjectManagers::class, null, null) as ProjectManagers
                val renderViewModel = scope.get(RenderViewModel::class, null, null) as RenderViewModel
                val flowChannelHolder = scope.get(FlowChannelHolder::class, null, null) as FlowChannelHolder
                val subscriptionUseCase = scope.get(SubscriptionUseCase::class, null, null) as SubscriptionUseCase
                val templateRepository = scope.get(TemplateRepository::class, null, null) as TemplateRepository
                val cacheStore = scope.get(CacheStore::class, null, null) as CacheStore
                val context = scope.get(Context::class, null, null) as Context
                val projectRepository = scope.get(ProjectRepository::class, null, null) as ProjectRepository
                val projectSession = scope.get(ProjectSession::class, null, null) as ProjectSession
                // The argument order differs from the resolution order above, so constructor
                // parameters must be matched by position when changing this call.
                IntroEditorViewModel(
                    savedStateHandle,
                    flowChannelHolder,
                    cacheStore,
                    projectManagers,
                    renderViewModel,
                    subscriptionUseCase,
                    templateRepository,
                    context,
                    projectRepository,
                    projectSession
                )
            }
            else -> {
                val scope = first as Scope2
                val savedStateHandle = scope.get(SavedStateHandle::class, null, null) as SavedStateHandle
                // This branch also handles index 29 and any other out-of-range index, and it
                // resolves ProjectManagers from the root scope as branch 28 does.
                val projectManagers = AppHelpers.rootScope(scope).get(ProjectManagers::class, null, null) as ProjectManagers
                TrimmerViewModel(savedStateHandle, projectManagers)
            }
        }
    }
}
