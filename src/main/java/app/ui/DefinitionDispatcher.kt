/*
 * Builds, according to the index fixed at construction, either a piece of composable UI or one
 * dependency object, all behind the single invoke method. Composable branches take an o_2 and an
 * Int of change flags, test them with composer.T, and return Unit. Dependency branches take a
 * tm0.a_2 scope and a pm0.a_2 parameter holder. They collect collaborators with scope.f and
 * caller-supplied values with params.c or the positional list params.a_3, then return a newly
 * built object. The only state kept between calls is index, so every call builds its result from
 * scratch.
 */
package app.ui

import analytics.AnalyticsTracker
import android.content.Context
import api.ContentApi
import billing.BillingRepository
import callbacks.CallbackEvent
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.lanrovo.db.RFDB
import config.ApiConfig
import content.ContentRepository
import core.AppSettings
import core.ResourceProvider
import core.SessionManager
import credits.CreditsRepository
import data.DataRepository
import data.RemoteDataSource
import details.DetailsViewModel
import drafts.DraftRepository
import editor.EditorReadStage
import editor.state.GenAiViewModel
import endpoints.ApiEndpoint
import exports.ExportRepository
import favorites.FavoritesRepository
import fonts.FontRepository
import gallery.GalleryMediaSource
import generation.GenerationMode
import handlers.StoreHandler
import home.HomeViewModel
import info.InfoViewModel
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import library.LibraryRepository
import librarygrid.LibraryViewModel
import librarysource.LibraryMediaSource
import loaders.LoadTask
import media.ImageProcessor
import media.MediaRequest
import media.MediaStorage
import app.projects3.MediaType2
import music.MusicRepository
import navigation.ScreenArgs
import network.HttpClientFactory
import notifications.NotificationRepository
import org.koin.core.error.DefinitionParameterException
import overview.OverviewViewModel
import app.layout2.ga_2
import app.layout2.k1_2
import picker.PickerViewModel
import preview.PreviewState
import preview.PreviewStore
import prompts.PromptRepository
import purchases.PurchaseRepository
import app.ui.compose4.StringKeys
import render.RenderService
import scopes.sharedScope
import selection.SelectionViewModel
import services.AppService
import services.DefaultAppService
import sessions.SessionFactory
import sessions.SessionKey
import app.media.MediaSource
import sourcetypes.SourceType
import storage.FileStorage
import store.Store
import studio.DefaultStudioMode
import studio.StudioMode
import studioui.StudioViewModel
import sync.SyncManager
import tabs.TabIcons
import templates.TemplateRepository
import app.coroutine2.o_2
import uploads.UploadManager
import user.UserRepository
import viewmodels.DataViewModel
import viewmodels.ImageViewModel
import viewmodels.RemoteViewModel
import viewmodels.SessionViewModel

/**
 * Koin definitions and composable lambdas, selected by [index].
 */
