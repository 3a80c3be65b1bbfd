/*
 * Builds the objects behind Koin definitions: view models, database DAOs, HTTP API clients,
 * repositories and JSON helpers, each picked by the integer given to the constructor. Koin calls
 * invoke with the resolving scope and the definition parameters. Each branch pulls its
 * dependencies from that scope, so every type a branch asks for must be registered in the same
 * graph. Several kinds chain together: the repositories read the API interfaces and Json from the
 * scope, and the API kinds read a converter object from the scope.
 */
package di.modules

import android.content.Context
import androidx.lifecycle.b1_2
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.ai.ExamRepository
import app.ai.ExamRequest
import app.ai.model.FallbackResolver
import app.cydetec.WelraTroApi
import app.cydetec.WelraTroRepository
import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsTracker
import app.api.MediaApi
import app.auth.AuthServiceFactory
import app.config.AbTestFlags
import app.core2.DispatchLambda
import app.editor.project.SoundsRepository
import app.genai.ai.AiContextType
import quaverio.QuaveRioViewModel
import app.locale.LocaleManager
import app.login2.ObjectProvider
import app.media.MediaSource
import app.music3.AudioViewModel
import app.musiclibrary.MusicLibraryViewModel
import navigation.NavigationEntry
import app.network.templates.TemplateApi
import app.network.templates.TemplateRepository
import app.network.transport.HttpTransport
import app.remote.RemoteApi
import app.remote.RemoteRepository
import app.theme.DefaultTokens
import app.timeline.MediaImporter
import app.ui.compose4.StringKeys
import app.ui.compose4.TypefaceLoader
import app.util6.AppUtils
import ai.videoloading.LoadingProgressController
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.play_billing.j_2
import com.lanrovo.core.database.LanrovoDatabase
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.musiclibrary.library.AudioSelectionMode
import kotlinx.serialization.json.Json
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import org.koin.ext.getFullName

