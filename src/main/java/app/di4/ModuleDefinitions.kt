/*
 * Builds the app's dependency objects for Koin, where each ModuleDefinitions value stands for one
 * definition and its index picks which object invoke constructs. On each call, the chosen branch
 * pulls every constructor argument from the given Scope by type, with no qualifier and no
 * parameters, then passes them by position to the constructor. Every invoke constructs a fresh
 * object, so the lifetime named in the branch comments (single, factory, scoped, viewModel,
 * worker) is set where each instance is registered, not here. Several branches request types that
 * other branches build, such as FavoriteRepository, TemplatesViewModel and ProfileState, so
 * resolving one index can call back into another.
 */
package app.di4

import android.content.Context
import androidx.lifecycle.b1_2
import androidx.work.WorkerParameters
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.cydetec.WelraTroRepository
import app.welratro.generation.WelraTroGenerationRepository
import app.welratro.timeline.WelraTroProjectRepository
import app.analytics.AnalyticsTracker
import app.api.MediaApi
import app.media2.ContextProvider
import app.controller.ViewModelController
import app.credits2.PlanViewModel
import app.database.AppDatabase
import app.delegate.SearchDelegate
import app.drafts.DraftRepository
import app.drafts.DraftSettings
import app.effects.TemplateDetailViewModel
import app.exam.ExamRepository
import app.experiments.AbTestFlags
import app.favorites.FavoriteRepository
import app.favorites.TemplatesViewModel
import app.favorites.UserExportsViewModel
import favorites.sync.FavoritesSyncJob
import favorites.sync.FavoritesSyncWorker
import favorites.sync.MediaCache
import favorites.sync.MediaSyncManager
import favorites.sync.MediaSyncService
import favorites.sync.MediaSyncUseCase
import favorites.sync.MediaUploader
import app.files.FileCleaner
import app.files.FileManager
import app.gallery.save.MediaSaver
import app.genai.GenAiRepository
import app.inspiration2.InspirationApi
import app.inspiration2.InspirationRepository
import app.inspiration2.InspirationRepositoryImpl
import templates.TemplatesDetailViewModel
import app.locale.LocaleManager
import app.logging.LegacyAnalyticsTracker
import app.media.MediaSource
import app.network.mivovia.MivoViaApiClient
import app.network.templates.TemplateRepository
import app.payment.PaymentState
import texttoimage.imagepreview.PreviewImageViewModel
import app.profile.ProfileViewModel
import app.profile.account.AccountState
import app.profile.state.ProfileState
import app.project.delete.RalteTroRepository
import app.remote.ResponseFetcher
import app.render.RenderViewModel
import app.settings.SettingsViewModel
import app.socket.SocketClient
import app.sync.SyncDao
import app.template.Template
import app.theme.DefaultTokens
import mivovia.generator.state.JalroBexViewModel
import billing.BillingManager
import category.params.AppSession
import category.params.CourseSource
import category.params.LessonSource
import category.params.ProjectDataSource
import com.lanrovo.sync.workers.SyncWorker
import editor.sheets.TemplatesDetailScreenPageViewModel
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.FileStorage

/**
 * Implementing the (Scope, ParametersHolder) -> Any function type lets an instance be handed to
 * Koin wherever a definition lambda is expected. The index is fixed at construction and selects
 * the same branch on every call.
 */
