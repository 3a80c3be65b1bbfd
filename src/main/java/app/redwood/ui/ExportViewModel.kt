/*
 * Runs a video export and publishes its progress. The init block reads fps and quality from the
 * saved state, launches the first export job and attaches a ticker plus several render and
 * playback streams to handlers in viewModelScope. runExport collects the timeline's template
 * items, asks renderRepo to start a render, seeds progressByProject for each job and submits the
 * jobs to the render queue. exportState, widthState and heightState are combined into uiState,
 * which the export fragment renders.
 */
package app.redwood.ui

import app.mapping.TransformedFlow
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.viewmodel.ScopedViewModel
import dg0.TickerLoop
import app.render.RenderBlocked
import app.render.RenderFailed
import app.render.RenderStarted
import app.render.RenderUnavailable
import app.render.RenderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.tasks6.EventTask
import app.dispatch5.PlaybackEngine
import app.timeline.RenderStatus
import app.timeline.TemplateTimelineItem
import app.timeline.Timeline
import app.projects3.VideoQuality
import app.project.convert.ProjectManager
import media.transcode.ExportConfig
import media.transcode.ExportSession
import app.analytics.AnalyticsTracker
import kotlin.time.Duration.Companion.milliseconds

class ExportViewModel(
    val project: PlaybackEngine,
    val templateRepo: ProjectManager,
    val renderRepo: RenderViewModel,
    val tracker: AnalyticsTracker,
    handle: SavedStateHandle
) : ScopedViewModel() {

    /**
     * Null until a session exists; ProgressCallback then uses a 0:0 preview size, and the share
     * action reads its uri.
     */
    var video: ExportSession? = null

    val fps: Float

    val quality: ExportConfig

    val exportState: MutableStateFlow<ExportState>

    /**
     * Keyed by render job id; runExport seeds 5.0 for jobs still rendering and 100.0 for all
     * others.
     */
    val progressByProject: LinkedHashMap<Long, Double>

    val widthState: MutableStateFlow<Int>

    val heightState: MutableStateFlow<Int>

    /**
     * A value of -1 means no start has been recorded; runExport stamps it only when there are
     * template items.
     */
    var startTime: Long

    var pollTime: Long

    val uiState: LiveData<ProgressUpdate>

    init {
        val renderEvents = project.renderEvents

        // A missing key fails construction with IllegalArgumentException; fps may be stored as any
        // Number and is narrowed to Float, so an Int 30 becomes 30.0f.
        val definition = handle.get<Any>("fps") ?: throw IllegalArgumentException("Required value was null.")

        this.fps = (definition as Number).toFloat()

        val o = handle.get<Any>("quality") ?: throw IllegalArgumentException("Required value was null.")

        // A stored value of another type throws ClassCastException here.
        this.quality = o as ExportConfig
        this.exportState = MutableStateFlow<ExportState>(ExportStarting)
        this.progressByProject = LinkedHashMap()
        this.widthState = MutableStateFlow(0)
        this.heightState = MutableStateFlow(0)
        this.startTime = -1L
        this.pollTime = -1L
        // uiState emits again whenever any of the three flows changes, and asLiveData collects
        // only while the LiveData has active observers.
        this.uiState = combine(this.exportState, this.widthState, this.heightState, UiStateCombiner(4, null)).asLiveData()

        this.viewModelScope.launch(block = ExportJob(this, null, 0))

        val period = 200.milliseconds

        // Ticks on a 200 ms period and passes each tick to ExportUpdateHandler mode 1.
        flow(TickerLoop(0L, period, null))
            .onEach(ExportUpdateHandler(this, null, 1))
            .launchIn(this.viewModelScope)

        val templateEvents = TransformedFlow(this.project.templateRenderer.events.asSharedFlow(), 21)

        RenderEventFlow(templateEvents, 0)
            .onEach(RenderEventHandler(this, null, 0))
            .launchIn(this.viewModelScope)

        // Each of these three pipelines pairs a view of exportState with a project stream, so its
        // handler sees the current export state together with each render or playback event.
        TransformedFlow(combineTransform(ExportStateFlow(this.exportState, 0), renderEvents, ReadyTransform(4, null)), 20)
            .onEach(RenderEventHandler(this, null, 1))
            .launchIn(this.viewModelScope)

        TransformedFlow(combineTransform(ExportStateFlow(this.exportState, 1), renderEvents, ProgressTransform(4, null)), 20)
            .onEach(ExportUpdateHandler(this, null, 2))
            .launchIn(this.viewModelScope)

        val playbackState = this.project.playbackState

        TransformedFlow(combineTransform(ExportStateFlow(this.exportState, 2), playbackState, PlaybackTransform(4, null)), 20)
            .onEach(ExportUpdateHandler(this, null, 0))
            .launchIn(this.viewModelScope)
    }

    suspend fun runExport(timeline: Timeline) {

        val project = this.project

        val quality = this.quality

        val exportState = this.exportState

        val templates: MutableList<TemplateTimelineItem> = ArrayList()

        for (item in timeline.items) {
            if (item.isTemplate()) {
                templates.add(item)
            }
        }

        // With no template items the export is marked done with false, and nothing is timed or
        // rendered.
        if (templates.isEmpty()) {
            exportState.value = TemplatesDone(false)
            return
        }

        this.startTime = SystemClock.elapsedRealtime()

        // Only the first template's projectId is sent, while every template id goes into one
        // request.
        val projectId = templates.first().projectId

        val templateIds = templates.map { it.templateId }

        val result = this.renderRepo.startRender(projectId, templateIds, VideoQuality.from(quality.value))

        // RenderBlocked and the two failure results end the export here; any other result that is
        // not RenderStarted throws NoWhenBranchMatchedException.
        if (result is RenderBlocked) {
            exportState.value = ExportBlocked
            return
        } else if (result !is RenderStarted) {
            if (result != RenderFailed && result != RenderUnavailable) {
                throw NoWhenBranchMatchedException()
            }
            exportState.value = ExportFailed(ExportFailureSource.Template)
            return
        }

        val jobs = project.templateRenderer.render(timeline, true, quality.value)

        for (entry in jobs.entries) {
            val job = entry.value
            // For example, two jobs, one Rendering and one in any other status, are stored as 5.0
            // and 100.0.
            this.progressByProject[job.id] = if (job.status == RenderStatus.Rendering) 5.0 else 100.0
        }

        project.renderQueue.submit(jobs, true)
        // TemplatesQueued is set only after submit returns.
        exportState.value = TemplatesQueued
    }

    fun launchTask(event: String): Job {
        return this.viewModelScope.launch(block = EventTask(this, event, null, 28))
    }
}
