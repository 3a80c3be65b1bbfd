/*
 * Keeps a timeline editor, the TimelineManager taken lazily from the player, in step with
 * templates, AI-rendered scenes and user edits. The init blocks subscribe to render queue events,
 * regenerate requests, zoom levels, subscription changes and incoming templates, and turn each
 * into adding items, starting or cancelling renders, or refreshing render statuses. Progress for
 * scene renders and AI jobs goes into two mutex-guarded maps that getOverallProgress averages. The
 * UI state combines actions, selection, project, session, player state and the dirty flag, and it
 * re-reads the editor's timeline on every emission. Several editing methods change the timeline in
 * place, then commit it and notify the editor's listeners.
 */
package app.redwood

import ai.AIManagerActionEffect
import app.peltera.MivoViaTimelineController
import app.peltera.TimelineAiImageHandler
import app.paywall.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.SizeF
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import download.DefaultDownloader
import media.download.Downloader
import app.network2.ErrorResult
import editorstate.TimelineSnapshot
import errors.SceneRenderFailed
import geometry.RectScaler
import geometry.ScaleMode
import app.imaging.ImageUtils
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.templates.projects.ProjectManagers
import network.ApiResult
import app.network2.FlaggedValue
import app.network2.UserSessionManager
import app.redwood.params.EditItem
import app.redwood.params.ScreenAdd
import app.redwood.params.Template
import app.redwood.params.TemplateType
import player.audio.RedwoodPlayer
import projects.ProjectRepository
import app.media3.VideoQuality
import render.RenderResult
import app.render.status.RenderViewModel
import project.ProjectSession
import app.network.AppSettings
import app.flow3.SubscriptionRepository
import timber.log.Timber
import app.timeline.CanvasSize
import app.timeline.DownloadState
import timeline.ItemIdGenerator
import app.timeline.LayerItem
import timeline.MainTrackViewEditingState
import timeline.MediaTimelineItem
import app.timeline.MoveDirection
import app.timeline.OriginalRatio
import app.timeline.PlayerStateHolder
import timeline.SceneRenderer
import app.timeline.TemplateTimelineItem
import app.timeline.TimedItem
import app.timeline.Timeline
import app.timeline.TimelineItemChange
import app.timeline.TimelineManager
import app.timeline.TransformType
import timeline.TransitionSnapshot
import util.sceneIdOf
import app.viewmodel.BaseViewModel

/**
 * editorLazy, sessionRepository and savedStateHandle are plain constructor parameters rather than
 * properties, so only the property initializers below use them.
 */
