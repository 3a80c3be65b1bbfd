/*
 * Supplies construction recipes for feature objects: every class here is a function of a Koin
 * Scope and a ParametersHolder that looks up each constructor dependency in the scope by type with
 * get and passes the results by position to one constructor. None of them reads the
 * ParametersHolder, so values supplied as call-site parameters play no part in what they build.
 * Several recipes need types that another recipe here builds, such as ContentHolder, MediaClip,
 * TemplatesRepository, VideoListLoader, EventDispatcher, ResultMapper and InspirationPresetStore,
 * so those types must be resolvable before their consumers are requested. FeatureModule registers
 * FeatureDefinitionsFactory1 as a factory that is also bound to ClosableResource.
 */
package app.di.modules

import mivovia.MivoViaService
import mivovia.sync.JalroBexViewModel
import app.paywall.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import api.ApiClient
import app.network.AppSettings
import categorydb.TemplateCategoryDao
import resources2.ClosableResource
import app.network.projects.IxleVelRepository
import app.network.projects.ProjectsApi
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import app.wrapper.ContentHolder
import app.coroutine4.CloseableCoroutineScope
import credits.CreditsViewModel
import media.download.Downloader
import app.feed.DraftCollector
import app.feed.ProjectSceneRepository
import editor.Session2
import editor.StickerSource
import app.editor.selection.EventDispatcher
import gallery.MediaSaver
import app.resource.ResourceHandle
import resources.ResourceHolder
import idholder.IdHolder
import ids.IdProvider
import app.imagepreview.PreviewImageScreenViewModel
import inspiration.InspirationApi
import app.coroutine2.InspirationCategoriesRepository
import app.categoryevents.InspirationPresetStore
import kotlinx.serialization.json.Json
import app.billing2.ListenerType
import local.ProjectLocalSource
import local.ProjectLocalStore
import app.media.convert.ResultMapper
import app.timeline.MediaImporter
import app.screen.action.NavigationSuiteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.project.sync.ProjectIdResolver
import projects.ProjectRepository
import prompts.PromptAnalyzerPort
import app.mivovia.PurchaseRepository
import app.raltetro.network.RemoteDataSource
import app.render.status.RenderViewModel
import hi.SearchTemplatesViewModel
import sessions.SessionStore
import app.settings4.ReportableSettings
import api.service.SoundApi
import stickers.StickerLayer
import app.flow3.SubscriptionRepository
import app.templates3.DelegatingCallback
import app.templates3.IntroSelectionRepository
import app.templates3.StateUpdater
import app.templates3.SyncRepository
import app.templates3.TemplateDetailsRepository
import app.templates3.TemplateFavoritesStore
import app.templates3.TemplateRatingRepository
import templatedb.TemplateDao
import templates.MediaClip
import video.list.TemplatesRepository
import video.list.VideoListLoader
import app.network.parsing.TemplateRepository
import texttoimage.TextToImageSource
import texttoimageui.TextToImageViewModel
import network.ThemeDefaults
import app.network2.RecentSearchRepository
import app.network2.UserSessionManager
import workspace.WorkspaceRepository
import app.editor7.WorkspaceStateStore

/**
 * Builds a WorkspaceStateStore from four scope lookups; because FeatureModule binds this recipe's
 * result to ClosableResource, a lookup for ClosableResource can be satisfied by the store built
 * here.
 */
internal class FeatureDefinitionsFactory1 : Function2<Scope, ParametersHolder, WorkspaceStateStore> {
    /**
     * Each get throws if the scope has no definition for the requested type, so a missing
     * dependency surfaces when this invoke runs rather than when the module is declared.
     */
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): WorkspaceStateStore {
        val workspaceRepository = `$this$factory`.get<WorkspaceRepository>()
        val listenerType = `$this$factory`.get<ListenerType>()
        // Argument order, not local names, decides which constructor parameter each lookup fills;
        // here the third slot receives a ThemeDefaults.
        val appSettings = `$this$factory`.get<ThemeDefaults>()
        val closeableCoroutineScope = `$this$factory`.get<CloseableCoroutineScope>()
        // Every dependency is looked up again on each invoke; whether a lookup yields a shared or
        // a new instance depends on how that type is registered in the scope.
        return WorkspaceStateStore(workspaceRepository, listenerType, appSettings, closeableCoroutineScope)
    }
}

