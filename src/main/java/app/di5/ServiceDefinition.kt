/*
 * Turns a numeric kind into one object for dependency injection. A ServiceDefinition is called
 * with a Koin Scope and a ParametersHolder and returns what that kind builds or looks up. Most
 * kinds take their constructor arguments from the calling scope. The UserSession is always taken
 * from the separate user scope that AppHelpers.getUserScope returns. A few kinds read positional
 * call parameters instead, so callers must pass them in the listed order with the listed types.
 * Several kinds need types that other kinds construct, as with the music, player and
 * remote-service branches.
 */
package app.di5

import android.accounts.Account
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountMenuViewModel
import app.account.AccountSettingsViewModel
import app.account.ProfileViewModel
import app.actions3.AuthInterceptor
import app.paywall.analytics.AnalyticsTracker
import app.audio.AudioPreviewViewModel
import app.audio.MusicPickerViewModel
import app.billing.BillingManager
import app.checks.Checks
import app.clock.TimeProvider
import app.config.ApiConfig
import app.editing.EditorPreferences
import app.editor.callbacks2.EditorClipViewModel
import app.editor.callbacks2.EditorViewModel2
import app.endpoints.ApiEndpoint
import app.errors.ErrorReporter
import app.export.ExportViewModel
import app.favorites.FavoritesRepository
import app.favoriteslist.FavoritesViewModel
import app.gallery.GalleryViewModel
import app.host.ActivityHost
import app.launcher.ActivityLauncher
import app.media.MediaRepository
import app.music.MusicLibrary
import app.music.MusicRepository
import app.musicapi.MusicApi
import app.musiclist.ColorPickerViewModel
import app.network.AppSettings
import app.network.NetworkMonitor
import app.notifications.NotificationScheduler
import app.player.PlayerFactory
import app.player.PlayerProvider
import app.preview.PreviewDetailsViewModel
import app.preview.VideoPreviewViewModel
import app.projects.ProjectExporter
import app.projects.ProjectRepository
import app.remote.RemoteRepository
import app.remote.RemoteService
import app.render.status.RenderViewModel
import app.scenes.ScenesViewModel
import app.session.UserSession
import app.settings.SettingsViewModel
import app.signin.SignInClients
import app.startup.Startable
import app.stock.StockCategoryViewModel
import app.stock.StockMediaViewModel
import app.stockdata.StockRepository
import app.storage.LocalStorage
import app.sync.SyncManager
import app.templates.TemplateRepository
import app.user.UserPreferences
import app.user.UserRepository
import util.events.RetrofitBuilder
import app.util2.AppHelpers
import app.videocache.MediaCache
import cl0.l
import cl0.q0_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import g7.e_2
import kotlinx.serialization.json.Json
import mi0.y_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import y7.m_2

/**
 * Implements Function2 so that an instance can be passed wherever a two-argument factory is
 * expected. The kind given at construction is its only state and selects the branch of invoke on
 * every call, so one instance always produces the same type.
 */