class TimelineViewModel(
    private val frameGenerator: RedwoodPlayer,
    private val projectRepository: ProjectRepository,
    private val videoRepository: ProjectSession,
    private val renderQueue: RenderViewModel,
    private val analytics: AnalyticsTracker,
    private val cleaner: ProjectManagers,
    private val eventBus: AppSettings,
    private val effectSource: SubscriptionRepository,
    private val actionSource: TimelineAiImageHandler,
    private val dispatchers: Downloader,
    private val mivoViaController: MivoViaTimelineController,
    private val appContext: Context,
    editorLazy: PlayerStateHolder,
    sessionRepository: UserSessionManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    var isDirty = false
    private var lastTimestamp = Duration.ZERO
    /**
     * The manager is read from the player the first time getEditor is called and then reused, so a
     * later reassignment of that property on the player is not seen here.
     */
    private val editorModel: TimelineManager by lazy { frameGenerator.timelineManager }
    /**
     * Starts as null so the combine in timelineUiModels has a first value from this source.
     */
    private val selectedProjectFlow = MutableStateFlow<Long?>(null)
    private var selectedIndex = -1
    private val eventsMutable = MutableLiveData<FlaggedValue<Any>>()
    val events: LiveData<FlaggedValue<Any>> = eventsMutable
    private val navigationMutable = MutableLiveData<FlaggedValue<ErrorResult>>()
    val navigation: LiveData<FlaggedValue<ErrorResult>> = navigationMutable
    private val isDirtyFlow = MutableStateFlow(false)
    /**
     * Wrapping in flow { emitAll } defers reading the controller's flow until something collects
     * it.
     */
    private val regenerateRequests = flow { emitAll(mivoViaController.regenerateRequests) }
    private val zoomLevel = MutableLiveData(1f)
    val zoom: LiveData<Float> = zoomLevel
    /**
     * Deferred the same way as regenerateRequests; collected in the second init block to drive the
     * zoom LiveData.
     */
    private val zoomChanges = flow { emitAll(frameGenerator.zoomLevels) }
    private val args by lazy { TimelineArgs.from(savedStateHandle) }
    /**
     * Starts at -1 so the combine below has a value from this source before any selection arrives.
     */
    private val selectedItemId = MutableStateFlow(-1)
    /**
     * Holds one replayed action plus one buffered slot and drops the oldest on overflow, so
     * emitting never suspends and a new collector gets the latest action. It starts with null, so
     * a collector gets a value before any action arrives.
     */
    private val actionsFlow = MutableSharedFlow<TimelineEffectAction?>(1, 1, BufferOverflow.DROP_OLDEST).apply { tryEmit(null) }
    private val isBusyFlow = MutableStateFlow(false)
    /**
     * Emits only after both the session and the subscription have emitted once, and then again on
     * each change of either.
     */
    private val sessionState = combine(sessionRepository.session, effectSource.subscription) { session, subscription ->
        session to subscription
    }
    private val sceneRenderer: SceneRenderer = frameGenerator.sceneRenderer
    /**
     * Keyed by scene id, with a progress value or null; LinkedHashMap keeps insertion order.
     * renderProgress exposes this same map object as read-only, and writes go through
     * renderProgressMutex.
     */
    private val renderProgressById = LinkedHashMap<Long, Int?>()
    val renderProgress: Map<Long, Int?> = renderProgressById
    private val renderProgressMutex = Mutex()
    /**
     * asLiveData collects only while the LiveData has active observers, so the progress map is
     * filled from renderer events only while this is observed. Null events are dropped before they
     * reach the map.
     */
    val renderProgressUpdates = sceneRenderer.progressEvents.asSharedFlow()
        .filterNotNull()
        .map { event -> event.sceneId to event.progress }
        .onEach { (sceneId, progress) ->
            renderProgressMutex.withLock { renderProgressById[sceneId] = progress }
        }
        .asLiveData()
    /**
     * combine emits nothing until each of the six sources has emitted once; actionsFlow's starting
     * null counts as its first value. The timeline is read from the editor on every emission
     * rather than taken from the combined values.
     */
    private val timelineUiModels = combine(
        actionsFlow,
        selectedItemId,
        selectedProjectFlow,
        sessionState,
        editorLazy.state,
        isDirtyFlow,
    ) { values -> TimelineUiModel(getEditor().timeline, values.toList()) }
    /**
     * Same pattern as the render map, but with non-null progress values; it feeds
     * getOverallProgress.
     */
    private val aiProgressById = LinkedHashMap<Long, Int>()
    val aiProgress: Map<Long, Int> = aiProgressById
    private val aiProgressMutex = Mutex()
    /**
     * Like renderProgressUpdates, the map is only written while this LiveData is observed.
     */
    val aiProgressUpdates = mivoViaController.progressEvents
        .onEach { event ->
            aiProgressMutex.withLock { aiProgressById[event.sceneId] = event.progress }
        }
        .asLiveData()

    /**
     * Property initializers and init blocks run in textual order, so the flows declared above
     * already exist here. Effects from both handlers take the same path into a navigation message.
     */
    init {
        attach(actionSource)
        attach(mivoViaController)
        actionSource.effects.onEach(::onEachAIManagerActionEffect).launchIn(coroutineScope())
        mivoViaController.effects.onEach(::onEachAIManagerActionEffect).launchIn(coroutineScope())
    }

    /**
     * Collects timelineUiModels while observed; the first value comes only once every combined
     * source has emitted.
     */
    val uiState = timelineUiModels.asLiveData()
    /**
     * Duration is recomputed from the timeline on each UI model, and distinctUntilChanged stops
     * observers being told again when it stays the same.
     */
    val timelineDuration = flow { emitAll(timelineUiModels) }
        .map { it.timeline.getDuration() }
        .distinctUntilChanged()
        .asLiveData()
    val isLoading = isBusyFlow.asLiveData()
    /**
     * Drops the null that actionsFlow starts with, so collectors see only real actions.
     */
    val actions = actionsFlow.filterNotNull()

    init {
        // Each render event from the queue becomes a new Rendering scene at the end of the main
        // track.
        renderQueue.renderEvents.events.asSharedFlow()
            .onEach { event -> addRenderingScene(event.scene, event.quality) }
            .launchIn(coroutineScope())
        // Refreshes statuses once at start, without waiting for any event.
        coroutineScope().launch {
            refreshRenderStatuses()
        }
        // A regenerate request cancels any tracked renders for those scenes, then renders them
        // again.
        regenerateRequests
            .onEach { request -> rerenderScenes(request.items, request.quality) }
            .launchIn(coroutineScope())
        zoomChanges
            .onEach { zoomLevel.value = it }
            .launchIn(coroutineScope())
        // The render quality is read from this repository, so each subscription change refreshes
        // the statuses.
        effectSource.subscription
            .onEach { refreshRenderStatuses() }
            .launchIn(coroutineScope())
        // Lets the player route template edits back here; only analytics and the editor's
        // updateTemplate are touched.
        frameGenerator.onEditTemplate = { type, projectId, layerId, quality ->
            editTemplate(type, projectId, layerId, quality)
        }
        projectRepository.templates
            .onEach { template -> addTemplate(template) }
            .launchIn(coroutineScope())
    }

    // Appends a scene that is still rendering after the last main track item.
    private suspend fun addRenderingScene(scene: ScreenAdd, quality: VideoQuality) {
        // A scene with no duration cannot be placed, so nothing is added.
        val durationUs = scene.durationUs ?: return
        // Placeholder templates are ignored when finding the end. With items ending at 3_000_000
        // and 5_000_000 µs the scene starts at 5_000_000; on an empty track it starts at 0.
        val lastEndUs = getEditor().timeline.getMainTrackItems()
            .filterNot { (it as? TemplateTimelineItem)?.isPlaceholder() == true }
            .maxOfOrNull { it.endUs } ?: 0L
        val bitmap: Bitmap? = ImageUtils.loadBitmap(scene.thumbnailUrl)
        // When the thumbnail fails to load, the item falls back to 1920x1080 as its size.
        val item = TemplateTimelineItem(
            bitmap,
            DownloadState.Rendering,
            TemplateType.Scene,
            scene.projectId,
            scene.index,
            scene.id,
            null,
            scene.thumbnailUrl,
            0,
            quality,
            null,
            Uri.EMPTY,
            null,
            ItemIdGenerator.nextId(),
            lastEndUs,
            null,
            bitmap?.width ?: 1920,
            bitmap?.height ?: 1080,
            0L,
            durationUs,
            0L,
            durationUs,
            null,
        )
        // The item is passed to the editor and also appended to the timeline's media items;
        // neither commit nor notifyListeners is called here.
        getEditor().addItem(item)
        getEditor().timeline.addMediaItem(item)
    }

    /**
     * Null when the repository has no video for the project.
     */
    private suspend fun fetchVideoInfo(projectId: Long) = videoRepository.getVideo(projectId)?.videoInfo

    private suspend fun buildTimelineSnapshot(timeline: Timeline, framesById: Map<Int, Long>): TimelineSnapshot {
        // Frame rendering switches to the main dispatcher and suspends until it finishes. Items
        // and transitions are then collected on the caller's dispatcher.
        val frames = withContext(Dispatchers.Main) {
            timeline.renderFrames(framesById, frameGenerator::requestFrameForDuration)
        }
        val items = timeline.collectItems(framesById)
        // Each transition is copied field by field into a TransitionSnapshot.
        val transitions = timeline.transitions.map { transition ->
            TransitionSnapshot(
                transition.id,
                transition.itemId,
                transition.targetItemId,
                transition.startUs,
                transition.endUs,
                transition.type,
            )
        }
        return TimelineSnapshot(frames, items, transitions)
    }

    private suspend fun addTemplate(template: Template) {
        // Stays ReadyToDownload unless the project lookup succeeds with a rendering attached.
        // state only chooses the analytics event; the item below is always created as Rendering.
        var state = DownloadState.ReadyToDownload
        var renderingId: Long? = null
        var bitmap: Bitmap? = null
        val result = videoRepository.getVideoResult(template.projectId)
        if (result is ApiResult.Success) {
            val videoData = result.data!!
            bitmap = ImageUtils.loadBitmap(template.thumbnailUrl)
            val rendering = videoData.rendering
            if (rendering != null) {
                state = DownloadState.Rendering
                renderingId = rendering.id
            }
            // On success, every existing item of the same template type is removed before the new
            // one is added.
            val layerIds = getEditor().timeline.mediaItems
                .filter { it.type == template.type }
                .map { it.layerId }
            for (layerId in layerIds) {
                getEditor().removeItem(layerId, null)
            }
        }
        val type = template.type
        val params = bundleOf("type" to type.name, "project_id" to template.projectId)
        // Read after the removal above, so replaced is non-null only when an item of this type is
        // still on the timeline.
        val replaced = getEditor().timeline.mediaItems.firstOrNull { it.type == type }
        if (replaced != null) {
            analytics.track("redwood_replace_template_project", params)
        } else if (state == DownloadState.ReadyToDownload) {
            analytics.track("redwood_add_exported_template_to_project", params)
        } else {
            analytics.track("redwood_add_template_to_project", params)
        }
        // An intro goes at time 0; any other type is appended at the current timeline duration.
        val startUs = if (type == TemplateType.Intro) 0L else getEditor().timeline.getDuration()
        val editor = getEditor()
        val thumbnailUrl = template.thumbnailUrl
        val index = template.index ?: -1
        val projectId = template.projectId
        val width = template.width
        val height = template.height
        val durationUs = template.durationUs
        val quality = template.quality
        val timeline = editor.timeline
        // Fits the template's width and height into a rectangle the size of the canvas; the result
        // is rounded to whole pixels for the item size.
        val bounds = RectScaler.fit(
            RectF(0f, 0f, timeline.canvasSize.width(), timeline.canvasSize.height()),
            SizeF(width.toFloat(), height.toFloat()),
            ScaleMode.Fit,
        )
        val itemId = ItemIdGenerator.nextId()
        val itemHeight = bounds.height().roundToInt()
        val itemWidth = bounds.width().roundToInt()
        val item = TemplateTimelineItem(
            bitmap,
            DownloadState.Rendering,
            type,
            projectId,
            index,
            0L,
            renderingId,
            thumbnailUrl,
            0,
            quality,
            null,
            Uri.EMPTY,
            null,
            itemId,
            startUs,
            editor.defaultTransform(),
            itemWidth,
            itemHeight,
            0L,
            durationUs,
            durationUs,
            durationUs,
            null,
        )
        if (type == TemplateType.Intro) {
            // An intro goes in front, so everything already on the timeline moves back by its duration.
            for (mainItem in timeline.getMainTrackItems()) {
                // For example, a 2_000_000 µs intro moves an item at 0–4_000_000 to
                // 2_000_000–6_000_000. Markers hold a single time, so only timeUs moves.
                mainItem.startUs += durationUs
                mainItem.endUs += durationUs
            }
            for (transition in timeline.transitions) {
                transition.startUs += durationUs
                transition.endUs += durationUs
            }
            for (visualItem in timeline.visualItems) {
                visualItem.startUs += durationUs
                visualItem.endUs += durationUs
            }
            for (marker in timeline.markers) {
                marker.timeUs += durationUs
            }
            for (textItem in timeline.textItems) {
                textItem.startUs += durationUs
                textItem.endUs += durationUs
            }
            for (audioItem in timeline.audioItems) {
                audioItem.startUs += durationUs
                audioItem.endUs += durationUs
            }
        }
        // Add, commit, then notify. Status refresh runs in its own coroutine, so addTemplate
        // returns without waiting for it.
        timeline.addMediaItem(item)
        editor.commit(timeline)
        editor.notifyListeners()
        coroutineScope().launch {
            refreshRenderStatuses()
        }
    }

    private fun editTemplate(type: TemplateType, projectId: Long, layerId: Int, quality: VideoQuality) {
        analytics.track(
            "redwood_edit_template_project",
            bundleOf("type" to type.name, "project_id" to projectId),
        )
        // Marks the layer as Rendering with the new quality.
        getEditor().updateTemplate(layerId, projectId, DownloadState.Rendering, quality, null)
    }

    private suspend fun rerenderScenes(items: List<EditItem>, quality: VideoQuality) {
        // A scene that already has a progress entry has its queued render cancelled first.
        // cancelScene does nothing when the item has no queueId.
        for (item in items) {
            val sceneId = sceneIdOf(item)
            if (sceneId != null && renderProgressById.containsKey(sceneId)) {
                val scene = getEditor().timeline.mediaItems.firstOrNull { it.sceneId == sceneId }
                if (scene != null) {
                    cancelScene(scene.projectId, scene.queueId)
                }
            }
        }
        // Items without a scene id are dropped; with duplicate scene ids, toMap keeps the last
        // item.
        val itemsById = items.mapNotNull { item ->
            sceneIdOf(item)?.let { sceneId -> sceneId to item }
        }.toMap()
        // The first timeline item matching any requested id supplies the project id for the whole
        // batch. If no item matches, nothing is rendered.
        val scene = getEditor().timeline.mediaItems.firstOrNull { itemsById.containsKey(it.sceneId) } ?: return
        // All ids are rendered in one call, and each progress callback writes the same value to
        // every requested scene id under the mutex.
        val result = sceneRenderer.render(scene.projectId, itemsById.keys.toList(), quality) { progress ->
            renderProgressMutex.withLock {
                for (sceneId in itemsById.keys) {
                    renderProgressById[sceneId] = progress
                }
            }
        }
        // Only a failure raises an event. Progress entries stay in the map until
        // refreshRenderStatuses sees the scene as Ready.
        when (result) {
            is RenderResult.Failed -> eventsMutable.value = FlaggedValue(SceneRenderFailed)
            RenderResult.Success, RenderResult.Cancelled -> Unit
        }
    }

    // Drops finished renders from the progress map and hands the statuses to the editor.
    private suspend fun refreshRenderStatuses() {
        val renderer = sceneRenderer
        val timeline = getEditor().timeline
        val quality = VideoQuality.current(effectSource)
        val statuses = renderer.fetchStatuses(timeline, false, VideoQuality.resolutionOf(quality))
        for (status in statuses.values) {
            // The render id is used as the key when present; otherwise the scene id is used.
            val sceneId = status.renderId ?: status.sceneId
            // Only Ready statuses clear an entry, so a failed or still-running render keeps its
            // last progress value.
            if (renderProgressById.containsKey(sceneId) && status.state == DownloadState.Ready) {
                renderProgressMutex.withLock {
                    renderProgressById.remove(sceneId)
                }
            }
        }
        getEditor().applyRenderStatuses(statuses, true)
    }

    override fun onCleared() {
        // Cancellation runs in the downloader's own scope and is not awaited, and only while that
        // scope is still active. The release of cleaner then runs at once.
        val downloader = dispatchers as DefaultDownloader
        if (downloader.scope.isActive) {
            downloader.scope.launch {
                downloader.cancelAll()
            }
        }
        cleaner.release()
    }

    suspend fun cancelScene(projectId: Long, queueId: Long?) {
        Timber.d("cancelScene: projectId: $projectId, queueId: $queueId")
        // A null queue id means nothing was queued, so nothing is cancelled.
        if (queueId != null) {
            val queueIds = listOf(queueId)
            withContext(renderQueue.dispatchers.io) {
                renderQueue.cancelRenders(projectId, queueIds)
            }
        }
    }

    fun getOverallProgress(): Int {
        // Averages the non-null render progress with all AI progress. For render {1: 40, 2: null}
        // and AI {3: 80} the result is (40 + 80) / 2 = 60. With no values, average returns NaN and
        // the result is 0.
        val average = (renderProgressById.values.filterNotNull() + aiProgressById.values).average()
        return average.takeIf { !it.isNaN() }?.toInt() ?: 0
    }

    fun getEditor(): TimelineManager {
        return editorModel
    }

    fun findLayerById(id: Int): TimedItem? {
        // Returns the first renderable item with that id, or null when none matches.
        return getEditor().timeline.getRenderableItems().firstOrNull { it.getId() == id }
    }

    fun onEachAIManagerActionEffect(effect: AIManagerActionEffect) {
        // A message that resolves to null is sent as an empty string. FlaggedValue wraps each
        // message as a new LiveData value.
        val message = effect.message.resolve(appContext) ?: ""
        navigationMutable.value = FlaggedValue(ErrorResult(message))
    }

    fun deleteItem(id: Int, keepSelection: Boolean) {
        analytics.track("redwood_timeline_context_menu_delete", null)
        // Only media items get the type-specific analytics and render cancel. Any id is still
        // passed to removeItem below.
        val item = getEditor().timeline.mediaItems
            .firstOrNull { it.layerId == id }
        if (item != null) {
            when (item.type) {
                TemplateType.Scene -> {
                    analytics.track(
                        "ai_video_deleted_screen",
                        bundleOf("project_id" to frameGenerator.currentProjectId()),
                    )
                }

                else -> {
                    analytics.track(
                        "redwood_delete_template_project",
                        bundleOf("project_id" to frameGenerator.currentProjectId()),
                    )
                }
            }
            // An AI scene that is still rendering has its queued render cancelled in the
            // background, while removal goes ahead at once.
            if (item.isAiScene() && item.isRendering()) {
                coroutineScope().launch {
                    cancelScene(item.projectId, item.queueId)
                }
            }
        }
        // isDirty takes the value of keepSelection here instead of being set to true.
        isDirty = keepSelection
        getEditor().removeItem(id, null)
    }

    fun setCanvasRatio(canvasRatio: CanvasSize) {
        isDirty = true
        val editor = this.getEditor()
        val timeline = editor.timeline
        // An OriginalRatio is also kept on the timeline, besides becoming the canvas size.
        if (canvasRatio is OriginalRatio) {
            timeline.originalRatio = canvasRatio
        }
        timeline.canvasSize = canvasRatio
        // Every main track item is refit to the new canvas before the change is committed.
        timeline.getMainTrackItems()
            .forEach { layer -> editor.setTransform(layer.getId(), TransformType.Fit) }
        editor.commit(timeline)
        editor.notifyListeners()
    }

    fun moveLayer(id: Int, direction: MoveDirection) {
        isDirty = true
        val editor = this.getEditor()
        val timeline = editor.timeline
        // Visual, text and audio items are combined into one list, so z-order is shared across all
        // three kinds.
        val layer1 = timeline.visualItems
        val layer2 = timeline.textItems
        val list = layer1 + layer2
        val layer3 = timeline.audioItems
        val layerList = list + layer3
        val layer = layerList.firstOrNull { it.getId() == id }
        if (layer != null) {
            val overlapping = Timeline.overlapping(layer, layerList).sortedBy { it.zIndex }
            Timber.d("selectedItem.zIndex " + layer.zIndex)
            Timber.d("------------")
            for (overlappingItem in overlapping) {
                Timber.d("timeOverlapItems " + overlappingItem.zIndex)
            }
            // next is the overlapping item with the lowest zIndex above this layer; previous is
            // the one with the highest zIndex below it.
            val next = overlapping.firstOrNull { it.zIndex > layer.zIndex }
            val previous = Timeline.overlapping(layer, layerList)
                .sortedByDescending { it.zIndex }
                .firstOrNull { it.zIndex < layer.zIndex }
            val layers = layerList.sortedBy { it.zIndex }
            // TOP puts the layer one above the current highest zIndex, and only when there is more
            // than one layer.
            val top = if (layers.size > 1) layer.withZIndex(layers.last().zIndex + 1) else null
            if (direction == MoveDirection.NEXT && next != null) {
                // NEXT and PREVIOUS swap the zIndex values of the two layers by deleting each one
                // and adding an updated copy.
                val updatedLayer = layer.withZIndex(next.zIndex)
                timeline.deleteById(layer.getId())
                timeline.add(updatedLayer)
                val secondWayLayer = next.withZIndex(layer.zIndex)
                timeline.deleteById(next.getId())
                timeline.add(secondWayLayer)
            }
            if (direction == MoveDirection.PREVIOUS && previous != null) {
                val updatedLayer = layer.withZIndex(previous.zIndex)
                timeline.deleteById(layer.getId())
                timeline.add(updatedLayer)
                val secondWayLayer = previous.withZIndex(layer.zIndex)
                timeline.deleteById(previous.getId())
                timeline.add(secondWayLayer)
            }
            if (direction == MoveDirection.TOP && top != null) {
                timeline.deleteById(layer.getId())
                timeline.add(top)
            }
            // BOTTOM gives the layer zIndex 1 and raises every item read back from the three lists
            // by one. If those hold items at 1 and 2, they become 2 and 3.
            if (direction == MoveDirection.BOTTOM && layer.zIndex > 1) {
                val bottom = layer.withZIndex(1)
                timeline.deleteById(layer.getId())
                val item = layer1 + layer2 + layer3
                val mutableList = item.map { it.withZIndex(it.zIndex + 1) }
                layer1.clear()
                layer2.clear()
                layer3.clear()
                timeline.add(bottom)
                mutableList.forEach { updatedLayer -> timeline.add(updatedLayer) }
            }
        }
        // Listeners are notified whether or not a move happened; commit is not called in this
        // method.
        editor.notifyListeners()
    }

    fun applyTimelineState(
        mainTrackViewEditingState: MainTrackViewEditingState,
        layerItems: List<LayerItem>,
    ) {
        isDirty = true
        // Both kinds of edit are turned into TimelineItemChange values with start, end and an
        // optional media range.
        val mapped = mainTrackViewEditingState.items.map { i ->
            TimelineItemChange(i.id, i.start, i.end, i.mediaRange?.start, i.mediaRange?.end)
        }
        val mapped2 = layerItems.map { i ->
            TimelineItemChange(i.id, i.start, i.end, i.mediaRange?.start, i.mediaRange?.end)
        }
        val editor = this.getEditor()
        val timeline = editor.timeline
        // Main track changes are matched by id; unknown ids are skipped. A MediaTimelineItem must
        // come with a media range, or the !! throws.
        for (change in mapped) {
            val timelineItem = timeline.getMainTrackItems().firstOrNull { it.getId() == change.id }
            timelineItem?.startUs = change.start.inWholeMicroseconds
            timelineItem?.endUs = change.end.inWholeMicroseconds
            if (timelineItem is MediaTimelineItem) {
                timelineItem.mediaStartUs = change.mediaStart!!.inWholeMicroseconds
                timelineItem.mediaEndUs = change.mediaEnd!!.inWholeMicroseconds
            }
        }
        for (change_2 in mapped2) {
            // The timeline duration is read after the main track update. A layer that starts after
            // that duration is removed instead of moved.
            if (change_2.start.inWholeMicroseconds > timeline.getDuration()) {
                editor.removeItem(change_2.id, null)
                continue
            }
            val timelineItem = timeline.getRenderableItems().firstOrNull { it.getId() == change_2.id }
            timelineItem?.startUs = change_2.start.inWholeMicroseconds
            timelineItem?.endUs = change_2.end.inWholeMicroseconds
            if (timelineItem is MediaTimelineItem) {
                timelineItem.mediaStartUs = change_2.mediaStart!!.inWholeMicroseconds
                timelineItem.mediaEndUs = change_2.mediaEnd!!.inWholeMicroseconds
            }
        }
        // Every transition is re-anchored to end where its item now ends, keeping its length: an
        // item ending at 5_000_000 µs with a 500_000 µs transition gives 4_500_000–5_000_000. Each
        // transition's itemId must name a main track item, or first throws.
        for (transition in timeline.transitions) {
            val timelineItem = timeline.getMainTrackItems().first { it.getId() == transition.itemId }
            transition.startUs = timelineItem.endUs - transition.durationUs()
            transition.endUs = timelineItem.endUs
        }
        editor.commit(timeline)
        editor.notifyListeners()
    }
}
