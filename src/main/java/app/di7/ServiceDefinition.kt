/*
 * Implements a two-argument function whose behaviour is chosen by definitionIndex. Indexes 0 to 3
 * take navigation or Compose arguments and either return an entry or draw UI, while every other
 * index treats the arguments as a KoinScope and a ParametersHolder and builds one object from
 * dependencies looked up there. Most dependencies come from p1.get, but timeline and playback
 * types come from the scope named "redwoodScope" via p1.koin.getScope, and AppConfig comes from
 * ComposeUtils2.getUserScope. Each branch casts its arguments first, so arguments of the wrong
 * kind for the chosen index fail with ClassCastException before anything is built.
 */
package app.di7

import android.content.Context

import androidx.lifecycle.b1_2

import com.lanrovo.jalvomex.R

import app.audioeffects.CountdownViewModel
import app.audioeffects.FilterIntensityViewModel
import app.audioeffects.ItemDurationViewModel
import app.audioeffects.ItemFadeViewModel
import app.audioeffects.ItemPanViewModel
import app.audioeffects.ItemSpeedViewModel
import app.audioeffects.ItemVolumeViewModel
import app.audioeffects.RecorderViewModel
import app.audioeffects.SliderViewModel

import app.account2.ExamSource
import app.account2.UserSessionManager
import app.alterex.WelraTroTimelinePresenter
import app.alterex.QuaveRioTimeline
import app.alterex.TextToImageTimeline
import app.analytics.AnalyticsTracker
import app.api.EditorApi
import app.api.MediaApi
import app.api.ProjectDataApi
import app.async.ComposeUtils2
import app.config3.ConfigKey
import app.coroutine2.Composer
import app.coroutine2.ComposeUpdater
import app.dispatch5.PlaybackEngine
import app.editor.project.EditorPreferences
import app.editor.project.ExportController
import app.quaverio.action.AnimationRepository
import app.layout2.BoolLocal
import app.layout2.ColorScheme
import app.layout2.ResourceLabel
import app.layout2.TextComposable
import app.layout2.TextStyles
import app.layout2.TypographyLocal
import app.painter2.Painter
import app.project.convert.ProjectManager
import app.redwood.ui.EditorViewModel
import app.redwood.ui.ExportViewModel
import app.redwood.ui.RedwoodViewModel
import app.render.RenderViewModel
import app.saveable.SaveableStateHolder
import app.scene.ui.LoadingIndicator
import app.timeline.BufferConfig
import app.timeline.ContextHolder
import app.timeline.ImageFlipConfig
import app.timeline.MediaImporter
import app.timeline.TimelineManager
import app.timeline.TimelineResourceProvider
import app.timeline.TrackSelector
import ui.projects.ProjectScreens
import app.voice.LutFilterRepository
import app.voice.VoiceoverFile
import appconfig.AppConfig
import auth.AuthTokenProvider
import category.params.CategoryParams
import configloader.ConfigLoader
import coroutines.CoroutineScope
import editorservice.EditorService
import exam.ExamRepository
import experiments.AbTestFlags
import fontloader.FontLoader
import json.Moshi
import locale.LocaleManager
import navigation.NavController
import network.NetworkClient
import parameter.ParametersHolder
import playback.ScreenPlaybackViewModel
import qualifier.QualifierFactory
import resources.IconPainter
import scope.KoinScope
import sources.SourceHolder
import storage.FileStore
import tracking.AnalyticsStore

// Factories for dependency definitions and small composable lambdas, selected by definitionIndex.
class ServiceDefinition(val definitionIndex: Int, marker: Byte) : (Any?, Any?) -> Any? {

    // Always selects definition 1; the argument is not used.
    constructor(index: Int) : this(1, 0)

