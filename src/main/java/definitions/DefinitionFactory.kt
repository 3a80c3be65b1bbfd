/*
 * Builds one dependency instance per call for a DI container. The index fixed at construction
 * selects which class to build, and each constructor argument is fetched from the given Scope2
 * with scope.get by its type, in that constructor's parameter order. The DefinitionParameters
 * argument is never read, so per-call parameters cannot change what is built. The result is
 * returned as Any, and the caller casts it to whatever type it registered the index for. Some
 * indexes build the same class with identical lookups.
 */
package definitions

import app.obmelio.ObmeLioApi
import app.obmelio.ObmeLioService
import app.mivovia.repository.MivoViaRepository
import app.paywall.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.network.mivovia.ApiClientWrapper
import auth.AuthClient
import billing.BillingHelper
import client.NetworkClient
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import concurrency.AppCoroutineScope
import config.ImageToVideoConfig
import app.genai.credits.CreditGateViewModel
import app.support2.DebugLogViewModel
import di.Scope2
import download.DownloadController
import drag.DragListener
import editor.TemplateEditorViewModel
import app.templates4.ExportConfig
import app.templates4.ExportOptions
import app.resource.ResourceHandle
import imagegen.TextToImageDelegate
import imagegen.TextToImageRepository
import ai.imagemodels.AiImageModelMapper
import quaverio.QuaveRioViewModel
import kotlinx.serialization.json.Json
import app.login.LoginViewModel
import main.AppViewModel
import app.media3.ProjectSource
import app.network.parse.ApiService
import app.network.parse.ParseRequest
import app.network.parse.RepositoryProvider
import onboarding.OnboardingViewModel
import parameters.DefinitionParameters
import preferences.ThemeSettings
import ai.reference.tasks.PreviewVideoViewModel
import loading.ProgressStages
import app.project.state.ProjectStore
import app.mivovia.PurchaseOptions
import app.mivovia.PurchaseRepository
import app.result.ApiRepository
import app.core.resource.CloseableResource
import gallery.MediaSaver
import app.coroutine4.CloseableCoroutineScope
import app.network2.UserSessionManager
import app.network.AppSettings
import share.ShareOptions
import app.network.tts.TtsClientWrapper
import app.flow3.SubscriptionRepository
import app.videoeditor.tasks.CacheProvider
import app.videoeditor.tasks.CacheService
import app.model.TemplateModel
import ui.TemplatesDetailScreenPageViewModel
import events.TemplateEditorState
import app.home.TemplatesViewModel
import texttoimage.TextToImageApiRepository
import network.ThemeDefaults
import tracking.TrackingSource
import app.coroutine3.TtsRepository
import upload.UploadViewModel
import app.mivovia.screen.MivoViaVideoTypeViewModel

