/*
 * Serves as one two-argument function object whose behaviour is chosen by the id given at
 * construction, so a single class supplies many small callbacks. For ids 0 to 5, p1 is cast to a
 * composer, and the call emits UI elements or nothing and returns Unit. Every other id casts p1 to
 * a scope and returns a built object: either a view model, repository, font or editor helper
 * constructed directly, or an API interface obtained from a bn0.t0_2 instance. Constructed objects
 * get each dependency by calling scope.f with its class and casting the result. Several API types
 * produced here (EditorApi, MediaApi, TtsApi, TemplateCategoryApi, InboxApi) are the same types
 * that other branches request. Only id 19 also reads call-time parameters from p2.
 */
package app.di6

import android.content.Context
import android.content.SharedPreferences
import app.account2.ExamSource
import app.account2.LoginRequest
import app.account2.UserApiService
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import app.api.EditorApi
import app.api.MediaApi
import app.api.ProjectDataApi
import app.api.TtsApi
import cache.CachedSceneSource
import app.credentials.CredentialStore
import app.editor.args.EditorKey
import app.editor.args.EditorRegistry
import app.editor.args.SourceKey
import app.editor.project.EditorController
import app.editor.project.EditorPreferences
import app.editor.project.MediaScreenBuilder
import app.editor.project.ProjectEditorViewModel
import app.editor.project.SceneRepository
import app.editor.project.SoundsRepository
import app.editor.screens.ProjectValidator
import app.editor.session.EditorSession
import app.export.ExportRepository
import app.feedback.FeedbackManager
import app.home.HomeViewModel
import app.inbox.InboxApi
import app.inbox.data.InboxRepository
import app.library.AssetLibrary
import app.media3.MediaTypeConverter
import app.util3.CoreHelpers
import app.network.ApiType
import app.network.config.BaseUrls
import app.premium.PremiumManager
import app.profile.ProfileRepository
import app.project.convert.ProjectManager
import app.render.RenderStatusRepository
import app.render.VideoDownloader
import app.sharing.ShareManager
import app.tasks4.ComposeUtils
import app.templates.TemplateCategoryApi
import app.templates.data.TemplateCategoryRepository
import app.templates.data.TemplateCategoryStore
import app.userdata.UserDataHolder
import app.mediautil.CommonUtils
import app.videoexport.VideoExportViewModel
import app.videos.Editor
import app.view.compat.ViewUtilsBase
import app.workspace.WorkspaceRepository
import com.lanrovo.jalvomex.R
import fontloader.FontCache
import fontloader.FontConfig
import fontloader.FontRepository
import fontloader.FontSource
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2

class DiDefinitions(@JvmField val id: Int, marker: Byte) : Function2<Any, Any, Any> {

    // The single-argument form always builds definition 5.
    constructor(unused: Int) : this(5, 0)

