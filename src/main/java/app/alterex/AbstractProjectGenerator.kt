/*
 * Tracks AI generation requests for a timeline and applies their results. Each request is keyed by
 * project id and held as a deferred that drives a progress flow into outputQueue. Fetched media is
 * added to the timeline or replaces an existing item, with a 1x1 placeholder used when an image
 * cannot be added. completeRequest adjusts undo history, then resolves the deferred. Subclasses
 * supply the items and factories, and every job is launched in scope.
 */
package app.alterex

import abtest.AbTestFlags
import abtest.AbTestFlagsImpl
import ai.videoloading.LoadingProgressController
import android.content.Context
import android.graphics.Bitmap
import app.dispatch5.PlaybackEngine
import app.download.MediaFileSource
import app.timeline.AiContext
import app.timeline.FailedState
import app.timeline.GeneratedState
import app.timeline.GeneratingItem
import app.timeline.ImageTimelineItem
import app.timeline.ItemFactory
import app.timeline.RecorderHost
import app.timeline.TimelineItem
import app.timeline.TimelineManager
import app.timeline.TrackType2
import app.timeline.VideoTimelineItem
import billing.SubscriptionLoadCoroutine
import billing.SuspendingContinuation
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import sx.MediaType2
import pending.AssetRef
import pending.ImageRef
import pending.PendingData
import pending.UntimedRef
import scopes.CloseableScope
import uitext.ResourceText
import java.io.Closeable

/**
 * Subclasses supply the id-to-host map that completeRequest, cancelStaleRequests and
 * restartSyncIfNeeded read. They also supply the item factory and the fetch and generate steps.
 */