/**
 * Wraps the scope's AnalyticsTracker in a ContentHolder; Factory3 and Factory5 both request
 * ContentHolder, and this recipe can provide it when registered for that type.
 */
internal class FeatureDefinitionsFactory2 : Function2<Scope, ParametersHolder, ContentHolder> {
    override fun invoke(`$this$scoped`: Scope, `it`: ParametersHolder): ContentHolder {
        val analyticsTracker = `$this$scoped`.get<AnalyticsTracker>()
        return ContentHolder(analyticsTracker)
    }
}

/**
 * Assembles TextToImageViewModel from five lookups, including a TextToImageMode taken from the
 * scope rather than from the ParametersHolder, so the mode is whatever the scope's definition for
 * that type returns.
 */
internal class FeatureDefinitionsFactory3 : Function2<Scope, ParametersHolder, TextToImageViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): TextToImageViewModel {
        val textToImageRepository = `$this$viewModel`.get<TextToImageSource>()
        val textToImageMode = `$this$viewModel`.get<TextToImageMode>()
        val purchaseRepository = `$this$viewModel`.get<PurchaseRepository>()
        val reportableSettings = `$this$viewModel`.get<ReportableSettings>()
        val contentHolder = `$this$viewModel`.get<ContentHolder>()
        return TextToImageViewModel(textToImageRepository, textToImageMode, purchaseRepository, reportableSettings, contentHolder)
    }
}

/**
 * Builds an IdHolder from an IdProvider and the Android Context held in the scope.
 */
internal class FeatureDefinitionsFactory4 : Function2<Scope, ParametersHolder, IdHolder> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): IdHolder {
        val appSettingsRepository = `$this$viewModel`.get<IdProvider>()
        val context = `$this$viewModel`.get<Context>()
        return IdHolder(appSettingsRepository, context)
    }
}

/**
 * Builds PreviewImageScreenViewModel; its SavedStateHandle comes from an ordinary scope lookup
 * like every other dependency, and it requests ContentHolder just as TextToImageViewModel does.
 */
internal class FeatureDefinitionsFactory5 : Function2<Scope, ParametersHolder, PreviewImageScreenViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): PreviewImageScreenViewModel {
        val savedStateHandle = `$this$viewModel`.get<SavedStateHandle>()
        val mediaSaver = `$this$viewModel`.get<MediaSaver>()
        val contentHolder = `$this$viewModel`.get<ContentHolder>()
        val reportableSettings = `$this$viewModel`.get<ReportableSettings>()
        return PreviewImageScreenViewModel(savedStateHandle, mediaSaver, contentHolder, reportableSettings)
    }
}

/**
 * Builds InspirationCategoriesRepository on InspirationApi and an InspirationPresetStore, the type
 * Factory7 constructs, so that store must resolve for this recipe to succeed.
 */
internal class FeatureDefinitionsFactory6 : Function2<Scope, ParametersHolder, InspirationCategoriesRepository> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): InspirationCategoriesRepository {
        val inspirationApi = `$this$factory`.get<InspirationApi>()
        val inspirationPresetStore = `$this$factory`.get<InspirationPresetStore>()
        return InspirationCategoriesRepository(inspirationApi, inspirationPresetStore)
    }
}

/**
 * Builds InspirationPresetStore from InspirationApi and a CloseableCoroutineScope; Factory6 also
 * resolves InspirationApi, so the repository and its store are handed the same API type.
 */