class DefinitionDispatcher(
    @JvmField val index: Int
) : uj0.e_2 {
    /**
     * The first statements of each branch cast p1 and p2, so arguments of the wrong type throw
     * ClassCastException before anything is looked up or built. Because index never changes, one
     * instance always takes the same branch, and any index outside 0 to 28, including negatives,
     * falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // Worked flags: changed = 2 gives T(0, false), since 2 and 3 equals 2. changed = 3
                // gives T(1, true), and changed = 6 gives T(0, false), since 6 and 3 equals 2.
                // Only a true result from T reaches the k1_2.a call below; any false result goes
                // to composer.W instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Every argument except the composer is a constant, so once T returns true the
                    // output does not depend on changed.
                    k1_2.a(54, 12, 0L, null, "More", composer, TabIcons.more)
                } else {
                    composer.W()
                }
                // The branch returns Unit so that invoke yields a value of Any? in every case.
                Unit
            }
            1 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // Uses the same flag test as branch 0; changed = 3 reaches ga_2.b, and changed = 2
                // goes to composer.W.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Apart from the composer, every argument is a literal, including "Title" and
                    // the trailing ints, so the call is identical on every composition.
                    ga_2.b(
                        "Title", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            2 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                // The repository is fetched before the ScreenArgs check, so a missing ScreenArgs
                // is reported only after this lookup has already succeeded.
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                // ScreenArgs is required: when params.c gives null, the branch throws
                // DefinitionParameterException, with a message naming the type through vm0.a_2.a,
                // and no view model is built.
                val args: ScreenArgs = params.c(ScreenArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(ScreenArgs::class) + "'"
                    )
                // Context is fetched last, after the required argument has been checked.
                val context: Context = scope.f(Context::class, null, null)
                // The constructor receives the repository, the args and the context in the same
                // order they were obtained.
                OverviewViewModel(repository, args, context)
            }
            3 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                // Same required-argument rule as branch 2: a null from params.c ends the branch
                // with DefinitionParameterException before any store is created.
                val args: ScreenArgs = params.c(ScreenArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(ScreenArgs::class) + "'"
                    )
                // The store starts from a PreviewState built with gj0.s_2.g and a null second
                // field, together with a StoreHandler given 8.
                val state = PreviewState(gj0.s_2.g, null)
                val handler = StoreHandler(8)
                val store: Store = PreviewStore(state, handler)
                // A LoadTask holding the repository, the args and the store itself is handed to
                // lk0.a0_2.A along with the store's own coroutineScope(). The store is returned
                // straight after that call, so the caller receives the same store object the task
                // was given.
                lk0.a0_2.A(store.coroutineScope(), null, null, LoadTask(repository, args, store, null, 4), 3)
                store
            }
            4 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                val args: ScreenArgs = params.c(ScreenArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(ScreenArgs::class) + "'"
                    )
                // Unlike branches 2 and 5, this view model takes no Context; it is built from the
                // repository and the required args alone.
                DetailsViewModel(repository, args)
            }
            5 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                val args: ScreenArgs = params.c(ScreenArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(ScreenArgs::class) + "'"
                    )
                val context: Context = scope.f(Context::class, null, null)
                // Built from the same inputs as branch 2, but produces an InfoViewModel instead of
                // an OverviewViewModel.
                InfoViewModel(repository, args, context)
            }
            6 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                // Positional values come from params.a_3 by index, so a list with fewer than two
                // entries throws IndexOutOfBoundsException.
                val values: List<*> = params.a_3
                // Slot 0 may hold null, which is passed on as a null position. Slot 1 must be a
                // non-null Boolean, or the cast throws.
                val position = values[0] as Int?
                val flag = values[1] as Boolean
                // ScreenArgs is looked up by type through params.c, separately from the positional
                // slots read above.
                val args: ScreenArgs = params.c(ScreenArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(ScreenArgs::class) + "'"
                    )
                SelectionViewModel(repository, position, flag, args)
            }
            7 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                // The bn0.t0_2 lookup uses a qualifier named after ApiEndpoint.Base, so it selects
                // the entry registered under that name rather than an unqualified one.
                val qualifier = StringKeys.named(ApiEndpoint.Base)
                // The RemoteApi returned by bn0.t0_2.b for RemoteApi's Java class is what this
                // branch yields.
                val api: RemoteApi = (scope.f(bn0.t0_2::class, null, qualifier) as bn0.t0_2)
                    .b(RemoteApi::class.java)
                api
            }
            8 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val context: Context = scope.f(Context::class, null, null)
                val coroutineScope: lk0.y_2 = scope.f(lk0.y_2::class, null, null)
                val settings: AppSettings = scope.f(AppSettings::class, null, null)
                // DataRepository gets the Context, the lk0.y_2 instance and AppSettings, each
                // looked up without a qualifier.
                DataRepository(context, coroutineScope, settings)
            }
            9 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val api: RemoteApi = scope.f(RemoteApi::class, null, null)
                // RemoteDataSource wraps whichever RemoteApi the scope yields for an unqualified
                // RemoteApi lookup.
                RemoteDataSource(api)
            }
            10 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val repository: DataRepository = scope.f(DataRepository::class, null, null)
                val savedState: androidx.lifecycle.b1_2 = scope.f(androidx.lifecycle.b1_2::class, null, null)
                // The androidx.lifecycle.b1_2 instance comes from the scope, like every other
                // dependency here, and is not taken from params.
                DataViewModel(repository, savedState)
            }
            11 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val context: Context = scope.f(Context::class, null, null)
                MediaStorage(context)
            }
            12 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val first: g7.e_2 = scope.f(g7.e_2::class, null, null)
                val second: y7.m_2 = scope.f(y7.m_2::class, null, null)
                // ImageProcessor is built from g7.e_2 and y7.m_2, both fetched from the scope.
                ImageProcessor(first, second)
            }
            13 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val processor: ImageProcessor = scope.f(ImageProcessor::class, null, null)
                val storage: MediaStorage = scope.f(MediaStorage::class, null, null)
                // ImageViewModel pairs ImageProcessor and MediaStorage, the types built by
                // branches 12 and 11.
                ImageViewModel(processor, storage)
            }
            14 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val dataSource: RemoteDataSource = scope.f(RemoteDataSource::class, null, null)
                val session: SessionManager = scope.f(SessionManager::class, null, null)
                val savedState: androidx.lifecycle.b1_2 = scope.f(androidx.lifecycle.b1_2::class, null, null)
                RemoteViewModel(dataSource, session, savedState)
            }
            15 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val session: SessionManager = scope.f(SessionManager::class, null, null)
                val library: LibraryRepository = scope.f(LibraryRepository::class, null, null)
                // MediaType2 is optional here: a null from params.c is passed straight to
                // LibraryViewModel, and no exception is thrown.
                val mediaType: MediaType2? = params.c(MediaType2::class)
                LibraryViewModel(session, library, mediaType)
            }
            16 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                // The gallery source is fetched without a qualifier and used through its
                // MediaSource type.
                val source: MediaSource = scope.f(GalleryMediaSource::class, null, null)
                val request: MediaRequest = params.c(MediaRequest::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(MediaRequest::class) + "'"
                    )
                PickerViewModel(source, request)
            }
            17 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                // This picker differs from branch 16 only in its source: a LibraryMediaSource
                // looked up under the SourceType.MEDIA_LIBRARY name.
                val qualifier = StringKeys.named(SourceType.MEDIA_LIBRARY)
                val source: MediaSource = scope.f(LibraryMediaSource::class, null, qualifier)
                // As in branch 16, MediaRequest is required and a missing one throws
                // DefinitionParameterException.
                val request: MediaRequest = params.c(MediaRequest::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(MediaRequest::class) + "'"
                    )
                PickerViewModel(source, request)
            }
            18 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val session: SessionManager = scope.f(SessionManager::class, null, null)
                val savedState: androidx.lifecycle.b1_2 = scope.f(androidx.lifecycle.b1_2::class, null, null)
                val uploads: UploadManager = scope.f(UploadManager::class, null, null)
                // SessionViewModel gets its session manager, the b1_2 instance and the upload
                // manager from the scope, in that order.
                SessionViewModel(session, savedState, uploads)
            }
            19 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                // SessionFactory comes from sharedScope(scope) rather than from scope itself,
                // unlike the other lookups in this branch set.
                val sessionFactory: SessionFactory = sharedScope(scope).f(SessionFactory::class, null, null)
                val values: List<*> = params.a_3
                // Both ids go through Number.toLong, so an Int or a Long in the list is accepted;
                // for example Int 7 becomes 7L. A null or non-number entry throws on the cast.
                val keyId = (values[0] as Number).toLong()
                val targetId = (values[1] as Number).toLong()
                // The session is created from SessionKey(keyId) and targetId, and EditorReadStage
                // wraps the result.
                EditorReadStage(sessionFactory.create(SessionKey(keyId), targetId))
            }
            20 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                // As in branch 19, SessionFactory comes from sharedScope(scope), while AppSettings
                // comes from the scope passed in.
                val sessionFactory: SessionFactory = sharedScope(scope).f(SessionFactory::class, null, null)
                val settings: AppSettings = scope.f(AppSettings::class, null, null)
                val values: List<*> = params.a_3
                // Slot 0 must be a GenerationMode; slots 1 and 2 are numbers widened to Long, so
                // the list needs at least three entries.
                val mode = values[0] as GenerationMode
                val firstId = (values[1] as Number).toLong()
                val secondId = (values[2] as Number).toLong()
                val prompts: PromptRepository = scope.f(PromptRepository::class, null, null)
                val storage: FileStorage = scope.f(FileStorage::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                // The constructor receives secondId (slot 2) before firstId (slot 1), so the
                // argument order here follows the constructor rather than the list order.
                GenAiViewModel(sessionFactory, secondId, firstId, settings, mode, prompts, storage, context)
            }
            21, 22, 23, 24 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // These four indices share the flag test of branch 0 but compose nothing when T
                // returns true; only the false case calls composer.W.
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }
                Unit
            }
            25 -> {
                p1 as tm0.a_2
                p2 as pm0.a_2
                // No lookup or construction happens here: the branch returns DefaultAppService as
                // it stands, after the argument casts.
                DefaultAppService
            }
            26 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val builder = pf.b_2(2)
                // The builder gets the URL from ApiConfig.baseUrl() on every call, so that value
                // is read each time this branch runs.
                builder.d(ApiConfig.baseUrl())
                builder.r = HttpClientFactory(scope, 1)
                // The Json instance is obtained from the scope and used as a StringFormat for the
                // converter factory.
                val format: StringFormat = scope.f(Json::class, null, null)
                val unusedCompanion = zk0.v_2.e
                // The converter factory combines that format with the result of c5_2.i for
                // "application/json", and is then appended to the builder's J list.
                val converterFactory = ih.c1_2.j(format, c5_2.i("application/json"))
                (builder.J as ArrayList<Any?>).add(converterFactory)
                // builder.h() runs only after the URL, r and the converter have been set, and
                // ContentApi is obtained from its result.
                val api: ContentApi = builder.h().b(ContentApi::class.java)
                api
            }
            27 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val templates: TemplateRepository = scope.f(TemplateRepository::class, null, null)
                val users: UserRepository = scope.f(UserRepository::class, null, null)
                val favorites: FavoritesRepository = scope.f(FavoritesRepository::class, null, null)
                val fonts: FontRepository = scope.f(FontRepository::class, null, null)
                val music: MusicRepository = scope.f(MusicRepository::class, null, null)
                val renderService: RenderService = scope.f(RenderService::class, null, null)
                val analytics: AnalyticsTracker = scope.f(AnalyticsTracker::class, null, null)
                val purchases: PurchaseRepository = scope.f(PurchaseRepository::class, null, null)
                // The ContentRepository here is the same type that branches 2 to 6 fetch.
                val repository: ContentRepository = scope.f(ContentRepository::class, null, null)
                val session: SessionManager = scope.f(SessionManager::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                val credits: CreditsRepository = scope.f(CreditsRepository::class, null, null)
                val appService: AppService = scope.f(AppService::class, null, null)
                val exports: ExportRepository = scope.f(ExportRepository::class, null, null)
                // LibraryMediaSource is fetched without a qualifier here, unlike branch 17, which
                // asks for it under SourceType.MEDIA_LIBRARY.
                val librarySource: LibraryMediaSource = scope.f(LibraryMediaSource::class, null, null)
                val requestedMode: StudioMode? = params.c(StudioMode::class)
                // A null from params.c for StudioMode falls back to DefaultStudioMode, so the view
                // model always receives a mode.
                val mode = requestedMode ?: DefaultStudioMode
                StudioViewModel(
                    templates, users, favorites, fonts, music, renderService, analytics, purchases, repository,
                    session, context, credits, appService, exports, librarySource, mode
                )
            }
            28 -> {
                // This branch only checks that p1 is a CallbackEvent and p2 is a Long, throwing on
                // a mismatch, and otherwise returns Unit.
                p1 as CallbackEvent
                p2 as Long
                Unit
            }
            else -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val settings: AppSettings = scope.f(AppSettings::class, null, null)
                val session: SessionManager = scope.f(SessionManager::class, null, null)
                val resources: ResourceProvider = scope.f(ResourceProvider::class, null, null)
                // projectDao() is called on the RFDB object fetched from the scope, and the view
                // model receives that DAO rather than the database.
                val dao = (scope.f(RFDB::class, null, null) as RFDB).projectDao()
                val sync: SyncManager = scope.f(SyncManager::class, null, null)
                val credits: CreditsRepository = scope.f(CreditsRepository::class, null, null)
                val billing: BillingRepository = scope.f(BillingRepository::class, null, null)
                val users: UserRepository = scope.f(UserRepository::class, null, null)
                val drafts: DraftRepository = scope.f(DraftRepository::class, null, null)
                val notifications: NotificationRepository = scope.f(NotificationRepository::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                // The arguments are passed in a different order from the lookups: notifications
                // goes third, right after session.
                HomeViewModel(
                    settings, session, notifications, resources, dao, sync, credits, billing, users, drafts, context
                )
            }
        }
    }
}