// Definition bodies shared by the Koin modules, selected by kind.
class ServiceDefinitions(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the Koin scope and p2 the definition parameters; a p1 that is not a scope throws
     * ClassCastException, and p2 is cast only where parameters are read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 10 has no branch, so it, like any other unlisted value, falls into else and builds
        // a RemoteRepository.
        when (kind) {
            0 -> {
                val scope = p1 as KoinScope
                val params = p2 as ParametersHolder
                // Context, ExamSource and UserSessionManager come from the scope;
                // AudioSelectionMode must be passed as a parameter when the view model is
                // requested, or DefinitionParameterException is thrown before construction.
                return AudioViewModel(
                    scope.get<Context>(),
                    scope.get<ExamSource>(),
                    scope.get<UserSessionManager>(),
                    params.getOrNull<AudioSelectionMode>()
                        ?: throw DefinitionParameterException("No value found for type '${AudioSelectionMode::class.getFullName()}'")
                )
            }

            1 -> {
                val scope = p1 as KoinScope
                // Needs no parameters; all five dependencies, b1_2 included, are resolved from the
                // scope in constructor order.
                return MusicLibraryViewModel(
                    scope.get<MediaImporter>(),
                    scope.get<SoundsRepository>(),
                    scope.get<ExamSource>(),
                    scope.get<UserSessionManager>(),
                    scope.get<b1_2>()
                )
            }

            // Kinds 2 to 4 each resolve the database from the scope and return one of its DAOs
            // rather than the database itself.
            2 -> return (p1 as KoinScope).get<LanrovoDatabase>().getTertiaryDao()
            3 -> return (p1 as KoinScope).get<LanrovoDatabase>().getSecondaryDao()
            4 -> return (p1 as KoinScope).get<LanrovoDatabase>().getPrimaryDao()
            5 -> {
                val scope = p1 as KoinScope
                // Kinds 5, 12 and 17 share this recipe and differ only in the URL, the
                // AuthServiceFactory index and the interface class; 12 and 17 both use
                // AppUtils.getRecommendationApiUrl().
                val retrofitBuilder = pf.b_2(2)
                retrofitBuilder.d(AppUtils.getApiBaseUrl())
                retrofitBuilder.r = AuthServiceFactory(scope, 13)
                // The converter is resolved from the scope and appended to the builder's list
                // before h() is called, so a bn0.m_2 definition must be registered.
                val converterFactory = scope.get<bn0.m_2>()
                (retrofitBuilder.J as ArrayList<Any?>).add(converterFactory)
                return retrofitBuilder.h().b(TemplateApi::class.java)
            }

            6 -> {
                val scope = p1 as KoinScope
                // Combines Json, DefaultTokens and the TemplateApi resolved from the scope; kinds
                // 13 and else follow the same pattern with their own API types.
                return TemplateRepository(
                    scope.get<Json>(),
                    scope.get<DefaultTokens>(),
                    scope.get<TemplateApi>()
                )
            }

            // Kinds 7 and 9 produce the same thing: a new AnalyticsHolder wrapping the scope's
            // AnalyticsTracker.
            7 -> return AnalyticsHolder((p1 as KoinScope).get<AnalyticsTracker>())
            8 -> {
                val scope = p1 as KoinScope
                val params = p2 as ParametersHolder
                val fragmentProvider = scope.get<ExamRepository>()
                val imageApi = scope.get<HttpTransport>()
                // QuaveRioMode is mandatory and throws DefinitionParameterException when missing;
                // the Function0<Unit> callback is optional and defaults to ObjectProvider(14).
                val colors = params.getOrNull<QuaveRioMode>()
                    ?: throw DefinitionParameterException("No value found for type '${QuaveRioMode::class.getFullName()}'")
                val callback = params.getOrNull<Function0<Unit>>() ?: ObjectProvider(14)
                val user = scope.get<DefaultTokens>()
                val sharedPreferences = scope.get<Context>()
                val mediaSource = scope.get<MediaApi>()
                val mimeType = scope.get<AbTestFlags>()
                val serviceManager = scope.get<UserSessionManager>()
                val isComposable = scope.get<LocaleManager>()
                val defaultFactory = scope.get<LoadingProgressController>()
                // Looked up under the qualifier built from AiContextType.V_EDITOR, so an
                // unqualified FallbackResolver definition does not satisfy it.
                val typeManager = scope.get<FallbackResolver>(StringKeys.named(AiContextType.V_EDITOR))
                val context = scope.get<AnalyticsHolder>()
                val jsonParser = scope.get<NavigationEntry>()
                val composerBuilder = scope.get<MediaSource>()
                val animatedVectorCompatFactory = scope.get<SoundsRepository>()
                val drawableInflateContext = scope.get<ExamRequest>()
                // All seventeen dependencies are resolved before the constructor runs, so one
                // missing definition fails the whole request with nothing partly built.
                return QuaveRioViewModel(
                    fragmentProvider,
                    imageApi,
                    colors,
                    callback,
                    user,
                    sharedPreferences,
                    mediaSource,
                    mimeType,
                    serviceManager,
                    isComposable,
                    defaultFactory,
                    typeManager,
                    context,
                    jsonParser,
                    composerBuilder,
                    animatedVectorCompatFactory,
                    drawableInflateContext
                )
            }

            9 -> return AnalyticsHolder((p1 as KoinScope).get<AnalyticsTracker>())
            11 -> return j_2.x()
            12 -> {
                val scope = p1 as KoinScope
                val retrofitBuilder = pf.b_2(2)
                retrofitBuilder.d(AppUtils.getRecommendationApiUrl())
                retrofitBuilder.r = AuthServiceFactory(scope, 14)
                val converterFactory = scope.get<bn0.m_2>()
                (retrofitBuilder.J as ArrayList<Any?>).add(converterFactory)
                return retrofitBuilder.h().b(WelraTroApi::class.java)
            }

            13 -> {
                val scope = p1 as KoinScope
                return WelraTroRepository(
                    scope.get<Json>(),
                    scope.get<DefaultTokens>(),
                    scope.get<WelraTroApi>()
                )
            }

            // A new Json instance configured by DispatchLambda(23).
            14 -> return Json(builderAction = DispatchLambda(23))

            15 -> {
                val json = (p1 as KoinScope).get<Json>()
                // Wraps the scope's Json into a serializer for the application/json media type.
                return TypefaceLoader.createSerializer(json, c5_2.i("application/json"))
            }

            16 -> return y.d_2.r(220, 0, null, 6)
            17 -> {
                val scope = p1 as KoinScope
                val retrofitBuilder = pf.b_2(2)
                retrofitBuilder.d(AppUtils.getRecommendationApiUrl())
                retrofitBuilder.r = AuthServiceFactory(scope, 15)
                val converterFactory = scope.get<bn0.m_2>()
                (retrofitBuilder.J as ArrayList<Any?>).add(converterFactory)
                return retrofitBuilder.h().b(RemoteApi::class.java)
            }

            else -> {
                val scope = p1 as KoinScope
                return RemoteRepository(
                    scope.get<Json>(),
                    scope.get<DefaultTokens>(),
                    scope.get<RemoteApi>()
                )
            }
        }
    }
}
