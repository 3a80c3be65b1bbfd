/*
 * Acts as a single function object that runs a different body depending on the id fixed at
 * construction, so one class can stand in for many separate lambdas. These bodies include Koin
 * definitions that resolve dependencies from a DefinitionScope, composable bodies driven by a
 * UiComposer and changed flags, inset and state selectors, an equality test and a fold step. Each
 * branch casts first and second to the types it expects, so a caller whose arguments don't match
 * the id gets a ClassCastException. The only state is id, so calls can come in any order and can
 * repeat.
 */
package koinmodules

import abtesting.AbTestFlags
import aiapi.AiApiRepository
import aiapi.AiApiService
import app.account2.ExamSource
import aigeneration.GenerationSession
import app.ai.model.ItemResolver
import app.ai.model.ModelResolver
import app.valnotra.ValnoTraViewModel
import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import apiclient.ApiClientBuilder
import apputils.AppUtils
import components.CollapseValue
import components.CollapsibleState
import components.ComponentColorState
import components.ComponentColors
import components.ComponentStyle
import components.ComponentStyleState
import converters.ConverterFactory
import di.DefinitionScope
import diparameters.DefinitionParameters
import dialog.DialogsKt
import ditypes.TypeNames
import editorargs.EditorArgs
import emptystate.EmptyStateContent
import examapi.ExamApi
import fonts.FontLoader
import generation.GenerationFeature
import httpclient.ClientFactories
import imageeditor.Timer
import insets.InsetValues
import app.ui.compose4.StringKeys
import kotlinx.serialization.json.Json
import app.gallery.save.MediaSaver
import modelapi.ModelApi
import org.koin.core.error.DefinitionParameterException
import ui.placeholder.PlaceholderContent
import app.api.ProjectDataApi
import projectdata.ProjectRepository
import app.editor.project.ProjectListStore
import projects.ProjectMapper
import app.dispatch6.RecorderViewModel
import cache.CachedSceneSource
import session.SessionRepository
import app.account2.UserSessionManager
import storage.Store
import app.theme.DefaultTokens
import tracking.EventTracker
import uiruntime.ChangedFlags
import uiruntime.ObservableValue
import uiruntime.UiComposer
import videoplayer.VideoPlayer

/**
 * Dependency definitions and composable bodies, selected by [id].
 */
