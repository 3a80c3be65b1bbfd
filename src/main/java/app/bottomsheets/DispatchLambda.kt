/*
 * Routes a numbered set of two-argument callbacks through one class. The kind passed to the
 * constructor picks a branch of the when, and invoke casts its two untyped arguments to whatever
 * that branch expects. Most branches belong to one of three groups. Composable bodies take a
 * ComposeContext and an Int of change bits. Factories take a KoinScope and pull their
 * collaborators from it with get. Fold steps combine a String or ExecutionContext with a
 * ContextElement. A few branches return a constant true or a list. Only kind is stored, so one
 * instance can be invoked repeatedly, and a wrong argument type for the chosen kind fails at the
 * cast.
 */
package app.bottomsheets

import android.content.Context
import androidx.lifecycle.b1_2
import app.account2.AccountRepository
import app.account2.UserSessionManager
import app.ai.model.FallbackResolver
import app.ai.model.ModelResolver
import app.analytics.AnalyticsTracker
import app.api.VideoApi
import app.api.VideoRepository
import app.audio.AudioStore
import app.auth.AuthApi
import app.checks.Checks
import app.collect.ArrayUtils
import app.color.ColorValue
import app.contexts.CombinedExecutionContext
import app.contexts.ContextElement
import app.contexts.ContextInterceptor
import app.contexts.EmptyExecutionContext
import app.contexts.ExecutionContext
import app.contexts.InterceptorKey
import app.converters.BodyConverterFactory
import app.di.KoinScope
import app.dispatch.TextFieldHelper
import app.editors.EditorKind
import app.errors.ErrorMapper
import app.flows.FlowOps
import app.inputs.InputViewModel
import app.layout2.ColorScheme
import app.layout2.ColorSchemeLocal
import app.layout2.ResourceLabel
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import app.limits.LimitsProvider
import app.limits.LimitsStore
import app.loading.LoadingIndicator
import app.login.LoginManager
import app.lookup.ScopeLookup
import app.media.MediaRepository
import app.network.ServiceBuilder
import app.node.NodeSetters
import app.options.ViewModelOptions
import app.panels.PanelViewModel
import app.previewdata.PreviewData
import app.previews.PreviewList
import app.project.convert.ProjectManager
import app.projects.ProjectSession
import app.projects.ProjectStorage
import app.provider.LazyIconHolder
import app.providers.ScopedCallFactory
import app.reporting.ErrorReporter
import app.runtime.ComposeContext
import app.coroutine2.ComposeUpdater
import app.sections.SectionContent
import app.services.ServiceRegistry
import app.sessions.ScopedSession
import app.sessionui.SessionController
import app.settings.SettingsStore
import app.shapes.Shapes
import app.signin.SignInClients
import app.storage.PreferenceStore
import app.styles.TextStyles
import app.sync.SyncManager
import app.tasks.TaskScope
import app.tasks4.ComposeUtils
import app.text.RangeState
import app.tokens.TokenStore
import app.tts.TtsInputParams
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.ui.compose4.StringKeys
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayoutUtil
import app.ui.layout.SizeModifiers
import app.uploads.UploadManager
import app.usage.UsageRepository
import app.workers.ScopedWorker
import app.workspace.WorkspaceRepository
import app.workspace.WorkspaceScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.lanrovo.jalvomex.R
import dp.IconPainter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlinx.serialization.json.Json
import subscriptions.MySubscriptionsScreenState
import subscriptions.MySubscriptionsStateCollector
import subscriptions.MySubscriptionsViewModel

/**
 * kind is fixed when the object is built and never changes. Values 0 through 28 select their own
 * branch. Any other value, including a negative one, reaches the final else branch, which builds a
 * ScopedWorker.
 */