    /**
     * Dispatches on definitionIndex only; p1 and p2 are untyped, so each branch decides what they
     * must be. Definition branches return the new object, and composable branches return Unit
     * after emitting UI through the Composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch ends in a return, so the when block is the whole result. Values outside 0
        // to 28, including negative ones, all fall to the final branch.
        when (definitionIndex) {
            // The first argument must be a SaveableStateHolder or the cast throws, but the result
            // is only the current entry of the NavController passed second.
            0 -> { p1 as SaveableStateHolder; return (p2 as NavController).currentEntry() }
            // p1 is the Composer that the UI below is emitted into, and p2 must be an Int.
            1 -> { p1 as Composer; p2 as Int
                // Emits the loading indicator into p1, sized by ComposeUpdater.sizeOf(1).
                LoadingIndicator(
                    ComposeUpdater.sizeOf(1), p1
                )
                // Composable branches have no value to hand back, so they return Unit to satisfy
                // the Any? return type.
                return Unit
            }

            // Shows the search label for adding a scene, in the theme's onSurface colour.
            2 -> { p1 as Composer; p2 as Int
                // Skips the content when the composition reports nothing changed.
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    // Resolves the string through the Composer so the text follows the current
                    // resources.
                    val text = IconPainter.stringResource(
                        R.string.editor_addScene_search, p1
                    )
                    // Takes the brush field of the TextStyles provided through
                    // TypographyLocal.localTextStyles. The cast throws if the local holds another
                    // type.
                    val textStyle =
                        (p1.consume(TypographyLocal.localTextStyles) as TextStyles).brush
                    // Passes the arguments positionally, so only text, colour, style and Composer
                    // carry real values here, and the rest are null, zero or false. Changing the
                    // signature of TextComposable.Text means re-checking every position in this
                    // call.
                    TextComposable.Text(
                        text,
                        null,
                        (p1.consume(BoolLocal.localColorScheme) as ColorScheme).onSurface,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        p1,
                        0,
                        0,
                        131066
                    )
                } else {
                    // Taking the skip path still has to close the group, so the Composer stays in
                    // step with the structure recorded earlier.
                    p1.skipToGroupEnd()
                }
                // Returns Unit on both the draw path and the skip path.
                return Unit
            }

            // Draws the search icon tinted with the scheme's primary colour. It uses the same
            // shouldExecute test on p2 as definition 2.
            3 -> { p1 as Composer; p2 as Int
                // Same bit test as definition 2: the low bit and whether the low two bits are 2
                // decide whether the icon is drawn.
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    // The drawable is loaded through ProjectScreens.loadDrawableResource with the
                    // same Composer, so it is read during composition. The trailing Int arguments
                    // are passed as they stand.
                    ResourceLabel.Icon(
                        ProjectScreens.loadDrawableResource(
                            R.drawable.ic_search_icon, 0, p1
                        ), null, null,
                        (p1.consume(BoolLocal.localColorScheme) as ColorScheme).primary,
                        p1,
                        56,
                        4
                    )
                } else {
                    // Without this call, a skipped recomposition would leave the icon's group
                    // open.
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            // Builds a volume view model for one item, taking the index from the first parameter
            // slot.
            4 -> { p1 as KoinScope; p2 as ParametersHolder
                // The value is read as an Int class and cast to Number before toInt, so a value of
                // another kind in slot 0 fails the cast.
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                // The TimelineManager comes from the "redwoodScope" scope rather than p1, so every
                // item view model built this way shares that scope's manager.
                return ItemVolumeViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager
                )
            }

            // Same shape as definition 4: the item index comes from slot 0, and TimelineManager
            // comes from "redwoodScope", here for panning.
            5 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return ItemPanViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager
                )
            }

            // Needs no dependencies, and the parameters are only cast.
            6 -> { p1 as KoinScope; p2 as ParametersHolder
                return SourceHolder()
            }

            // Mixes sources: VoiceoverFile and TrackSelector come from p1, while TimelineManager
            // and PlaybackEngine come from "redwoodScope".
            7 -> { p1 as KoinScope; p2 as ParametersHolder
                return RecorderViewModel(
                    p1.get(VoiceoverFile::class, null, null) as VoiceoverFile,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager,
                    p1.get(TrackSelector::class, null, null) as TrackSelector,
                    p1.koin.getScope("redwoodScope").get(PlaybackEngine::class, null, null) as PlaybackEngine
                )
            }

            // Slot 0 must still hold a Number, or the cast fails before SliderViewModel is
            // created.
            8 -> { p1 as KoinScope; p2 as ParametersHolder
                // The index parameter is read but not passed on.
                (p2.elementAt(0, Int::class) as Number).toInt()
                return SliderViewModel()
            }

            // Like the other item view models, but AnalyticsTracker also comes from p1.
            9 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return ItemSpeedViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager,
                    p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                )
            }

            // Takes the item index plus the LUT filter repository and AnalyticsTracker from p1,
            // and TimelineManager from "redwoodScope". The constructor order is index, repository,
            // manager, tracker.
            10 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return FilterIntensityViewModel(
                    index,
                    p1.get(LutFilterRepository::class, null, null) as LutFilterRepository,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager,
                    p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                )
            }

            // Countdown view model for one item, built the same way as definitions 4 and 5.
            11 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return CountdownViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager
                )
            }

            // Resolves nineteen dependencies and then passes them positionally. The order used to
            // look them up differs from the constructor order: context, contextHolder,
            // userSessionManager and handle are looked up early but passed last. A reordered or
            // added parameter must therefore be matched in the call, not in the lookups.
            12 -> { p1 as KoinScope; p2 as ParametersHolder
                // The Koin instance is read once and reused for each "redwoodScope" lookup below.
                val koin = p1.koin
                val playbackEngine =
                    koin.getScope("redwoodScope").get(PlaybackEngine::class, null, null) as PlaybackEngine
                val projectManager = p1.get(ProjectManager::class, null, null) as ProjectManager
                val contextHolder = p1.get(ContextHolder::class, null, null) as ContextHolder
                val networkClient = p1.get(NetworkClient::class, null, null) as NetworkClient
                val renderViewModel = p1.get(RenderViewModel::class, null, null) as RenderViewModel
                val analyticsTracker = p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val userSessionManager = p1.get(UserSessionManager::class, null, null) as UserSessionManager
                val localeManager = p1.get(LocaleManager::class, null, null) as LocaleManager
                // The b1_2 handle is resolved from p1 and passed as the final constructor
                // argument.
                val handle = p1.get(b1_2::class, null, null) as b1_2
                // AppConfig is the only dependency here taken from ComposeUtils2.getUserScope(p1)
                // instead of from p1 or "redwoodScope".
                val appConfig = ComposeUtils2.getUserScope(p1).get(AppConfig::class, null, null) as AppConfig
                val abTestFlags = p1.get(AbTestFlags::class, null, null) as AbTestFlags
                val context = p1.get(Context::class, null, null) as Context
                // TextToImageTimeline, QuaveRioTimeline, WelraTroTimelinePresenter,
                // AnimationRepository and ExamRepository all come from "redwoodScope", alongside
                // PlaybackEngine.
                val textToImageTimeline = koin.getScope("redwoodScope")
                    .get(TextToImageTimeline::class, null, null) as TextToImageTimeline
                val editorService = p1.get(EditorService::class, null, null) as EditorService
                val quaveRioTimeline = koin.getScope("redwoodScope")
                    .get(QuaveRioTimeline::class, null, null) as QuaveRioTimeline
                val welraTroTimelinePresenter = koin.getScope("redwoodScope")
                    .get(WelraTroTimelinePresenter::class, null, null) as WelraTroTimelinePresenter
                val analyticsStore = p1.get(AnalyticsStore::class, null, null) as AnalyticsStore
                val animationRepository = koin.getScope("redwoodScope")
                    .get(AnimationRepository::class, null, null) as AnimationRepository
                val examRepository =
                    koin.getScope("redwoodScope").get(ExamRepository::class, null, null) as ExamRepository
                // Arguments follow the constructor's positions, not the lookup order above.
                return EditorViewModel(
                    playbackEngine,
                    projectManager,
                    networkClient,
                    renderViewModel,
                    analyticsTracker,
                    appConfig,
                    abTestFlags,
                    localeManager,
                    textToImageTimeline,
                    editorService,
                    quaveRioTimeline,
                    welraTroTimelinePresenter,
                    analyticsStore,
                    animationRepository,
                    examRepository,
                    context,
                    contextHolder,
                    userSessionManager,
                    handle
                )
            }

            // Same sources as the editor view model but only five dependencies. The b1_2 handle is
            // again passed last.
            13 -> { p1 as KoinScope; p2 as ParametersHolder
                // Looked up first but placed at the end of the constructor call.
                val handle = p1.get(b1_2::class, null, null) as b1_2
                val playbackEngine =
                    p1.koin.getScope("redwoodScope").get(PlaybackEngine::class, null, null) as PlaybackEngine
                val projectManager = p1.get(ProjectManager::class, null, null) as ProjectManager
                val renderViewModel = p1.get(RenderViewModel::class, null, null) as RenderViewModel
                val analyticsTracker = p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                return ExportViewModel(
                    playbackEngine,
                    projectManager,
                    renderViewModel,
                    analyticsTracker,
                    handle
                )
            }

            // All nine dependencies come from p1 directly; none come from "redwoodScope".
            14 -> { p1 as KoinScope; p2 as ParametersHolder
                val context = p1.get(Context::class, null, null) as Context
                val moshi = p1.get(Moshi::class, null, null) as Moshi
                val mediaImporter = p1.get(MediaImporter::class, null, null) as MediaImporter
                val examSource = p1.get(ExamSource::class, null, null) as ExamSource
                val coroutineScope = p1.get(CoroutineScope::class, null, null) as CoroutineScope
                val trackSelector = p1.get(TrackSelector::class, null, null) as TrackSelector
                val analyticsTracker = p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val networkClient = p1.get(NetworkClient::class, null, null) as NetworkClient
                val userSessionManager = p1.get(UserSessionManager::class, null, null) as UserSessionManager
                // userSessionManager is passed before networkClient, which is the reverse of the
                // order in which they are looked up above.
                return ProjectManager(
                    context,
                    moshi,
                    mediaImporter,
                    examSource,
                    coroutineScope,
                    trackSelector,
                    analyticsTracker,
                    userSessionManager,
                    networkClient
                )
            }

            // PlaybackEngine is fetched twice from "redwoodScope": once to read
            // playbackPositionUs, and once to pass the engine itself as the last argument.
            15 -> { p1 as KoinScope; p2 as ParametersHolder
                // Constructor order is TimelineManager, MediaImporter, the position value read
                // from the engine, then the engine.
                return ScreenPlaybackViewModel(
                    (p1.koin.getScope("redwoodScope").get(
                        TimelineManager::class,
                        null,
                        null
                    ) as TimelineManager),
                    (p1.get(MediaImporter::class, null, null) as MediaImporter),
                    (p1.koin.getScope("redwoodScope").get(PlaybackEngine::class, null, null) as PlaybackEngine)
                        .playbackPositionUs,
                    (p1.koin.getScope("redwoodScope").get(
                        PlaybackEngine::class,
                        null,
                        null
                    ) as PlaybackEngine)
                )
            }

            // Duration view model for the item at the index in slot 0, sharing the "redwoodScope"
            // TimelineManager.
            16 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return ItemDurationViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager
                )
            }

            // Fade view model, built like the duration one.
            17 -> { p1 as KoinScope; p2 as ParametersHolder
                val index = (p2.elementAt(0, Int::class) as Number).toInt()
                return ItemFadeViewModel(
                    index,
                    p1.koin.getScope("redwoodScope").get(TimelineManager::class, null, null) as TimelineManager
                )
            }

            // Needs only the Context from p1.
            18 -> { p1 as KoinScope; p2 as ParametersHolder
                return FileStore(
                    (p1.get(Context::class, null, null) as Context)
                )
            }

            // Seven dependencies: PlaybackEngine comes from "redwoodScope" and the rest from p1.
            // categoryParams is passed third, although it is looked up fifth.
            19 -> { p1 as KoinScope; p2 as ParametersHolder
                val playbackEngine =
                    p1.koin.getScope("redwoodScope").get(PlaybackEngine::class, null, null) as PlaybackEngine
                val projectManager = p1.get(ProjectManager::class, null, null) as ProjectManager
                val localeManager = p1.get(LocaleManager::class, null, null) as LocaleManager
                val editorPreferences = p1.get(EditorPreferences::class, null, null) as EditorPreferences
                val categoryParams = p1.get(CategoryParams::class, null, null) as CategoryParams
                val userSessionManager = p1.get(UserSessionManager::class, null, null) as UserSessionManager
                val trackSelector = p1.get(TrackSelector::class, null, null) as TrackSelector
                return RedwoodViewModel(
                    playbackEngine,
                    projectManager,
                    categoryParams,
                    userSessionManager,
                    localeManager,
                    editorPreferences,
                    trackSelector
                )
            }

            // Builds the importer from Context, a qualified AuthTokenProvider and ExamSource, all
            // from p1.
            20 -> { p1 as KoinScope; p2 as ParametersHolder
                // The AuthTokenProvider lookup is the only one in this function with a qualifier,
                // QualifierFactory.named(ConfigKey.Auth), so it asks for that named definition
                // rather than the default one.
                return MediaImporter(
                    p1.get(Context::class, null, null) as Context,
                    (p1.get(
                        AuthTokenProvider::class,
                        null,
                        QualifierFactory.named(ConfigKey.Auth)
                    ) as AuthTokenProvider),
                    p1.get(ExamSource::class, null, null) as ExamSource
                )
            }

            // Eight dependencies, all from p1, passed in the order they appear. They include the
            // ExportController that definition 22 builds.
            21 -> { p1 as KoinScope; p2 as ParametersHolder
                return FontLoader(
                    p1.get(ExamSource::class, null, null) as ExamSource,
                    p1.get(EditorApi::class, null, null) as EditorApi,
                    (p1.get(ProjectDataApi::class, null, null) as ProjectDataApi),
                    (p1.get(NetworkClient::class, null, null) as NetworkClient),
                    (p1.get(ExportController::class, null, null) as ExportController),
                    (p1.get(Context::class, null, null) as Context),
                    p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    p1.get(AbTestFlags::class, null, null) as AbTestFlags
                )
            }

            // The lookup order differs from the constructor order, which is context, examSource,
            // mediaApi, userSessionManager.
            22 -> { p1 as KoinScope; p2 as ParametersHolder
                val examSource = p1.get(ExamSource::class, null, null) as ExamSource
                val userSessionManager = p1.get(UserSessionManager::class, null, null) as UserSessionManager
                val context = p1.get(Context::class, null, null) as Context
                val mediaApi = p1.get(MediaApi::class, null, null) as MediaApi
                return ExportController(
                    context,
                    examSource,
                    mediaApi,
                    userSessionManager
                )
            }

            // Needs no dependencies.
            23 -> { p1 as KoinScope; p2 as ParametersHolder
                return ImageFlipConfig()
            }

            // Reads Context and AnalyticsTracker from p1.
            24 -> { p1 as KoinScope; p2 as ParametersHolder
                return ConfigLoader(
                    p1.get(Context::class, null, null) as Context,
                    (p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker)
                )
            }

            // Builds the selector from the Context and ExamSource taken from p1.
            25 -> { p1 as KoinScope; p2 as ParametersHolder
                val examSource = p1.get(ExamSource::class, null, null) as ExamSource
                val context = p1.get(Context::class, null, null) as Context
                return TrackSelector(
                    context,
                    examSource
                )
            }

            // Wraps the Context taken from p1.
            26 -> { p1 as KoinScope; p2 as ParametersHolder
                return ContextHolder(
                    (p1.get(Context::class, null, null) as Context)
                )
            }

            // Only this definition reads parameters by position from p2.values, and it combines
            // them with four "redwoodScope" dependencies and five from p1.
            27 -> { p1 as KoinScope; p2 as ParametersHolder
                val context = p1.get(Context::class, null, null) as Context
                val koin = p1.koin
                // BufferConfig, TimelineResourceProvider and Painter must be available in
                // "redwoodScope". Definitions 28 and the final branch build Painter and
                // BufferConfig.
                val bufferConfig = koin.getScope("redwoodScope").get(
                    BufferConfig::class,
                    null,
                    null
                ) as BufferConfig
                val resourceProvider = koin.getScope("redwoodScope")
                    .get(TimelineResourceProvider::class, null, null) as TimelineResourceProvider
                val painter = koin.getScope("redwoodScope").get(Painter::class, null, null) as Painter
                val trackSelector = p1.get(TrackSelector::class, null, null) as TrackSelector
                val projectManager = p1.get(ProjectManager::class, null, null) as ProjectManager
                val localeManager = p1.get(LocaleManager::class, null, null) as LocaleManager
                val networkClient = p1.get(NetworkClient::class, null, null) as NetworkClient
                val renderViewModel = p1.get(RenderViewModel::class, null, null) as RenderViewModel
                // Parameters given when the scope was created: a list and an optional Long.
                val values = p2.values
                // The cast to List<Nothing> is unchecked, so at run time only the List type is
                // checked, not its elements.
                @Suppress("UNCHECKED_CAST")
                val items = values[0] as List<Nothing>
                // A null in the second slot passes through as null. A value that is neither null
                // nor Long fails the cast.
                val longParameter = values[1] as Long?
                return PlaybackEngine(
                    context,
                    bufferConfig,
                    resourceProvider,
                    painter,
                    trackSelector,
                    projectManager,
                    networkClient,
                    localeManager,
                    renderViewModel,
                    items,
                    longParameter
                )
            }

            // Painter takes the Context from p1 and the TimelineResourceProvider from
            // "redwoodScope".
            28 -> { p1 as KoinScope; p2 as ParametersHolder
                return Painter(
                    (p1.get(Context::class, null, null) as Context),
                    (p1.koin.getScope("redwoodScope").get(
                        TimelineResourceProvider::class,
                        null,
                        null
                    ) as TimelineResourceProvider)
                )
            }

            else -> { p1 as KoinScope; p2 as ParametersHolder
                // Reached for 29 and above and for any negative index. It still casts both
                // arguments before returning a new BufferConfig.
                return BufferConfig()
            }
        }
    }
}
