/*
 * Acts as a two-argument function whose behaviour is fixed by the index given at construction, so
 * each instance stands for exactly one definition. Most branches are dependency definitions: they
 * pull collaborators from the passed scope with get, by class and sometimes a qualifier, and build
 * an object from them. Other branches emit UI through a Composer, and three compute an integer
 * offset from a size and a layout direction. Branches never call each other; a type one branch
 * builds, such as MediaApi or MivoViaApi, is fetched back through get instead. Callers must pass
 * arguments of exactly the types the chosen branch casts to.
 */
package app.anim.interp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountDeleteViewModel
import app.account.AccountViewModel
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import app.auth.AuthServiceFactory
import app.auth.AuthTokenStore
import app.bottomsheets.Divider
import app.bottomsheets.SeparatorLine
import app.clients.ClientType
import app.combinators.DragCallbackRef
import app.combinators.DragCallbackStore
import app.combinators.EditorPresenter
import app.combinators.ItemCard
import app.combinators.ItemSelector
import app.compose.ui2.PreviewContent
import app.core.ApiService
import app.core.AppConfig
import app.core.SessionStore
import app.coroutine2.Composer
import app.coroutine2.updateChangedFlags
import app.credits.CreditsRepository
import app.endpoints.apiBaseUrl
import app.errors.ErrorReporter
import app.flags.FeatureFlags
import app.flowcontrol.FlowController
import app.flows.FlowType
import app.voice.FontRepository
import app.genai.args.promptAnalyzerModel
import feature.genai.generator.GenTordeVanViewModel
import app.genai.prompt.GenAIPromptViewModel
import app.genai.source.PromptSource
import app.geometry.TrackGeometry
import app.graphics.TrackDrawScope
import app.http.ConverterFactory
import app.http.RestClient
import app.httpbuilder.HttpClientBuilder
import app.httpclient.HttpClientProvider
import app.timeline.MediaImporter
import app.voice.LutFilterRepository
import app.material.StyledText
import app.media.MediaCache
import app.media.MediaLoader
import app.media.MediaRepository
import app.media.MediaScanner
import app.mediaapi.MediaApi
import app.network.mivovia.MivoViaApi
import app.network.mivovia.MivoViaApiClient
import app.payment.PaymentManager
import app.project.convert.ProjectManager
import app.redwood.RedwoodProjectHost
import app.projectstore.ProjectStore
import app.prompt.PromptRepository
import app.qualifiers.qualifierOf
import app.redwood.RedwoodEditor
import app.redwood.RedwoodRuntime
import app.resource.StorageSource
import app.resources.stringResource
import app.selector.SelectorSheet
import app.shape.cornerShape
import app.editor.project.SoundsRepository
import app.state.actions.ParametersHolder
import app.timeline.EditState
import app.ui.density.LayoutDirection
import app.upload.MediaUploader
import user.account.AccountRepository
import app.viewmodel.ScopedViewModel
import app.voice.VoiceoverRepository
import app.widget.drawLoadingSpinner
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.jalvomex.R
import kotlinx.serialization.json.Json

/**
 * Runs one of several dependency definitions or composable lambdas, chosen by [definitionIndex].
 * Any index outside 0..28 runs the last composable lambda.
 */
