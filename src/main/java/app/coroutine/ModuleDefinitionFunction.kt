/*
 * One Function2 class holds many unrelated two-argument behaviours, and the integer kind, fixed at
 * construction, picks which one invoke runs. Cases that cast first to u1.o_2 and second to Int
 * emit UI and return Unit. Cases that cast first to uk0.a_2 gather dependencies from it, and
 * sometimes read extra values from second; they return a new view model, repository, session
 * manager or API instance. The rest compare or order pairs of values, collect saved states from a
 * map, or return a constant. invoke trusts the caller to pass arguments of the types the chosen
 * case casts to, and a mismatch throws ClassCastException.
 */
package app.coroutine

import android.content.Context
import app.actions.ProjectState
import app.aiimage.AiImageService
import app.paywall.analytics.AnalyticsTracker
import app.billing.SubscriptionUseCase
import app.callbacks.ProjectCallback
import app.wrapper.ContentHolder
import app.di.AppDiValues
import app.ai.FeatureFlag
import app.fonts.UploadQueue
import ai.video.AppHelpers
import app.http.ClientProvider
import app.lookup.TemplateLookup
import app.media3.ProjectSource
import app.ads2.ModuleRegistry
import app.myvideos2.TemplateProjectsViewModel
import app.network.NetworkDefaults
import app.network.ThemeDefaults
import app.player.PlayerView
import app.network.AppSettings
import app.preview.PreviewScreens
import app.project.sync2.ProjectEditorViewModel
import app.projects.ProjectKey
import app.templates.projects.ProjectManagers
import app.network.projects.ProjectsApi
import project.ProjectSession
import app.render.status.RenderViewModel
import app.feed.RenderSessionManager
import app.settings4.ReportableSettings
import app.editor2.ProjectRepository
import app.resource.ResourceHandle
import app.coroutine4.CloseableCoroutineScope
import app.screens.ScreenParts
import app.serialization.JsonSerializerHolder
import api.service.SoundApi
import app.flow3.SubscriptionRepository
import app.templatecache.TemplateCache
import app.editor3.EditorErrorState
import app.editor3.TemplateEditorViewModel
import app.network.parsing.TemplateApi
import app.network.parsing.TemplateRepository
import app.redwood.params.TemplateType
import app.texttoimage.TextToImageViewModel
import app.theme.AppThemeDefaults
import app.timeline.AudioTimelineItem
import app.timeline.MediaImporter
import app.templates2.UiUtils
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.video.VideoRepository
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.jalvomex.R
import kotlinx.serialization.json.Json
import org.koin.core.error.DefinitionParameterException