class ModuleDefinitions(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    // The first argument is not used
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * Every branch returns its own result directly, and composable bodies return Unit. For
     * example, id 24 builds a RecorderViewModel, while id 3 with "a" and "a" returns true.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any id outside 0 to 28, negative ones included, falls through to the else body at the
        // end.
        when (id) {
            0 -> return ProjectListStore()
            1 -> {
                // For definition branches, first is the resolving scope. Each dependency is looked
                // up by class with no qualifier and no parameters, so a type that isn't registered
                // fails inside scope.get.
                val scope = first as DefinitionScope
                return CachedSceneSource(
                    scope.get(ProjectDataApi::class, null, null) as ProjectDataApi,
                    scope.get(Context::class, null, null) as Context
                )
            }
            2 -> {
                val scope = first as DefinitionScope
                // The arguments are resolved in constructor order. Adding or reordering a
                // FontLoader dependency means editing this list to match.
                return FontLoader(
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.get(ProjectDataApi::class, null, null) as ProjectDataApi,
                    scope.get(ProjectRepository::class, null, null) as ProjectRepository,
                    scope.get(Store::class, null, null) as Store,
                    scope.get(ProjectMapper::class, null, null) as ProjectMapper,
                    scope.get(Context::class, null, null) as Context,
                    scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.get(AbTestFlags::class, null, null) as AbTestFlags
                )
            }
            // This uses structural equality through equals. Two nulls compare equal, and null
            // against a value returns false.
            3 -> return first == second
            4 -> {
                val composer = first as UiComposer
                // This body ignores second and renders with flags built from 1, not from any flags
                // the caller passes in.
                PlaceholderContent.render(ChangedFlags.update(1), composer)
                return Unit
            }
            5 -> {
                val composer = first as UiComposer
                val changed = second as Int
                // The lowest bit of changed and the test on its low two bits feed shouldExecute.
                // For example, changed = 2 passes (0, false) and changed = 3 passes (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DialogsKt.dialog(0, composer)
                    AppUtils.content(6, composer)
                } else {
                    // When the composer decides not to execute, the group is skipped, so neither
                    // the dialog nor the content is emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Ids 6 to 9 and 12 to 15 use the same four accessors in a different order: start is 6
            // and 14, top is 7 and 13, end is 8 and 15, and bottom is 9 and 12.
            6 -> return (first as InsetValues).start(second as Int)
            7 -> return (first as InsetValues).top(second as Int)
            8 -> return (first as InsetValues).end(second as Int)
            9 -> return (first as InsetValues).bottom(second as Int)
            // first is ignored. The holder's valueState must be an ObservableValue whose current
            // value is a ComponentColors, otherwise the cast throws. Id 11 reads ComponentStyle
            // the same way.
            10 -> return ((second as ComponentColorState).colorHolder.valueState as ObservableValue<*>).value as ComponentColors
            11 -> return ((second as ComponentStyleState).styleHolder.valueState as ObservableValue<*>).value as ComponentStyle
            12 -> return (first as InsetValues).bottom(second as Int)
            13 -> return (first as InsetValues).top(second as Int)
            14 -> return (first as InsetValues).start(second as Int)
            15 -> return (first as InsetValues).end(second as Int)
            16 -> {
                // Any Number is converted to Float and compared exactly. For example, 1 or 1.0
                // yields Expanded, while 0.999f yields Collapsed.
                return if (((second as CollapsibleState).progressHolder.progress.value as Number).toFloat() == 1.0f) {
                    CollapseValue.Expanded
                } else {
                    CollapseValue.Collapsed
                }
            }
            17 -> {
                val scope = first as DefinitionScope
                val parameters = second as DefinitionParameters
                // EditorArgs is a required parameter. If it is absent, a
                // DefinitionParameterException naming the full type is thrown before any
                // dependency is resolved.
                val editorArgs = (parameters.getOrNull(EditorArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + TypeNames.fullName(EditorArgs::class) + "'"
                    )) as EditorArgs
                val sessionRepository = scope.get(SessionRepository::class, null, null) as SessionRepository
                val mediaSaver = scope.get(MediaSaver::class, null, null) as MediaSaver
                val tracker = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                // The mapping uses the enum ordinal, not the constant. Ordinal 0 maps to
                // AI_IMAGE_EDITOR and 1 to V_EDITOR, and any added constant throws
                // NoWhenBranchMatchedException, so reordering the enum changes the mapping.
                val feature = when (editorArgs.type.ordinal) {
                    0 -> GenerationFeature.AI_IMAGE_EDITOR
                    1 -> GenerationFeature.V_EDITOR
                    else -> throw NoWhenBranchMatchedException()
                }
                val featureParameters = StringKeys.forFeature(feature)
                // The ItemResolver is resolved with parameters for the chosen feature, so
                // different editor types can receive different resolvers.
                val itemResolver = scope.get(ItemResolver::class, null, featureParameters) as ItemResolver
                val editorParameters = StringKeys.forFeature(GenerationFeature.V_EDITOR)
                // ExamSource always gets V_EDITOR parameters, whatever the editor type.
                val examSource = scope.get(ExamSource::class, null, editorParameters) as ExamSource
                return Timer(sessionRepository, mediaSaver, tracker, editorArgs, itemResolver, examSource)
            }
            18 -> {
                val scope = first as DefinitionScope
                val parameters = second as DefinitionParameters
                val editorArgs = (parameters.getOrNull(EditorArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + TypeNames.fullName(EditorArgs::class) + "'"
                    )) as EditorArgs
                val savedStateHandle = scope.get(SavedStateHandle::class, null, null) as SavedStateHandle
                // Two parameters are required here, and each is read by its type. A missing
                // Boolean fails in the same way as a missing EditorArgs.
                val isVideoHistory = (parameters.getOrNull(Boolean::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + TypeNames.fullName(Boolean::class) + "'"
                    )) as Boolean
                val feature = when (editorArgs.type.ordinal) {
                    0 -> GenerationFeature.AI_IMAGE_EDITOR
                    1 -> GenerationFeature.V_EDITOR
                    else -> throw NoWhenBranchMatchedException()
                }
                val featureParameters = StringKeys.forFeature(feature)
                val itemResolver = scope.get(ItemResolver::class, null, featureParameters) as ItemResolver
                return ValnoTraViewModel(savedStateHandle, editorArgs, itemResolver, isVideoHistory)
            }
            19 -> return GenerationSession()
            20 -> {
                val scope = first as DefinitionScope
                // Ids 20 and 21 differ only in their features. Id 20 passes AI_IMAGE_EDITOR with
                // null as the last argument, and id 21 passes AI_IMAGE_PACK for both.
                return ModelResolver(
                    scope.get(ModelApi::class, null, null) as ModelApi,
                    scope.get(EventTracker::class, null, null) as EventTracker,
                    GenerationFeature.AI_IMAGE_EDITOR,
                    null
                )
            }
            21 -> {
                val scope = first as DefinitionScope
                return ModelResolver(
                    scope.get(ModelApi::class, null, null) as ModelApi,
                    scope.get(EventTracker::class, null, null) as EventTracker,
                    GenerationFeature.AI_IMAGE_PACK,
                    GenerationFeature.AI_IMAGE_PACK
                )
            }
            22 -> {
                val scope = first as DefinitionScope
                // Ids 22 and 23 build the same type, tagged with GEN_AI_FLOW and V_EDITOR
                // respectively.
                return ExamSource(
                    scope.get(ExamApi::class, null, null) as ExamApi,
                    scope.get(EventTracker::class, null, null) as EventTracker,
                    GenerationFeature.GEN_AI_FLOW
                )
            }
            23 -> {
                val scope = first as DefinitionScope
                return ExamSource(
                    scope.get(ExamApi::class, null, null) as ExamApi,
                    scope.get(EventTracker::class, null, null) as EventTracker,
                    GenerationFeature.V_EDITOR
                )
            }
            24 -> {
                val scope = first as DefinitionScope
                return RecorderViewModel(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager
                )
            }
            // Counts the elements it is folded over
            25 -> return (first as Int) + 1
            26 -> {
                val composer = first as UiComposer
                EmptyStateContent.render(ChangedFlags.update(1), composer)
                return Unit
            }
            27 -> {
                val scope = first as DefinitionScope
                val builder = ApiClientBuilder(2)
                // The base URL, call factory and converter are all set before build(), so the
                // created service uses each of them.
                builder.baseUrl(VideoPlayer.baseUrl())
                // The call factory receives the scope itself, so it can resolve its own
                // dependencies later.
                builder.callFactory = ClientFactories(scope, 9)
                val converterFactory = scope.get(ConverterFactory::class, null, null) as ConverterFactory
                @Suppress("UNCHECKED_CAST")
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                // create returns an implementation of the AiApiService interface from the built
                // client, and that implementation is then cast back to the service type.
                return builder.build().create(AiApiService::class.java) as AiApiService
            }
            28 -> {
                val scope = first as DefinitionScope
                // The AiApiService is resolved from the scope, so it must be registered under that
                // type for this definition to succeed.
                return AiApiRepository(
                    scope.get(Json::class, null, null) as Json,
                    scope.get(DefaultTokens::class, null, null) as DefaultTokens,
                    scope.get(AiApiService::class, null, null) as AiApiService
                )
            }
            else -> {
                // This fallback uses the same flag test as id 5 but emits nothing when it
                // executes. It only skips the group when told not to execute.
                val composer = first as UiComposer
                val changed = second as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
