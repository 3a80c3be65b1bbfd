/*
 * Tracks AI generation jobs for timeline items by keeping one CompletableDeferred per project id
 * in pendingJobs. Each entry lives from startGeneration until onGenerationFinished or
 * cancelStaleJobs completes it. Progress comes from invoking client, runs on its dispatcher and
 * goes to ProjectFileSaver inside scope. Settings updates become TopicStore lists published to
 * uploadGeneratedMusic. Undo history that applyPendingData set aside in history.extra is merged
 * back into history.value when a result arrives. Subclasses supply items, itemsById and generate.
 */
package app.peltera

import android.content.Context
import app.ai.HistoryItem
import app.coroutine4.CloseableCoroutineScope
import loading.ProgressStages
import app.network.AppSettings
import app.network.DefaultAppSettings
import player.audio.RedwoodPlayer
import app.sync.SyncJob
import app.texttoimage2.QuaveRioParams
import app.texttoimage2.ProjectInfo
import app.timeline.AiContext
import app.timeline.FailedState
import app.timeline.ProjectFileSaver
import app.timeline.TimelineManager
import app.timeline.TopicStore
import app.upload.UploadSession
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ks.ResourceText
import media.download.Downloader
import java.io.Closeable

abstract class AiGenerationStore(
    player: RedwoodPlayer,
    private val store: Downloader,
    val context: Context,
    settings: AppSettings,
    private val scope: CloseableCoroutineScope,
    private val uploadGeneratedMusic: UploadSession,
    private val client: ProgressStages,
) : Closeable{
    /**
     * Job of the SyncJob collector; launchCollector checks it so a second collector is not started
     * while this one is active.
     */
    private var currentJob: Job? = null
    val mutex = Mutex()
    private val defaultErrorMessage = ResourceText(R.string.general_somethingWrong)
    /**
     * commandFlow comes from receiveAsFlow, so each ShowError reaches only one collector.
     */
    private val commandChannel = Channel<ShowError>(Channel.BUFFERED)
    val commandFlow = commandChannel.receiveAsFlow()

    /**
     * Keyed by project id; an entry exists while a generation for that id awaits its result.
     */
    private val pendingJobs = mutableMapOf<Long, CompletableDeferred<Unit>>()
    private val _events = MutableSharedFlow<AiGenerationEvent>(
        extraBufferCapacity = 64
    )
    val events: SharedFlow<AiGenerationEvent> = _events

    val project: TimelineManager by lazy { player.get() }

    /**
     * Requires settings to be a DefaultAppSettings. Each update rebuilds one TopicStore per
     * download and publishes the whole list.
     */
    init {
        (settings as DefaultAppSettings).updates.onEach {
            val stores = it
                .downloads
                .mapNotNull { download ->
                    TopicStore(
                        item = download,
                        store = store
                    )
                }

            uploadGeneratedMusic.publish(stores)
        }.launchIn(scope)
    }

    override fun close() = scope.close()

    /**
     * Subclasses can override this; applyPendingData uses it as the duration of the placeholder
     * image item.
     */
    open fun getDurationLimit(pendingData: ProjectInfo): Long {
        return 4000000L
    }

    fun startGeneration(pendingData: ProjectInfo) {
        // A second call for a project id that is still pending does nothing, so each project has
        // at most one generation flow launched here.
        if (pendingJobs[pendingData.projectId] != null) return
        // Anything other than QuaveRioParams gets a zero estimate.
        val estimatedDurationMs = (pendingData as? QuaveRioParams)?.estimatedGenerationTimeMs ?: 0L

        // The early return above rules out an existing entry, so getOrPut creates a fresh
        // deferred, which the flow receives as its scope argument.
        client(
            scope = pendingJobs.getOrPut(pendingData.projectId) {
                CompletableDeferred()
            },
            estimatedDurationMs = estimatedDurationMs,
        ).flowOn(client.resources.dispatcher())
            .onEach(ProjectFileSaver(this, pendingData.projectId))
            .launchIn(scope)
    }

    fun launchCollector() {
        val currentJob = currentJob
        // Returns when there is nothing in itemsById to sync, or while an earlier collector is
        // still active.
        if (currentJob?.isActive == true || itemsById.isEmpty()) return

        this.currentJob = scope.launch(block = SyncJob(this))
    }

    fun cancelStaleJobs() {
        // Iterates over a copy of the keys so entries can be removed during the loop. Ids whose
        // item is gone from itemsById are completed normally, not exceptionally.
        pendingJobs.keys.toList().forEach { id ->
            if(itemsById[id] != null) {
                return@forEach
            }

            pendingJobs.remove(id)?.complete(Unit)
        }
    }

    fun unlinkItem(item: TopicStore) {
        // Only items whose topic carries pending data are marked failed; others are left unchanged
        // and no result is reported.
        val topic = item.topic ?: return
        val provider = topic.status.pendingData() ?: return

        // The topic keeps its project id but switches to FailedState, and the pending deferred
        // then completes exceptionally via onGenerationFinished.
        item.topic = when {
            item.topic != null -> {
                AiContext(provider.projectId, FailedState)
            }
            else -> null
        }
        onGenerationFinished(GenerationFailure(provider.projectId))
    }

    abstract val items: ArrayList<TopicStore>
    abstract val itemsById: Map<Long, TopicStore>
    abstract suspend fun generate(item: HistoryItem): Any?

    fun onGenerationFinished(result: GenerationResult) {
        // Reverses the set-aside done in applyPendingData: entries in history.extra go back in
        // front of history.value. Example: extra holds 3 entries, value is empty and count is -1;
        // getOrNull(-1) is null, so count becomes -1 + 3 = 2 and extra is cleared.
        project.apply {
            val listRedo = history.extra
            val listUndo = history.value
            if (listRedo.isNotEmpty()) {
                val index = listUndo.getOrNull(history.count)
                listUndo.addAll(0, listRedo)
                // If count pointed at an entry, its new position is found with indexOf, which
                // returns the first equal entry.
                history.count = if (index == null) history.count + listRedo.size else listUndo.indexOf(index)
                listRedo.clear()
            }

            project.saveHistory()
            project.notifyListeners()
        }

        // A result with no pending entry changes nothing here; removing the entry first means each
        // deferred is completed once.
        when (result) {
            is GenerationSuccess -> pendingJobs.remove(result.projectId)?.complete(Unit)
            is GenerationFailure -> pendingJobs.remove(result.projectId)?.completeExceptionally(
                IllegalStateException("AI generation failed for projectId=${result.projectId}"),
            )
        }
    }

    companion object {
        @JvmStatic
        fun emitErrorMessage(store: AiGenerationStore) {
            // The result of trySend is ignored, so the message is dropped if the channel buffer is
            // full.
            store.commandChannel.trySend(ShowError(store.defaultErrorMessage))
        }
    }
}