class KoinDefinition(
    val definitionIndex: Int,
) : (Any?, Any?) -> Any? {

    constructor(ignored: Int, definitionIndex: Int) : this(definitionIndex)

    /**
     * A wrong argument type for the selected branch fails with ClassCastException before any work
     * is done. Composable branches and invoke24 return Unit, definition branches return the built
     * object, and branches 25 to 27 return a boxed Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For example, definitionIndex 7 runs the search-text composable, while 42 or -1 fall to
        // else and draw a Divider.
        return when (definitionIndex) {
            0 -> invoke0(p1 as Composer, p2 as Int)
            1 -> invoke1(p1 as Composer, p2 as Int)
            2 -> invoke2(p1 as ScopedViewModel, p2 as ParametersHolder)
            3 -> invoke3(p1 as ScopedViewModel, p2 as ParametersHolder)
            4 -> invoke4(p1 as ScopedViewModel, p2 as ParametersHolder)
            5 -> invoke5(p1 as ScopedViewModel, p2 as ParametersHolder)
            6 -> invoke6(p1 as ScopedViewModel, p2 as ParametersHolder)
            7 -> invoke7(p1 as Composer, p2 as Int)
            8 -> invoke8(p1 as Composer, p2 as Int)
            9 -> invoke9(p1 as ScopedViewModel, p2 as ParametersHolder)
            10 -> invoke10(p1 as ScopedViewModel, p2 as ParametersHolder)
            11 -> invoke11(p1 as ScopedViewModel, p2 as ParametersHolder)
            12 -> invoke12(p1 as ScopedViewModel, p2 as ParametersHolder)
            13 -> invoke13(p1 as ScopedViewModel, p2 as ParametersHolder)
            14 -> invoke14(p1 as ScopedViewModel, p2 as ParametersHolder)
            15 -> invoke15(p1 as ScopedViewModel, p2 as ParametersHolder)
            16 -> invoke16(p1 as ScopedViewModel, p2 as ParametersHolder)
            17 -> invoke17(p1 as ScopedViewModel, p2 as ParametersHolder)
            18 -> invoke18(p1 as ScopedViewModel, p2 as ParametersHolder)
            19 -> invoke19(p1 as ScopedViewModel, p2 as ParametersHolder)
            20 -> invoke20(p1 as ScopedViewModel, p2 as ParametersHolder)
            21 -> invoke21(p1 as ScopedViewModel, p2 as ParametersHolder)
            22 -> invoke22(p1 as Composer, p2 as Int)
            23 -> invoke23(p1 as ScopedViewModel, p2 as ParametersHolder)
            24 -> invoke24(p1 as TrackDrawScope, p2 as TrackGeometry?)
            25 -> invoke25(p1 as Int, p2 as LayoutDirection?)
            26 -> invoke26(p1 as Int, p2 as LayoutDirection?)
            27 -> invoke27(p1 as Int, p2 as LayoutDirection?)
            28 -> invoke28(p1 as Composer, p2 as Int)
            else -> invoke29(p1 as Composer, p2 as Int)
        }
    }

    private fun invoke0(composer: Composer, changed: Int) {
        // The body runs only when shouldExecute agrees, given bit 0 of changed and whether bits 0
        // and 1 together differ from 2. With changed = 3 it gets 1 and true; with changed = 2 or 6
        // it gets 0 and false. When it declines, skipToGroupEnd is called in place of the content.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            PreviewContent(null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke1(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Same guard as invoke0; selectorSheetContent is passed through unchanged with the
            // literal flag value 6.
            SelectorSheet(selectorSheetContent, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * This branch and the four after it ignore both the scope and the parameters and call a
     * no-argument constructor, so nothing has to be registered for them to resolve.
     */
    private fun invoke2(factory: ScopedViewModel, params: ParametersHolder) = ItemCard()

    private fun invoke3(factory: ScopedViewModel, params: ParametersHolder) = DragCallbackRef()

    private fun invoke4(factory: ScopedViewModel, params: ParametersHolder) = DragCallbackStore()

    private fun invoke5(factory: ScopedViewModel, params: ParametersHolder) = ItemSelector()

    private fun invoke6(factory: ScopedViewModel, params: ParametersHolder) = EditorPresenter()

    private fun invoke7(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The label text comes from the search_search string resource, looked up through the
            // composer. Every other argument is a null, zero or false literal.
            StyledText(
                stringResource(R.string.search_search, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke8(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Uses the same changed-bit guard as the other guarded composables before drawing the
            // spinner.
            drawLoadingSpinner(cornerShape(5), composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke9(factory: ScopedViewModel, params: ParametersHolder): GenTordeVanViewModel {
        // One SavedStateHandle is fetched and shared by both the prompt analyzer model and the
        // view model, so both see the same saved state.
        val handle = factory.get<SavedStateHandle>(SavedStateHandle::class, null, null)
        // The GEN_AI_FLOW qualifier selects which registered FlowController is injected; without
        // it get would look up the unqualified binding.
        val qualifier = qualifierOf(FlowType.GEN_AI_FLOW)
        val flowController = factory.get<FlowController>(FlowController::class, null, qualifier)
        val projectStore = factory.get<ProjectStore>(ProjectStore::class, null, null)
        val analytics = factory.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        val paymentManager = factory.get<PaymentManager>(PaymentManager::class, null, null)
        val credits = factory.get<CreditsRepository>(CreditsRepository::class, null, null)
        val uploader = factory.get<MediaUploader>(MediaUploader::class, null, null)
        val storage = factory.get<StorageSource>(StorageSource::class, null, null)
        val context = factory.get<Context>(Context::class, null, null)
        // The model is built here from the handle and a PromptSource rather than fetched, so each
        // call of this definition makes a new model.
        val model: PromptAnalyzerModel = promptAnalyzerModel(
            handle,
            factory.get<PromptSource>(PromptSource::class, null, null)
        )
        val flags = factory.get<FeatureFlags>(FeatureFlags::class, null, null)
        // The argument order differs from the fetch order: model comes before context and handle
        // comes last. Keep it matched to the constructor when adding dependencies.
        return GenTordeVanViewModel(
            flowController, projectStore, analytics, paymentManager, credits, uploader, storage, model, context,
            flags, handle
        )
    }

    private fun invoke10(factory: ScopedViewModel, params: ParametersHolder): GenAIPromptViewModel {
        val handle = factory.get<SavedStateHandle>(SavedStateHandle::class, null, null)
        val promptRepository = factory.get<PromptRepository>(PromptRepository::class, null, null)
        val credits = factory.get<CreditsRepository>(CreditsRepository::class, null, null)
        // The handle is used only to build the model and is not passed to GenAIPromptViewModel
        // itself.
        val model: PromptAnalyzerModel = promptAnalyzerModel(
            handle,
            factory.get<PromptSource>(PromptSource::class, null, null)
        )
        return GenAIPromptViewModel(promptRepository, credits, model)
    }

    /**
     * Builds the account view model from the repository and the analytics tracker, both resolved
     * from the scope.
     */
    private fun invoke11(factory: ScopedViewModel, params: ParametersHolder): AccountViewModel {
        val repository = factory.get<AccountRepository>(AccountRepository::class, null, null)
        val analytics = factory.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        return AccountViewModel(repository, analytics)
    }

    /**
     * Pairs the account repository with the session manager, both resolved from the scope.
     */
    private fun invoke12(factory: ScopedViewModel, params: ParametersHolder): AccountDeleteViewModel {
        val repository = factory.get<AccountRepository>(AccountRepository::class, null, null)
        val sessionManager = factory.get<UserSessionManager>(UserSessionManager::class, null, null)
        return AccountDeleteViewModel(repository, sessionManager)
    }

    private fun invoke13(single: ScopedViewModel, params: ParametersHolder): AccountRepository {
        val tokenStore = single.get<AuthTokenStore>(AuthTokenStore::class, null, null)
        val apiService = single.get<ApiService>(ApiService::class, null, null)
        val authServiceFactory = single.get<AuthServiceFactory>(AuthServiceFactory::class, null, null)
        val appConfig = single.get<AppConfig>(AppConfig::class, null, null)
        val sessionStore = single.get<SessionStore>(SessionStore::class, null, null)
        val context = single.get<Context>(Context::class, null, null)
        // apiService is passed first although tokenStore was fetched first; the constructor order,
        // not the fetch order, decides placement.
        return AccountRepository(apiService, authServiceFactory, tokenStore, appConfig, sessionStore, context)
    }

    private fun invoke14(single: ScopedViewModel, params: ParametersHolder): MediaApi {
        val qualifier = qualifierOf(ClientType.Base)
        // The RestClient bound under the ClientType.Base qualifier produces the MediaApi instance,
        // so MediaApi resolution depends on that qualified client being registered.
        return single.get<RestClient>(RestClient::class, null, qualifier).create(MediaApi::class.java)
    }

    private fun invoke15(single: ScopedViewModel, params: ParametersHolder): MediaRepository {
        val sessionManager = single.get<UserSessionManager>(UserSessionManager::class, null, null)
        val appConfig = single.get<AppConfig>(AppConfig::class, null, null)
        val context = single.get<Context>(Context::class, null, null)
        // MediaApi is resolved through the scope, not by calling invoke14 directly.
        val mediaApi = single.get<MediaApi>(MediaApi::class, null, null)
        return MediaRepository(sessionManager, appConfig, context, mediaApi)
    }

    private fun invoke16(single: ScopedViewModel, params: ParametersHolder): MediaScanner {
        val context = single.get<Context>(Context::class, null, null)
        // Needs only the Context from the scope.
        return MediaScanner(context)
    }

    /**
     * Ignores the scope and parameters and passes the literal 0.
     */
    private fun invoke17(single: ScopedViewModel, params: ParametersHolder) = MediaCache(0)

    private fun invoke18(single: ScopedViewModel, params: ParametersHolder): MediaLoader {
        val context = single.get<Context>(Context::class, null, null)
        // Needs only the Context from the scope.
        return MediaLoader(context)
    }

    private fun invoke19(factory: ScopedViewModel, params: ParametersHolder): EditState {
        // The caller must supply an Int as the first parameter; elementAt reads position 0, and a
        // missing or differently typed value fails here.
        val index = params.elementAt<Int>(0, Int::class)
        val container = factory.container
        // Editor, project store and flow controller come from the scope named redwoodScope, while
        // analytics and flags come from the calling scope. That scope must therefore exist in the
        // container before this definition runs.
        val editor = container.getScope("redwoodScope").get<RedwoodEditor>(RedwoodEditor::class, null, null)
        val projectStore = container.getScope("redwoodScope").get<ProjectStore>(ProjectStore::class, null, null)
        val redwoodScope = container.getScope("redwoodScope")
        // The V_EDITOR qualifier selects which FlowController this branch gets, as opposed to the
        // GEN_AI_FLOW one in invoke9.
        val qualifier = qualifierOf(FlowType.V_EDITOR)
        val flowController = redwoodScope.get<FlowController>(FlowController::class, null, qualifier)
        val analytics = factory.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        val flags = factory.get<FeatureFlags>(FeatureFlags::class, null, null)
        return EditState(index, editor, projectStore, flowController, analytics, flags)
    }

    private fun invoke20(factory: ScopedViewModel, params: ParametersHolder): MivoViaApi {
        val builder = HttpClientBuilder(2)
        builder.baseUrl(apiBaseUrl())
        // The builder gets an HttpClientProvider built around this scope as its call factory, so
        // HTTP clients are supplied through the scope rather than created here.
        builder.callFactory = HttpClientProvider(factory, 4)
        val converterFactory = factory.get<ConverterFactory>(ConverterFactory::class, null, null)
        (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
        // A new builder is configured and built on every call, so each resolution gets a freshly
        // built client.
        return builder.build().create(MivoViaApi::class.java)
    }

    private fun invoke21(factory: ScopedViewModel, params: ParametersHolder): MivoViaApiClient {
        val json = factory.get<Json>(Json::class, null, null)
        val errorReporter = factory.get<ErrorReporter>(ErrorReporter::class, null, null)
        // MivoViaApi is fetched through get, so whatever binding the container holds for it is
        // used, not a direct call to invoke20.
        val api = factory.get<MivoViaApi>(MivoViaApi::class, null, null)
        return MivoViaApiClient(json, errorReporter, api)
    }

    private fun invoke22(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Guarded by the same changed-bit check as the other composables, with fixed literal
            // arguments.
            y3_2.i(0, 1, null, composer)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke23(factory: ScopedViewModel, params: ParametersHolder): RedwoodProjectHost {
        val sessionStore = factory.get<SessionStore>(SessionStore::class, null, null)
        val context = factory.get<Context>(Context::class, null, null)
        val appConfig = factory.get<AppConfig>(AppConfig::class, null, null)
        val runtime = factory.get<RedwoodRuntime>(RedwoodRuntime::class, null, null)
        val voiceoverRepository = factory.get<VoiceoverRepository>(VoiceoverRepository::class, null, null)
        val fontRepository = factory.get<FontRepository>(FontRepository::class, null, null)
        val storage = factory.get<StorageSource>(StorageSource::class, null, null)
        val lutFilterRepository = factory.get<LutFilterRepository>(LutFilterRepository::class, null, null)
        val soundsRepository = factory.get<SoundsRepository>(SoundsRepository::class, null, null)
        val mediaImporter = factory.get<MediaImporter>(MediaImporter::class, null, null)
        val projectManager = factory.get<ProjectManager>(ProjectManager::class, null, null)
        val analytics = factory.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        // soundsRepository is fetched before mediaImporter but passed last; the order here follows
        // the constructor.
        return RedwoodProjectHost(
            sessionStore, context, appConfig, runtime, voiceoverRepository, fontRepository, storage,
            lutFilterRepository, mediaImporter, projectManager, analytics, soundsRepository
        )
    }

    // Empty track content.
    private fun invoke24(scope: TrackDrawScope, geometry: TrackGeometry?) {
    }

    /**
     * Gives round(v / 2) and ignores the layout direction; for v = 5 that is 2.5, which rounds to
     * 3.
     */
    private fun invoke25(v: Int, layoutDirection: LayoutDirection?): Int {
        return Math.round((1 + 0.0f) * ((v + 0) / 2.0f))
    }

    /**
     * The factor is 1 + 1 = 2 for any direction other than Ltr, including null, so the result is v
     * itself; for Ltr it is 1 - 1 = 0, so the result is 0. For v = 7 the result is 7 unless Ltr,
     * which gives 0.
     */
    private fun invoke26(v: Int, layoutDirection: LayoutDirection?): Int {
        return Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (v / 2.0f))
    }

    /**
     * Both sides of the condition give a factor of 1, so the result is round(v / 2) whatever the
     * direction; v = 7 gives 3.5, which rounds to 4. This is the same as invoke25.
     */
    private fun invoke27(v: Int, layoutDirection: LayoutDirection?): Int {
        return Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((v + 0) / 2.0f))
    }

    private fun invoke28(composer: Composer, changed: Int) {
        // Unlike the guarded composables, there is no shouldExecute check; SeparatorLine is always
        // called, with updateChangedFlags(1) instead of a value taken from changed.
        SeparatorLine(updateChangedFlags(1), composer)
    }

    private fun invoke29(composer: Composer, changed: Int) {
        // Reached by index 29 and by any index outside 0..28. Like invoke28, it always draws and
        // passes updateChangedFlags(1).
        Divider(updateChangedFlags(1), composer)
    }
}