class ModuleDefinitions(val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * The return type is Any, so the compiler cannot check that the type an instance is registered
     * under matches the object its index returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices 0 through 28 have their own branches. Any other value, such as 29 or -1, falls
        // to the else branch and builds a PreviewImageViewModel, so an out-of-range index does not
        // throw here.
        return when (index) {
            // single<ContextProvider>
            0 -> {
                // Each scope.get call passes null for the qualifier and for the parameters, so it
                // resolves the unqualified definition of that class. If Koin finds none, it throws
                // and the object is not built.
                val context = scope.get<Context>(Context::class, null, null)
                ContextProvider(context)
            }

            // worker<SyncWorker>
            1 -> {
                val context = scope.get<Context>(Context::class, null, null)
                // WorkerParameters is resolved like any other dependency, so this branch works
                // only when the scope can supply one at the moment the worker is created.
                val workerParameters = scope.get<WorkerParameters>(WorkerParameters::class, null, null)
                val courseSource = scope.get<CourseSource>(CourseSource::class, null, null)
                val projectDataSource = scope.get<ProjectDataSource>(ProjectDataSource::class, null, null)
                val lessonSource = scope.get<LessonSource>(LessonSource::class, null, null)
                val syncDao = scope.get<SyncDao>(SyncDao::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                // Arguments are matched by position, not by name. The seven values must stay in
                // the order of SyncWorker's constructor, and two arguments of the same type would
                // still compile if swapped.
                SyncWorker(context, workerParameters, courseSource, projectDataSource, lessonSource, syncDao, tokens)
            }

            // viewModel<ViewModelController>
            2 -> {
                // The view model branches at indices 2, 3, 4, 5, 22 and 26, and the else branch,
                // all request b1_2 this way. Each of them depends on a b1_2 definition being
                // reachable from the scope they run in.
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                ViewModelController(handle)
            }

            // viewModel<TemplatesDetailViewModel>
            3 -> {
                val source = scope.get<LessonSource>(LessonSource::class, null, null)
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                TemplatesDetailViewModel(source, handle)
            }

            // viewModel<SettingsViewModel>
            4 -> {
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                SettingsViewModel(handle)
            }

            // viewModel<TemplatesDetailScreenPageViewModel>
            5 -> {
                val appSession = scope.get<AppSession>(AppSession::class, null, null)
                // The Template is taken from the scope by type, so every
                // TemplatesDetailScreenPageViewModel built through this scope receives whichever
                // Template that scope resolves. The local name lesson does not change what is
                // looked up.
                val lesson = scope.get<Template>(Template::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val abTestFlags = scope.get<AbTestFlags>(AbTestFlags::class, null, null)
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                TemplatesDetailScreenPageViewModel(appSession, lesson, userSession, abTestFlags, handle)
            }

            // viewModel<LoginViewModel>
            6 -> {
                val fetcher = scope.get<ResponseFetcher>(ResponseFetcher::class, null, null)
                val tracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                val legacyTracker = scope.get<LegacyAnalyticsTracker>(LegacyAnalyticsTracker::class, null, null)
                // LoginViewModel is referenced by its full package name because it is not among
                // the imports. Indices 7, 22 and 25 do the same for their classes.
                app.login.LoginViewModel(fetcher, tracker, context, legacyTracker)
            }

            // viewModel<TemplateListViewModel>
            7 -> {
                val fetcher = scope.get<ResponseFetcher>(ResponseFetcher::class, null, null)
                val tracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                // These are the same ResponseFetcher, AnalyticsTracker and Context lookups as
                // index 6, without the legacy tracker. Index 8 takes only the first two.
                app.action2.TemplateListViewModel(fetcher, tracker, context)
            }

            // viewModel<TemplateDetailViewModel>
            8 -> {
                val fetcher = scope.get<ResponseFetcher>(ResponseFetcher::class, null, null)
                val tracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                TemplateDetailViewModel(fetcher, tracker)
            }

            // single<WelraTroProjectRepository>
            9 -> {
                val generation = scope.get<WelraTroRepository>(WelraTroRepository::class, null, null)
                val projects = scope.get<RalteTroRepository>(RalteTroRepository::class, null, null)
                val socket = scope.get<SocketClient>(SocketClient::class, null, null)
                // The three arguments are passed in the order generation, projects, socket. The
                // local names are only labels and do not affect which definitions are resolved.
                WelraTroProjectRepository(generation, projects, socket)
            }

            // factory<TemplatesViewModel>
            10 -> {
                val templateRepository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                val favoriteRepository = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null)
                val mediaCache = scope.get<FileManager>(FileManager::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                // TemplatesViewModel needs a FavoriteRepository, which index 15 builds from six
                // dependencies. Resolving this branch can therefore run index 15 first, if that is
                // how FavoriteRepository is registered.
                TemplatesViewModel(templateRepository, favoriteRepository, mediaCache, fileStorage, context, userSession)
            }

            // factory<MediaSyncUseCase>
            11 -> {
                // MediaSyncUseCase gets its TemplatesViewModel through the scope, which index 10
                // can supply. Each call here receives whatever instance that registration yields:
                // a new one per call if it is a factory, a shared one if it is not.
                val viewModel = scope.get<TemplatesViewModel>(TemplatesViewModel::class, null, null)
                MediaSyncUseCase(viewModel)
            }

            // factory<UserExportsViewModel>
            12 -> {
                val repository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                UserExportsViewModel(repository, userSession)
            }

            // factory<MediaSyncService>
            13 -> {
                // This follows the same pattern as index 11. The UserExportsViewModel comes from
                // the scope, and index 12 builds one from TemplateRepository and
                // UserSessionManager.
                val viewModel = scope.get<UserExportsViewModel>(UserExportsViewModel::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                MediaSyncService(viewModel, tokens)
            }

            // factory<MediaUploader>
            14 -> {
                val repository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                // Indices 10, 12 and 14 to 19 all take TemplateRepository. Whether they share one
                // instance depends on how TemplateRepository is registered.
                MediaUploader(repository)
            }

            // single<FavoriteRepository>
            15 -> {
                // Indices 10, 17, 18 and 19 all request FavoriteRepository. If any one of its six
                // dependencies fails to resolve, those four branches fail as well.
                val database = scope.get<AppDatabase>(AppDatabase::class, null, null)
                val templateRepository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                FavoriteRepository(database, templateRepository, userSession, context, fileStorage, tokens)
            }

            // single<MediaCache>
            16 -> {
                val repository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                // This has the same single-dependency shape as index 14, wrapping the resolved
                // TemplateRepository.
                MediaCache(repository)
            }

            // single<MediaSyncManager>
            17 -> {
                val database = scope.get<AppDatabase>(AppDatabase::class, null, null)
                val templateRepository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                val favoriteRepository = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null)
                val syncDao = scope.get<SyncDao>(SyncDao::class, null, null)
                val fileCleaner = scope.get<FileCleaner>(FileCleaner::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                // The eight arguments follow MediaSyncManager's constructor order exactly. A new
                // dependency needs its own scope.get here and must be inserted at the matching
                // position in this call.
                MediaSyncManager(database, templateRepository, favoriteRepository, syncDao, fileCleaner, userSession, context, tokens)
            }

            // single<FavoritesSyncJob>
            18 -> {
                val database = scope.get<AppDatabase>(AppDatabase::class, null, null)
                val templateRepository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                // This value is requested as FavoriteRepository and passed third to
                // FavoritesSyncJob. Index 19 passes the same type fourth to FavoritesSyncWorker.
                val mediaSyncService = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null)
                val syncDao = scope.get<SyncDao>(SyncDao::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                FavoritesSyncJob(database, templateRepository, mediaSyncService, syncDao, userSession, tokens)
            }

            // single<FavoritesSyncWorker>
            19 -> {
                val database = scope.get<AppDatabase>(AppDatabase::class, null, null)
                // This lookup asks for TemplateRepository; the local name does not change the type
                // that is resolved.
                val inspirationRepository = scope.get<TemplateRepository>(TemplateRepository::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val mediaSyncService = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                FavoritesSyncWorker(database, inspirationRepository, userSession, mediaSyncService, tokens)
            }

            // factory<InspirationRepositoryImpl>
            20 -> {
                // Json is resolved from the scope rather than created here.
                // InspirationRepositoryImpl and DraftRepository (index 23) therefore both get
                // their serialization settings from the same Json definition.
                val json = scope.get<Json>(Json::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                val inspirationApi = scope.get<InspirationApi>(InspirationApi::class, null, null)
                InspirationRepositoryImpl(json, tokens, inspirationApi)
            }

            // factory<SearchDelegate>
            21 -> {
                // SearchDelegate asks for the InspirationRepository type, while index 20 builds
                // InspirationRepositoryImpl. This branch resolves only if some definition answers
                // for InspirationRepository.
                val repository = scope.get<InspirationRepository>(InspirationRepository::class, null, null)
                SearchDelegate(repository)
            }

            // viewModel<SubscriptionViewModel>
            22 -> {
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                val examSource = scope.get<ExamSource>(ExamSource::class, null, null)
                val billingManager = scope.get<BillingManager>(BillingManager::class, null, null)
                // RenderViewModel is resolved from the scope as a plain constructor dependency,
                // not through a view model owner.
                val renderViewModel = scope.get<RenderViewModel>(RenderViewModel::class, null, null)
                val localeManager = scope.get<LocaleManager>(LocaleManager::class, null, null)
                app.subscription.SubscriptionViewModel(handle, examSource, billingManager, renderViewModel, localeManager)
            }

            // factory<DraftRepository>
            23 -> {
                val json = scope.get<Json>(Json::class, null, null)
                val tokens = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                val conf = scope.get<DraftSettings>(DraftSettings::class, null, null)
                // DraftRepository receives Json, DefaultTokens and DraftSettings, in that order.
                DraftRepository(json, tokens, conf)
            }

            // viewModel<PlanViewModel>
            24 -> {
                val welraTroGenerationRepository = scope.get<WelraTroGenerationRepository>(WelraTroGenerationRepository::class, null, null)
                val examRepository = scope.get<ExamRepository>(ExamRepository::class, null, null)
                val tracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                // Like index 8, this view model branch takes neither b1_2 nor Context, only
                // repositories and the tracker.
                PlanViewModel(welraTroGenerationRepository, examRepository, tracker)
            }

            // single<MivoViaRepository> for MivoViaApiClient
            25 -> {
                // MivoViaApiClient must have its own definition. This branch only wraps it and
                // does no setup of its own.
                val client = scope.get<MivoViaApiClient>(MivoViaApiClient::class, null, null)
                // The returned object wraps the client resolved just above. Its lifetime depends
                // on how this definition is registered.
                mivovia.data.MivoViaRepository(client)
            }

            // viewModel<JalroBexViewModel>
            26 -> {
                val paymentState = scope.get<PaymentState>(PaymentState::class, null, null)
                // This holds the GenAiRepository. The MivoViaRepository built by index 25 is not
                // requested here.
                val mivoViaRepository = scope.get<GenAiRepository>(GenAiRepository::class, null, null)
                val userSession = scope.get<UserSessionManager>(UserSessionManager::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                val mediaRepository = scope.get<MediaApi>(MediaApi::class, null, null)
                val conf = scope.get<DefaultTokens>(DefaultTokens::class, null, null)
                val abTestFlags = scope.get<AbTestFlags>(AbTestFlags::class, null, null)
                val localeManager = scope.get<LocaleManager>(LocaleManager::class, null, null)
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                // The nine arguments are positional, with the GenAiRepository value second and
                // b1_2 last, as the constructor expects.
                JalroBexViewModel(paymentState, mivoViaRepository, userSession, context, mediaRepository, conf, abTestFlags, localeManager, handle)
            }

            // scoped<ProfileState>
            27 -> {
                // The else branch passes a ProfileState to PreviewImageViewModel, and this branch
                // builds one from an AnalyticsTracker. Under a scoped registration, each scope
                // holds its own instance.
                val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                ProfileState(analyticsTracker)
            }

            // viewModel<ProfileViewModel>
            28 -> {
                // AccountState is resolved by type, and no branch in this class builds it, so its
                // definition must come from elsewhere in the container.
                val accountState = scope.get<AccountState>(AccountState::class, null, null)
                val context = scope.get<Context>(Context::class, null, null)
                ProfileViewModel(accountState, context)
            }

            // viewModel<PreviewImageViewModel>
            else -> {
                val handle = scope.get<b1_2>(b1_2::class, null, null)
                val mediaSaver = scope.get<MediaSaver>(MediaSaver::class, null, null)
                // The ProfileState built by index 27 is what imageDisplayState holds. If index 27
                // is registered as scoped, the preview view model receives the instance tied to
                // the scope it is resolved in.
                val imageDisplayState = scope.get<ProfileState>(ProfileState::class, null, null)
                val mediaSource = scope.get<MediaSource>(MediaSource::class, null, null)
                PreviewImageViewModel(handle, mediaSaver, imageDisplayState, mediaSource)
            }
        }
    }
}