internal class FeatureDefinitionsFactory7 : Function2<Scope, ParametersHolder, InspirationPresetStore> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): InspirationPresetStore {
        val inspirationApi = `$this$factory`.get<InspirationApi>()
        val context = `$this$factory`.get<CloseableCoroutineScope>()
        return InspirationPresetStore(inspirationApi, context)
    }
}

/**
 * Builds DraftCollector from Context, AppSettings, ProjectRepository, ThemeDefaults and
 * Downloader, passed to the constructor in exactly that order.
 */
internal class FeatureDefinitionsFactory8 : Function2<Scope, ParametersHolder, DraftCollector> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): DraftCollector {
        val context = `$this$factory`.get<Context>()
        val projectLocalSource = `$this$factory`.get<AppSettings>()
        val closeableCoroutineScope = `$this$factory`.get<ProjectRepository>()
        val appSettings = `$this$factory`.get<ThemeDefaults>()
        val mediaSaver = `$this$factory`.get<Downloader>()
        return DraftCollector(context, projectLocalSource, closeableCoroutineScope, appSettings, mediaSaver)
    }
}

/**
 * Builds ProjectSceneRepository from seven lookups, one of them a RenderViewModel, so this recipe
 * only succeeds in a scope that can also resolve that view model type.
 */
internal class FeatureDefinitionsFactory9 : Function2<Scope, ParametersHolder, ProjectSceneRepository> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): ProjectSceneRepository {
        val resourceHolder = `$this$factory`.get<RenderViewModel>()
        val projectsApi = `$this$factory`.get<ProjectRepository>()
        val provider = `$this$factory`.get<SubscriptionRepository>()
        val client = `$this$factory`.get<MediaImporter>()
        val json = `$this$factory`.get<ThemeDefaults>()
        val authApiClient = `$this$factory`.get<AppSettings>()
        val context = `$this$factory`.get<Context>()
        return ProjectSceneRepository(resourceHolder, projectsApi, provider, client, json, authApiClient, context)
    }
}

/**
 * Builds ProjectIdResolver; its second argument is a ResultMapper, the type Factory11 builds from
 * ApiClient, AppSettings, Context and Downloader, so resolving this recipe also requires that
 * whole chain.
 */
internal class FeatureDefinitionsFactory10 : Function2<Scope, ParametersHolder, ProjectIdResolver> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): ProjectIdResolver {
        val tracker = `$this$factory`.get<ProjectRepository>()
        val settings = `$this$factory`.get<ResultMapper>()
        val appSettings = `$this$factory`.get<RemoteDataSource>()
        val themeDefaults = `$this$factory`.get<ThemeDefaults>()
        val context = `$this$factory`.get<Context>()
        return ProjectIdResolver(tracker, settings, appSettings, themeDefaults, context)
    }
}

/**
 * Builds ResultMapper from ApiClient, AppSettings, Context and Downloader, in that constructor
 * order.
 */
internal class FeatureDefinitionsFactory11 : Function2<Scope, ParametersHolder, ResultMapper> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): ResultMapper {
        val authApiClient = `$this$factory`.get<ApiClient>()
        val settings = `$this$factory`.get<AppSettings>()
        val context = `$this$factory`.get<Context>()
        val downloader = `$this$factory`.get<Downloader>()
        return ResultMapper(authApiClient, settings, context, downloader)
    }
}

/**
 * Builds IxleVelRepository from the scope's kotlinx Json instance, ThemeDefaults and ProjectsApi.
 */
internal class FeatureDefinitionsFactory12 : Function2<Scope, ParametersHolder, IxleVelRepository> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): IxleVelRepository {
        val json = `$this$factory`.get<Json>()
        val appSettings = `$this$factory`.get<ThemeDefaults>()
        val templateRepository = `$this$factory`.get<ProjectsApi>()
        return IxleVelRepository(json, appSettings, templateRepository)
    }
}

