/*
 * Packs many unrelated lambdas into one two-argument function object whose behaviour is fixed by
 * the integer chosen at construction. Koin factory cases treat the first argument as a Scope, and
 * in case 23 the second as a ParametersHolder, and resolve each dependency by type or by a
 * LaunchSource qualifier. Composable cases treat the arguments as a composer and a changed-flags
 * Int and return Unit. The last two cases are fold steps over coroutine context elements. Each
 * case casts its arguments without checks, so a caller passing the wrong types gets a
 * ClassCastException.
 */
package app.koin.definitions

import app.account.AccountRepository
import ai.TordeVan
import app.paywall.analytics.AnalyticsTracker
import android.content.Context
import api.AuthApi
import api.UserApi
import auth.AuthRepository
import auth.SignInViewModel
import auth.SignUpViewModel
import app.flow3.SubscriptionRepository
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import credits.CreditsRepository
import editor.ProjectCreator
import editor.ProjectEditor
import export.VideoExporter
import gallery.GalleryViewModel
import app.ui3.v0_2
import imagepack.AiImagePackViewModel
import app.coroutines.ui.QuaveRioViewModel
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import media.MediaRepository
import model.ListItemState
import network.NetworkMonitor
import network.SessionStore
import network.TokenStore
import app.koin.definitions.c_2
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import app.ui6.d9
import app.ui6.f7_2
import app.ui6.pb_2
import app.ui6.qb
import permissions.PermissionChecker
import prefs.Preferences
import remote.RemoteConfig
import app.network.AppSettings
import source.LaunchSource
import storage.FileStorage
import templates.TemplateRepository
import app.runtime.a1_2
import app.runtime.d1_2
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.z0_2
import ui.AppTheme
import ui.EmptyScreen
import ui.ErrorScreen
import ui.Footer
import ui.Header
import ui.LoadingScreen
import ui.OfflineScreen
import ui.PreviewContent
import ui.ProgressSpinner
import upload.UploadManager

