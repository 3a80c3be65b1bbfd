/*
 * Runs one of twelve callback bodies, chosen by caseIndex, using the two arguments passed to
 * invoke and the two values captured at construction. invoke casts the arguments and captures to
 * the types the chosen case needs, then forwards them to one private handler. Cases 0–2, 5 and 8
 * build a state value from the inputs they are given. The other cases react to an emitted effect,
 * event or completion cause by navigating, showing a dialog, starting an activity or dispatching
 * to a view model. The handlers share no state with each other; anything that persists lives in
 * the captured objects.
 */
package app.task

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.areatrimmer.AreaTrimmerViewModel
import app.areatrimmer.AreaTrimmerViewState
import app.ui.card.DialogController
import app.ui.card.SimpleDialog
import app.duration.adjustForEqualizer
import app.errors.GeneralErrorEffect
import app.genai.TrackedGenAiGeneration
import solnevik.GenAIGeneratingProjectUiItem
import app.coroutines.ui.QuaveRioViewModel
import app.imagetovideointent.GenerateVideoFinished
import actions.GenerateVideoFinishedWithError
import app.dialog.errors.LocalProjectUiItem
import app.model.TemplateModelId
import app.navhost.NavigationViewModel
import app.navigation.CloseScreen
import app.navigation.NavigationEffect
import app.navigation.OpenDialog
import app.navigation.OpenScreen
import app.preview.ClosePreview
import app.project.sync2.EditorState
import app.preview.OpenPreview
import app.preview.PreviewShown
import app.previewmode.PreviewMode
import app.projects.ProjectsResult
import app.reload.RetryController
import app.renderjob.Removed
import app.renderjob.RenderJobState
import app.renderjob.Restarted
import app.result.ActionResult
import app.result.Dismissed
import app.result.Selected
import app.retry.Forward
import app.retry.Retry
import app.retry.RetryEvent
import app.screen.SingleContentBuilder
import app.subscription.CloseSubscription
import app.subscription.NavigateBack
import app.subscription.OpenManagePlan
import app.subscription.OpenUpdatePayment
import app.subscription.SubscriptionEffect
import app.sync2.Hidden
import app.sync2.Idle
import app.sync2.InProgress
import app.sync2.Preparing
import app.sync2.RenderProgressState
import app.sync2.Unavailable
import app.sync2.VideoSyncViewModel
import app.template.OpenTemplateDetail
import app.template.OpenUrl
import app.template.TemplateEffect
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.models.RenderingStatus
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Which captures are needed depends on caseIndex, and every cast is unchecked, so a capture of the
 * wrong type only fails with ClassCastException when invoke runs.
 */