// Shared builder for several dependency definitions; the index picks which instance to create.
class DefinitionFactory(private val factoryIndex: Int) : (Scope2, DefinitionParameters) -> Any {
        /**
         * Each call runs a constructor directly, so every invocation yields a newly built object;
         * whether that object is reused is decided outside this method. Lookups run in argument
         * order, so for index 1 the ProjectSource is resolved before the AppCoroutineScope.
         */
        override fun invoke(scope: Scope2, params: DefinitionParameters): Any {
            // Handled indexes are 0 to 28. Any other value, negatives included, falls to the else
            // branch and builds ObmeLioService instead of failing, so a mistyped index shows
            // up only at the cast.
            return when (factoryIndex) {
                0 -> {
                    // Index 0 needs only a TextToImageRepository registered in the scope.
                    TextToImageApiRepository(scope.get<TextToImageRepository>())
                }
                1 -> {
                    CacheService(
                        scope.get<ProjectSource>(),
                        scope.get<AppCoroutineScope>(),
                    )
                }
                // Takes the same three dependency types, in the same order, as the
                // ObmeLioService built in the else branch.
                2 -> {
                    // Json is also requested by the else branch, so both branches rely on the same
                    // registration of that type.
                    ParseRequest(
                        scope.get<Json>(),
                        scope.get<ThemeDefaults>(),
                        scope.get<ApiService>()
                    )
                }
                3 -> {
                    // Index 3 needs both a RepositoryProvider and a CacheProvider registered.
                    TextToImageDelegate(
                        scope.get<RepositoryProvider>(),
                        scope.get<CacheProvider>(),
                    )
                }
                4 -> {
                    // AnalyticsTracker is requested by indexes 4, 5, 11, 12, 13, 19 and 21, so all
                    // of them fail together if it is missing from the scope.
                    TemplatesViewModel(
                        scope.get<SubscriptionRepository>(),
                        scope.get<Context>(),
                        scope.get<UserSessionManager>(),
                        scope.get<AnalyticsTracker>()
                    )
                }
                5 -> {
                    // Index 5 needs three of index 4's four types, but asks for them in a
                    // different order: AnalyticsTracker, UserSessionManager, Context.
                    DebugLogViewModel(
                        scope.get<AnalyticsTracker>(),
                        scope.get<UserSessionManager>(),
                        scope.get<Context>()
                    )
                }
                6 -> {
                    // Index 6 needs both SubscriptionRepository and PurchaseRepository. Indexes 25
                    // and 27 also need PurchaseRepository.
                    AppViewModel(
                        scope.get<UserSessionManager>(),
                        scope.get<SubscriptionRepository>(),
                        scope.get<PurchaseRepository>()
                    )
                }
                7 -> {
                    // Indexes 7, 9 and 20 each depend only on a SavedStateHandle from the scope.
                    NetworkClient(scope.get<SavedStateHandle>())
                }
                8 -> {
                    // Index 8 resolves ExportOptions before SavedStateHandle.
                    AuthClient(scope.get<ExportOptions>(), scope.get<SavedStateHandle>())
                }
                9 -> {
                    DownloadController(scope.get<SavedStateHandle>())
                }
                10 -> {
                    // Index 10 makes five lookups: ExportConfig, TemplateModel,
                    // UserSessionManager, AppSettings and SavedStateHandle. The scope must hold
                    // all five types.
                    TemplatesDetailScreenPageViewModel(
                        scope.get<ExportConfig>(),
                        scope.get<TemplateModel>(),
                        scope.get<UserSessionManager>(),
                        scope.get<AppSettings>(),
                        scope.get<SavedStateHandle>()
                    )
                }
                11 -> {
                    // Index 11 is the only branch that requests BillingHelper. Its first three
                    // lookups match index 12's in the same order, and index 13 takes the first two
                    // of them.
                    LoginViewModel(
                        scope.get<ApiRepository>(),
                        scope.get<AnalyticsTracker>(),
                        scope.get<Context>(),
                        scope.get<BillingHelper>()
                    )
                }
                12 -> {
                    TemplateEditorViewModel(
                        scope.get<ApiRepository>(),
                        scope.get<AnalyticsTracker>(),
                        scope.get<Context>()
                    )
                }
                13 -> {
                    TemplateEditorState(
                        scope.get<ApiRepository>(),
                        scope.get<AnalyticsTracker>()
                    )
                }
                14 -> {
                    // Index 14 wraps the ApiClientWrapper from the scope.
                    MivoViaRepository(scope.get<ApiClientWrapper>())
                }
                15 -> {
                    // Index 15 is the only branch that requests CloseableResource.
                    UploadViewModel(scope.get<CloseableResource>())
                }
                16 -> {
                    // ThemeDefaults is also requested by indexes 2, 22 and 23 and by the else
                    // branch.
                    TtsRepository(
                        scope.get<Context>(),
                        scope.get<ThemeDefaults>(),
                        scope.get<TtsClientWrapper>()
                    )
                }
                17 -> {
                    // Index 17 gets a CloseableCoroutineScope, which is a different type from the
                    // AppCoroutineScope used by index 1.
                    ProjectStore(
                        scope.get<ThemeSettings>(),
                        scope.get<CloseableCoroutineScope>(),
                        scope.get<UserSessionManager>(),
                    )
                }
                18 -> {
                    // Index 18 takes no constructor arguments, so it makes no scope lookup and
                    // needs no registration.
                    OnboardingViewModel()
                }
                19 -> {
                    DragListener(
                        scope.get<UserSessionManager>(),
                        scope.get<AnalyticsTracker>()
                    )
                }
                20 -> {
                    MivoViaVideoTypeViewModel(scope.get<SavedStateHandle>())
                }
                21 -> {
                    // Index 21 makes five lookups. PurchaseOptions and ResourceHandle are
                    // requested by no other branch.
                    CreditGateViewModel(
                        scope.get<PurchaseOptions>(),
                        scope.get<AnalyticsTracker>(),
                        scope.get<UserSessionManager>(),
                        scope.get<SubscriptionRepository>(),
                        scope.get<ResourceHandle>()
                    )
                }
                22 -> {
                    // Indexes 22 and 23 build the same class with the same single lookup, so the
                    // two definitions differ only in the index that selects them.
                    ProgressStages(scope.get<ThemeDefaults>())
                }
                23 -> {
                    ProgressStages(scope.get<ThemeDefaults>())
                }
                24 -> {
                    // Indexes 24 and 26 run identical code, resolving the same five types in the
                    // same order. Indexes 25 and 27 below do the same for QuaveRioViewModel.
                    PreviewVideoViewModel(
                        scope.get<SavedStateHandle>(),
                        scope.get<MediaSaver>(),
                        scope.get<AppSettings>(),
                        scope.get<TrackingSource>(),
                        scope.get<ImageToVideoConfig>()
                    )
                }
                25 -> {
                    // The mode comes from the scope, not from the unread params, so this view
                    // model gets whatever QuaveRioMode is registered there.
                    QuaveRioViewModel(
                        scope.get<QuaveRioMode>(),
                        scope.get<PurchaseRepository>()
                    )
                }
                26 -> {
                    PreviewVideoViewModel(
                        scope.get<SavedStateHandle>(),
                        scope.get<MediaSaver>(),
                        scope.get<AppSettings>(),
                        scope.get<TrackingSource>(),
                        scope.get<ImageToVideoConfig>()
                    )
                }
                27 -> {
                    QuaveRioViewModel(
                        scope.get<QuaveRioMode>(),
                        scope.get<PurchaseRepository>()
                    )
                }
                28 -> {
                    // Index 28 is the last handled value, so any larger index reaches the else
                    // branch.
                    AiImageModelMapper(
                        scope.get<ShareOptions>(),
                        scope.get<SubscriptionRepository>()
                    )
                }
                else -> {
                    // This branch needs an ObmeLioApi in the scope, a type that no numbered branch
                    // requests.
                    ObmeLioService(
                        scope.get<Json>(),
                        scope.get<ThemeDefaults>(),
                        scope.get<ObmeLioApi>()
                    )
                }
            }
        }
}