/**
 * Builds CreditsViewModel; its first argument is requested as ClosableResource, and the workspace
 * store built by Factory1 is one definition FeatureModule binds to that type.
 */
internal class FeatureDefinitionsFactory13 : Function2<Scope, ParametersHolder, CreditsViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): CreditsViewModel {
        val closeableCoroutineScope = `$this$viewModel`.get<ClosableResource>()
        val resourceHandle = `$this$viewModel`.get<ResourceHandle>()
        val analyticsTracker = `$this$viewModel`.get<AnalyticsTracker>()
        return CreditsViewModel(closeableCoroutineScope, resourceHandle, analyticsTracker)
    }
}

/**
 * Builds NavigationSuiteViewModel from an AnalyticsTracker and a SavedStateHandle, in that
 * argument order.
 */
internal class FeatureDefinitionsFactory14 : Function2<Scope, ParametersHolder, NavigationSuiteViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): NavigationSuiteViewModel {
        val authApiClient = `$this$viewModel`.get<AnalyticsTracker>()
        val context = `$this$viewModel`.get<SavedStateHandle>()
        return NavigationSuiteViewModel(authApiClient, context)
    }
}

/**
 * Builds StickerLayer from a StickerSource and an AnalyticsTracker.
 */
internal class FeatureDefinitionsFactory15 : Function2<Scope, ParametersHolder, StickerLayer> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): StickerLayer {
        val stickerSource = `$this$viewModel`.get<StickerSource>()
        val analyticsTracker = `$this$viewModel`.get<AnalyticsTracker>()
        return StickerLayer(stickerSource, analyticsTracker)
    }
}

/**
 * Builds SearchTemplatesViewModel from RecentSearchRepository and AnalyticsTracker.
 */
internal class FeatureDefinitionsFactory16 : Function2<Scope, ParametersHolder, SearchTemplatesViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): SearchTemplatesViewModel {
        val recentSearchRepository = `$this$viewModel`.get<RecentSearchRepository>()
        val analyticsTracker = `$this$viewModel`.get<AnalyticsTracker>()
        return SearchTemplatesViewModel(recentSearchRepository, analyticsTracker)
    }
}

/**
 * Wraps the scope's Session2 in a SessionStore.
 */
internal class FeatureDefinitionsFactory17 : Function2<Scope, ParametersHolder, SessionStore> {
    override fun invoke(`$this$scoped`: Scope, `it`: ParametersHolder): SessionStore {
        val session = `$this$scoped`.get<Session2>()
        return SessionStore(session)
    }
}

/**
 * Builds JalroBexViewModel from eight lookups, as many as Factory28, passing MivoViaService,
 * PromptAnalyzerPort, UserSessionManager, Context, SoundApi, ThemeDefaults, AppSettings and
 * SavedStateHandle in that constructor order.
 */
internal class FeatureDefinitionsFactory18 : Function2<Scope, ParametersHolder, JalroBexViewModel> {
    override fun invoke(`$this$viewModel`: Scope, `it`: ParametersHolder): JalroBexViewModel {
        val mivoViaService = `$this$viewModel`.get<MivoViaService>()
        val promptAnalyzerPort = `$this$viewModel`.get<PromptAnalyzerPort>()
        val userSessionManager = `$this$viewModel`.get<UserSessionManager>()
        val context = `$this$viewModel`.get<Context>()
        val soundEffectPlayer = `$this$viewModel`.get<SoundApi>()
        val resourceProvider = `$this$viewModel`.get<ThemeDefaults>()
        val authApiClient = `$this$viewModel`.get<AppSettings>()
        val context2 = `$this$viewModel`.get<SavedStateHandle>()
        return JalroBexViewModel(mivoViaService, promptAnalyzerPort, userSessionManager, context, soundEffectPlayer, resourceProvider, authApiClient, context2)
    }
}

/**
 * Builds EventDispatcher from the scope's CloseableCoroutineScope; Factory20 requests this type.
 */
