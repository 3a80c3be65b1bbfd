/*
 * Tracks a project's rendering progress and, once every screen has finished, turns the rendered
 * scenes and text-to-speech audio into a saved timeline. The init block starts two collectors on
 * scope. One passes projectSource rendering states to updateProgress. The other passes non-null
 * stateHolder results to handleRequest. handleRequest either sets a GeneratingMivoVia state or
 * emits an error on renderRequests. updateProgress merges per-screen progress into a
 * ScreenRendering state, then sets ProgressIdle and launches renderProject when all screens are
 * done. close closes the scope that runs these collectors.
 */
package app.feed

import android.content.Context
import android.net.Uri

import aw.MivoViaService

import app.fonts.UploadQueue

import project.ProjectSession

import app.timeline.ClipFactory
import app.timeline.DownloadState
import app.timeline.MediaClip
import app.timeline.MediaImporter
import app.timeline.OriginalRatio
import app.timeline.TtsAudioData
import app.timeline.VideoExportSession

import app.editor2.ProjectRepository

import render.status.RenderingStateData

import redwood.MivoViaErrorResult
import redwood.GeneratingData
import redwood.ProjectState
import redwood.ScreenRenderingData

import app.model.AspectRatio

import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import app.mivovia.PurchaseOptions

import app.redwood.params.MediaType

import app.media3.ProjectSource
import app.media3.VideoQuality

import app.render.status.RenderViewModel

import app.result2.ResultModel

import app.coroutine4.CloseableCoroutineScope

import app.flow3.SubscriptionRepository

import app.network2.SharedAccess
import app.network2.UserSessionManager

import app.prompt.model.MivoVia
import app.prompt.model.MivoViaError

