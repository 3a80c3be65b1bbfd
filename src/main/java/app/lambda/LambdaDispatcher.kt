/*
 * Implements a two-argument function whose body is picked by the arity given at construction: 0 to
 * 28 each have their own branch, and any other value falls to a default branch. Each branch casts
 * p1 and p2 to the types it expects, so a caller must pass the matching pair or a
 * ClassCastException is thrown, even for an argument the branch ignores. Some branches build
 * objects from values fetched through a tm0.a_2 scope, and some return lists or maps from state
 * objects. The rest take an o_2 and an Int and either emit content or call W. None of them keep
 * state between calls.
 */
package app.lambda

import abtest.AbTestFlags
import account.AccountStore
import account.UserRepository
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import app.api.MediaApi
import app.factory.ThemeDefaults
import app.player2.drawLoadingSpinner
import app.texttoimage2.TextToImageViewModel
import app.webview.PageStateHolder
import billing.BillingManager
import bn0.t0_2
import capture.UrlCaptureScreen
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.jalvomex.R
import common.Analytics
import common.LocaleManager
import config.AppConfig
import dialog.showDialogFromState
import draft.DraftSettings
import editing.EditorLauncher
import editing.EditorSession
import editing.EditorStorage
import endpoints.ApiUrls
import errors.ErrorHandler
import exam.ExamRepository
import feature.FeatureSource
import form.FormContent
import genai.GenAiRepository
import generation.TextToImageUseCase
import app.ui.compose4.c1_2
import app.ui.compose4.s0_2
import imageeditor.ImageEditorViewModel
import imaging.ImageUseCase
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import lambdas.ScopeLambda
import network.ClientType
import org.koin.core.error.DefinitionParameterException
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.color.s_2
import profile.ProfileState
import prompts.PromptRepository
import recommendation.RecommendationApi
import recommendation.RecommendationRepository
import review.ReviewDialogContent
import service.BaseService
import service.ServiceManager
import styles.StyleRepository
import app.coroutine2.a1_2
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.z0_2

/**
 * Runs one of several merged lambda bodies, chosen by [arity]: Koin definitions,
 * state savers and composable content.
 */