    /**
     * p1 and p2 mean different things per id. For ids 0 to 5, p1 must be a u1.o_2 and, where it is
     * read, p2 an Int. For every other id, p1 must be a tm0.a_2. A value of the wrong type fails
     * with a ClassCastException at the first cast.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Ids are matched exactly. Anything outside 0..28, including negative numbers, falls to
        // the else branch.
        when (id) {
            0 -> {
                val composer = p1 as u1.o_2
                // The same guard recurs in ids 0 to 3: the low bit of p2, and whether its two low
                // bits differ from 2, are passed to composer.T. For example, p2 = 2 gives the
                // arguments 0 and false, while p2 = 3 gives 1 and true. When T returns false, W is
                // called and nothing else is emitted.
                if (!composer.T(1 and (p2 as Int), (p2 and 3) != 2)) {
                    composer.W()
                    return Unit
                }
                // Reached only when the guard passes. The keyboard-arrow-up icon is the last
                // argument, the color slot is 0L and both nullable slots are left null, unlike id
                // 1.
                k1_2.a(
                    48,
                    12,
                    0L,
                    null,
                    null,
                    composer,
                    ViewUtilsBase.getKeyboardArrowUpIcon()
                )
                return Unit
            }

            1 -> {
                val composer = p1 as u1.o_2
                if (!composer.T(1 and (p2 as Int), (p2 and 3) != 2)) {
                    composer.W()
                    return Unit
                }
                // getCloseIcon is called twice: the first result is passed whole as the final
                // argument, and the second contributes only its a field.
                val icon = ComposeUtils.getCloseIcon()
                val closeIcon = ComposeUtils.getCloseIcon()
                // The color is field b of the v_2 value read through composer.k(w_2.a), and 24 is
                // passed together with i2.n_2.g to i0.k2_2.j.
                k1_2.a(
                    384,
                    0,
                    (composer.k(w_2.a) as v_2).b,
                    i0.k2_2.j(i2.n_2.g, 24),
                    closeIcon.a,
                    composer,
                    icon
                )
                return Unit
            }

            2 -> {
                val composer = p1 as u1.o_2
                if (!composer.T(1 and (p2 as Int), (p2 and 3) != 2)) {
                    // Unlike ids 0, 1 and 3, this branch emits nothing when the guard passes, so
                    // both paths end in the same Unit return and only the W call differs.
                    composer.W()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as u1.o_2
                if (!composer.T(1 and (p2 as Int), (p2 and 3) != 2)) {
                    composer.W()
                    return Unit
                }
                // The text is the gen_ai_search_the_web_subtitle string resolved through the
                // composer. Both the color and the text style are derived by CommonUtils from
                // values read with composer.k at this call. The trailing 48, 0 and 131064 are
                // passed unchanged.
                ga_2.b(
                    dp.t1_2.F(R.string.gen_ai_search_the_web_subtitle, composer),
                    i0.c_2.D(i2.n_2.g, 10),
                    CommonUtils.subtitleColor(composer.k(w_2.a) as v_2),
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
                    CommonUtils.subtitleStyle(composer.k(xa_2.a) as wa_2),
                    composer,
                    48,
                    0,
                    131064
                )
                return Unit
            }

            4 -> {
                // Ignores both arguments and returns Unit immediately.
                return Unit
            }

            5 -> {
                val composer = p1 as u1.o_2
                // There is no guard here: p2 is never read, and GenerationUi.Content runs on every
                // invocation with u1.p_2.H(1) and the composer. The single-Int constructor always
                // selects this branch.
                GenerationUi.Content(u1.p_2.H(1), composer)
                return Unit
            }

            6 -> {
                val scope = p1 as tm0.a_2
                // Every dependency is fetched by its class through scope.f with both extra
                // arguments null, and a result of the wrong type fails at its cast before the view
                // model is constructed. EditorRegistry alone is fetched from lo.p_2.w(scope)
                // instead of from scope directly.
                return HomeViewModel(
                    scope.f(Context::class, null, null) as Context,
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.f(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.f(WorkspaceRepository::class, null, null) as WorkspaceRepository,
                    scope.f(ProjectManager::class, null, null) as ProjectManager,
                    scope.f(EditorSession::class, null, null) as EditorSession,
                    lo.p_2.w(scope).f(EditorRegistry::class, null, null) as EditorRegistry,
                    scope.f(PremiumManager::class, null, null) as PremiumManager,
                    scope.f(FeedbackManager::class, null, null) as FeedbackManager
                )
            }

            7 -> {
                val scope = p1 as tm0.a_2
                // Three dependencies are fetched in the same order the constructor takes them.
                return Editor(
                    scope.f(ProjectManager::class, null, null) as ProjectManager,
                    scope.f(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.f(ShareManager::class, null, null) as ShareManager
                )
            }

            8 -> {
                val scope = p1 as tm0.a_2
                return VideoExportViewModel(
                    scope.f(PremiumManager::class, null, null) as PremiumManager,
                    scope.f(VideoDownloader::class, null, null) as VideoDownloader,
                    scope.f(ExportRepository::class, null, null) as ExportRepository,
                    scope.f(RenderStatusRepository::class, null, null) as RenderStatusRepository,
                    scope.f(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.f(ShareManager::class, null, null) as ShareManager
                )
            }

            9 -> {
                val scope = p1 as tm0.a_2
                // Unlike ids 18, 25 and 26, the bn0.t0_2 fetched with the ApiType.Base qualifier
                // is used as is. b is called directly with the Java class of TemplateCategoryApi,
                // and the result is cast to that interface.
                return (scope.f(
                    bn0.t0_2::class,
                    null,
                    ih.s0_2.w(ApiType.Base)
                ) as bn0.t0_2).b(TemplateCategoryApi::class.java) as TemplateCategoryApi
            }

            10 -> {
                val scope = p1 as tm0.a_2
                // TemplateCategoryApi is requested here through scope.f, which is the same type
                // that id 9 produces.
                return TemplateCategoryRepository(
                    scope.f(ExamSource::class, null, null) as ExamSource,
                    scope.f(TemplateCategoryApi::class, null, null) as TemplateCategoryApi
                )
            }

            11 -> {
                val scope = p1 as tm0.a_2
                // Takes only the lk0.y_2 value, which ids 12, 15, 16, 19, 22 and 23 also request.
                return TemplateCategoryStore(scope.f(lk0.y_2::class, null, null) as lk0.y_2)
            }

            12 -> {
                val scope = p1 as tm0.a_2
                return LoginRequest(
                    scope.f(Context::class, null, null) as Context,
                    scope.f(ExamSource::class, null, null) as ExamSource,
                    scope.f(CredentialStore::class, null, null) as CredentialStore,
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.f(lk0.y_2::class, null, null) as lk0.y_2
                )
            }

            13 -> {
                val scope = p1 as tm0.a_2
                // MediaApi is the type that id 18 produces.
                return ProjectEditorViewModel(
                    scope.f(Context::class, null, null) as Context,
                    scope.f(ExamSource::class, null, null) as ExamSource,
                    scope.f(MediaApi::class, null, null) as MediaApi,
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager
                )
            }

            14 -> {
                val scope = p1 as tm0.a_2
                // EditorApi is the type that id 17 produces.
                return MediaScreenBuilder(
                    scope.f(EditorApi::class, null, null) as EditorApi,
                    scope.f(ExamSource::class, null, null) as ExamSource
                )
            }

            15 -> {
                val scope = p1 as tm0.a_2
                // Dependencies are fetched into locals in an order that differs from the
                // constructor's. mediaTypeConverter is fetched last but passed fourth, ahead of
                // coroutineScope. When editing, match the argument list to the constructor rather
                // than to the fetch order.
                val editorApi = scope.f(EditorApi::class, null, null) as EditorApi
                val mediaApi = scope.f(MediaApi::class, null, null) as MediaApi
                val ttsApi = scope.f(TtsApi::class, null, null) as TtsApi
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val examSource = scope.f(ExamSource::class, null, null) as ExamSource
                val context = scope.f(Context::class, null, null) as Context
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                val mediaTypeConverter = scope.f(MediaTypeConverter::class, null, null) as MediaTypeConverter
                return SoundsRepository(
                    editorApi,
                    mediaApi,
                    ttsApi,
                    mediaTypeConverter,
                    coroutineScope,
                    examSource,
                    context,
                    userSessionManager
                )
            }

            16 -> {
                val scope = p1 as tm0.a_2
                // CachedSceneSource and AssetLibrary are requested only by this definition.
                return SceneRepository(
                    scope.f(CachedSceneSource::class, null, null) as CachedSceneSource,
                    scope.f(lk0.y_2::class, null, null) as lk0.y_2,
                    scope.f(MediaTypeConverter::class, null, null) as MediaTypeConverter,
                    scope.f(Context::class, null, null) as Context,
                    scope.f(AssetLibrary::class, null, null) as AssetLibrary
                )
            }

            17 -> {
                val scope = p1 as tm0.a_2
                // Uses the same direct pattern as ids 9 and 28, with no call to d.
                return (scope.f(
                    bn0.t0_2::class,
                    null,
                    ih.s0_2.w(ApiType.Base)
                ) as bn0.t0_2).b(EditorApi::class.java) as EditorApi
            }

            18 -> {
                val scope = p1 as tm0.a_2
                val cloud2 = scope.f(
                    bn0.t0_2::class,
                    null,
                    ih.s0_2.w(ApiType.Base)
                ) as bn0.t0_2
                // Unlike ids 9, 17 and 28, the instance is wrapped in pf.b_2, and d is called with
                // BaseUrls.mediaBaseUrl() before h().b produces MediaApi.
                val cloud = pf.b_2(cloud2)
                cloud.d(BaseUrls.mediaBaseUrl())


                return cloud.h().b(MediaApi::class.java) as MediaApi
            }

            19 -> {
                val scope = p1 as tm0.a_2
                // This is the only definition that reads p2, cast to pm0.a_2 and read by position.
                // Positions 0 and 1 are cast as nullable, so a missing source key or project id
                // stays null. Position 2 is cast to a non-null String, so a null there throws
                // before any dependency is fetched.
                val args = p2 as pm0.a_2
                // Parameters: source key, project id, application id.
                val cloudData = args.a(0, SourceKey::class) as SourceKey?
                val projectId = args.a(1, Long::class) as Long?
                val applicationId = args.a(2, String::class) as String
                // cloudId is null whenever the SourceKey argument is null; otherwise it is that
                // key's value.
                val cloudId = cloudData?.value
                // Only the value field of EditorKey is kept, as ids 20, 21 and 23 also do.
                val editorKey = (scope.f(EditorKey::class, null, null) as EditorKey).value
                val fontSource = scope.f(FontSource::class, null, null) as FontSource
                val examSource = scope.f(ExamSource::class, null, null) as ExamSource
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val workspaceRepository = scope.f(WorkspaceRepository::class, null, null) as WorkspaceRepository
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                val projectValidator = scope.f(ProjectValidator::class, null, null) as ProjectValidator
                val userDataHolder = scope.f(UserDataHolder::class, null, null) as UserDataHolder
                val analyticsTracker = scope.f(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val editorPreferences = scope.f(EditorPreferences::class, null, null) as EditorPreferences
                val fontCache = scope.f(FontCache::class, null, null) as FontCache
                val fontRepository = scope.f(FontRepository::class, null, null) as FontRepository
                val fontConfig = scope.f(FontConfig::class, null, null) as FontConfig

                // The argument order differs from the fetch order above: analyticsTracker comes
                // first, and the three call-time values cloudId, projectId and applicationId
                // follow editorKey. Any change must keep this list in step with the
                // EditorController constructor, because several parameters may share a type.
                return EditorController(
                    analyticsTracker,
                    editorPreferences,
                    projectValidator,
                    fontSource,
                    examSource,
                    coroutineScope,
                    workspaceRepository,
                    userSessionManager,
                    userDataHolder,
                    editorKey,
                    cloudId,
                    projectId,
                    applicationId,
                    fontCache,
                    fontRepository,
                    fontConfig
                )
            }

            20 -> {
                val scope = p1 as tm0.a_2
                // EditorKey is unwrapped to its value before being passed, as in ids 19, 21 and
                // 23.
                return FontRepository(
                    scope.f(EditorApi::class, null, null) as EditorApi,
                    (scope.f(EditorKey::class, null, null) as EditorKey).value,
                    scope.f(ExamSource::class, null, null) as ExamSource,
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager
                )
            }

            21 -> {
                val scope = p1 as tm0.a_2
                // Takes the same inputs as id 20, except for UserSessionManager.
                return FontCache(
                    scope.f(EditorApi::class, null, null) as EditorApi,
                    (scope.f(EditorKey::class, null, null) as EditorKey).value,
                    scope.f(ExamSource::class, null, null) as ExamSource
                )
            }

            22 -> {
                val scope = p1 as tm0.a_2
                val context = scope.f(Context::class, null, null) as Context
                val examSource = scope.f(ExamSource::class, null, null) as ExamSource
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                // coroutineScope is fetched after userSessionManager but passed before it.
                return EditorPreferences(
                    context,
                    examSource,
                    coroutineScope,
                    userSessionManager
                )
            }

            23 -> {
                val scope = p1 as tm0.a_2
                val editorApi = scope.f(EditorApi::class, null, null) as EditorApi
                val editorKey = (scope.f(EditorKey::class, null, null) as EditorKey).value
                val coroutineScope = scope.f(lk0.y_2::class, null, null) as lk0.y_2
                val examSource = scope.f(ExamSource::class, null, null) as ExamSource
                val userSessionManager = scope.f(UserSessionManager::class, null, null) as UserSessionManager
                // editorKey is the first constructor argument here, although it is fetched second.
                return FontConfig(
                    editorKey,
                    editorApi,
                    coroutineScope,
                    examSource,
                    userSessionManager
                )
            }

            24 -> {
                val scope = p1 as tm0.a_2
                return ProjectValidator(
                    scope.f(Context::class, null, null) as Context,
                    scope.f(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.f(MediaTypeConverter::class, null, null) as MediaTypeConverter
                )
            }

            25 -> {
                val scope = p1 as tm0.a_2
                // Follows the same pf.b_2 and d pattern as id 18, but with BaseUrls.ttsBaseUrl().
                val api = pf.b_2(
                    scope.f(
                        bn0.t0_2::class,
                        null,
                        ih.s0_2.w(ApiType.Base)
                    ) as bn0.t0_2
                )
                api.d(BaseUrls.ttsBaseUrl())


                return api.h().b(TtsApi::class.java) as TtsApi
            }

            26 -> {
                val scope = p1 as tm0.a_2
                val api3 = pf.b_2(
                    scope.f(
                        bn0.t0_2::class,
                        null,
                        ih.s0_2.w(ApiType.Base)
                    ) as bn0.t0_2
                )
                val preferences: SharedPreferences = CoreHelpers.preferences
                // The environment is read from CoreHelpers.preferences under environment_type, and
                // a missing key or a stored null both yield environment_prod. Stage maps to its
                // own host. environment_local through environment_local_3 share one local host,
                // and environment_local_4 has another. Any other stored string falls back to the
                // same host as environment_prod.
                val currentType =
                    preferences.getString("environment_type", "environment_prod") ?: "environment_prod"
                // Project-data host for the configured environment.
                val projectDataBaseUrl = when (currentType) {
                    "environment_prod" -> "https://project-data-v5.service.example/api/"
                    "environment_stage" -> "https://project-data-v5-stage.service.example/api/"
                    "environment_local" -> "https://project-data.local.service.example/api/"
                    "environment_local_1" -> "https://project-data.local.service.example/api/"
                    "environment_local_2" -> "https://project-data.local.service.example/api/"
                    "environment_local_3" -> "https://project-data.local.service.example/api/"
                    "environment_local_4" -> "https://project-data-4.local.service.example/api/"
                    else -> "https://project-data-v5.service.example/api/"
                }
                // The chosen host is applied with d before h().b creates ProjectDataApi. Unlike
                // MediaApi and TtsApi, this host comes from the preference rather than from
                // BaseUrls.
                api3.d(projectDataBaseUrl)

                return api3.h().b(ProjectDataApi::class.java) as ProjectDataApi
            }

            27 -> {
                val scope = p1 as tm0.a_2
                // Depends on UserApiService alone.
                return ProfileRepository(scope.f(UserApiService::class, null, null) as UserApiService)
            }

            28 -> {
                val scope = p1 as tm0.a_2
                // Uses the same direct pattern as ids 9 and 17. InboxApi is then requested by the
                // else branch.
                return (scope.f(
                    bn0.t0_2::class,
                    null,
                    ih.s0_2.w(ApiType.Base)
                ) as bn0.t0_2).b(InboxApi::class.java) as InboxApi
            }

            else -> {
                // This is the catch-all branch: id 29 and every other unmatched id, including
                // negatives, construct a new InboxRepository.
                val scope = p1 as tm0.a_2
                return InboxRepository(scope.f(InboxApi::class, null, null) as InboxApi)
            }
        }
    }
}
