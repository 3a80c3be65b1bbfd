@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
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
import app.editor.screens.ProjectSource
import app.ads2.ModuleRegistry
import app.myvideos2.TemplateProjectsViewModel
import app.network.NetworkDefaults
import app.network.ThemeDefaults
import app.player.PlayerView
import app.settings2.AppSettings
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
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.jalvomex.R
import kotlinx.serialization.json.Json
import org.koin.core.error.DefinitionParameterException
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import app.compose.lowered.ImageKt
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.foundation.background
import app.compose.lowered.MaterialThemeKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each instance is one two-argument lambda, and kind picks its body. Any kind outside 0..28 falls
 * through to the else branch and builds a TemplateProjectsViewModel. Wrong argument types fail
 * with ClassCastException.
 */
class ModuleDefinitionFunction : Function2<Any?, Any?, Any?> {
    /**
     * Exposed as a plain field so callers read kind without a getter. It is fixed at construction.
     */
    @JvmField
    val kind: Int

    // The argument is ignored; this form always selects case 2.
    constructor(ignored: Int) {
        kind = 2
    }

    /**
     * The marker byte is ignored. It only keeps this constructor's signature apart from the
     * single-Int one, which forces kind 2.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // This is read for every kind but used only by cases 8, 27 and 28.
        val baseModifier = Modifier
        when (kind) {
            0 -> {
                return (second as a0.x2_2).a.n()
            }
            1 -> {
                val composer = first as Composer
                val flags = second as Int
                // Bit 1 of flags and whether its low two bits equal 2 go to S. When S returns
                // false, V() is called instead of emitting. Cases 14, 15 and 16 repeat this body
                // exactly and emit nothing either way.
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                // Unlike the other composer cases, this one ignores second and never calls S or V.
                PreviewScreens.Content(updateChangedFlags(1), composer)
                return Unit
            }
            3 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Arguments are passed by position, so the constructor order below must match
                // TextToImageViewModel's parameter list.
                val resourceHandle: ResourceHandle = scope.get(ResourceHandle::class, null, null)
                val sessionManager: UserSessionManager = scope.get(UserSessionManager::class, null, null)
                val context: Context = scope.get(Context::class, null, null)
                val soundApi: SoundApi = scope.get(SoundApi::class, null, null)
                val themeDefaults: ThemeDefaults = scope.get(ThemeDefaults::class, null, null)
                val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
                val modeValue: Any? = parameters.getOrNull(TextToImageMode::class)
                // The mode has to come from the caller's parameters, because nothing in scope
                // provides it. When it is absent, the error names the missing type. By then the
                // six dependencies above have already been resolved.
                if (modeValue == null) {
                    val message = "No value found for type '" + wk0.a_2.a(TextToImageMode::class) + "'"
                    throw DefinitionParameterException(message)
                }
                val mode = modeValue as TextToImageMode
                val subscriptionRepository: SubscriptionRepository = scope.get(SubscriptionRepository::class, null, null)
                val reportableSettings: ReportableSettings = scope.get(ReportableSettings::class, null, null)
                val contentHolder: ContentHolder = scope.get(ContentHolder::class, null, null)
                // Only TemplateLookup is resolved with parameters, keyed on
                // FeatureFlag.AI_IMAGE_EDITOR. All other lookups pass null.
                val lookupParameters = org.koin.core.qualifier.named(FeatureFlag.AI_IMAGE_EDITOR)
                val templateLookup: TemplateLookup = scope.get(TemplateLookup::class, null, lookupParameters)
                val aiImageService: AiImageService = scope.get(AiImageService::class, null, null)
                return TextToImageViewModel(
                    resourceHandle, sessionManager, context, soundApi, themeDefaults, appSettings, mode,
                    subscriptionRepository, reportableSettings, contentHolder, templateLookup, aiImageService
                )
            }
            4 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val text = wn.a_2.s(R.string.editor_typeText, composer)
                    val style = (composer.consume(LocalTypography) as Typography).headlineSmall
                    TextKt.Text(text, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Uses ProjectState's own equals. Both arguments must be ProjectState, or the cast
            // throws.
            5 -> return (first as ProjectState) == (second as ProjectState)
            6 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(wn.a_2.s(R.string.type_or_past_text, composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).headlineSmall, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val firstItem = first as AudioTimelineItem
                val secondItem = second as AudioTimelineItem
                // Orders items by ascending startUs. compareTo avoids the overflow that
                // subtracting two Long values and narrowing to Int could cause. For example, start
                // times 5 and 3 give a positive result.
                return firstItem.startUs.compareTo(secondItem.startUs)
            }
            8 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val boxModifier = (Modifier.fillMaxSize()).background(Color((lo.p_2.i(R.color.n800_old, composer)).toULong()), RectangleShape).systemBarsPadding()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The start call f0 must be balanced by q(true) below. Between them, the node
                    // is either created through nodeFactory or reused through p0, depending on
                    // composer.S.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are applied in this order
                    // after the node exists. The modifier goes last, on the node just created or
                    // reused.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // This is drawn inside the box opened above, so it must stay before q(true).
                    p1.q5_2.a(
                        baseModifier.size(108.dp), UiUtils.indicatorColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), 0.0f,
                        lo.p_2.i(R.color.n700_old, composer), 1, 0.0f, composer, 6, 36
                    )
                    val alignment = Alignment.BottomCenter
                    val iconModifier = (BoxScopeInstance.align(baseModifier, alignment)).padding(bottom = 45.dp)
                    ImageKt.Image(nf.a_2.m(R.drawable.ic_download_page, 0, composer), null, iconModifier, null, null, 0.0f, null, composer, 56, 120)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // ProjectManagers comes from the user scope returned by AppHelpers.getUserScope,
                // not from scope itself. Cases 10 and the else branch do the same.
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                // Positional parameters: index 0 is the project id and index 1 is the editor id.
                // Going through Number accepts both Int and Long.
                val values = parameters.a
                val projectId = (values[0] as Number).toLong()
                val editorId = (values[1] as Number).toLong()
                val editor: ProjectEditorViewModel = projectManagers.getEditor(ProjectKey(projectId), editorId)
                return EditorErrorState(editor)
            }
            10 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                val sharedAccess: SharedAccess = scope.get(SharedAccess::class, null, null)
                val values = parameters.a
                // Positional parameters: index 0 is the TemplateType, followed by two numeric ids.
                // The constructor receives secondId (index 2) before firstId (index 1), so keep
                // that order when changing either side.
                val templateType = values[0] as TemplateType
                val firstId = (values[1] as Number).toLong()
                val secondId = (values[2] as Number).toLong()
                val subscriptionUseCase: SubscriptionUseCase = scope.get(SubscriptionUseCase::class, null, null)
                val templateCache: TemplateCache = scope.get(TemplateCache::class, null, null)
                val context: Context = scope.get(Context::class, null, null)
                return TemplateEditorViewModel(
                    projectManagers, secondId, firstId, sharedAccess, templateType, subscriptionUseCase,
                    templateCache, context
                )
            }
            11 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    PlayerView.Frame(RoundedCornerShape(4.dp), composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Cases 12, 13 and 19 ignore both arguments.
            12 -> return Unit
            13 -> return Unit
            14 -> {
                val composer = first as Composer
                val flags = second as Int
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = first as Composer
                val flags = second as Int
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = first as Composer
                val flags = second as Int
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> return NetworkDefaults
            18 -> {
                val scope = first as Scope
                val sessionManager: UserSessionManager = scope.get(UserSessionManager::class, null, null)
                val context: Context = scope.get(Context::class, null, null)
                val sharedAccess: SharedAccess = scope.get(SharedAccess::class, null, null)
                val mediaImporter: MediaImporter = scope.get(MediaImporter::class, null, null)
                val projectRepository: ProjectRepository = scope.get(ProjectRepository::class, null, null)
                val uploadQueue: UploadQueue = scope.get(UploadQueue::class, null, null)
                val projectSession: ProjectSession = scope.get(ProjectSession::class, null, null)
                val renderViewModel: RenderViewModel = scope.get(RenderViewModel::class, null, null)
                val projectSource: ProjectSource = scope.get(ProjectSource::class, null, null)
                val coroutineScope: CloseableCoroutineScope = scope.get(CloseableCoroutineScope::class, null, null)
                val moduleRegistry: ModuleRegistry = scope.get(ModuleRegistry::class, null, null)
                val subscriptionRepository: SubscriptionRepository = scope.get(SubscriptionRepository::class, null, null)
                // The constructor order differs from the resolution order. projectSource is passed
                // last.
                return RenderSessionManager(
                    sessionManager, context, sharedAccess, mediaImporter, projectRepository, uploadQueue,
                    projectSession, renderViewModel, coroutineScope, moduleRegistry, subscriptionRepository,
                    projectSource
                )
            }
            19 -> return Unit
            20 -> {
                val scope = first as Scope
                // Cases 20 and 23 build the same way and differ only in the ClientProvider's
                // second argument and the interface created.
                val builder = pf.b_2(3)
                builder.k(b5_2.r())
                builder.r = ClientProvider(scope, 0)
                val serializerHolder: JsonSerializerHolder = scope.get(JsonSerializerHolder::class, null, null)
                (builder.J as ArrayList<Any?>).add(serializerHolder)
                val api: ProjectsApi = builder.l().b(ProjectsApi::class.java)
                return api
            }
            21 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ScreenParts.TopSection(0, composer)
                    // This is emitted right after TopSection, in the same group.
                    z3_2.e(0, 1, null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    AppThemeDefaults.Content(AppDiValues.DEFAULT, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val scope = first as Scope
                val builder = pf.b_2(3)
                builder.k(b5_2.r())
                builder.r = ClientProvider(scope, 1)
                val serializerHolder: JsonSerializerHolder = scope.get(JsonSerializerHolder::class, null, null)
                (builder.J as ArrayList<Any?>).add(serializerHolder)
                val api: TemplateApi = builder.l().b(TemplateApi::class.java)
                return api
            }
            24 -> {
                val scope = first as Scope
                val json: Json = scope.get(Json::class, null, null)
                val themeDefaults: ThemeDefaults = scope.get(ThemeDefaults::class, null, null)
                val templateApi: TemplateApi = scope.get(TemplateApi::class, null, null)
                return TemplateRepository(json, themeDefaults, templateApi)
            }
            25 -> {
                // The result is the map from holder.g, updated in place rather than copied.
                val holder = second as f2.g_2
                val savedStates = holder.g
                val registries = holder.r
                val keys = registries.b
                val registryValues = registries.c
                val metadata = registries.a
                // The metadata keeps one extra trailing word, so the last group to scan is size -
                // 2. With fewer than two words, nothing is scanned.
                val lastGroup = metadata.size - 2
                // Walks the scatter map's control bytes and stores each occupied registry's non-empty values.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The mask takes the high bit of each of the eight control bytes in the
                        // word. The check skips the whole group unless at least one byte has its
                        // high bit clear.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup. With
                            // lastGroup 2, group 0 gives 8 - (1 ushr 31) = 8, and group 2 gives 8
                            // - (-1 ushr 31) = 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Only control bytes with the high bit clear mark an occupied
                                // slot. The low byte of word is always the current slot's byte.
                                if ((word and 0xffL) < 128L) {
                                    // Each control word covers 8 slots, so group 1, slot 3 maps to
                                    // index 11.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val values = (registryValues[index] as f2.i_2).c()
                                    if (values.isEmpty()) {
                                        // An empty result drops the key, so a value saved earlier
                                        // does not survive alongside an empty one.
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, values)
                                    }
                                }
                                // Shifts the next slot's control byte into the low byte.
                                word = word shr 8
                            }
                            // Only lastGroup has fewer than 8 slots, so this stops the walk after
                            // it.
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
                // Returns null rather than an empty map when no registry has anything to save.
                return if (savedStates.isEmpty()) null else savedStates
            }
            // Returns the second argument unchanged and ignores the first.
            26 -> return second
            27 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Cases 27 and 28 are identical.
                    val indicatorModifier = baseModifier.padding(2.dp)
                    IconKt.Icon(lo.p_2.q(), null, indicatorModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.value.toLong(), composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val indicatorModifier = baseModifier.padding(2.dp)
                    IconKt.Icon(lo.p_2.q(), null, indicatorModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.value.toLong(), composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = first as Scope
                val context: Context = scope.get(Context::class, null, null)
                val sessionManager: UserSessionManager = scope.get(UserSessionManager::class, null, null)
                val analyticsTracker: AnalyticsTracker = scope.get(AnalyticsTracker::class, null, null)
                val subscriptionRepository: SubscriptionRepository = scope.get(SubscriptionRepository::class, null, null)
                val projectRepository: ProjectRepository = scope.get(ProjectRepository::class, null, null)
                val videoRepository: VideoRepository = scope.get(VideoRepository::class, null, null)
                val projectManagers: ProjectManagers =
                    AppHelpers.getUserScope(scope).f(ProjectManagers::class, null, null)
                val projectSession: ProjectSession = scope.get(ProjectSession::class, null, null)
                val projectCallback: ProjectCallback = scope.get(ProjectCallback::class, null, null)
                return TemplateProjectsViewModel(
                    context, sessionManager, analyticsTracker, subscriptionRepository, projectRepository,
                    videoRepository, projectManagers, projectSession, projectCallback
                )
            }
        }
    }
}