internal class FeatureDefinitionsFactory19 : Function2<Scope, ParametersHolder, EventDispatcher> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): EventDispatcher {
        val scope = `$this$factory`.get<CloseableCoroutineScope>()
        return EventDispatcher(scope)
    }
}

/**
 * Wraps an EventDispatcher, the type Factory19 builds, in a ResourceHolder.
 */
internal class FeatureDefinitionsFactory20 : Function2<Scope, ParametersHolder, ResourceHolder> {
    override fun invoke(`$this$scoped`: Scope, `it`: ParametersHolder): ResourceHolder {
        val element = `$this$scoped`.get<EventDispatcher>()
        return ResourceHolder(element)
    }
}

/**
 * Builds TemplatesRepository from six lookups; one is MediaClip, the type Factory26 builds from
 * six lookups of its own, so this recipe also depends on every type MediaClip needs.
 */
internal class FeatureDefinitionsFactory21 : Function2<Scope, ParametersHolder, TemplatesRepository> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): TemplatesRepository {
        val templateRepository = `$this$factory`.get<TemplateRepository>()
        val mediaClip = `$this$factory`.get<MediaClip>()
        val projectLocalSource = `$this$factory`.get<ProjectLocalSource>()
        val scope = `$this$factory`.get<CloseableCoroutineScope>()
        val context = `$this$factory`.get<Context>()
        val authApiClient = `$this$factory`.get<UserSessionManager>()
        return TemplatesRepository(templateRepository, mediaClip, projectLocalSource, scope, context, authApiClient)
    }
}

/**
 * Builds StateUpdater on TemplatesRepository, which chains through Factory21 to MediaClip and its
 * dependencies.
 */
internal class FeatureDefinitionsFactory22 : Function2<Scope, ParametersHolder, StateUpdater> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): StateUpdater {
        val repo = `$this$factory`.get<TemplatesRepository>()
        return StateUpdater(repo)
    }
}

/**
 * Builds VideoListLoader from TemplateRepository and UserSessionManager; Factory24 requests this
 * type.
 */
internal class FeatureDefinitionsFactory23 : Function2<Scope, ParametersHolder, VideoListLoader> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): VideoListLoader {
        val appenderformationApi = `$this$factory`.get<TemplateRepository>()
        val userSessionManager = `$this$factory`.get<UserSessionManager>()
        return VideoListLoader(appenderformationApi, userSessionManager)
    }
}

/**
 * Builds DelegatingCallback from a VideoListLoader, the type Factory23 builds, plus ThemeDefaults.
 */
internal class FeatureDefinitionsFactory24 : Function2<Scope, ParametersHolder, DelegatingCallback> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): DelegatingCallback {
        val videoListLoader = `$this$factory`.get<VideoListLoader>()
        val themeDefaults = `$this$factory`.get<ThemeDefaults>()
        return DelegatingCallback(videoListLoader, themeDefaults)
    }
}

/**
 * Builds TemplateDetailsRepository on TemplateRepository alone.
 */
internal class FeatureDefinitionsFactory25 : Function2<Scope, ParametersHolder, TemplateDetailsRepository> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): TemplateDetailsRepository {
        val templateRepository = `$this$factory`.get<TemplateRepository>()
        return TemplateDetailsRepository(templateRepository)
    }
}

/**
 * Builds MediaClip from TemplateDao, TemplateRepository, UserSessionManager, Context,
 * CloseableCoroutineScope and ThemeDefaults; Factory21, Factory28, Factory29 and Factory30 all
 * request this type.
 */