class ModuleDefinitionFunction : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch taken by invoke. Values 0 to 28 have their own cases, and any other
     * value, including negatives, falls through to the else branch that builds a
     * TemplateProjectsViewModel.
     */
    @JvmField
    val kind: Int

    // The argument is ignored; this form always selects case 2.
    constructor(ignored: Int) {
        kind = 2
    }

    /**
     * Stores kind as given; the Byte argument plays no part in the value stored.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Read on every call whatever the kind, but only cases 8, 27 and 28 use it, as the
        // starting modifier for their child elements.
        val baseModifier = i2.n_2.g
        when (kind) {
            0 -> {
                return (second as a0.x2_2).a.n()
            }
            1 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                // The flag test shared by the UI cases: bit 0 of flags is passed as the first
                // argument, and the second is true unless the low two bits equal 2. For example,
                // flags 2 gives (0, false) and flags 3 gives (1, true). Here nothing is emitted
                // either way; V is called only when S returns false.
                if (!composer.S(flags and 1, (flags and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val composer = first as u1.o_2
                // Ignores second entirely, so no flag check applies and PreviewScreens.Content
                // runs on every call.
                PreviewScreens.Content(u1.p_2.H(1), composer)
                return Unit
            }
            3 -> {
                val scope = first as uk0.a_2
                val parameters = second as qk0.a_2
                // Each dependency is requested from scope by its class, with null for the other
                // two arguments. The required TextToImageMode instead comes from parameters, so it
                // must be supplied by the caller at creation time.
                val resourceHandle: ResourceHandle = scope.f(ResourceHandle::class, null, null)
                val sessionManager: UserSessionManager = scope.f(UserSessionManager::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                val soundApi: SoundApi = scope.f(SoundApi::class, null, null)
                val themeDefaults: ThemeDefaults = scope.f(ThemeDefaults::class, null, null)
                val appSettings: AppSettings = scope.f(AppSettings::class, null, null)
                val modeValue: Any? = parameters.c(TextToImageMode::class)
                // A missing mode stops construction with Koin's DefinitionParameterException,
                // whose message names the type, rather than passing null into the view model.
                if (modeValue == null) {
                    val message = "No value found for type '" + wk0.a_2.a(TextToImageMode::class) + "'"
                    throw DefinitionParameterException(message)
                }
                val mode = modeValue as TextToImageMode
                val subscriptionRepository: SubscriptionRepository = scope.f(SubscriptionRepository::class, null, null)
                val reportableSettings: ReportableSettings = scope.f(ReportableSettings::class, null, null)
                val contentHolder: ContentHolder = scope.f(ContentHolder::class, null, null)
                // The template lookup is resolved with parameters built from
                // FeatureFlag.AI_IMAGE_EDITOR. It is the only lookup in this case that passes a
                // third argument to f.
                val lookupParameters = n1_2.q(FeatureFlag.AI_IMAGE_EDITOR)
                val templateLookup: TemplateLookup = scope.f(TemplateLookup::class, null, lookupParameters)
                val aiImageService: AiImageService = scope.f(AiImageService::class, null, null)
                return TextToImageViewModel(
                    resourceHandle, sessionManager, context, soundApi, themeDefaults, appSettings, mode,
                    subscriptionRepository, reportableSettings, contentHolder, templateLookup, aiImageService
                )
            }
            4 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                // When S returns true, the case renders the editor_typeText string with a colour
                // read from the composer and the style from p1.gb_2.f. Otherwise it only calls V.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val text = wn.a_2.s(R.string.editor_typeText, composer)
                    val style = (composer.j(p1.hb_2.a) as p1.gb_2).f
                    p1.qa_2.b(
                        text, null, (composer.j(p1.z_2.a) as p1.y_2).s, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, style, composer, 0, 0, 131066
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            // Uses ProjectState's equals. Both casts are to a non-null type, so a null argument
            // throws instead of comparing.
            5 -> return (first as ProjectState) == (second as ProjectState)
            6 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                // Same flag test as the other UI cases. This one shows the type_or_past_text
                // string and passes 0L where case 4 passes a colour read from the composer.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    p1.qa_2.b(
                        wn.a_2.s(R.string.type_or_past_text, composer), null, 0L, null, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, (composer.j(p1.hb_2.a) as p1.gb_2).f, composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> {
                val firstItem = first as AudioTimelineItem
                val secondItem = second as AudioTimelineItem
                // Orders audio timeline items by start time in microseconds, earliest first. An
                // item starting at 1000 against one at 2500 yields a negative result, and equal
                // starts yield 0.
                return firstItem.startUs.compareTo(secondItem.startUs)
            }
            8 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Builds a box background filled with the n800_old colour and measured with a
                    // policy from i0.s_2.d, then emits two children: an indicator in the indicator
                    // colour over n700_old, and the ic_download_page icon offset within the box.
                    val boxModifier = i0.c_2.K(
                        a0.x_2.g(i0.j2_2.c, lo.p_2.i(R.color.n800_old, composer), p2.x_2.b)
                    )
                    val measurePolicy = i0.s_2.d(i2.d_2.K, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = i2.a_2.c(boxModifier, composer)
                    val nodeFactory = j3.g_2.b
                    // The calls from f0 through q(true) run as a fixed sequence. Either k or p0 is
                    // chosen by the S property, and then the measure policy, local map, key hash
                    // and modifier are handed to p_2 helpers before the two children. Keep q(true)
                    // last, after the children.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, measurePolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    u1.p_2.v(composer, compoundKeyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, materializedModifier, composer)
                    p1.q5_2.a(
                        i0.j2_2.j(baseModifier, 108), UiUtils.indicatorColor(composer.j(p1.z_2.a) as p1.y_2), 0.0f,
                        lo.p_2.i(R.color.n700_old, composer), 1, 0.0f, composer, 6, 36
                    )
                    val alignment = i2.d_2.N
                    val iconModifier = i0.c_2.H(i0.w_2.a.a(baseModifier, alignment), 0.0f, 0.0f, 0.0f, 45, 7)
                    a0.x_2.c(
                        nf.a_2.m(R.drawable.ic_download_page, 0, composer), null, iconModifier, null, null, 0.0f, null,
                        composer, 56, 120
                    )
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            9 -> {
                val scope = first as uk0.a_2
                val parameters = second as qk0.a_2
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                // Position 0 holds the project id and position 1 the editor id. Both are read as
                // Number and widened with toLong, so Int or Long values are accepted.
                val values = parameters.a
                val projectId = (values[0] as Number).toLong()
                val editorId = (values[1] as Number).toLong()
                // The editor comes from the ProjectManagers found in the user scope, not from
                // scope directly. The result is wrapped in an EditorErrorState.
                val editor: ProjectEditorViewModel = projectManagers.getEditor(ProjectKey(projectId), editorId)
                return EditorErrorState(editor)
            }
            10 -> {
                val scope = first as uk0.a_2
                val parameters = second as qk0.a_2
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                val sharedAccess: SharedAccess = scope.f(SharedAccess::class, null, null)
                // The positional values are the template type, then two ids. Note that the
                // constructor receives the id from position 2 before the one from position 1, so
                // reordering either side changes which id lands in which parameter.
                val values = parameters.a
                val templateType = values[0] as TemplateType
                val firstId = (values[1] as Number).toLong()
                val secondId = (values[2] as Number).toLong()
                val subscriptionUseCase: SubscriptionUseCase = scope.f(SubscriptionUseCase::class, null, null)
                val templateCache: TemplateCache = scope.f(TemplateCache::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                return TemplateEditorViewModel(
                    projectManagers, secondId, firstId, sharedAccess, templateType, subscriptionUseCase,
                    templateCache, context
                )
            }
            11 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Renders PlayerView.Frame with r0.f_2.a(4) only when the flag test passes.
                    PlayerView.Frame(r0.f_2.a(4), composer, 0, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // Kinds 12, 13 and 19 ignore both arguments and return Unit.
            12 -> return Unit
            13 -> return Unit
            14 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                // Kinds 14, 15 and 16 are identical: they emit nothing beyond calling V when S
                // returns false.
                if (!composer.S(flags and 1, (flags and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            15 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (!composer.S(flags and 1, (flags and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            16 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (!composer.S(flags and 1, (flags and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            // Returns the NetworkDefaults object itself, not a copy, on every call.
            17 -> return NetworkDefaults
            18 -> {
                val scope = first as uk0.a_2
                val sessionManager: UserSessionManager = scope.f(UserSessionManager::class, null, null)
                val context: Context = scope.f(Context::class, null, null)
                val sharedAccess: SharedAccess = scope.f(SharedAccess::class, null, null)
                val mediaImporter: MediaImporter = scope.f(MediaImporter::class, null, null)
                val projectRepository: ProjectRepository = scope.f(ProjectRepository::class, null, null)
                val uploadQueue: UploadQueue = scope.f(UploadQueue::class, null, null)
                val projectSession: ProjectSession = scope.f(ProjectSession::class, null, null)
                val renderViewModel: RenderViewModel = scope.f(RenderViewModel::class, null, null)
                val projectSource: ProjectSource = scope.f(ProjectSource::class, null, null)
                // Eleven dependencies are resolved from scope in this order, but the constructor
                // receives projectSource last, after subscriptionRepository. Match argument
                // positions to the constructor, not to the order of resolution.
                val coroutineScope: CloseableCoroutineScope = scope.f(CloseableCoroutineScope::class, null, null)
                val moduleRegistry: ModuleRegistry = scope.f(ModuleRegistry::class, null, null)
                val subscriptionRepository: SubscriptionRepository = scope.f(SubscriptionRepository::class, null, null)
                return RenderSessionManager(
                    sessionManager, context, sharedAccess, mediaImporter, projectRepository, uploadQueue,
                    projectSession, renderViewModel, coroutineScope, moduleRegistry, subscriptionRepository,
                    projectSource
                )
            }
            19 -> return Unit
            20 -> {
                val scope = first as uk0.a_2
                // Builds the client with pf.b_2(3), then sets b5_2.r() via k, a ClientProvider
                // tagged 0 and the resolved JsonSerializerHolder. Case 23 repeats these steps; the
                // two differ only in the ClientProvider integer and the interface class passed to
                // b.
                val builder = pf.b_2(3)
                builder.k(b5_2.r())
                builder.r = ClientProvider(scope, 0)
                val serializerHolder: JsonSerializerHolder = scope.f(JsonSerializerHolder::class, null, null)
                (builder.J as ArrayList<Any?>).add(serializerHolder)
                val api: ProjectsApi = builder.l().b(ProjectsApi::class.java)
                return api
            }
            21 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The top section and the z3_2.e call are emitted in this order, and only when
                    // the flag test passes.
                    ScreenParts.TopSection(0, composer)
                    z3_2.e(0, 1, null, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            22 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Applies AppThemeDefaults.Content with AppDiValues.DEFAULT and the fixed int
                    // 6.
                    AppThemeDefaults.Content(AppDiValues.DEFAULT, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                val scope = first as uk0.a_2
                val builder = pf.b_2(3)
                builder.k(b5_2.r())
                builder.r = ClientProvider(scope, 1)
                val serializerHolder: JsonSerializerHolder = scope.f(JsonSerializerHolder::class, null, null)
                (builder.J as ArrayList<Any?>).add(serializerHolder)
                // The result is the same TemplateApi type that case 24 requests from scope to
                // build its repository.
                val api: TemplateApi = builder.l().b(TemplateApi::class.java)
                return api
            }
            24 -> {
                val scope = first as uk0.a_2
                val json: Json = scope.f(Json::class, null, null)
                val themeDefaults: ThemeDefaults = scope.f(ThemeDefaults::class, null, null)
                val templateApi: TemplateApi = scope.f(TemplateApi::class, null, null)
                // Builds the template repository from three values resolved from scope.
                return TemplateRepository(json, themeDefaults, templateApi)
            }
            25 -> {
                val holder = second as f2.g_2
                // savedStates is updated in place and returned. Each occupied registry's key is
                // either refreshed or removed, so a key whose registry now reports no values
                // disappears from the result.
                val savedStates = holder.g
                val registries = holder.r
                val keys = registries.b
                val registryValues = registries.c
                val metadata = registries.a
                val lastGroup = metadata.size - 2
                // Walks the scatter map's control bytes and stores each occupied registry's non-empty values.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The mask keeps bit 7 only for bytes marked empty or deleted. If every
                        // byte is marked that way the group has no occupied slot, and it is
                        // skipped without looking at any slot.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 slots for every group before the last and 7 for the last.
                            // For example, with lastGroup 2, group 0 gives (0-2).inv() = 1, ushr
                            // 31 = 0, so 8; group 2 gives 0.inv() = -1, ushr 31 = 1, so 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte under 128 has its high bit clear and marks an
                                // occupied slot. Shifting word right by 8 afterwards brings the
                                // next slot's byte into the low position.
                                if ((word and 0xffL) < 128L) {
                                    // Each group covers eight consecutive entries, so group 1,
                                    // slot 3 maps to index 11 in both keys and registryValues.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val values = (registryValues[index] as f2.i_2).c()
                                    if (values.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, values)
                                    }
                                }
                                word = word shr 8
                            }
                            // A count other than 8 happens only in the last group, so the walk
                            // ends there even if that group was reached before the group ==
                            // lastGroup check.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // An empty map is reported as null rather than returned as an empty map. This
                // includes the case where metadata is too short for any group and no work is done.
                return if (savedStates.isEmpty()) null else savedStates
            }
            // Returns the second argument unchanged and ignores the first.
            26 -> return second
            27 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Kinds 27 and 28 are identical. Each shows an indicator from lo.p_2.q() sized
                    // by i0.c_2.D(baseModifier, 2) and coloured from the composer.
                    val indicatorModifier = i0.c_2.D(baseModifier, 2)
                    p1.m1.b(lo.p_2.q(), null, indicatorModifier, (composer.j(p1.z_2.a) as p1.y_2).n, composer, 432, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            28 -> {
                val composer = first as u1.o_2
                val flags = second as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val indicatorModifier = i0.c_2.D(baseModifier, 2)
                    p1.m1.b(lo.p_2.q(), null, indicatorModifier, (composer.j(p1.z_2.a) as p1.y_2).n, composer, 432, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val scope = first as uk0.a_2
                val context: Context = scope.f(Context::class, null, null)
                val sessionManager: UserSessionManager = scope.f(UserSessionManager::class, null, null)
                val analyticsTracker: AnalyticsTracker = scope.f(AnalyticsTracker::class, null, null)
                val subscriptionRepository: SubscriptionRepository = scope.f(SubscriptionRepository::class, null, null)
                val projectRepository: ProjectRepository = scope.f(ProjectRepository::class, null, null)
                val videoRepository: VideoRepository = scope.f(VideoRepository::class, null, null)
                // ProjectManagers is the only dependency taken from the user scope returned by
                // AppHelpers.getUserScope. The other eight come from scope directly.
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                val projectSession: ProjectSession = scope.f(ProjectSession::class, null, null)
                val projectCallback: ProjectCallback = scope.f(ProjectCallback::class, null, null)
                return TemplateProjectsViewModel(
                    context, sessionManager, analyticsTracker, subscriptionRepository, projectRepository,
                    videoRepository, projectManagers, projectSession, projectCallback
                )
            }
        }
    }
}
