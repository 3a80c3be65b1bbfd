/*
 * Acts as one two-argument function whose behavior is picked by factoryId, so one class can serve
 * as many Koin definition lambdas and many composable lambdas. For the definition ids, the
 * receiver is a Koin Scope and the argument a ParametersHolder. Each dependency comes either from
 * that scope or from the scope named redwoodScope, and the built object is returned. Resolving the
 * player pulls in a chain: RetryPolicy feeds DecoderManager, which feeds GlPainter, and all three
 * feed RedwoodPlayer. For the composable ids, the receiver is a Composer and the argument an Int
 * of change flags, and the result is always Unit.
 */
package app.redwood

import android.content.Context
import app.timeline.TimelineManager
import app.timeline.RetryPolicy
import app.timeline.DecoderManager
import app.timeline.FrescoImageHolder
import app.timeline.ThumbnailCache
import app.timeline.PlayerStateHolder
import app.gl.render.GlPainter
import app.editor2.ProjectRepository
import app.flow3.SubscriptionRepository
import project.ProjectSession
import app.render.status.RenderViewModel
import player.audio.RedwoodPlayer
import loading.ProgressStages
import app.settings4.ReportableSettings
import app.network.AppSettings
import app.peltera.MivoViaTimelineController
import app.peltera.TimelineAiImageHandler
import app.paywall.analytics.AnalyticsTracker
import app.fragments.ToolViewModel
import app.network2.UserSessionManager
import app.network2.SharedAccess
import app.launcher.FontRepository
import app.editor6.FontPickerViewModel
import app.editor6.EditorViewModel
import app.editor6.ClipFadeViewModel
import app.editor6.ClipTimelineViewModel
import app.editor6.ColorsFeature
import app.quaverio.FlowTransform
import app.quaverio.QuaveRioRepository
import app.quaverio.socket.QuaveRioSocketClient
import app.videosource.QuaveRioSource
import app.texttoimage3.TextToImageRepository
import app.texttoimage.ServiceTypes
import app.texttoimage.socket.TextToImageSocketClient
import app.stickers.StickerUseCase
import app.tabs.TabCategoryUseCase
import network.ThemeDefaults
import media.download.Downloader
import app.tracking.TrackingSource
import app.actions3.AuthInterceptor
import util.events.RetrofitBuilder
import app.http.MediaTypes
import app.common.AppHelpers
import app.coroutine4.CloseableCoroutineScope
import app.coroutines.FlowOperators
import app.flowops.OnEachFlow
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.TextComposable
import app.ui6.IconComposable
import app.ui.modifier.ModifierCompanion
import app.compose5.BoxLayoutFactory
import app.compose5.SizeModifiers
import app.ui.modifier.ComposedModifierHelper
import app.ui.modifier.Alignment
import app.ui.node.NodeSetters
import app.outline.NodeOutlines
import app.foundation.BackgroundModifiers
import app.progress.LoadingIndicator
import app.preview.PreviewContent
import app.runtime.ComposeHelpers
import shape.CornerShapes
import app.galvavo.MivoViaModelApi
import app.runtime.Composer
import app.icons.IconSet
import com.google.android.gms.internal.measurement.HttpClientProvider
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Ids 0-13 and the default branch build Koin definitions; ids 14-28 render composable content.
class ScopedFactoryFunction(val factoryId: Int, marker: Byte) : (Any?, Any?) -> Any? {

    /**
     * Ignores its argument and always builds the id 15 instance, which renders the preview
     * content.
     */
    constructor(ignored: Int) : this(15, 0)