abstract class AbstractProjectGenerator(
    playbackEngine: PlaybackEngine,
    val fileSource: MediaFileSource,
    val context: Context,
    flags: AbTestFlags,
    val scope: CloseableScope,
    val projectStore: LoadingProgressController,
) : Closeable {

    /**
     * A Mutex that ProjectFileWriter.emitProgress holds around each emission, so progress from
     * concurrent requests is emitted one update at a time.
     */
    val requestChannel = Mutex()

    /**
     * The same message is used for every error event that sendError sends.
     */
    val errorMessage = ResourceText(R.string.general_somethingWrong)

    /**
     * Conflated, so if several errors arrive before the collector reads, only the latest is kept,
     * and trySend never suspends.
     */
    private val eventChannel = Channel<ShowError>(Channel.CONFLATED)

    /**
     * receiveAsFlow hands each event to just one collector.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds one deferred per project id. enqueueRequest adds entries, and completeRequest and
     * cancelStaleRequests remove and complete them.
     */
    private val pendingRequests = mutableMapOf<Long, CompletableDeferred<Unit>>()

    /**
     * Holds the job from restartSyncIfNeeded, so a second sync is not launched while one is
     * active.
     */
    private var syncJob: Job? = null

    private val mediaType = MediaType2.AI_VIDEO

    /**
     * With 64 extra buffer slots, tryEmit succeeds without suspending until 64 updates are
     * unconsumed by a subscriber. After that it returns false and the update is lost.
     */
    val outputQueue = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val outputFlow = outputQueue

    /**
     * Lazy, so playbackEngine.timelineManager is first read on the first getStore call rather than
     * during construction.
     */
    private val timelineManager by lazy { playbackEngine.timelineManager }

    /**
     * flags must be an AbTestFlagsImpl or the cast throws during construction. On each flags
     * emission a new export session is created and its loop started in scope, with useLegacyExport
     * set to the inverse of useNewExport.
     */
    init {
        (flags as AbTestFlagsImpl).flow.onEach { aiFlags ->
            val managers = AbTestFlags.AiExportManagerFlags(
                useLegacyExport = aiFlags.useNewExport.not(),
                enableExportTelemetry = true
            )
            val provider = createItemFactory()
            val manager = getStore().createExportSession(managers, provider).also {
                it.enableDebugLogs = true
            }
            manager.startProcessingLoop(scope)
        }.launchIn(scope)
    }

    /**
     * Tries to fetch the ImageRef url and add it as image media. If the ref is not an ImageRef,
     * the url is blank, the fetch returns null or addImageMedia returns false, it adds a
     * placeholder sized to the canvas instead. Both paths carry a GeneratingItem status and the
     * same timeout.
     */
    suspend fun cacheProjectImage(assetRef: PendingData) {
        val timelineItem = GeneratingItem(assetRef)
        val id = assetRef.getProjectId()
        val itemFactory = createItemFactory()
        val aiContext = AiContext(
            projectId = id,
            status = timelineItem,
            itemFactory = itemFactory
        )
        val imageUrl = (assetRef as? ImageRef)?.url
        val mediaItem = if (imageUrl.isNullOrBlank().not()) {
            fileSource.fetchFile(imageUrl!!, MediaType2.IMAGE)
        } else {
            null
        }
        val manager = getStore()
        // Short-circuits, so addImageMedia is only called with a fetched item.
        if (mediaItem == null || !manager.addImageMedia(
                mediaItem = mediaItem,
                aiContext = aiContext,
                timeoutMillis = getTimeoutMillis(assetRef),
            )
        ) {
            // Fall back to a 1x1 placeholder image when the media could not be fetched or added
            val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val timeline = manager.timeline
            manager.addImageItem(
                bitmap = placeholderBitmap,
                bitmapForUndo = placeholderBitmap,
                glide = com.bumptech.glide.f_2.v(context),
                canvasWidth = timeline.canvasSize.width(),
                canvasHeight = timeline.canvasSize.height(),
                timeoutMillis = getTimeoutMillis(assetRef),
                aiContext = aiContext,
            )
        }
    }

    open fun getMediaType() = mediaType

    /**
     * Keyed by project id, the same keys that pendingRequests uses in cancelStaleRequests.
     */
    abstract fun itemsById(): Map<Long, RecorderHost>

    abstract fun currentItems(): ArrayList<TimelineItem>

    abstract suspend fun fetchItems(requests: List<Any>): Any

    abstract fun createItemFactory(): TrackType2

    fun getStore(): TimelineManager = timelineManager

    /**
     * Returns false and sends an error event when the fetch fails. If dialog is not a TimelineItem
     * it returns false with no event. Otherwise the dialog is replaced by a video item starting at
     * the same time.
     */
    suspend fun saveItem(
        dialog: RecorderHost,
        url: String,
        type: Int,
        projectId: Long,
        autoSelect: Boolean,
    ): Boolean {
        val mediaItem = fileSource.fetchFile(url, getMediaType(), type.toDouble())
        if (mediaItem == null) {
            sendError()
            return false
        } else {
            val item = dialog as? TimelineItem ?: return false
            val timeline = getStore().timeline
            // durationSec times 1,000,000: a 5-second clip gives 5,000,000 for both durationUs and
            // sourceDurationUs.
            val duration = mediaItem.durationSec * 1_000_000L
            val newItem = ItemFactory.createVideoItem(
                trackId = item.getId(),
                uri = mediaItem.uri,
                startTime = dialog.getStart(),
                sourceStartUs = 0L,
                durationUs = duration,
                sourceDurationUs = duration,
                position = 0,
                alignment = 0,
                aiContext = AiContext(
                    projectId = projectId,
                    status = GeneratedState,
                    itemFactory = createItemFactory(),
                ),
            )
            // The old item is removed from the list matching its type, but the new item always
            // goes into videoItems.
            if (dialog is ImageTimelineItem) {
                timeline.imageItems.remove(dialog)
            } else if (dialog is VideoTimelineItem) {
                timeline.videoItems.remove(dialog)
            }
            timeline.videoItems.add(newItem)
            // Transitions are relinked only after the new item is in videoItems.
            getStore().relinkTransitions(newItem)
            if (autoSelect) {
                // With autoSelect, the dialog must carry dialog state or the non-null assertion
                // throws; its projectId is what completeRequest resolves.
                val generatedId = dialog.getDialog()?.projectId!!
                completeRequest(TimelineSuccess(generatedId))
            }
            return true
        }
    }

    /**
     * The default timeout passed to addImageMedia and addImageItem; subclasses can override it per
     * ref.
     */
    open fun getTimeoutMillis(assetRef: PendingData) = 4000000L

    private fun sendError() {
        eventChannel.trySend(ShowError(errorMessage))
    }

    abstract suspend fun doGenerate(assets: Any): Any?

    fun updateProject(item: RecorderHost) {
        // Does nothing when the host has no dialog state or its status holds no pending data.
        val host = item.getDialog() ?: return
        val assetData = host.status.pendingData() ?: return
        // Marks the item failed under the pending data's project id, then resolves that request as
        // failed.
        item.show(item.getDialog()?.copy(projectId = assetData.getProjectId(), status = FailedState))
        completeRequest(TimelineFailed(assetData.getProjectId()))
    }

    fun enqueueRequest(request: PendingData) {
        val timelineId = request.getProjectId()
        // A request for an id that is already pending is ignored until it completes.
        if (pendingRequests[timelineId] != null) return
        // UntimedRef gets a timeout of 0, and the other refs carry their own.
        val timeoutMillis = when (request) {
            is AssetRef -> request.timeoutMillis
            is ImageRef -> request.timeoutMillis
            is UntimedRef -> 0L
        }
        val deferred = CompletableDeferred<Unit>()
        pendingRequests[timelineId] = deferred
        // Each progress state is forwarded through emitProgress, which serialises output on
        // requestChannel.
        projectStore.progressFlow(deferred, timeoutMillis, projectStore.steps)
            .onEach { loadingState ->
                ProjectFileWriter().emitProgress(this@AbstractProjectGenerator, loadingState, timelineId)
            }
            .launchIn(scope)
    }

    fun completeRequest(result: TimelineResult) {
        val timelineId = result.timelineId
        val manager = getStore()
        // With no items left, the last step is undone and history recorded again; otherwise the
        // history stack is cleared.
        if (itemsById().isEmpty()) {
            manager.undo()
            manager.recordHistory()
        } else {
            manager.clearHistoryStack()
        }
        manager.notifyObservers()
        // An unknown id makes remove return null, so nothing completes, but the history changes
        // above still run.
        when (result) {
            is TimelineSuccess -> pendingRequests.remove(timelineId)?.complete(Unit)
            is TimelineFailed -> {
                // Waiters on a failed request receive this IllegalStateException naming the
                // project id.
                val cause = IllegalStateException("AI generation failed for projectId=$timelineId")
                pendingRequests.remove(timelineId)?.completeExceptionally(cause)
            }
        }
    }

    fun cancelStaleRequests() {
        // Keys are copied with toList so removing entries during the loop does not throw
        // ConcurrentModificationException.
        pendingRequests.keys.toList().forEach { timelineId ->
            if (itemsById()[timelineId] == null) {
                // Requests whose id is no longer in itemsById complete normally, not
                // exceptionally.
                pendingRequests.remove(timelineId)?.complete(Unit)
            }
        }
    }

    fun restartSyncIfNeeded() {
        val activeJob = syncJob
        // && binds tighter than ||, so this returns when an active sync job exists or when there
        // are no items at all.
        if (activeJob != null && activeJob.isActive || itemsById().isEmpty()) {
            return
        }
        syncJob = scope.launch(block = SuspendingContinuation(this@AbstractProjectGenerator, 3))
    }

    fun startGeneration(list: List<Any>): Job {
        // The returned job is not stored in syncJob, so the caller alone holds it.
        return scope.launch(block = SubscriptionLoadCoroutine(list, this@AbstractProjectGenerator))
    }

    override fun close() {
        // Every launch in this class uses scope, so this is the single teardown point.
        scope.close()
    }
}