internal class RenderSessionManager(
    userSessionManager: UserSessionManager,
    private val context: Context,
    private val renderer: SharedAccess,
    private val storage: MediaImporter,
    private val session: ProjectRepository,
    private val dispatcher: UploadQueue,
    private val exportConfig: ProjectSession,
    private val stateHolder: RenderViewModel,
    private val scope: CloseableCoroutineScope,
    private val analytics: MivoViaService,
    private val coroutineContext: SubscriptionRepository,
    projectSource: ProjectSource,
) : PurchaseOptions {

    /**
     * Written only inside this class and exposed read-only through projectState; it starts as
     * Idle.
     */
    private val _projectState = MutableStateFlow<ProjectState>(ProjectState.Idle)
    /**
     * A default MutableSharedFlow has no replay or buffer, so an error emitted while nothing
     * collects is lost, and emit waits for any current collectors.
     */
    private val _renderRequests = MutableSharedFlow<MivoViaErrorResult>()

    val projectState: StateFlow<ProjectState> = _projectState

    val renderRequests: SharedFlow<MivoViaErrorResult> = _renderRequests

    init {
        projectSource.changes
            .map { it.renderingStates }
            .transform { states -> if (projectSource.isRendering) emit(states) }
            .onEach { updateProgress(it) }
            .launchIn(scope)

        stateHolder.mivoViaResult
            .filterNotNull()
            .onEach { (result, ratio) -> handleRequest(result, ratio) }
            .launchIn(scope)
    }

    /**
     * Success requires both isSuccess and non-null data. The new state holds zero progress, -1
     * durations and ids, and empty screen and audio lists.
     */
    suspend fun handleRequest(result: ResultModel<MivoVia, MivoViaError>, ratio: AspectRatio) {
        val projectIdValue = result.data
        val isSuccess = result.isSuccess
        if (isSuccess && projectIdValue != null) {
            _projectState.value = ProjectState.GeneratingMivoVia(
                GeneratingData(
                    progress = 0.0,
                    projectId = projectIdValue.projectId,
                    ratio = ratio,
                    audioDuration = -1,
                    templateId = -1L,
                    screens = emptyList(),
                    ttsData = emptyList(),
                )
            )
            // Returning here keeps a successful result from also being emitted as an error.
            return
        }
        _renderRequests.emit(MivoViaErrorResult(result.error))
    }

    /**
     * Returns the start time stamped on the saved timeline.
     */
    suspend fun renderProject(generatingData: GeneratingData): Long {
        val exportSession = VideoExportSession(
            onProgress = {},
            repository = session,
            applicationContext = context,
            layers = emptyList(),
        )
        val startedRenderingAt = ProjectRepository.now()
        exportSession.timeline.startedRenderingAt = startedRenderingAt
        val quality = VideoQuality.findQuality(coroutineContext)
        val audioDuration = generatingData.audioDuration
        val ratio = generatingData.ratio
        val screens = generatingData.screens
        val templateId = generatingData.templateId
        // startTime places each clip right after the one before it. For example, screens of
        // 3_000_000 and 2_000_000 start at 0 and 3_000_000.
        var startTime = 0L
        val clips = screens.map { screen ->
            val clip = MediaClip(
                id = null,
                downloadState = DownloadState.Ready,
                mediaType = MediaType.Scene,
                templateId = templateId,
                audioDuration = audioDuration,
                sceneId = screen.id,
                name = screen.name,
                order = 0,
                quality = quality,
                thumbnail = null,
                uri = Uri.fromFile(screen.file),
                filePath = null,
                generation = ClipFactory.nextId(),
                startTime = startTime,
                width = ratio.width,
                height = ratio.height,
                duration = screen.duration,
                trimStart = 0L,
                trimEnd = screen.duration,
            )
            startTime += screen.duration
            clip
        }
        // One ratio object is used as both the current and the original ratio.
        val originalRatio = OriginalRatio(ratio.width, ratio.height, "Original", "Original")
        val timeline = exportSession.timeline
        timeline.ratio = originalRatio
        timeline.originalRatio = originalRatio
        clips.forEach { exportSession.timeline.addClip(it) }

        // All timeline positions here are in microseconds. The 0.1 s margin also drops audio that
        // starts within the last 0.1 s. For example, with a 5 s total, a start at 4.95 s gives
        // 5_050_000, which is more than 5_000_000.
        val totalDuration = screens.sumOf { it.duration }
        // Audio tracks that would start after the scenes end are left out.
        val result = generatingData.ttsData
            .filter { (it.audio.startTime.seconds + 0.1.seconds).toLong(DurationUnit.MICROSECONDS) <= totalDuration }
            .map { ai ->
                val ttsData = ai.audio
                val file = ai.file
                // overflow is how far the audio would run past the scenes. Start 4 s, duration 2 s
                // and total 5 s give 1_000_000. With trimStart 0.5 s, endTrim becomes 2_500_000 -
                // 1_000_000 = 1_500_000, while duration stays 2_000_000.
                val overflow = maxOf(
                    0L,
                    (ttsData.startTime + ttsData.duration).seconds.toLong(DurationUnit.MICROSECONDS) - totalDuration
                )
                val generation = ClipFactory.nextId()
                val source = Uri.fromFile(file)
                val start = ttsData.startTime.seconds.toLong(DurationUnit.MICROSECONDS)
                val startTrim = ttsData.trimStart.seconds.toLong(DurationUnit.MICROSECONDS)
                val endTrim =
                    (ttsData.trimStart + ttsData.duration).seconds.toLong(DurationUnit.MICROSECONDS) - overflow
                val duration = ttsData.duration.seconds.toLong(DurationUnit.MICROSECONDS)
                val voiceId = ttsData.voiceId
                // Voice data is attached only when a voice id exists; a missing voice name becomes
                // an empty string.
                val tts = if (voiceId != null) {
                    TtsAudioData(voiceId.toInt(), ttsData.voiceName ?: "", 1.0f, "")
                } else {
                    null
                }
                ClipFactory.createAudioClip(
                    generation,
                    source,
                    start,
                    startTrim,
                    endTrim,
                    duration,
                    ttsData.name,
                    ttsData.audioType(),
                    tts,
                ).copy(volume = ttsData.volume / 100.0f)
            }

        exportSession.addAudios(result)

        session.save(exportSession.timeline)
        return startedRenderingAt
    }

    fun updateProgress(progresses: List<RenderingStateData>) {
        // Updates are ignored unless the state is ScreenRendering with non-null data.
        val currentState = _projectState.value as? ProjectState.ScreenRendering ?: return
        val projectData = currentState.data ?: return
        val stateScreens = projectData.screens
        fun updateProgress(
            scenes: List<ScreenRenderingData>,
            progresses: List<RenderingStateData>,
        ): List<ScreenRenderingData> {
            // The first entry whose screenId matches a screen replaces that screen's progress,
            // finished flag and error, and a null progress becomes 0.0. Screens without an entry
            // are kept unchanged.
            return scenes.map<ScreenRenderingData, ScreenRenderingData> {
                val progress = progresses.find { p: RenderingStateData -> p.screenId == it.id }
                if (progress != null) {
                    it.copy(
                        progress = progress.progress ?: 0.0,
                        finished = progress.finished,
                        error = progress.error,
                    )
                } else {
                    it
                }
            }

        }
        val updatedStates = updateProgress(stateScreens, progresses)

        // Overall progress is the mean of the screen values; an empty screen list gives NaN here
        // and counts as all finished below.
        val newState = projectData.copy(
            progress = updatedStates.map { it.progress }.average(),
            screens = updatedStates,
        )
        _projectState.value = ProjectState.ScreenRendering(newState)
        hl0.d_2.a.b("projectState.value: ${_projectState.value}")
        val isAllFinished = updatedStates.all { it.finished }
        if (isAllFinished && _projectState.value is ProjectState.ScreenRendering) {
            // This copy keeps projectData's earlier overall progress but uses the updated screens.
            val finishedData = projectData.copy(screens = updatedStates)
            // Leaving ScreenRendering before the launch makes later progress updates return at the
            // first check, so renderProject is launched once.
            _projectState.value = ProjectState.ProgressIdle
            scope.launch { renderProject(finishedData) }
        }
        hl0.d_2.a.b("rendering progress: ${updatedStates.map { it.progress }.average()}")
    }

    /**
     * Closes the scope that runs both collectors and any launched renderProject.
     */
    override fun close() {
        scope.close()
    }
}