class ServiceDefinition(
    val kind: Int,
) : Function2<Any?, Any?, Any> {

    // Each kind builds one dependency from the given scope and parameters.
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any {

        // The first argument must be a Scope and the second a ParametersHolder for the kinds that
        // read them; a wrong type fails with ClassCastException at the cast. Kinds 4 and 21 ignore
        // both arguments, and kinds 13 and 22 read only the second. For example, kind 13 called
        // with parameters holding 5 returns StockCategoryViewModel(5).
        when (kind) {
            0 -> {
                val scope = first as Scope
                val handle = scope.get<SavedStateHandle>()
                val projectRepository = scope.get<ProjectRepository>()
                val templateRepository = scope.get<TemplateRepository>()
                val mediaRepository = scope.get<MediaRepository>()
                // The session comes from the user scope, not the calling scope, and it is started
                // before EditorViewModel2 receives it. Only this kind calls start; every other
                // kind passes the session on unstarted.
                val session = AppHelpers.getUserScope(scope).get<UserSession>()
                (session as Startable).start()
                val editorPreferences = scope.get<EditorPreferences>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val billingManager = scope.get<BillingManager>()
                val networkMonitor = scope.get<NetworkMonitor>()
                val errorReporter = scope.get<ErrorReporter>()
                // Arguments follow the constructor's parameter list, not the order of the lookups
                // above: mediaRepository goes ahead of session and templateRepository.
                return EditorViewModel2(
                    handle,
                    projectRepository,
                    mediaRepository,
                    session,
                    templateRepository,
                    editorPreferences,
                    analyticsTracker,
                    billingManager,
                    networkMonitor,
                    errorReporter
                )
            }

            // Kinds 1, 2, 3 and 12 share one shape: a SavedStateHandle from the calling scope plus
            // the session from the user scope.
            1 -> {
                val scope = first as Scope
                return ColorPickerViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>()
                )
            }

            2 -> {
                val scope = first as Scope
                return GalleryViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>()
                )
            }

            3 -> {
                val scope = first as Scope
                return ScenesViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>()
                )
            }

            4 -> {
                // Has no dependencies, so both arguments go unused.
                return AccountMenuViewModel()
            }

            5 -> {
                val scope = first as Scope
                return ProfileViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>(),
                    scope.get<UserRepository>()
                )
            }

            6 -> {
                val scope = first as Scope
                val handle = scope.get<SavedStateHandle>()
                val session = AppHelpers.getUserScope(scope).get<UserSession>()
                val userRepository = scope.get<UserRepository>()
                val dispatchers = scope.get<y_2>()
                val userPreferences = scope.get<UserPreferences>()
                // The session is looked up second but passed last, after userRepository,
                // dispatchers and userPreferences.
                return AccountSettingsViewModel(
                    handle,
                    userRepository,
                    dispatchers,
                    userPreferences,
                    session
                )
            }

            7 -> {
                val scope = first as Scope
                val handle = scope.get<SavedStateHandle>()
                val favoritesRepository = scope.get<FavoritesRepository>()
                val networkMonitor = scope.get<NetworkMonitor>()
                // No user session is resolved for this kind. networkMonitor is passed before
                // favoritesRepository even though it is looked up after it.
                return FavoritesViewModel(
                    handle,
                    networkMonitor,
                    favoritesRepository
                )
            }

            8 -> {
                val scope = first as Scope
                val handle = scope.get<SavedStateHandle>()
                val session = AppHelpers.getUserScope(scope).get<UserSession>()
                val userRepository = scope.get<UserRepository>()
                val mediaCache = scope.get<MediaCache>()
                return VideoPreviewViewModel(
                    handle,
                    userRepository,
                    mediaCache,
                    session
                )
            }

            9 -> {
                val scope = first as Scope
                // Takes the same y_2 type that kind 6 resolves, passed third, ahead of the
                // session.
                return PreviewDetailsViewModel(
                    scope.get<SavedStateHandle>(),
                    scope.get<UserRepository>(),
                    scope.get<y_2>(),
                    AppHelpers.getUserScope(scope).get<UserSession>()
                )
            }

            10 -> {
                val scope = first as Scope
                return ExportViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>(),
                    scope.get<TemplateRepository>(),
                    scope.get<ProjectExporter>(),
                    scope.get<UserRepository>()
                )
            }

            11 -> {
                val scope = first as Scope
                // Like kind 10, this combines the user-scope session with TemplateRepository. It
                // also adds a NotificationScheduler and an AnalyticsTracker.
                return RenderViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>(),
                    scope.get<TemplateRepository>(),
                    scope.get<NotificationScheduler>(),
                    scope.get<AnalyticsTracker>()
                )
            }

            12 -> {
                val scope = first as Scope
                return SettingsViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>()
                )
            }

            13 -> {
                val parameters = second as ParametersHolder
                // The category value comes only from the first call parameter, not from the scope,
                // so a call that supplies no parameters fails when index 0 is read.
                return StockCategoryViewModel(
                    parameters.get<Int>(0)
                )
            }

            14 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The two positional parameters are read without explicit types, so their types
                // are taken from the StockMediaViewModel constructor. The caller must supply them
                // in that order.
                return StockMediaViewModel(
                    scope.get<StockRepository>(),
                    parameters.get(0),
                    parameters.get(1)
                )
            }

            15 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Position 0 must hold an Int and position 1 a Long. For example, parameters (2,
                // 1500L) become the third and fourth constructor arguments, between the session
                // and the TimeProvider.
                return EditorClipViewModel(
                    scope.get<SavedStateHandle>(),
                    AppHelpers.getUserScope(scope).get<UserSession>(),
                    parameters.get<Int>(0),
                    parameters.get<Long>(1),
                    scope.get<TimeProvider>()
                )
            }

            16 -> {
                val scope = first as Scope
                return ActivityLauncher(scope.get<ActivityHost>())
            }

            17 -> {
                val scope = first as Scope
                // The server client id is read from a string resource through the scope's Context.
                // It is the value the checks below compare against any id already carried by the
                // default options.
                val clientId = scope.get<Context>()
                    .getString(R.string.gmail_server_client_id)
                // Default sign-in options extended with e-mail, an ID token and a server auth code.
                val options = GoogleSignInOptions.Q
                HashSet<Any>()
                HashMap<Any, Any>()
                Checks.notNull(options)
                // Copies the inherited fields of the default options into locals so that they can
                // be merged into the new options object built below.
                val scopes = HashSet(options.r)
                val serverClientId = options.M
                val account: Account? = options.y
                val inheritedText = options.N
                val inheritedExtras = GoogleSignInOptions.l(options.O)
                val inheritedTag = options.P
                scopes.add(GoogleSignInOptions.R)
                Checks.notEmpty(clientId)
                // Rejects default options that already carry a different server client id. A null
                // inherited id passes, and so does one equal to the resource value.
                Checks.argument(
                    serverClientId == null || serverClientId == clientId,
                    "two different server client ids provided"
                )
                Checks.notEmpty(clientId)
                Checks.argument(clientId == clientId, "two different server client ids provided")
                // When the scope set contains GoogleSignInOptions.U, GoogleSignInOptions.T is
                // removed, so the built options never list both.
                if (scopes.contains(GoogleSignInOptions.U)) {
                    val removableScope = GoogleSignInOptions.T
                    if (scopes.contains(removableScope)) {
                        scopes.remove(removableScope)
                    }
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.S)
                }
                // Built from a new list copied from the merged scope set, the inherited account,
                // text, extras and tag, and clientId in the position the checks above guard.
                val signInOptions = GoogleSignInOptions(
                    3,
                    ArrayList(scopes),
                    account,
                    true,
                    true,
                    false,
                    clientId,
                    inheritedText,
                    inheritedExtras,
                    inheritedTag
                )
                // The finished options and the scope's Context go to SignInClients.create, whose
                // result is what this kind returns.
                return SignInClients.create(
                    scope.get<Context>(),
                    signInOptions
                )
            }

            18 -> {
                val scope = first as Scope
                return SyncManager(
                    scope.get<LocalStorage>(),
                    scope.get<AppSettings>(),
                    scope.get<NetworkMonitor>(),
                    scope.get<ErrorReporter>()
                )
            }

            19 -> {
                val scope = first as Scope
                // The AuthInterceptor set as callFactory receives the scope. The converter factory
                // from the scope is added to the builder's list before build is called, so the
                // built instance includes it.
                val builder = RetrofitBuilder(3)
                builder.baseUrl(
                    b5_2.u()
                )
                builder.callFactory = AuthInterceptor(scope, 4)
                val converterFactory = scope.get<l>()
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                // The built instance is asked for RemoteService, and that result is returned
                // unchanged.
                return builder.build()
                    .b(RemoteService::class.java)
            }

            20 -> {
                val scope = first as Scope
                // Takes RemoteService from the scope, the same type that kind 19 requests from its
                // builder, along with the Json and ApiConfig instances.
                return RemoteRepository(
                    scope.get<Json>(),
                    scope.get<ApiConfig>(),
                    scope.get<RemoteService>()
                )
            }

            21 -> {
                // Ignores both arguments.
                return l0.d_2(1)
            }

            22 -> {
                // Reads only the second argument; nothing is resolved from a scope.
                val itemInfo = second as l0.x_2
                return mh0.l.K(
                    itemInfo.d.b.n(),
                    itemInfo.d.c.n()
                )
            }

            23 -> {
                val scope = first as Scope
                // The value derived from ApiEndpoint.Base is passed into the q0_2 lookup, and
                // MusicApi is then requested from the instance that lookup returns.
                val base = n1_2.q(
                    ApiEndpoint.Base
                )
                return scope.get<q0_2>(
                    base
                ).b(MusicApi::class.java)
            }

            24 -> {
                val scope = first as Scope
                return MusicRepository(
                    scope.get<Context>(),
                    scope.get<y_2>(),
                    scope.get<AppSettings>()
                )
            }

            25 -> {
                val scope = first as Scope
                // Needs the MusicApi type that kind 23 produces.
                return MusicLibrary(
                    scope.get<MusicApi>()
                )
            }

            26 -> {
                val scope = first as Scope
                // Needs the MusicRepository type that kind 24 constructs, plus a SavedStateHandle
                // from the same scope.
                return MusicPickerViewModel(
                    scope.get<MusicRepository>(),
                    scope.get<SavedStateHandle>()
                )
            }

            27 -> {
                val scope = first as Scope
                return PlayerProvider(
                    scope.get<Context>()
                )
            }

            // Kinds 27 and 28 construct PlayerProvider and PlayerFactory, the two types that the
            // fallback branch below resolves.
            28 -> {
                val scope = first as Scope
                return PlayerFactory(
                    scope.get<e_2>(),
                    scope.get<m_2>()
                )
            }

            else -> {
                // Every kind outside 0 to 28, including negative values, ends up here. An
                // unexpected kind therefore builds an AudioPreviewViewModel instead of raising an
                // error.
                val scope = first as Scope
                return AudioPreviewViewModel(
                    scope.get<PlayerFactory>(),
                    scope.get<PlayerProvider>()
                )
            }
        }
    }
}
