/*
 * Builds one of ten app objects chosen by an integer fixed at construction, filling each object's
 * constructor from Koin's scope. A single `invoke` call maps `kind` to a branch, resolves that
 * branch's dependencies with `scope.get`, and returns the new object typed as `Any`. No state is
 * shared between calls, and `parameters` is never read. Kind 7 is the only branch that does more
 * than construct: it also starts a flow subscription tied to the new view model's scope.
 */
package app.config3

import android.content.Context
import app.aiservice.MelnoVexApi
import app.aiservice.MelnoVexRepository
import app.galvavo.MivoViaModelApi
import app.galvavo.MivoViaModelRepository
import app.api.ApiClient
import app.billing.BillingManager
import app.categories.CategoriesViewModel
import app.core.resource.CloseableResource
import app.coroutine4.CloseableCoroutineScope
import app.download.DownloadManager
import app.editor.player.EditorSettingsViewModel
import app.editor.player.MultiStateLambda
import app.editor2.ProjectRepository
import app.flow3.SubscriptionRepository
import app.generation.target.GenerationTarget
import app.quaverio.QuaveRioRepository
import app.imagevideo.QuaveRioApi
import app.inspiration.InspirationFetcher
import app.inspiration2.InspirationApi
import app.inspiration2.InspirationRepository
import app.inspiration2.InspirationRepositoryImpl
import app.media5.TextPositionCompanion
import app.network.AppSettings
import app.network.continuation.HistoryStore
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.progress.FileDownloader
import app.promptanalyzer.PromptAnalyzerPort
import app.resource.ResourceHandle
import app.styles.StylesViewModel
import app.templates4.TemplatesDispatcher
import app.templates4.TemplatesSavedState
import app.texttoimage4.TextToImageHistoryRepository
import app.tracking.TrackingSource
import genai.styles.GenAIStylesState
import imagegen.TextToImageRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import network.ThemeDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `kind` is the only state and never changes, so each factory instance always yields the same kind
 * of object; the function type matches Koin's definition lambda shape.
 */
class ModuleFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Every dependency comes from the scope, so a type missing from the Koin graph makes `get`
     * throw here instead of returning a partly built object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only 0 through 9 are matched explicitly; any other value, for example 10 or -1, falls
        // through to `else` and produces a `MelnoVexRepository`.
        return when (kind) {
            // Kinds 0, 6 and the `else` branch follow the same pattern of `Json` plus
            // `ThemeDefaults` plus one API type; only the API type differs.
            0 -> InspirationRepositoryImpl(json = scope.get<Json>(), themeDefaults = scope.get<ThemeDefaults>(), inspirationApi = scope.get<InspirationApi>())
            1 -> InspirationFetcher(inspirationRepository = scope.get<InspirationRepository>())
            2 -> DownloadManager(context = scope.get<Context>(), fileDownloader = scope.get<FileDownloader>(), imageRepository = scope.get<ProjectRepository>(), closeableScope = scope.get<CloseableCoroutineScope>())
            3 -> HistoryStore(repository = scope.get<TextToImageRepository>(), coroutineScope = scope.get<CloseableCoroutineScope>(), userSessionManager = scope.get<UserSessionManager>())
            // This branch resolves a `HistoryStore` from the scope, so a `HistoryStore` definition
            // must be resolvable for kind 4 to succeed.
            4 -> TextToImageHistoryRepository(repository = scope.get<TextToImageRepository>(), historyStore = scope.get<HistoryStore>(), userSessionManager = scope.get<UserSessionManager>(), coroutineScope = scope.get<CloseableCoroutineScope>(), networkResource = scope.get<CloseableResource>())
            5 -> CategoriesViewModel(savedStateHandle = scope.get<TemplatesSavedState>(), userSessionManager = scope.get<UserSessionManager>(), templatesDispatcher = scope.get<TemplatesDispatcher>(), analyticsTracker = scope.get<AnalyticsTracker>())
            6 -> MivoViaModelRepository(json = scope.get<Json>(), themeDefaults = scope.get<ThemeDefaults>(), mivoViaModelApi = scope.get<MivoViaModelApi>())
            // The port is resolved before the view model is created, so a missing
            // `PromptAnalyzerPort` fails before any subscription starts; the view model's own
            // arguments are fixed values, not scope lookups.
            7 -> scope.get<PromptAnalyzerPort>().let { promptAnalyzerPort ->
                StylesViewModel(styleFetcher = GenAIStylesState(savedStateHandle = emptyList()), savedStateHandle = TextPositionCompanion(5)).let { stylesViewModel ->
                    promptAnalyzerPort.styleFetcher.flow.onEach(MultiStateLambda(block = stylesViewModel, viewModelVm = null)).launchIn(stylesViewModel.scope())
                    // The view model itself is returned, not the Job from `launchIn`.
                    stylesViewModel
                }
            }
            // Kind 8 needs nine scope lookups, and each one must resolve for the view model to be
            // built.
            8 -> EditorSettingsViewModel(apiClient = scope.get<ApiClient>(), resourceHandle = scope.get<ResourceHandle>(), localStorage = scope.get<SharedAccess>(), subscriptionRepository = scope.get<SubscriptionRepository>(), userSessionManager = scope.get<UserSessionManager>(), appSettings = scope.get<AppSettings>(), analyticsTracker = scope.get<AnalyticsTracker>(), generationTarget = scope.get<GenerationTarget>(), billingManager = scope.get<BillingManager>())
            9 -> QuaveRioRepository(api = scope.get<QuaveRioApi>(), trackingSource = scope.get<TrackingSource>(), closeableCoroutineScope = scope.get<CloseableCoroutineScope>())
            else -> MelnoVexRepository(json = scope.get<Json>(), themeDefaults = scope.get<ThemeDefaults>(), melnoVexApi = scope.get<MelnoVexApi>())
        }
    }
}