internal class ProjectActionSuspendLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> buildTrimmerState(first as ProjectData, second as EditorState, secondCapture as FormElementsManager)
        1 -> findScreen(first as ProjectData, second as EditorState, secondCapture as SingleContentBuilder)
        2 -> buildAreaTrimmerState(first as ProjectData, second as EditorState, secondCapture as AreaTrimmerViewModel)
        3 -> handleTemplateEffect(
            second as TemplateEffect,
            firstCapture as Context,
            secondCapture as (TemplateDetailScreenSource, TemplateModelId, Any?) -> Unit
        )
        4 -> handleRetryEvent(second as RetryEvent, firstCapture as RetryController, secondCapture as (Any?) -> Unit)
        5 -> mapRenderStatus(first as RenderStatusDto, second as RenderJobState, secondCapture as VideoSyncViewModel)
        6 -> handleNavigationEffect(second as NavigationEffect, firstCapture as () -> Unit, secondCapture as NavigationViewModel)
        7 -> handleActionResult(second as ActionResult, firstCapture as (Any?) -> Unit, secondCapture as () -> Unit)
        8 -> setupState(first as List<ProjectDto>, second as List<TrackedGenAiGeneration>)
        9 -> onEach(second as GeneralErrorEffect, firstCapture as DialogController, secondCapture as Context)
        10 -> error(second as Throwable?, firstCapture as Deferred<GenerateVideoFinished?>, secondCapture as QuaveRioViewModel)
        else -> handleSubscriptionEffect(second as SubscriptionEffect, firstCapture as Context, secondCapture as (Any) -> Unit)
    }

    /**
     * The screen is matched on the saved "screen_id" entry and the area on an Int "areaId" equal
     * to its order. first throws NoSuchElementException if nothing matches, and also if "areaId"
     * is missing or not an Int. For example, a calculatedDuration of 8.0 with an equalizer
     * adjustment of 2.0 passes 10.0 to getHardcapDuration.
     */
    private fun buildTrimmerState(data: ProjectData, editorState: EditorState, viewModel: FormElementsManager): VideoTrimmerViewState {
        val handle = viewModel.savedStateHandle
        val screen = data.screens.first { it.id == handle.get<Any>("screen_id") }
        val area = screen.areas.first {
            val areaId = handle.get<Any>("areaId")
            areaId is Int && it.order == areaId
        }
        val extraDuration = adjustForEqualizer(data, editorState.equalizer, editorState.equalizerSettings)
        return VideoTrimmerViewState(area, screen.getHardcapDuration(screen.calculatedDuration + extraDuration))
    }

    /**
     * Returns a null screen when no id matches; editorState is passed through unchanged, so
     * callers receive both values together.
     */
    private fun findScreen(data: ProjectData, editorState: EditorState, editor: SingleContentBuilder): Pair<Screen?, EditorState> {
        val screen = data.screens.firstOrNull { it.id == editor.screenId }
        // The fonts are read but not used.
        data.fonts
        return Pair(screen, editorState)
    }

    /**
     * Uses the same lookup and duration arithmetic as buildTrimmerState, with the same failure on
     * a missing screen or area, but builds an AreaTrimmerViewState from this view model's saved
     * state.
     */
    private fun buildAreaTrimmerState(data: ProjectData, editorState: EditorState, viewModel: AreaTrimmerViewModel): AreaTrimmerViewState {
        val handle = viewModel.savedStateHandle
        val screen = data.screens.first { it.id == handle.get<Any>("screen_id") }
        val area = screen.areas.first {
            val areaId = handle.get<Any>("areaId")
            areaId is Int && it.order == areaId
        }
        val extraDuration = adjustForEqualizer(data, editorState.equalizer, editorState.equalizerSettings)
        return AreaTrimmerViewState(area, screen.getHardcapDuration(screen.calculatedDuration + extraDuration))
    }

    private fun handleTemplateEffect(
        effect: TemplateEffect,
        context: Context,
        openTemplate: (TemplateDetailScreenSource, TemplateModelId, Any?) -> Unit,
    ) {
        // OpenUrl hands the context and url to n1_2.B. OpenTemplateDetail wraps the raw templateId
        // in TemplateModelId before forwarding it with the source and details.
        when (effect) {
            is OpenUrl -> n1_2.B(context, effect.url)
            is OpenTemplateDetail -> openTemplate(effect.source, TemplateModelId(effect.templateId), effect.details)
        }
    }

    private fun handleRetryEvent(event: RetryEvent, controller: RetryController, onForward: (Any?) -> Unit) {
        when (event) {
            // The retry is launched in the controller's own scope, so this call returns without
            // waiting for the retry to finish.
            Retry -> controller.scope().launch { controller.retry() }
            is Forward -> onForward(event.value)
        }
    }

    /**
     * The render status first picks a progress state, then the job state can override it: Removed
     * or Restarted always yield Hidden. For example, RENDERED together with Restarted first posts
     * OpenPreview and then overwrites it with ClosePreview, so the result is Hidden. A null state
     * gives Unavailable, and RENDERING with a null percent gives InProgress(0.0).
     */
    private fun mapRenderStatus(status: RenderStatusDto, jobState: RenderJobState, editorViewModel: VideoSyncViewModel): RenderProgressState {
        val previewManager = editorViewModel.previewManager
        val progressState: RenderProgressState = when (status.state) {
            RenderingStatus.PENDING, RenderingStatus.STARTED -> Preparing
            RenderingStatus.RENDERING -> InProgress(status.percent ?: 0.0)
            RenderingStatus.RENDERED -> {
                // Opens the preview in the current mode, or in the fast preview by default.
                val mode = (previewManager.stateHolder.state.value as? PreviewShown)?.mode ?: PreviewMode.FastPreview
                // This write happens while mapping, so every RENDERED emission posts OpenPreview
                // again.
                previewManager.previewEvents.value = OpenPreview(mode)
                Idle
            }
            null -> Unavailable
            else -> Idle
        }
        return when (jobState) {
            is Removed -> Hidden
            is Restarted -> {
                // Closes any open preview before the indicator is hidden, because the restarted
                // job's output is not yet available.
                previewManager.previewEvents.value = ClosePreview
                Hidden
            }
            else -> progressState
        }
    }

    /**
     * Only CloseScreen goes through the onClose callback; screens and dialogs are both opened
     * through the same navigator using their destination.
     */
    private fun handleNavigationEffect(effect: NavigationEffect, onClose: () -> Unit, viewModel: NavigationViewModel) {
        when (effect) {
            CloseScreen -> onClose()
            is OpenScreen -> viewModel.navigator.navigate(effect.destination)
            is OpenDialog -> viewModel.navigator.navigate(effect.destination)
        }
    }

    /**
     * Selected passes its value to onSelected; Dismissed carries no value and calls onDismissed.
     */
    private fun handleActionResult(result: ActionResult, onSelected: (Any?) -> Unit, onDismissed: () -> Unit) {
        when (result) {
            is Selected -> onSelected(result.value)
            Dismissed -> onDismissed()
        }
    }

    /**
     * Both lists keep their input order, and empty inputs give empty lists in the result. Each
     * tracked generation keeps only its hash and progress.
     */
    private fun setupState(projects: List<ProjectDto>, trackedGenAi: List<TrackedGenAiGeneration>): ProjectsResult {
        val items = projects.map(::localProjectUiItem)
        val generatingProjects = trackedGenAi.map { tracked ->
            GenAIGeneratingProjectUiItem(hash = tracked.genMivoViaHash, progress = tracked.progress)
        }
        return ProjectsResult(items, generatingProjects)
    }

    /**
     * Every effect that reaches this branch shows the same SimpleDialog, whose text is resolved
     * from the string resource through the context.
     */
    private fun onEach(effect: GeneralErrorEffect, dialogs: DialogController, context: Context) {
        when (effect) {
            is GeneralErrorEffect -> dialogs.show(
                SimpleDialog(ContextCompat.getString(context, R.string.general_somethingWrong))
            )
        }
    }

    /**
     * Reads as a completion handler for the generation Deferred. A null cause means the generation
     * finished normally; a cancellation ends silently; any other cause is dispatched as
     * GenerateVideoFinishedWithError.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun error(cause: Throwable?, generation: Deferred<GenerateVideoFinished?>, model: QuaveRioViewModel) {
        Timber.d("Generating loading cause: $cause")
        if (cause == null) {
            // getCompleted throws unless the Deferred has already completed, which is why it is
            // only called once the cause is null.
            val result = generation.getCompleted()
            if (result != null) {
                // A null result dispatches nothing.
                model.dispatch(result)
            }
        } else if (cause !is CancellationException) {
            model.dispatch(GenerateVideoFinishedWithError(cause))
        }
    }

    /**
     * Both URI effects open their uri with an ACTION_VIEW intent.
     */
    private fun handleSubscriptionEffect(effect: SubscriptionEffect, context: Context, handler: (Any) -> Unit) {
        when (effect) {
            is OpenManagePlan -> context.startActivity(
                Intent(Intent.ACTION_VIEW).apply { data = effect.uri }
            )

            is OpenUpdatePayment -> context.startActivity(
                Intent(Intent.ACTION_VIEW).apply { data = effect.uri }
            )

            // Closing does not navigate directly; NavigateBack is handed to the captured handler
            // instead.
            CloseSubscription -> handler(NavigateBack)
        }
    }
}