class LambdaDispatcher(
    val arity: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores the first argument and delegates with only the arity, so both constructors produce
     * the same dispatcher.
     */
    constructor(unused: Int, arity: Int) : this(arity)

    /**
     * The result depends only on arity and the two arguments. Branches that emit content return
     * Unit, and the others return the object, list, map or value they build.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call whatever the arity, but used only by branches 20, 21 and 22.
        val modifier = i2.n_2.g
        return when (arity) {
            0 -> {
                // p2 is cast to pm0.a_2 without being used, so a wrong second argument still fails
                // here.
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val builder = pf.b_2(2)
                // The base URL comes from ApiUrls. Branch 11 repeats these steps with the draft
                // settings URL and ScopeLambda index 7, and branch 26 uses the recommendation URL
                // and index 8.
                builder.d(ApiUrls.mediaBaseUrl())
                builder.r = ScopeLambda(scope, 6)
                val format = scope.f(Json::class, null, null) as StringFormat
                zk0.v_2.e
                // The factory is built from the scope's Json instance cast to StringFormat and the
                // "application/json" string, then appended to builder.J before h() is called.
                val converterFactory = c1_2.j(format, c5_2.i("application/json"))
                (builder.J as ArrayList<Any?>).add(converterFactory)
                // The interface class passed to b decides the type returned, here MediaApi.
                builder.h().b(MediaApi::class.java) as MediaApi
            }
            1 -> {
                p1 as l0.t_2
                p2 as Int
                // The Int in p2 is cast but ignored, so every call returns l0.d_2(1).
                l0.d_2(1)
            }
            2 -> {
                p1 as f2.b_2
                val state = p2 as l0.w_2
                // Returns a two-element list holding state.d.b.m() and then state.d.c.m(), in that
                // order.
                listOf(state.d.b.m(), state.d.c.m())
            }
            3 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // Both arguments come from the changed flags. For example, changed = 3 gives T(1,
                // true), changed = 2 gives T(0, false), and changed = 0 gives T(0, true). Content
                // is emitted only when T returns true, and otherwise W is called.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Passes null as the first argument and 1 as the last. Branch 5 passes
                    // r0.f_2.a(4) and 0 instead.
                    drawLoadingSpinner(null, composer, 0, 1)
                } else {
                    composer.W()
                }
                Unit
            }
            4 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Draws the ic_infinity drawable loaded through dm.a_2.q with s_2.h. 3128 and
                    // 4 are passed through as flag arguments.
                    k1_2.b(dm.a_2.q(R.drawable.ic_infinity, 0, composer), null, null, s_2.h, composer, 3128, 4)
                } else {
                    composer.W()
                }
                Unit
            }
            5 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    drawLoadingSpinner(r0.f_2.a(4), composer, 0, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            6 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val accountStore = scope.f(AccountStore::class, null, null) as AccountStore
                val baseService = scope.f(BaseService::class, null, null) as BaseService
                val analytics = scope.f(Analytics::class, null, null) as Analytics
                val userRepository = scope.f(UserRepository::class, null, null) as UserRepository
                val billingManager = scope.f(BillingManager::class, null, null) as BillingManager
                // All seven dependencies are fetched from the scope by class with no qualifier and
                // passed in constructor order.
                ServiceManager(context, coroutineScope, accountStore, baseService, analytics, userRepository, billingManager)
            }
            7 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                // The qualifier built from ClientType.Base picks which t0_2 is fetched, and that
                // t0_2's b method then produces the BaseService for BaseService::class.java.
                val qualifier = s0_2.w(ClientType.Base)
                (scope.f(t0_2::class, null, qualifier) as t0_2).b(BaseService::class.java) as BaseService
            }
            8 -> {
                // Returns p1 unchanged. p2 is only type-checked as jj0.f_2.
                val result = p1 as Boolean
                p2 as jj0.f_2
                result
            }
            // Branches 9 and 10 are identical: both call h0 on p1 with p2 and return its result.
            9 -> (p1 as jj0.h_2).h0(p2 as jj0.f_2)
            10 -> (p1 as jj0.h_2).h0(p2 as jj0.f_2)
            11 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val builder = pf.b_2(2)
                builder.d(ApiUrls.draftSettingsBaseUrl())
                builder.r = ScopeLambda(scope, 7)
                val format = scope.f(Json::class, null, null) as StringFormat
                zk0.v_2.e
                val converterFactory = c1_2.j(format, c5_2.i("application/json"))
                (builder.J as ArrayList<Any?>).add(converterFactory)
                builder.h().b(DraftSettings::class.java) as DraftSettings
            }
            12 -> {
                p1 as f2.b_2
                // An empty map is turned into null, and a non-empty map is returned as is. For
                // example, a map with no entries yields null, while one with two entries comes
                // back with both.
                val map = (p2 as m0.d1_2).c()
                if (map.isEmpty()) null else map
            }
            13 -> {
                p1 as f2.b_2
                val holder = p2 as PageStateHolder
                // A new Bundle is made on each call. If the holder's webView value is null,
                // saveState is skipped and the empty bundle is still returned.
                val bundle = Bundle()
                val webView = holder.webView.value as WebView?
                webView?.saveState(bundle)
                // The bundle is always stored under the single key "bundle".
                mapOf("bundle" to bundle)
            }
            14 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Both calls run only in the emitting case, first showDialogFromState and then
                    // b_2.d.
                    showDialogFromState(0, composer)
                    com.facebook.imagepipeline.nativecode.b_2.d(0, 1, null, composer)
                } else {
                    composer.W()
                }
                Unit
            }
            15 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Wraps ReviewDialogContent.content in ThemeDefaults.ThemedContent with the
                    // flag value 6.
                    ThemeDefaults.ThemedContent(ReviewDialogContent.content, composer, 6)
                } else {
                    composer.W()
                }
                Unit
            }
            16 -> {
                val composer = p1 as o_2
                p2 as Int
                // There is no T check here: UrlCaptureScreen is called on every invocation and the
                // changed value is ignored. Branch 19 does the same with FormContent.
                UrlCaptureScreen(p_2.H(7), composer)
                Unit
            }
            17 -> {
                p1 as f2.b_2
                val position = (p2 as n0.u_2).c
                // The two IntArrays are wrapped in an array, y_3 first and then K, and passed to
                // a.a_2.w, whose result is returned.
                a.a_2.w(arrayOf(position.y_3 as IntArray, position.K as IntArray))
            }
            18 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // Branch 18 emits nothing. It only calls W when T returns false, in the same way
                // as the default branch.
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }
                Unit
            }
            19 -> {
                val composer = p1 as o_2
                p2 as Int
                FormContent(p_2.H(1), composer)
                Unit
            }
            20 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Branches 20, 21 and 22 are identical. The shared modifier goes through
                    // i0.c_2.D with 2, and the icon from fm.e_2.h() is passed to k1_2.a along with
                    // the n field of the composer's v_2 value.
                    val padded = i0.c_2.D(modifier, 2)
                    val icon = fm.e_2.h()
                    k1_2.a(432, 0, (composer.k(w_2.a) as v_2).n, padded, null, composer, icon)
                } else {
                    composer.W()
                }
                Unit
            }
            21 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val padded = i0.c_2.D(modifier, 2)
                    val icon = fm.e_2.h()
                    k1_2.a(432, 0, (composer.k(w_2.a) as v_2).n, padded, null, composer, icon)
                } else {
                    composer.W()
                }
                Unit
            }
            22 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val padded = i0.c_2.D(modifier, 2)
                    val icon = fm.e_2.h()
                    k1_2.a(432, 0, (composer.k(w_2.a) as v_2).n, padded, null, composer, icon)
                } else {
                    composer.W()
                }
                Unit
            }
            23 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val textToImageUseCase = scope.f(TextToImageUseCase::class, null, null) as TextToImageUseCase
                // The mode must be supplied as a parameter. If params.c returns null for
                // TextToImageMode, a DefinitionParameterException naming that type is thrown
                // before any later dependency is fetched.
                val modeValue = params.c(TextToImageMode::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(TextToImageMode::class) + "'"
                    )
                val mode = modeValue as TextToImageMode
                val promptRepository = scope.f(PromptRepository::class, null, null) as PromptRepository
                val styleRepository = scope.f(StyleRepository::class, null, null) as StyleRepository
                val profileState = scope.f(ProfileState::class, null, null) as ProfileState
                val examRepository = scope.f(ExamRepository::class, null, null) as ExamRepository
                // The EditorLauncher is fetched with the V_EDITOR qualifier, while branch 24
                // fetches its EditorSession with AI_IMAGE_EDITOR.
                val qualifier = s0_2.w(FeatureSource.V_EDITOR)
                val editorLauncher = scope.f(EditorLauncher::class, null, qualifier) as EditorLauncher
                val localeManager = scope.f(LocaleManager::class, null, null) as LocaleManager
                // The eight arguments are passed in constructor order, with the mode second.
                TextToImageViewModel(
                    textToImageUseCase, mode, promptRepository, styleRepository, profileState,
                    examRepository, editorLauncher, localeManager
                )
            }
            24 -> {
                val scope = p1 as tm0.a_2
                val params = p2 as pm0.a_2
                val examRepository = scope.f(ExamRepository::class, null, null) as ExamRepository
                val userRepository = scope.f(UserRepository::class, null, null) as UserRepository
                val context = scope.f(Context::class, null, null) as Context
                val appConfig = scope.f(AppConfig::class, null, null) as AppConfig
                val errorHandler = scope.f(ErrorHandler::class, null, null) as ErrorHandler
                val abTestFlags = scope.f(AbTestFlags::class, null, null) as AbTestFlags
                // Here the mode check comes after six dependencies have been fetched, so those
                // fetches run before a missing mode throws.
                val modeValue = params.c(TextToImageMode::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + vm0.a_2.a(TextToImageMode::class) + "'"
                    )
                val mode = modeValue as TextToImageMode
                val localeManager = scope.f(LocaleManager::class, null, null) as LocaleManager
                val styleRepository = scope.f(StyleRepository::class, null, null) as StyleRepository
                val profileState = scope.f(ProfileState::class, null, null) as ProfileState
                val qualifier = s0_2.w(FeatureSource.AI_IMAGE_EDITOR)
                val editorSession = scope.f(EditorSession::class, null, qualifier) as EditorSession
                val imageUseCase = scope.f(ImageUseCase::class, null, null) as ImageUseCase
                val editorStorage = scope.f(EditorStorage::class, null, null) as EditorStorage
                val genAiRepository = scope.f(GenAiRepository::class, null, null) as GenAiRepository
                // Fourteen arguments are passed in constructor order. The mode is seventh, between
                // abTestFlags and localeManager.
                ImageEditorViewModel(
                    examRepository, userRepository, context, appConfig, errorHandler, abTestFlags, mode,
                    localeManager, styleRepository, profileState, editorSession, imageUseCase, editorStorage,
                    genAiRepository
                )
            }
            25 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Loads the editor_typeText string resource, takes the f style from the
                    // composer's wa_2 value, and passes both to ga_2.b with the s field of the v_2
                    // value. The rest are default arguments and 131066 is the final flag value.
                    val text = dp.t1_2.F(R.string.editor_typeText, composer)
                    val style = (composer.k(xa_2.a) as wa_2).f
                    ga_2.b(
                        text, null, (composer.k(w_2.a) as v_2).s, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, style, composer, 0, 0, 131066
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            26 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val builder = pf.b_2(2)
                builder.d(ApiUrls.recommendationBaseUrl())
                builder.r = ScopeLambda(scope, 8)
                // Unlike branches 0 and 11, the converter factory is fetched from the scope as a
                // bn0.m_2 rather than built from Json.
                val converterFactory = scope.f(bn0.m_2::class, null, null) as bn0.m_2
                (builder.J as ArrayList<Any?>).add(converterFactory)
                builder.h().b(RecommendationApi::class.java) as RecommendationApi
            }
            27 -> {
                val scope = p1 as tm0.a_2
                p2 as pm0.a_2
                val json = scope.f(Json::class, null, null) as Json
                val errorHandler = scope.f(ErrorHandler::class, null, null) as ErrorHandler
                val recommendationApi = scope.f(RecommendationApi::class, null, null) as RecommendationApi
                // The RecommendationApi is fetched from the scope, so it comes from whatever
                // definition supplies that type, such as the builder in branch 26.
                RecommendationRepository(json, errorHandler, recommendationApi)
            }
            28 -> {
                p1 as f2.b_2
                val state = p2 as o0.b_2
                listOf<Any?>(
                    (state.d.y as a1_2).m(),
                    h4_2.g((state.d.J as z0_2).m(), -0.5f, 0.5f),
                    state.m()
                )
            }
            else -> {
                // Reached for any arity outside 0 to 28, negatives included. It emits nothing and
                // calls W only when T returns false.
                val composer = p1 as o_2
                val changed = p2 as Int
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }
                Unit
            }
        }
    }
}