class DispatchLambda(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both parameters and the result are Any? so a single class can serve every branch. Branches
     * return Unit, Boolean, String, a List, an ExecutionContext, or a built object, and callers
     * must cast the result back to the type they expect.
     */
    override fun invoke(scope0: Any?, params: Any?): Any? =
        when (kind) {
            // Body with no content: it only decides whether to skip, so calling it emits nothing
            // either way.
            0 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                // The low two bits of changed drive the decision. For example, changed = 2 gives
                // shouldExecute(0, false), changed = 0 gives (0, true) and changed = 3 gives (1,
                // true). Only a value whose low bits equal 2 passes false as the second argument.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // When shouldExecute reports false the composer jumps past the rest of this
                    // group instead of running it.
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit because the function type must return something.
                Unit
            }
            // Factory for MySubscriptionsViewModel. It fetches three dependencies from the scope,
            // two of them under qualifiers built from editor kinds, and wires them into the view
            // model before returning it.
            1 -> {
                val scope = scope0 as KoinScope
                val usageRepository = scope.get(UsageRepository::class, null, null) as UsageRepository
                // The qualifier is built from EditorKind.AI_IMAGE_EDITOR, so the ModelResolver
                // fetched next is the one registered under that qualifier, not an unqualified
                // binding.
                val imageEditorQualifier = StringKeys.qualifierOf(EditorKind.AI_IMAGE_EDITOR)
                val modelResolver = scope.get(ModelResolver::class, null, imageEditorQualifier) as ModelResolver
                // A separate qualifier from EditorKind.V_EDITOR picks which FallbackResolver
                // binding is used.
                val videoEditorQualifier = StringKeys.qualifierOf(EditorKind.V_EDITOR)
                val fallbackResolver = scope.get(FallbackResolver::class, null, videoEditorQualifier) as FallbackResolver
                val initialState = MySubscriptionsScreenState.initial
                val options = ViewModelOptions(16)
                // The view model starts from MySubscriptionsScreenState.initial. It keeps that
                // state until the combined flow below first emits.
                val viewModel = MySubscriptionsViewModel(initialState, options)
                // Combines the three sources into the view model state for as long as the view model lives.
                FlowOps.launchIn(
                    FlowOps.combine(
                        usageRepository.usage,
                        modelResolver.state,
                        fallbackResolver.state,
                        MySubscriptionsStateCollector(viewModel, null, 0),
                    ),
                    viewModel.viewModelScope(),
                )
                // The view model is returned right after launchIn, without waiting for any
                // emission, so callers may first see the initial state.
                viewModel
            }
            // Draws a label from the close icon with ColorValue.iconTint, or skips when
            // shouldExecute says so.
            2 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = ComposeUtils.getCloseIcon()
                    ResourceLabel.draw(3120, 4, ColorValue.iconTint, null, null, composer, icon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same shape as kind 2 but with a different icon source and ColorValue.accentTint. The
            // icon is read from LazyIconHolder.icon.value at each execution.
            3 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = LazyIconHolder.icon.value
                    ResourceLabel.draw(3120, 4, ColorValue.accentTint, null, null, composer, icon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Emits a layout node that fills its parent and holds a loading indicator.
                    val fillModifier = SizeModifiers.fillMax
                    // The measure policy is built with Arrangements.center and
                    // Alignments.centerVertically. It is set on the node below, so it decides how
                    // the loading indicator is placed inside the filled area.
                    val measurePolicy = ColumnLayoutUtil.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                    // keyHash and locals are read before the node starts, so they describe the
                    // composer position of this group. Both are written to the node through the
                    // setters.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(fillModifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // startReusableNode must come before createNode or useNode, and the setters
                    // below must follow them. Otherwise the setters would not have the current
                    // node to apply to.
                    composer.startReusableNode()
                    // While inserting, a new node is made from NodeSetters.nodeFactory. Otherwise
                    // the node already in place is reused and only the values passed to the
                    // setters are reapplied.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(locals, composer, NodeSetters.setLocals)
                    ComposeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    // initialize runs between the keyHash and modifier setters, so the modifier is
                    // applied last.
                    ComposeUpdater.initialize(composer, NodeSetters.onInit)
                    ComposeUpdater.set(modifier, composer, NodeSetters.setModifier)
                    // The indicator is emitted after the node is configured and before end, which
                    // makes it a child of that node.
                    LoadingIndicator.show(null, 0L, 0, composer, 0, 7)
                    // end(true) closes the node opened by startReusableNode. Skipping it would
                    // leave the group unbalanced for the rest of the composition.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Body with no content, same as kind 0.
            5 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Fold step for turning a sequence of context elements into text. An empty accumulator
            // takes the element's own string, and later elements are appended after a comma and a
            // space. For example, folding A then B from "" gives "A" and then "A, B".
            6 -> {
                val acc = scope0 as String
                val element = params as ContextElement
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            // Fold step that adds one element to an accumulated ExecutionContext. Any element with
            // the same key is dropped first, so the new element replaces it rather than being
            // added twice.
            7 -> {
                val acc = scope0 as ExecutionContext
                val element = params as ContextElement
                // If nothing remains once the matching key is removed, the element alone becomes
                // the result.
                var result: ExecutionContext = element
                val removed = acc.minusKey(element.getKey())
                val empty = EmptyExecutionContext.instance
                // Keeps the interceptor as the outermost element when the contexts are combined.
                if (removed != empty) {
                    val interceptorKey = InterceptorKey.instance
                    val interceptor = removed.get(interceptorKey) as ContextInterceptor?
                    if (interceptor == null) {
                        result = CombinedExecutionContext(element, removed)
                    } else {
                        val rest = removed.minusKey(interceptorKey)
                        // If the interceptor was the only thing left, the result wraps the
                        // element, and the interceptor sits outside it.
                        if (rest == empty) {
                            result = CombinedExecutionContext(interceptor, result)
                        } else {
                            // Otherwise the element joins the remaining entries first, and that
                            // pair is then wrapped by the interceptor. For example, combining
                            // element E into [X, I] gives I(E, X).
                            val combined = CombinedExecutionContext(element, rest)
                            result = CombinedExecutionContext(interceptor, combined)
                        }
                    }
                }
                result
            }
            // Kinds 8 through 11 ignore both arguments and always return true.
            8 -> {
                true
            }
            9 -> {
                true
            }
            10 -> {
                true
            }
            11 -> {
                true
            }
            // Draws SectionContent when shouldExecute allows it, passing 0 as its first argument.
            12 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    SectionContent.draw(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Draws the PreviewList over PreviewData.items, passing 6 as the last argument.
            13 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PreviewList.draw(PreviewData.items, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label is sized at 20 on top of EmptyModifier.instance. The background is
                    // then layered onto that sized modifier, so size comes before background in
                    // the chain.
                    val sized = SizeModifiers.sized(EmptyModifier.instance, 20)
                    val shape = Shapes.rounded
                    val schemeKey = ColorSchemeLocal.key
                    // The background colour is read from the ColorScheme provided through
                    // ColorSchemeLocal.key. The shape is Shapes.rounded.
                    val background = TextFieldHelper.background(sized, (composer.consume(schemeKey) as ColorScheme).background, shape)
                    val icon = ComposeUtils.getCloseIcon()
                    // The description text is the name of the close icon. The icon is fetched a
                    // second time here rather than reusing the icon variable.
                    val description = ComposeUtils.getCloseIcon().name
                    // The tint is read from the same ColorScheme local again, this time its
                    // iconTint, and is passed along with the background modifier and description.
                    ResourceLabel.draw(0, 0, (composer.consume(schemeKey) as ColorScheme).iconTint, background, description, composer, icon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Converts a RangeState into a two-element list of ints, start then end. For example,
            // a range from 3 to 7 gives [3, 7]. scope0 is ignored.
            15 -> {
                val state = params as RangeState
                ArrayUtils.asList(arrayOf(state.range.start.intValue(), state.range.end.intValue()))
            }
            // Factory for VideoApi. It picks a base host from a stored preference, attaches a
            // scoped call factory and a converter from the scope, then builds the service.
            16 -> {
                val scope = scope0 as KoinScope
                val builder = ServiceBuilder(2)
                // A missing preference and a stored null both fall back to "environment_prod", so
                // an unset device uses the production host.
                val environment = PreferenceStore.preferences.getString("environment_type", "environment_prod")
                    ?: "environment_prod"
                // Any value not listed, such as a stale or misspelled key, gets the same host as
                // "environment_prod".
                val hostname = when (environment) {
                    "environment_local" -> "https://video-api.local.videoapp.example/api/v1/"
                    "environment_stage" -> "https://video-api-stage.videoapp.example/api/v1/"
                    "environment_prod" -> "https://video-api.videoapp.example/api/v1/"
                    "environment_local_1" -> "https://video-api-1.local.videoapp.example/api/v1/"
                    "environment_local_2" -> "https://video-api-2.local.videoapp.example/api/v1/"
                    "environment_local_3" -> "https://video-api-3.local.videoapp.example/api/v1/"
                    "environment_local_4" -> "https://video-api-4.local.videoapp.example/api/v1/"
                    else -> "https://video-api.videoapp.example/api/v1/"
                }
                builder.baseUrl(hostname)
                // The call factory is created with the current scope and the number 5.
                builder.callFactory = ScopedCallFactory(scope, 5)
                val converterFactory = scope.get(BodyConverterFactory::class, null, null) as BodyConverterFactory
                // The converter factory comes from the scope and is added to the builder's list
                // before build, so it is in place when the service is created.
                builder.converterFactories.add(converterFactory)
                // The interface passed to create is VideoApi::class.java, and the result is cast
                // back to VideoApi.
                builder.build().create(VideoApi::class.java) as VideoApi
            }
            // Factory for VideoRepository. It takes Json, ErrorMapper and VideoApi from the same
            // scope, so resolving the repository also resolves a VideoApi binding.
            17 -> {
                val scope = scope0 as KoinScope
                val json = scope.get(Json::class, null, null) as Json
                val errorMapper = scope.get(ErrorMapper::class, null, null) as ErrorMapper
                val api = scope.get(VideoApi::class, null, null) as VideoApi
                VideoRepository(json, errorMapper, api)
            }
            // Body with no content, same as kind 0.
            18 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Renders the editor_typeText string with a placeholder style derived from the current
            // TypographyStyle. The many null and zero arguments fall back to the call's defaults.
            19 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.render(
                        IconPainter.text(R.string.editor_typeText, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, TextStyles.placeholder(composer.consume(TypographyLocal.key) as TypographyStyle), composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same text call as kind 19, but with the type_or_past_text string and the body style
            // of the typography used directly.
            20 -> {
                val composer = scope0 as ComposeContext
                val changed = params as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.render(
                        IconPainter.text(R.string.type_or_past_text, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (composer.consume(TypographyLocal.key) as TypographyStyle).body, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Reads the value stored under "tts_input_params_key" through a on the scoped b1_2.
            // The safe cast yields null when that value is null or is not a TtsInputParams.
            21 -> {
                val scope = scope0 as KoinScope
                val value = (scope.get(b1_2::class, null, null) as b1_2).a("tts_input_params_key")
                value as? TtsInputParams
            }
            // Factory for InputViewModel. Every dependency comes from the current scope except
            // SettingsStore.
            22 -> {
                val scope = scope0 as KoinScope
                val handle = scope.get(b1_2::class, null, null) as b1_2
                // SettingsStore is taken from the root scope found by ScopeLookup rather than from
                // this scope. A binding registered only in the current scope would therefore not
                // be used here.
                val settingsStore = ScopeLookup.rootScope(scope).get(SettingsStore::class, null, null) as SettingsStore
                val mediaRepository = scope.get(MediaRepository::class, null, null) as MediaRepository
                val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                val uploadManager = scope.get(UploadManager::class, null, null) as UploadManager
                val workspaceRepository = scope.get(WorkspaceRepository::class, null, null) as WorkspaceRepository
                val serviceRegistry = scope.get(ServiceRegistry::class, null, null) as ServiceRegistry
                val context = scope.get(Context::class, null, null) as Context
                val projectManager = scope.get(ProjectManager::class, null, null) as ProjectManager
                val analyticsTracker = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                // Constructor arguments are passed in a different order from the fetch order
                // above. The parameter positions, not the fetch sequence, decide which value goes
                // where.
                InputViewModel(
                    handle,
                    userSessionManager,
                    serviceRegistry,
                    settingsStore,
                    mediaRepository,
                    uploadManager,
                    workspaceRepository,
                    context,
                    projectManager,
                    analyticsTracker,
                )
            }
            // Factory for PanelViewModel. It uses the scoped b1_2 and the SettingsStore from the
            // root scope, like kind 22.
            23 -> {
                val scope = scope0 as KoinScope
                val handle = scope.get(b1_2::class, null, null) as b1_2
                val settingsStore = ScopeLookup.rootScope(scope).get(SettingsStore::class, null, null) as SettingsStore
                PanelViewModel(handle, settingsStore)
            }
            // Wraps the ScopedSession from the scope in a SessionController.
            24 -> {
                val scope = scope0 as KoinScope
                val session = scope.get(ScopedSession::class, null, null) as ScopedSession
                SessionController(session)
            }
            // Builds sign-in options from a base value in GoogleSignInOptions, adds a server
            // client id read from string resources, and returns a client for the scope's Context.
            25 -> {
                val scope = scope0 as KoinScope
                val serverClientId = (scope.get(Context::class, null, null) as Context).getString(R.string.gmail_server_client_id)
                val defaults = GoogleSignInOptions.Q
                HashSet<Scope>()
                HashMap<Any?, Any?>()
                Checks.notNull(defaults)
                // The scope set is copied into a new HashSet, so adding or removing scopes below
                // leaves the original collection untouched.
                val scopes = HashSet(defaults.r)
                val previousClientId = defaults.M
                val account = defaults.y
                val hostedDomain = defaults.N
                val extensions = GoogleSignInOptions.k(defaults.O)
                val logSessionId = defaults.P
                scopes.add(GoogleSignInOptions.R)
                Checks.notEmpty(serverClientId)
                // A client id already present in the base value must be null or equal to the one
                // from resources. A different id is rejected with the given message.
                Checks.argument(previousClientId == null || previousClientId == serverClientId, "two different server client ids provided")
                Checks.notEmpty(serverClientId)
                Checks.argument(serverClientId == serverClientId, "two different server client ids provided")
                // GoogleSignInOptions.T is only dropped when GoogleSignInOptions.U is also in the
                // set. If U is absent, T stays.
                if (scopes.contains(GoogleSignInOptions.U)) {
                    val scopeToDrop = GoogleSignInOptions.T
                    if (scopes.contains(scopeToDrop)) {
                        scopes.remove(scopeToDrop)
                    }
                }
                // GoogleSignInOptions.S is added when account is null or the set has entries.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.S)
                }
                // The set is turned into an ArrayList because the constructor below takes a list.
                val scopeList = ArrayList(scopes)
                val options = GoogleSignInOptions(
                    3, scopeList, account, true, true, false, serverClientId, hostedDomain,
                    extensions, logSessionId,
                )
                // Context is fetched from the scope again for the client, so it is the same
                // binding used to read the client id.
                SignInClients.getClient(scope.get(Context::class, null, null) as Context, options)
            }
            // Factory for LoginManager. It combines the auth API, the account repository, the
            // session manager and the token store from the scope.
            26 -> {
                val scope = scope0 as KoinScope
                val authApi = scope.get(AuthApi::class, null, null) as AuthApi
                val accountRepository = scope.get(AccountRepository::class, null, null) as AccountRepository
                val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                val tokenStore = scope.get(TokenStore::class, null, null) as TokenStore
                LoginManager(authApi, accountRepository, userSessionManager, tokenStore)
            }
            // Yields a ScopedSession only when the scope's source is a WorkspaceScope. Any other
            // source, or a null one, gives null.
            27 -> {
                val scope = scope0 as KoinScope
                val workspace = scope.source as? WorkspaceScope
                var session: ScopedSession? = null
                if (workspace != null) {
                    // ProjectSession is resolved only inside the workspace check, so scopes
                    // without a workspace never ask for it.
                    val projectSession = scope.get(ProjectSession::class, null, null) as ProjectSession
                    session = ScopedSession(projectSession, workspace)
                }
                session
            }
            // Builds a ProjectSession for the workspace's projectId. A scope whose source is not a
            // WorkspaceScope gets null, and none of the dependencies are fetched.
            28 -> {
                val scope = scope0 as KoinScope
                val workspace = scope.source as? WorkspaceScope
                var projectSession: ProjectSession? = null
                if (workspace != null) {
                    val syncManager = scope.get(SyncManager::class, null, null) as SyncManager
                    val audioStore = scope.get(AudioStore::class, null, null) as AudioStore
                    val projectStorage = scope.get(ProjectStorage::class, null, null) as ProjectStorage
                    // The project id comes from the WorkspaceScope itself, not from the DI scope,
                    // so it stays bound to the workspace that owns the scope.
                    val projectId = workspace.projectId
                    val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                    val limitsProvider = scope.get(LimitsProvider::class, null, null) as LimitsProvider
                    val limitsStore = scope.get(LimitsStore::class, null, null) as LimitsStore
                    val context = scope.get(Context::class, null, null) as Context
                    val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
                    projectSession = ProjectSession(
                        syncManager,
                        projectStorage,
                        projectId,
                        limitsProvider,
                        limitsStore,
                        context,
                        audioStore,
                        errorReporter,
                        userSessionManager,
                    )
                }
                projectSession
            }
            else -> {
                // Fallback for every kind outside 0 to 28. It builds a ScopedWorker from the scope
                // and the TaskScope resolved in it.
                val scope = scope0 as KoinScope
                val taskScope = scope.get(TaskScope::class, null, null) as TaskScope
                ScopedWorker(scope, taskScope)
            }
        }
}
