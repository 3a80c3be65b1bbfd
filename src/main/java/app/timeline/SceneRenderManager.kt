/*
 * Tracks the render and download state of a timeline's visual layers and turns render events and
 * server reports into TemplateStateUpdate entries keyed by layer index. Events passed to emitEvent
 * go onto a shared flow collected in init. There findSceneResult matches each event to a layer and
 * may download its video, and the result is merged into sceneResults, whose full list goes to
 * project.updateTemplates. collectScenes reads state directly instead: intro and outro layers go
 * through updateSceneStatus, and scene-type layers go through one report fetch in
 * mapRenderedScenes. Downloads branch by layer kind: screens use a direct URL, other layers use a
 * quality picked from the loaded video data.
 */
package app.timeline

import android.net.Uri
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.models.RenderScenesResponseDto
import com.lanrovo.core.models.RenderingStatus
import app.files.uriToFile
import app.media3.VideoQuality
import app.network2.ApiSuccess
import app.network2.SharedAccess
import app.redwood.params.TemplateType
import app.render.status.RenderStatus
import app.render.status.RenderViewModel
import project.ProjectSession
import app.editor2.ProjectRepository as EditorProjectRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * The two collectors started in init run in the given scope, so they stop only when that scope is
 * cancelled.
 */
class SceneRenderManager(
    val project: VideoExportSession,
    val videoRepository: ProjectSession,
    val downloadService: EditorProjectRepository,
    val renderRepository: RenderViewModel,
    val appDispatchers: SharedAccess,
    scope: CoroutineScope
) {

    /**
     * The large extra buffer lets emitEvent's tryEmit hand events over without waiting for the
     * collector, which may be suspended inside a download.
     */
    val eventChannel = MutableSharedFlow<TemplateRendererEvent>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Written only by the timelineUpdates collector; it lets that collector skip a render id equal
     * to the one seen just before it.
     */
    var lastRenderId: Long? = null
    /**
     * Insertion-ordered, so replacing an index keeps its first position. For example, updates for
     * indices 2, 0 and then 2 again yield the list [latest state of 2, state of 0].
     */
    val sceneResults = LinkedHashMap<Int, TemplateStateUpdate>()

    init {
        // Records each new render id. The catch comes before onEach, so an upstream error ends
        // this collector quietly instead of reaching the scope.
        videoRepository.timelineUpdates
            .filterNotNull()
            .map { it.renderId }
            .filter { renderId -> renderId != lastRenderId }
            .catch { }
            .onEach { renderId -> lastRenderId = renderId }
            .launchIn(scope)

        // Events are handled one at a time, in order, because findSceneResult suspends during
        // downloads. A null result still republishes the current list unchanged.
        eventChannel.asSharedFlow()
            .map { event -> findSceneResult(event, project.timeline) }
            .onEach { result ->
                result?.let { (index, state) -> sceneResults[index] = state }
            }
            .map { sceneResults.values.toList() }
            .onEach(project::updateTemplates)
            .launchIn(scope)
    }

    /**
     * Returns the layer index with its new state, or null when the event should change nothing.
     */
    private suspend fun findSceneResult(
        event: TemplateRendererEvent,
        timeline: Timeline
    ): Pair<Int, TemplateStateUpdate>? {
        if (timeline.visualLayers.isEmpty()) {
            return null
        }

        // The flattened timeline is used both to find the layer and to supply the renderId for
        // downloads.
        val flattened = timeline.flatten()
        val allScenes = flattened.visualLayers

        // An event with neither a description nor a sceneId counts as project-level and is matched
        // by projectId among project layers. Any other event is matched by sceneId among screen
        // layers. If nothing matches, the function returns null.
        val templateRendererEventScene = if (event.renderedProjectDescription == null && event.sceneId == null) {
            allScenes.find { scene ->
                scene.projectId == event.projectId && scene.isProject()
            }
        } else {
            allScenes.find { scene ->
                scene.sceneId == event.sceneId && scene.isScreen()
            }
        } ?: return null

        val state = templateRendererEventScene.state
        // A layer that is already Ready is skipped, so a repeated event does not download its
        // video again.
        if (state == DownloadState.Ready)
            return null

        // ReadyToDownload is handled before renderedStatus is looked at, so the download runs
        // whatever status the event carries.
        if (state == DownloadState.ReadyToDownload) {
            val response = downloadScene(
                scene = templateRendererEventScene,
                url = event.templateUri,
                renderId = flattened.renderId
            )
            // A failed download maps to Error with no file, and a successful one maps to Ready
            // with the downloaded file.
            return if (response.isFailure) {
                templateRendererEventScene.index to TemplateStateUpdate(
                    templateRendererEventScene.index,
                    templateRendererEventScene.projectId,
                    templateRendererEventScene.sceneId,
                    error = null,
                    status = DownloadState.Error,
                    templateRendererEventScene.type,
                    templateFile = null
                )
            } else {
                templateRendererEventScene.index to TemplateStateUpdate(
                    templateRendererEventScene.index,
                    templateRendererEventScene.projectId,
                    templateRendererEventScene.sceneId,
                    error = null,
                    status = DownloadState.Ready,
                    templateRendererEventScene.type,
                    templateFile = response.getOrNull()
                )
            }
        }

        val renderedStatus = event.renderedStatus

        // With no status and no pending download, the event leaves the layer unchanged.
        if (renderedStatus == null) {
            return null
        }

        if (renderedStatus.isRendering()) {
            // The error slot takes the event's description for screen layers and the rendered
            // project id for every other layer.
            val error = if (templateRendererEventScene.isScreen()) {
                event.renderedProjectDescription
            } else {
                event.renderedProjectId
            }

            return templateRendererEventScene.index to TemplateStateUpdate(
                templateRendererEventScene.index,
                templateRendererEventScene.projectId,
                templateRendererEventScene.sceneId,
                error = error,
                status = DownloadState.Rendering,
                templateRendererEventScene.type,
                templateFile = null
            )
        }

        // A finished render is downloaded and mapped to Ready or Error the same way as the
        // ReadyToDownload branch.
        if (renderedStatus.isReady()) {

            val uri = event.templateUri

            val templateFile = downloadScene(
                scene = templateRendererEventScene,
                url = uri,
                renderId = flattened.renderId
            )

            return (if (templateFile.isFailure) {
                templateRendererEventScene.index to TemplateStateUpdate(
                    templateRendererEventScene.index,
                    templateRendererEventScene.projectId,
                    templateRendererEventScene.sceneId,
                    error = null,
                    status = DownloadState.Error,
                    templateRendererEventScene.type,
                    templateFile = null
                )
            } else {
                templateRendererEventScene.index to TemplateStateUpdate(
                    templateRendererEventScene.index,
                    templateRendererEventScene.projectId,
                    templateRendererEventScene.sceneId,
                    error = null,
                    status = DownloadState.Ready,
                    templateRendererEventScene.type,
                    templateFile = templateFile.getOrNull()
                )
            })
        }

        // A status that is neither rendering nor ready produces no update.
        return null
    }

    suspend fun fetchSceneVideo(
        projectId: Long,
        type: TemplateType,
        renderId: Long,
        url: String
    ): Result<File> {
        // The download runs on the io dispatcher from SharedAccess, so callers may use any
        // context.
        return withContext(appDispatchers.io) {
            downloadService.downloadTemplate(projectId, type, renderId, url)
        }
    }

    /**
     * First tries a non-suspending emit; only if that returns false does it log and wait in the
     * suspending emit.
     */
    suspend fun emitEvent(event: TemplateRendererEvent) {

        val isEventPublished = eventChannel.tryEmit(event)

        if (!isEventPublished) {

            hl0.d_2.a.n("Failed to emit event: $event")

            eventChannel.emit(event)
        }
    }

    /**
     * Called by collectScenes for intro and outro layers. The checks run in this order: load
     * failure or missing data gives Error; render progress gives Rendering; a layer already Ready
     * gives its local file; no qualities gives Error; otherwise the video is downloaded.
     */
    suspend fun updateSceneStatus(scene: AudioLayer): TemplateStateUpdate {

        val projectId = scene.projectId

        val projectResponse = videoRepository.loadTimeline(projectId)

        val uri = scene.uri

        // The sceneId stays null in every state built here, since these layers are identified by
        // project.
        val errorState = TemplateStateUpdate(
            scene.index,
            projectId,
            null,
            error = null,
            status = DownloadState.Error,
            scene.type,
            templateFile = null
        )

        if (projectResponse !is ApiSuccess) {
            return errorState
        }

        // Missing data also returns the error state instead of throwing.
        val myVideo = projectResponse.data as MyVideosData? ?: return errorState

        val versions = myVideo.qualities

        // Any render progress means the video is not final, so the layer reports Rendering without
        // downloading.
        if (myVideo.renderProgress != null) {
            return TemplateStateUpdate(
                scene.index,
                projectId,
                null,
                error = null,
                status = DownloadState.Rendering,
                scene.type,
                templateFile = null
            )
        }

        if (scene.state == DownloadState.Ready) {

            // A Ready layer must already point at a local file; throwing here ends the whole
            // collectScenes call rather than returning an Error entry.
            if (uri == Uri.EMPTY) {
                throw IllegalStateException("Template uri cannot be empty when it is in ready state.")
            }

            val file = uri.uriToFile()

            return TemplateStateUpdate(
                scene.index,
                projectId,
                null,
                error = null,
                status = DownloadState.Ready,
                scene.type,
                templateFile = file
            )
        }

        if ((scene.state == DownloadState.Rendering && versions.isEmpty()) || versions.isEmpty()) {
            return errorState
        }

        val highest = versions.firstOrNull() ?: return errorState
        myVideo.videoUrl(highest)

        // The download uses the render id of the session's current timeline, and
        // downloadProjectVideo picks the quality from the layer.
        val templateFileResponse = downloadProjectVideo(scene, project.timeline.flatten().renderId)

        return if (templateFileResponse.isFailure) {
            errorState
        } else {
            TemplateStateUpdate(
                scene.index,
                projectId,
                null,
                error = null,
                status = DownloadState.Ready,
                scene.type,
                templateFile = templateFileResponse.getOrThrow()
            )
        }
    }

    /**
     * Resolves scene-type layers from one renderer report, using the first layer's projectId for
     * all of them. Entries exist only for layers the report accounts for, or for every layer when
     * the fetch fails.
     */
    suspend fun mapRenderedScenes(
        scenes: ArrayList<AudioLayer>,
        reportVersion: Int
    ): MutableMap<Int, TemplateStateUpdate> {

        val response = mutableMapOf<Int, TemplateStateUpdate>()

        // Throws IllegalArgumentException if any layer has a type other than Scene.
        require(
            scenes.isEmpty() || scenes.all { audioLayer -> audioLayer.type == TemplateType.Scene }
        )

        val projectId = scenes.first().projectId

        // The report is fetched on the repository's io dispatcher.
        val apiResponse = withContext(videoRepository.appDispatchers.io) {
            videoRepository.fetchProjectRendererReport(projectId, reportVersion)
        }

        if (apiResponse !is ApiSuccess) {

            hl0.d_2.a.b("Not success")

            // When the fetch fails, every layer is marked Error and keeps its render progress in
            // the error slot. For example, layers at indices 1, 4 and 5 give three Error entries
            // under those keys.
            val states = ArrayList(scenes.map { item ->
                item.index to TemplateStateUpdate(
                    item.index,
                    item.projectId,
                    item.sceneId,
                    item.renderProgress,
                    DownloadState.Error,
                    TemplateType.Scene,
                    templateFile = null
                )
            })

            response.putAll(states)

            return response
        }

        val results = apiResponse.data!! as List<RenderScenesResponseDto>

        // Report rows with no matching sceneId are skipped. A row with progress counts as
        // Rendering even if it also has a URL, and a row with neither adds nothing.
        results.forEach { item ->
            val audioLayer = scenes.find { it.sceneId == item.sceneId }
            val downloadUrl = item.downloadUrl

            if (audioLayer == null) {
                return@forEach
            }

            when {
                item.renderProgress != null -> {
                    // The scene has not been rendered yet
                    val error = item.renderProgress
                    response[audioLayer.index] = TemplateStateUpdate(
                        audioLayer.index,
                        projectId,
                        audioLayer.sceneId,
                        error,
                        DownloadState.Rendering,
                        TemplateType.Scene,
                        templateFile = null
                    )
                }

                downloadUrl != null -> {
                    // The scene has been rendered, now let's fetch the file.
                    val serializable = downloadService.downloadScreen(downloadUrl)
                    // A failed screen download adds no entry for that layer, so it keeps whatever
                    // state the caller had.
                    val file = serializable.getOrNull()

                    if (file != null) {
                        response[audioLayer.index] = TemplateStateUpdate(
                            audioLayer.index,
                            audioLayer.projectId,
                            audioLayer.sceneId,
                            error = null,
                            DownloadState.Ready,
                            TemplateType.Scene,
                            templateFile = file
                        )
                    }
                }
            }
        }

        return response
    }

    /**
     * Merges intro/outro states with scene report states, keyed by layer index. The result is
     * empty when there are no layers, or when every layer is rendered and includeRendered is
     * false.
     */
    suspend fun collectScenes(
        timeline: Timeline,
        includeRendered: Boolean,
        reportVersion: Int
    ): Map<Int, TemplateStateUpdate> {

        val response = mutableMapOf<Int, TemplateStateUpdate>()

        val scenes = timeline.visualLayers

        if (scenes.isEmpty()) {
            return emptyMap()
        }

        if (!includeRendered && scenes.all { scene -> scene.isRendered() }) {
            // All the scenes rendered, ignore any action
            return emptyMap()
        }

        // Intro and outro layers are checked only while unrendered, even when includeRendered is
        // true. Each one is awaited in turn, because associate runs inline in this suspend
        // function.
        val staticTemplateResponses = scenes
            .filter {
                !it.isRendered()
                        && (it.type == TemplateType.Intro
                        || it.type == TemplateType.Outro)
            }
            .associate { it.index to updateSceneStatus(it) }

        response.putAll(staticTemplateResponses)

        val scenesMap = arrayListOf<AudioLayer>()

        // Scene layers are included when unrendered, or in every case when includeRendered is
        // true.
        scenes.forEach { layer ->
            val isScene = layer.type == TemplateType.Scene

            if (isScene && (!layer.isRendered() || includeRendered)) {
                scenesMap += layer
            }
        }

        if (scenesMap.isEmpty()) {
            return response
        }

        // These entries are added last, so if an index appears in both sets, the scene report
        // wins.
        val template = mapRenderedScenes(scenesMap, reportVersion)
        response.putAll(template)

        return response
    }

    /**
     * Starts a render and returns any non-Success status unchanged. Each returned item with a URL
     * is passed to the callback and then emitted as an event. Its sceneId makes findSceneResult
     * look it up among screen layers whenever that id is non-null.
     */
    suspend fun renderScenes(
        projectId: Long,
        scenes: List<RenderScenesResponseDto>,
        quality: VideoQuality,
        onSceneState: suspend (DownloadState, RenderScenesResponseDto) -> Unit
    ): RenderStatus {
        val renderResponse = renderRepository.prepareProject(projectId, scenes, quality)

        if (renderResponse !is RenderStatus.Success) {
            return renderResponse
        }

        val renderedScenes = renderResponse.items

        renderedScenes.forEach { scene ->

            val downloadUrl = scene.downloadUrl

            if (downloadUrl != null) {
                // The callback runs before the event is emitted, so the caller sees
                // ReadyToDownload before the collector starts the download.
                onSceneState(DownloadState.ReadyToDownload, scene)

                emitEvent(
                    TemplateRendererEvent(
                        renderedProjectId = projectId,
                        renderedProjectDescription = null,
                        projectId = projectId,
                        sceneId = scene.sceneId,
                        error = null,
                        projectLabel = null,
                        templateUri = downloadUrl,
                        renderedStatus = RenderingStatus.Rended
                    )
                )
            } else {
                // Items without a URL are still rendering, and no event is emitted for them.
                onSceneState(DownloadState.Rendering, scene)
            }
        }

        return renderResponse
    }

    /**
     * Screen layers download from the given url. All other layers ignore it and resolve a URL from
     * the project's video data using renderId.
     */
    suspend fun downloadScene(scene: AudioLayer, url: String, renderId: Long): Result<File> {

        return if (scene.isScreen()) {
            downloadScreenVideo(scene, url)
        } else {
            downloadProjectVideo(scene, renderId)
        }
    }

    suspend fun downloadScreenVideo(scene: AudioLayer, url: String): Result<File> {
        hl0.d_2.a.b("Downloading screen video, screen id: ${scene.sceneId}")

        // The result is returned unchanged. The logs around the call only mark when the download
        // starts and finishes.
        val item = downloadService.downloadScreen(url)

        hl0.d_2.a.b("Finished downloading screen video, screen id: ${scene.sceneId}")

        return item
    }

    /**
     * Picks the rendering whose label matches the layer's quality; for FastPreview the preview
     * label also qualifies. Otherwise it falls back to the first listed quality. For example, with
     * qualities ["hd720", "hd360"] and no label match, FastPreview gets "hd360" and any other
     * quality gets "hd720".
     */
    suspend fun downloadProjectVideo(
        scene: AudioLayer,
        renderId: Long
    ): Result<File> {

        val projectId = scene.projectId

        val response = videoRepository.loadTimeline(projectId)

        if (response !is ApiSuccess) {
            return Result.failure(IllegalStateException("Project does not exist"))
        }

        val video = response.data!! as MyVideosData

        val renderings = video.qualities

        val preferred = if (scene.quality == VideoQuality.FastPreview) {
            renderings.firstOrNull { it == VideoQuality.toLabel(scene.quality) || it == VIDEO_QUALITY_PREVIEW }
        } else {
            renderings.firstOrNull { it == VideoQuality.toLabel(scene.quality) }
        }

        val quality = preferred ?: renderings.first()
        val url = video.videoUrl(quality)

        val template = fetchSceneVideo(projectId, scene.type, renderId, url)

        // A failure is replaced by an exception that names the layer, and the underlying cause is
        // not kept.
        if (template.isFailure) {
            return Result.failure(IllegalStateException("Template Download failed: $scene"))
        }

        return template
    }

    companion object {
        /**
         * The extra label that a FastPreview layer also accepts in downloadProjectVideo.
         */
        private const val VIDEO_QUALITY_PREVIEW = "hd360"
    }
}
