/*
 * Runs a project export and publishes its progress. Creation launches exportScenes, which renders
 * scene layers and templates and moves exportState to RenderedState, TemplateType, FailedResult or
 * CompletedState. Meanwhile, flows on scope average per-template progress every 200 ms and mirror
 * render progress. They also promote CompletedState to FinishedState at 100 percent and then
 * capture the exported video.
 */
package app.redwood

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import player.audio.RedwoodPlayer
import app.paywall.analytics.AnalyticsTracker
import app.flow.tickerFlow
import redwood.export.VideoExporter
import app.media3.VideoQuality
import app.editor2.ProjectRepository
import app.quality.RenderQuality
import app.render.RenderCancelled
import app.render.RenderFailure
import app.render.RenderPending
import app.render.RenderSuccess
import app.render.status.RenderViewModel
import app.timeline.TemplateRenderStatus
import app.timeline.TemplateStateUpdate
import app.timeline.Timeline
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/** View model for the redwood export screen. */
class ExportViewModel(
	val project: RedwoodPlayer,
	val projectRepository: ProjectRepository,
	val renderer: RenderViewModel,
	val analytics: AnalyticsTracker,
	savedState: SavedStateHandle
) : BaseViewModel() {

	var renderedVideo: VideoExporter? = null

	/**
	 * If fps or quality is missing from the saved state, requireNotNull throws when the view model
	 * is created. fps may be any Number and is read as a Float.
	 */
	val targetFps = requireNotNull(savedState.get<Number>("fps")).toFloat()

	val quality = requireNotNull(savedState.get<VideoQuality>("quality"))

	val exportState = MutableStateFlow<RenderState>(IdleState)

	/**
	 * Holds per-template progress keyed by id: 5.0 while rendering and 100.0 otherwise. A repeated
	 * id overwrites its entry.
	 */
	val projectProgress = LinkedHashMap<Long, Double>()
	val templateProgress = MutableStateFlow(0)
	val lastPollTime = MutableStateFlow(0)

	var lastTick = -1L
	var _lastPollTimeValue = -1L

	/**
	 * All three inputs are StateFlows, so a state is emitted at once. templateProgress fills the
	 * redwoodProgress slot, and lastPollTime fills the templateProgress slot.
	 */
	val viewState: LiveData<RedwoodExportViewState> =
		combine(exportState, templateProgress, lastPollTime) { state, first, second ->
			RedwoodExportViewState(first, second, state)
		}.asLiveData()

	init {
		scope.launch { exportScenes(project.timeline) }

		tickerFlow(200.milliseconds)
			.onEach {
				// An empty map is skipped, which keeps the last value. For example, entries 5.0
				// and 100.0 average 52.5, which is stored as 52.
				if (projectProgress.isNotEmpty()) {
					templateProgress.value = projectProgress.values.average().toInt()
				}
			}
			.launchIn(scope)

		project.sceneRenderer.updates.asSharedFlow()
			.filterNotNull()
			.filterIsInstance<TemplateStateUpdate>()
			.onEach { update ->
				projectProgress[update.id] = if (update.status == TemplateRenderStatus.Rendering) 5.0 else 100.0
			}
			.launchIn(scope)

		// While no templates are involved the transform emits null, which filterNotNull drops, so
		// lastPollTime keeps its last value.
		combineTransform(exportState.map { it.hasTemplates() }, project.renderProgress) { hasTemplates, progress ->
			emit(if (hasTemplates) progress else null)
		}
			.filterNotNull()
			.onEach { lastPollTime.value = it }
			.launchIn(scope)

		// Either input can arrive last; FinishedState is set only when the state is CompletedState
		// and progress equals 100.
		combineTransform(exportState.map { it == CompletedState }, project.renderProgress) { completed, progress ->
			emit(if (completed && progress == 100) Unit else null)
		}
			.filterNotNull()
			.onEach { exportState.value = FinishedState }
			.launchIn(scope)

		combineTransform(exportState.map { it == FinishedState }, project.exportedVideo) { finished, video ->
			emit(if (finished) video else null)
		}
			.filterNotNull()
			.onEach { renderedVideo = it }
			.launchIn(scope)
	}

	suspend fun exportScenes(timeline: Timeline) {
		val sceneLayers = timeline.audioLayers.filter { it.isScene() }
		if (sceneLayers.isEmpty()) {
			// Without scene layers nothing is rendered, and the export goes straight to
			// RenderedState(false).
			exportState.value = RenderedState(false)
			return
		}
		lastTick = SystemClock.elapsedRealtime()
		val fromUs = sceneLayers.first().startUs
		val ids = sceneLayers.map { it.id }
		when (renderer.render(fromUs, ids, RenderQuality.from(quality.resolution))) {
			is RenderPending -> exportState.value = TemplateType
			is RenderSuccess -> {
			}
			// Failure or cancellation stops before template rendering and leaves
			// FailedResult(Template) as the final state.
			RenderFailure, RenderCancelled -> {
				exportState.value = FailedResult(FailureSource.Template)
				return
			}
		}
		val templateStates = project.sceneRenderer.renderTemplates(timeline, true, quality.resolution)
		for ((_, update) in templateStates) {
			projectProgress[update.id] = if (update.status == TemplateRenderStatus.Rendering) 5.0 else 100.0
		}
		project.templateStore.update(templateStates, true)
		exportState.value = CompletedState
	}

	fun trackEvent(event: String): Job = scope.launch {
		analytics.track(event)
	}

}