internal class FeatureDefinitionsFactory26 : Function2<Scope, ParametersHolder, MediaClip> {
    override fun invoke(`$this$single`: Scope, `it`: ParametersHolder): MediaClip {
        val templateDao = `$this$single`.get<TemplateDao>()
        val templateRepository = `$this$single`.get<TemplateRepository>()
        val authApiClient = `$this$single`.get<UserSessionManager>()
        val context = `$this$single`.get<Context>()
        val scope = `$this$single`.get<CloseableCoroutineScope>()
        val themeDefaults = `$this$single`.get<ThemeDefaults>()
        return MediaClip(templateDao, templateRepository, authApiClient, context, scope, themeDefaults)
    }
}

/**
 * Builds TemplateRatingRepository on TemplateRepository alone, as Factory25 does for
 * TemplateDetailsRepository.
 */
internal class FeatureDefinitionsFactory27 : Function2<Scope, ParametersHolder, TemplateRatingRepository> {
    override fun invoke(`$this$single`: Scope, `it`: ParametersHolder): TemplateRatingRepository {
        val templateRepository = `$this$single`.get<TemplateRepository>()
        return TemplateRatingRepository(templateRepository)
    }
}

/**
 * Builds TemplateFavoritesStore from eight lookups, needing both TemplateDao and
 * TemplateCategoryDao plus a ProjectLocalStore that neither Factory29 nor Factory30 requests.
 */
internal class FeatureDefinitionsFactory28 : Function2<Scope, ParametersHolder, TemplateFavoritesStore> {
    override fun invoke(`$this$single`: Scope, `it`: ParametersHolder): TemplateFavoritesStore {
        val templateDao = `$this$single`.get<TemplateDao>()
        val templateRepository = `$this$single`.get<TemplateRepository>()
        val mediaClip = `$this$single`.get<MediaClip>()
        val templateCategoryDao = `$this$single`.get<TemplateCategoryDao>()
        val projectLocalStore = `$this$single`.get<ProjectLocalStore>()
        val authApiClient = `$this$single`.get<UserSessionManager>()
        val context = `$this$single`.get<Context>()
        val themeDefaults = `$this$single`.get<ThemeDefaults>()
        return TemplateFavoritesStore(templateDao, templateRepository, mediaClip, templateCategoryDao, projectLocalStore, authApiClient, context, themeDefaults)
    }
}

/**
 * Builds IntroSelectionRepository from the same dependencies as Factory28 minus ProjectLocalStore
 * and Context, kept in the same relative order.
 */
internal class FeatureDefinitionsFactory29 : Function2<Scope, ParametersHolder, IntroSelectionRepository> {
    override fun invoke(`$this$single`: Scope, `it`: ParametersHolder): IntroSelectionRepository {
        val templateDao = `$this$single`.get<TemplateDao>()
        val templateRepository = `$this$single`.get<TemplateRepository>()
        val mediaClip = `$this$single`.get<MediaClip>()
        val templateCategoryDao = `$this$single`.get<TemplateCategoryDao>()
        val authApiClient = `$this$single`.get<UserSessionManager>()
        val themeDefaults = `$this$single`.get<ThemeDefaults>()
        return IntroSelectionRepository(templateDao, templateRepository, mediaClip, templateCategoryDao, authApiClient, themeDefaults)
    }
}

/**
 * Builds SyncRepository; unlike Factory29 it passes UserSessionManager before MediaClip and omits
 * TemplateCategoryDao, so each of these similar recipes must keep its own argument order to match
 * its constructor.
 */
internal class FeatureDefinitionsFactory30 : Function2<Scope, ParametersHolder, SyncRepository> {
    override fun invoke(`$this$single`: Scope, `it`: ParametersHolder): SyncRepository {
        val templateDao = `$this$single`.get<TemplateDao>()
        val templateRepository = `$this$single`.get<TemplateRepository>()
        val authApiClient = `$this$single`.get<UserSessionManager>()
        val mediaClip = `$this$single`.get<MediaClip>()
        val themeDefaults = `$this$single`.get<ThemeDefaults>()
        return SyncRepository(templateDao, templateRepository, authApiClient, mediaClip, themeDefaults)
    }
}