    /**
     * Casts the receiver and argument to whatever the chosen branch expects. A mismatch throws
     * ClassCastException rather than returning null, so the factoryId and the kind of values the
     * caller passes must agree.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (factoryId) {
            0 -> {
                // The retry policy, decoder manager and painter are read from redwoodScope, while
                // everything else comes from the calling scope. So the player reads those three
                // from the same named scope that ids 1 and 4 use.
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val context = scope.get<Context>(Context::class, null, null)
                // getScope looks up an existing scope by its id, so redwoodScope must already be
                // created when this definition is resolved.
                val retryPolicy = scope.getKoin().getScope("redwoodScope")
                    .get<RetryPolicy>(RetryPolicy::class, null, null)
                val decoderManager = scope.getKoin().getScope("redwoodScope")
                    .get<DecoderManager>(DecoderManager::class, null, null)
                val glPainter = scope.getKoin().getScope("redwoodScope")
                    .get<GlPainter>(GlPainter::class, null, null)
                val thumbnailCache = scope.get<ThumbnailCache>(ThumbnailCache::class, null, null)
                val projectRepository = scope.get<ProjectRepository>(ProjectRepository::class, null, null)
                val subscriptionRepository = scope.get<SubscriptionRepository>(
                    SubscriptionRepository::class,
                    null,
                    null
                )
                val projectSession = scope.get<ProjectSession>(ProjectSession::class, null, null)
                val renderViewModel = scope.get<RenderViewModel>(RenderViewModel::class, null, null)
                // Parameters are positional: index 0 must be a List and index 1 a nullable Long.
                // For example, parametersOf(items, null) passes items and a null startTime to the
                // player.
                val items = parameters.get<List<*>>(0)
                val startTime = parameters.get<Long?>(1)
                // Arguments are passed by position. Here projectSession comes before
                // subscriptionRepository, which is not the order they were fetched above, so any
                // change must follow the constructor's own parameter order.
                RedwoodPlayer(
                    context,
                    retryPolicy,
                    decoderManager,
                    glPainter,
                    thumbnailCache,
                    projectRepository,
                    projectSession,
                    subscriptionRepository,
                    renderViewModel,
                    items,
                    startTime
                )
            }

            1 -> {
                val scope = receiver as Scope
                // Takes its Context from the calling scope but its DecoderManager from
                // redwoodScope. This is the same named scope the player in id 0 uses for its
                // decoder manager.
                GlPainter(
                    scope.get<Context>(Context::class, null, null),
                    scope.getKoin().getScope("redwoodScope").get<DecoderManager>(
                        DecoderManager::class,
                        null, null
                    )
                )
            }


            2 -> {
                // Needs no dependencies. Its lock property is what id 4 hands to DecoderManager.
                RetryPolicy(
                )
            }

            3 -> {
                val scope = receiver as Scope
                // Resolves the player from redwoodScope and returns that player's
                // timelineController. The result is whatever the resolved player exposes, not a
                // newly built controller.
                scope.getKoin().getScope("redwoodScope").get<RedwoodPlayer>(RedwoodPlayer::class, null, null)
                    .timelineController
            }

            4 -> {
                val scope = receiver as Scope
                // Receives only the lock property of the RetryPolicy that redwoodScope resolves,
                // not the policy itself. All other arguments come from the calling scope except
                // SharedAccess, which is also read from it.
                DecoderManager(
                    scope.get<Context>(Context::class,null,null),
                    scope.get<FrescoImageHolder>(FrescoImageHolder::class,null,null),
                    scope.get<StickerUseCase>(StickerUseCase::class,null,null),
                    scope.get<TabCategoryUseCase>(TabCategoryUseCase::class,null,null),
                    scope.getKoin().getScope("redwoodScope").get<RetryPolicy>(RetryPolicy::class,null,null)
                        .lock,
                    scope.get<ThumbnailCache>(ThumbnailCache::class,null,null),
                    scope.get<PlayerStateHolder>(PlayerStateHolder::class,null,null),
                    scope.get<SharedAccess>(SharedAccess::class,null,null)
                )
            }
            5->{
                val scope = receiver as Scope
                // Takes only the theme defaults. Ids 6 and 7 read this object from redwoodScope
                // rather than from the calling scope.
                ProgressStages(scope.get<ThemeDefaults>(ThemeDefaults::class,null,null))
            }


            6 -> {
                // Builds the handler first, then connects the text-to-image socket's event flow to
                // its handleSocketEvent inside the CloseableCoroutineScope. The handler must exist
                // before the method reference is taken.
                val scope = receiver as Scope
                val player = scope.getKoin().getScope("redwoodScope")
                    .get<RedwoodPlayer>(RedwoodPlayer::class, null, null)
                val reportableSettings = scope.get<ReportableSettings>(ReportableSettings::class, null, null)
                val serviceTypes = scope.get<ServiceTypes>(ServiceTypes::class, null, null)
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val coroutineScope = scope.get<CloseableCoroutineScope>(
                    CloseableCoroutineScope::class,
                    null,
                    null
                )
                val context = scope.get<Context>(Context::class, null, null)
                val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
                val progressStages = scope.getKoin().getScope("redwoodScope")
                    .get<ProgressStages>(ProgressStages::class, null, null)
                val imageHandler = TimelineAiImageHandler(
                    player,
                    downloader,
                    context,
                    appSettings,
                    coroutineScope,
                    reportableSettings,
                    progressStages
                )
                // The ServiceTypes binding must be a TextToImageRepository whose socketClient is a
                // TextToImageSocketClient. Any other implementation throws ClassCastException
                // here, after the handler is built but before anything is launched.
                val socketEvents =
                    ((serviceTypes as TextToImageRepository).socketClient as TextToImageSocketClient)
                        .connection.eventFlow()
                val events = FlowTransform(socketEvents, 13)
                // The job returned by the launch is neither kept nor returned. Only the coroutine
                // scope it runs in governs how long events keep reaching the handler.
                FlowOperators.launchIn(OnEachFlow(events, 20, imageHandler::handleSocketEvent), coroutineScope)
                // The caller gets the handler itself, while the event collection goes on in the
                // coroutine scope.
                imageHandler
            }

            7 -> {
                // Follows the same steps as id 6, but uses the QuaveRio socket and a
                // MivoViaTimelineController. It passes the tracking source where id 6 passes
                // reportable settings, and gives FlowTransform a different constant.
                val scope = receiver as Scope
                val player = scope.getKoin().getScope("redwoodScope")
                    .get<RedwoodPlayer>(RedwoodPlayer::class, null, null)
                val quaveRioSource = scope.get<QuaveRioSource>(QuaveRioSource::class, null, null)
                val trackingSource = scope.get<TrackingSource>(TrackingSource::class, null, null)
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val coroutineScope = scope.get<CloseableCoroutineScope>(
                    CloseableCoroutineScope::class,
                    null,
                    null
                )
                val context = scope.get<Context>(Context::class, null, null)
                val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
                val progressStages = scope.getKoin().getScope("redwoodScope")
                    .get<ProgressStages>(ProgressStages::class, null, null)
                val timelineController = MivoViaTimelineController(
                    player,
                    downloader,
                    context,
                    appSettings,
                    coroutineScope,
                    trackingSource,
                    progressStages
                )
                // QuaveRioSource must be bound to a QuaveRioRepository whose socketClient is a
                // QuaveRioSocketClient, or this cast throws before the collection is launched.
                val socketEvents =
                    ((quaveRioSource as QuaveRioRepository).socketClient as QuaveRioSocketClient)
                        .connection.eventFlow()
                val events = FlowTransform(socketEvents, 0)
                // Launched in the same coroutine scope given to the controller. The job is
                // discarded, and the controller is returned right after.
                FlowOperators.launchIn(
                    OnEachFlow(events, 20, timelineController::handleSocketEvent),
                    coroutineScope
                )
                timelineController
            }

            8 -> {
                val scope = receiver as Scope
                // Needs only the analytics tracker from the calling scope and reads no parameters.
                ToolViewModel(
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                )
            }

            9 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Position 0 must hold an Int, read with elementAt. Ids 10 to 13 read their first
                // constructor argument the same way.
                val index = parameters.elementAt<Int>(0, Int::class)
                val userSessionManager = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val fontRepository = scope.get<FontRepository>(FontRepository::class, null, null)
                // TimelineManager always comes from redwoodScope, while the user session manager
                // and font repository come from the calling scope. Note that the constructor takes
                // timelineManager before fontRepository.
                val timelineManager = scope.getKoin().getScope("redwoodScope")
                    .get<TimelineManager>(TimelineManager::class, null, null)
                FontPickerViewModel(
                    index,
                    userSessionManager,
                    timelineManager,
                    fontRepository
                )
            }
            10 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Arguments in positional order: the Int at position 0, the TimelineManager from
                // redwoodScope, then the analytics tracker from the calling scope.
                EditorViewModel(
                    parameters.elementAt<Int>(0, Int::class),
                    scope.getKoin().getScope("redwoodScope")
                        .get<TimelineManager>(TimelineManager::class, null, null),
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                )
            }
            11-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Needs only the Int at position 0 and the TimelineManager from redwoodScope.
                ClipFadeViewModel(
                    parameters.elementAt<Int>(0, Int::class),
                    scope.getKoin().getScope("redwoodScope")
                        .get<TimelineManager>(TimelineManager::class, null, null)
                )
            }
            12->{
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The only view model among ids 8 to 13 that also takes the RedwoodPlayer. It
                // reads the player from redwoodScope alongside the TimelineManager.
                ClipTimelineViewModel(
                    parameters.elementAt<Int>(0, Int::class),
                    scope.getKoin().getScope("redwoodScope")
                        .get<RedwoodPlayer>(RedwoodPlayer::class, null, null),
                    scope.getKoin().getScope("redwoodScope")
                        .get<TimelineManager>(TimelineManager::class, null, null),
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                )
            }
            13->{
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Built from the same two inputs as id 11: the Int at position 0 and the
                // TimelineManager from redwoodScope.
                ColorsFeature(
                    parameters.elementAt<Int>(0, Int::class),
            scope.getKoin().getScope("redwoodScope")
                .get<TimelineManager>(TimelineManager::class, null, null)
                )
            }
            14->{
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2. For example, changed = 2 gives (0, false), and changed = 3 gives (1, true).
                // When it returns false the group is skipped; when it returns true this body emits
                // nothing.
                val composer = receiver as Composer
                val changed = argument as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = receiver as Composer
                // Ignores the argument and always passes the flags from updateChangedFlags(1) into
                // PreviewContent.render. The one-argument constructor selects this branch.
                PreviewContent.render(ComposeHelpers.updateChangedFlags(1), composer)
                Unit
            }
            16 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws a circle of size 20 filled with the icon background color, then the
                    // placeholder icon on top of it in the icon tint. Both colors come from the
                    // AppColors value consumed through AppColorsKey.local.
                    val sizedModifier = SizeModifiers.size(ModifierCompanion, 20)
                    val shape = CornerShapes.circle
                    val colorsKey = AppColorsKey.local
                    val backgroundModifier = BackgroundModifiers.background(
                        sizedModifier,
                        (composer.consume(colorsKey) as AppColors).iconBackground,
                        shape
                    )
                    // placeholderIcon is called twice: once for the icon and once for the name
                    // used as its content description.
                    IconComposable.icon(
                        AppHelpers.placeholderIcon(),
                        AppHelpers.placeholderIcon().name,
                        backgroundModifier,
                        (composer.consume(colorsKey) as AppColors).iconTint,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same empty body as id 14: nothing is emitted, and the group is skipped only
                    // when shouldExecute returns false.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box-like layout node filling its parent that hosts the loading indicator
                    val fillModifier = SizeModifiers.fillMaxSize
                    val measurePolicy = BoxLayoutFactory.measurePolicy(Alignment.center, false)
                    // The key hash is read before the node starts. It is compared with the
                    // remembered value below to decide whether it must be applied again.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ComposedModifierHelper.materialize(fillModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Opens the node group. The setters, the LoadingIndicator child and end(true)
                    // must follow in this order, so the indicator is emitted inside this node and
                    // the group is closed after it.
                    composer.startReusableNode()
                    // On first composition a node is created from nodeFactory. On recomposition
                    // the existing node is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(NodeSetters.setMeasurePolicy, measurePolicy, composer)
                    ComposeHelpers.set(NodeSetters.setLocals, localMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is applied when inserting, or when the remembered value differs
                    // from the current hash. If the hash is unchanged on recomposition, the call
                    // is skipped.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeOutlines.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeHelpers.set(NodeSetters.setModifier, modifier, composer)
                    // Emitted as the only child of the node opened above.
                    LoadingIndicator.indicator(null, 0L, 0, composer, 0, 7)
                    // Closes the node opened by startReusableNode. Without it, the group would
                    // stay open for whatever is emitted next.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22->{
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23->{
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24->{
                val composer = receiver as Composer
                val changed = argument as Int
                // Same empty body as id 14, with the same flag test.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Renders the literal text Title, leaving every styling argument at null or
                    // zero. Id 28 emits the identical call.
                    TextComposable.text(
                        "Title", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26->{
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Search icon whose content description is Search. Id 27 differs only in the
                    // icon and its description.
                    IconComposable.icon(IconSet.search, "Search", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27-> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // More icon with content description More. Its arguments otherwise match id
                    // 26.
                    IconComposable.icon(IconSet.more, "More", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28->{
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The same call as id 25, emitting the text Title.
                    TextComposable.text(
                        "Title", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for every id outside 0 to 28, including negative ones. An unknown id
                // therefore builds the MivoViaModelApi client instead of failing.
                val scope = receiver as Scope
                val builder = RetrofitBuilder(3)
                // The HTTP client, interceptor and converter factory are all set before build()
                // runs last. Anything added after build() would not reach the created API.
                builder.client(HttpClientProvider.defaultClient())
                // The interceptor is handed the calling Koin scope itself.
                builder.interceptor = AuthInterceptor(scope, 11)
                // The Json instance from the scope is used through its StringFormat interface. It
                // becomes a converter factory for the application/json media type.
                val format: StringFormat = scope.get<Json>(Json::class, null, null)
                val converterFactory = AppHelpers.converterFactory(format, MediaTypes.parse("application/json"))
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                // build() completes the builder, and create() returns an implementation of
                // MivoViaModelApi. That implementation is this definition's instance.
                val api: MivoViaModelApi = builder.build().create(MivoViaModelApi::class.java)
                api
            }
        }
    }
}
