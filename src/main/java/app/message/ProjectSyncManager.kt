/*
 * Holds a state flow of tracked GenAI generations and starts one tracking coroutine per generation
 * once its project id is known. At construction it merges two filtered views of api.events and
 * also collects the session's changes, handing each item to a block that receives this manager,
 * all inside the networkMonitor scope. restorePendingGenerations resolves project ids for
 * unfinished generations, writes them back into the list and calls launchSync. launchSync and
 * reset share the jobs map under mutex, so job creation and cancellation never interleave.
 */
package app.message

import app.dispatch.ApiEventBlock
import app.dispatch.GenerationsUpdateBlock
import app.dispatch.SessionChangeBlock
import app.editor.OnEachFlow
import app.socket.ApiEventFilterFlow
import app.socket.ApiEventMapFlow
import app.cache.store.BlockFlow
import com.lanrovo.core.network.genai.model.SolneVikInfoResponse
import app.genai.api.GenAiNetworkSource
import iw.ProjectTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import app.genai2.TrackedGenAIGeneration
import viewmodel.FileStorage
import ow.GenAIGenerationRepository
import app.projects3.Api
import ww.AppPreferences
import app.account2.UserSessionManager

/**
 * Keeps the list of tracked GenAI generations in a state flow, resolves the
 * projects of pending generations and runs one tracking job per project.
 */
class ProjectSyncManager(
    api: Api,
    repository: GenAiNetworkSource,
    preferences: AppPreferences,
    networkMonitor: FileStorage,
    tracker: ProjectTracker,
    session: UserSessionManager,
) : GenAIGenerationRepository {
    val repository = repository
    val preferences = preferences
    val networkMonitor = networkMonitor
    val tracker = tracker

    /**
     * Every change replaces the whole list, so collectors of projectsFlow see a complete snapshot.
     */
    val projects = MutableStateFlow<List<TrackedGenAIGeneration>>(emptyList())
    val projectsFlow = projects.asStateFlow()

    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val requestFlow = requests.asSharedFlow()

    /**
     * Keyed by the generation's id, not its project id, and touched here only while holding mutex,
     * since LinkedHashMap is not thread-safe.
     */
    val jobs = LinkedHashMap<String, Job>()
    val mutex = Mutex()

    /**
     * launchIn runs both collections in networkMonitor, so they start as soon as the manager is
     * built and last as long as that scope.
     */
    init {
        val apiEvents = api.events
        val loadedGenerations = ApiEventMapFlow(
            BlockFlow(ApiEventBlock(ApiEventFilterFlow(apiEvents.asSharedFlow(), 2), null, api, 18)),
            2,
        )
        val otherEvents = BlockFlow(1, ApiEventFilterFlow(apiEvents.asSharedFlow(), 1))
        OnEachFlow(merge(loadedGenerations, otherEvents), 20, GenerationsUpdateBlock(this, null, 28))
            .launchIn(networkMonitor)

        OnEachFlow(session.sessionChanges, 20, SessionChangeBlock(this, null, 12))
            .launchIn(networkMonitor)
    }

    /** Looks up the project of every pending generation and starts tracking it. */
    suspend fun restorePendingGenerations() {
        // The list is read once, so generations added during the loop wait for the next call; a
        // generation without an id is never resolved.
        val pending = projects.value.filter {
            !it.isCompleted && !it.isFailed && !it.isCancelled && it.generationId != null
        }
        for (generation in pending) {
            val generationId = generation.generationId ?: continue
            // Requests run one after another on the IO dispatcher; a missing response or project
            // id just skips that generation.
            val result = withContext(repository.dispatchers.io) {
                repository.requestProjectInfo(generationId)
            }
            val response: SolneVikInfoResponse = result.data ?: continue
            val projectId = response.projectId ?: continue
            // 80.0.roundToInt() is 80, so a resolved generation shows 80 percent progress with its
            // error cleared.
            val updated = generation.copy(
                errorMessage = null,
                progress = 80.0.roundToInt(),
                projectId = projectId,
                isRetrying = false,
            )
            projects.update { current ->
                current.toMutableList().also { list ->
                    val index = list.indexOfFirst { it.id == generation.id }
                    // If the generation was removed meanwhile, index is -1 and the list stays as
                    // it is, yet launchSync below still runs for it.
                    if (index >= 0) {
                        list[index] = updated
                    }
                }
            }
            launchSync(updated)
        }
    }

    /** Cancels every tracking job and empties the tracked list. */
    suspend fun reset() {
        // Cancellation is requested under the lock but not awaited, and the list is cleared only
        // after the lock is released.
        mutex.withLock {
            for (job in jobs.values) {
                job.cancel()
            }
            jobs.clear()
        }
        projects.value = emptyList()
    }

    /** Removes the tracked generation with the given id. */
    fun removeProject(id: String) {
        // Only the list changes; the jobs entry for this id stays, so a later launchSync with the
        // same id starts nothing until reset.
        projects.update { current ->
            current.toMutableList().also { list ->
                list.removeAll { it.id == id }
            }
        }
    }

    /** Starts a tracking job for the generation's project unless one is already running. */
    suspend fun launchSync(item: TrackedGenAIGeneration) {
        val projectId = item.projectId ?: return
        mutex.withLock {
            // Check and insert happen under one lock, so concurrent calls for the same id start
            // one job; an existing entry blocks a relaunch even after its job has finished.
            if (jobs[item.id] == null) {
                jobs[item.id] = networkMonitor.launch {
                    tracker.trackProject(projectId, item)
                }
            }
        }
    }
}