/** Koin definitions and composable bodies, selected by [variant]. */
class ModuleDefinition : (Any?, Any?) -> Any? {
    /**
     * Fixed once constructed; values 0 through 28 select a named case, and every other value,
     * including negatives, reaches the context-combining else branch.
     */
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Discards its first argument; only the second sets the variant.
     */
    constructor(ignored: Int, variant: Int) {
        this.variant = variant
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            // Builds a three-item list from the state; the middle value is clamped to -0.5..0.5,
            // so 0.8 becomes 0.5 and -0.7 becomes -0.5.
            0 -> {
                val state = second as c_2
                listOf(
                    (state.d.y as a1_2).n(),
                    (state.d.J as z0_2).n().coerceIn(-0.5f, 0.5f),
                    state.m()
                )
            }
            1 -> {
                val scope = first as Scope
                val savedState = scope.get<androidx.lifecycle.a1_2>()
                val accountRepository = scope.get<AccountRepository>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                // The ProjectCreator is looked up under the AI_IMAGE_PACK qualifier, so Koin must
                // hold a definition registered under that name or resolution fails.
                val qualifier = named(LaunchSource.AI_IMAGE_PACK)
                val projectCreator = scope.get<ProjectCreator>(qualifier)
                val subscriptionRepository = scope.get<SubscriptionRepository>()
                AiImagePackViewModel(savedState, accountRepository, analyticsTracker, projectCreator, subscriptionRepository)
            }
            2 -> {
                val scope = first as Scope
                val mediaRepository = scope.get<MediaRepository>()
                val uploadManager = scope.get<UploadManager>()
                val context = scope.get<Context>()
                val appSettings = scope.get<AppSettings>()
                val networkMonitor = scope.get<NetworkMonitor>()
                val savedState = scope.get<androidx.lifecycle.a1_2>()
                val templateRepository = scope.get<TemplateRepository>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                // Passes analyticsTracker fifth, before networkMonitor, savedState and
                // templateRepository, which is not the order in which the values were fetched.
                GalleryViewModel(
                    mediaRepository,
                    uploadManager,
                    context,
                    appSettings,
                    analyticsTracker,
                    networkMonitor,
                    savedState,
                    templateRepository
                )
            }
            3 -> {
                val composer = first as o_2
                // Ignores the second argument and passes p_2.H(1) as the first parameter; the
                // lambda's result is Unit.
                EmptyScreen(p_2.H(1), composer)
                Unit
            }
            4 -> {
                val composer = first as o_2
                OfflineScreen(p_2.H(1), composer)
                Unit
            }
            5 -> {
                val composer = first as o_2
                val changed = second as Int
                // The body runs only when S agrees, given the lowest flag bit and whether the two
                // low bits differ from 2; otherwise V is called. For changed = 2 the second
                // argument is false, and for changed = 3 it is true with bit 1 set.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    LoadingScreen(null, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    AppTheme(PreviewContent.content, composer, 6)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val composer = first as o_2
                ErrorScreen(p_2.H(1), composer)
                Unit
            }
            8 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Header and Footer are emitted in this order with fixed flag values 0 and 6.
                    Header(0, composer)
                    Footer(6, composer)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                val oldState = first as ListItemState
                val newState = second as ListItemState
                // Compares the two list item states with equals, so the result depends on
                // ListItemState's own equality.
                oldState == newState
            }
            10 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Emits a layout node by hand. f0 opens it, then k builds the node from the
                    // constructor when composer.S is set, or p0 is called instead. The measure
                    // policy, local map, hash and modifier are applied through p_2, the spinner is
                    // emitted as content, and q(true) closes it. These steps must stay between f0
                    // and q(true) in this order.
                    val modifier = i0.j2_2.c
                    val measurePolicy = i0.z_2.a(i0.m_2.e, i2.d_2.T, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(modifier, composer)
                    val constructor = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    p_2.E(j3.g_2.f, measurePolicy, composer)
                    p_2.E(j3.g_2.e, localMap, composer)
                    p_2.v(composer, compositeKeyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(j3.g_2.d, materialized, composer)
                    ProgressSpinner(null, 0L, 0, composer, 0, 7)
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Cases 11 to 14 and 17 to 20 forward the Int to the same four methods of v0_2 in
            // different orders: T by 11 and 19, B by 12 and 18, a by 13 and 20, v by 14 and 17.
            11 -> (first as v0_2).T(second as Int)
            12 -> (first as v0_2).B(second as Int)
            13 -> (first as v0_2).a(second as Int)
            14 -> (first as v0_2).v(second as Int)
            // Cases 15 and 16 ignore the first argument and return the current value held in the
            // d1_2 reached through the second.
            15 -> ((second as f7_2).d.c as d1_2<*>).value
            16 -> ((second as d9).a.c as d1_2<*>).value
            17 -> (first as v0_2).v(second as Int)
            18 -> (first as v0_2).B(second as Int)
            19 -> (first as v0_2).T(second as Int)
            20 -> (first as v0_2).a(second as Int)
            // Only an exact 1.0f gives Expanded; 0.999f or 1.01f both give Collapsed.
            21 -> if (((second as pb_2).a.e.value as Number).toFloat() == 1.0f) qb.Expanded else qb.Collapsed
            // Cases 22 and 24 are identical: each builds a new VideoExporter over the scope's
            // FileStorage.
            22 -> {
                val scope = first as Scope
                val fileStorage = scope.get<FileStorage>()
                VideoExporter(fileStorage)
            }
            23 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // AccountRepository and TordeVan are resolved before the parameter check, so their
                // lookups still happen when the mode is missing and the exception below is thrown.
                val accountRepository = scope.get<AccountRepository>()
                val tordeVan = scope.get<TordeVan>()
                // QuaveRioMode must be supplied as a parameter when this is resolved. Without
                // it, the exception names the missing type.
                val mode = params.getOrNull<QuaveRioMode>(QuaveRioMode::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + QuaveRioMode::class.getFullName() + "'"
                    )
                val preferences = scope.get<Preferences>()
                val context = scope.get<Context>()
                val permissionChecker = scope.get<PermissionChecker>()
                val appSettings = scope.get<AppSettings>()
                val networkMonitor = scope.get<NetworkMonitor>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val remoteConfig = scope.get<RemoteConfig>()
                // ProjectEditor is fetched under the V_EDITOR qualifier, unlike the unqualified
                // lookups around it.
                val qualifier = named(LaunchSource.V_EDITOR)
                val projectEditor = scope.get<ProjectEditor>(qualifier)
                val videoExporter = scope.get<VideoExporter>()
                val creditsRepository = scope.get<CreditsRepository>()
                QuaveRioViewModel(
                    accountRepository,
                    tordeVan,
                    mode,
                    preferences,
                    context,
                    permissionChecker,
                    appSettings,
                    networkMonitor,
                    analyticsTracker,
                    remoteConfig,
                    projectEditor,
                    videoExporter,
                    creditsRepository
                )
            }
            24 -> {
                val scope = first as Scope
                val fileStorage = scope.get<FileStorage>()
                VideoExporter(fileStorage)
            }
            25 -> {
                val scope = first as Scope
                val authRepository = scope.get<AuthRepository>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                SignInViewModel(authRepository, analyticsTracker)
            }
            26 -> {
                val scope = first as Scope
                val authRepository = scope.get<AuthRepository>()
                val coroutines = scope.get<mi0.y_2>()
                SignUpViewModel(authRepository, coroutines)
            }
            27 -> {
                val scope = first as Scope
                val authApi = scope.get<AuthApi>()
                val tokenStore = scope.get<TokenStore>()
                val userApi = scope.get<UserApi>()
                val sessionStore = scope.get<SessionStore>()
                val networkMonitor = scope.get<NetworkMonitor>()
                val context = scope.get<Context>()
                // Passes tokenStore first and authApi third, not in lookup order; the remaining
                // arguments follow their lookup order.
                AuthRepository(tokenStore, userApi, authApi, sessionStore, networkMonitor, context)
            }
            28 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Joins element strings with ", ". Starting from an empty string, folding A and
                // then B gives "A" and then "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Adds the element to the context, keeping the continuation interceptor last.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means an existing element with the same key is
                // replaced rather than kept twice.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // When nothing else remains, the element alone is the result.
                if (removed !== empty) {
                    val interceptorKey = ContinuationInterceptor
                    val interceptor = removed[interceptorKey]
                    // Without an interceptor, the element is simply joined with what remains.
                    if (interceptor == null) {
                        result = ph0.b_2(element, removed)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        // Combining {Job, interceptor} with a name element leaves left = {Job}, so
                        // the result is b_2(interceptor, b_2(name, Job)). If left is empty, the
                        // interceptor is joined straight with the element.
                        if (left === empty) {
                            result = ph0.b_2(interceptor, result)
                        } else {
                            val combined = ph0.b_2(element, left)
                            result = ph0.b_2(interceptor, combined)
                        }
                    }
                }
                result
            }
        }
    }
}
