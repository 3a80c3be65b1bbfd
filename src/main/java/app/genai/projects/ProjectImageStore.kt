/*
 * Holds the list of in-progress image generations and the background job that follows each one.
 * Every emission of the data source's projects re-resolves pending entries. Each such entry gets a
 * project id from the API, moves to 80% progress and gets a job that collects config.execute into
 * an ImageProgressReducer. That reducer then updates or removes the entry as statuses arrive. A
 * new emission of the session's imageFlow cancels all jobs and empties the list.
 */
package app.genai.projects

import app.genai.SolneVikReady
import app.genai.TrackedGenAiGeneration
import hw.GenAiTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.media3.ProjectSource
import ny.GenAiRepository
import pw.ProjectCallback
import app.coroutine4.CloseableCoroutineScope
import app.network2.UserSessionManager
import kotlin.math.roundToInt

class ProjectImageStore(
    val dataSource: ProjectSource,
    val genAiApi: GenAiRepository,
    val config: ProjectCallback,
    val coroutineScope: CloseableCoroutineScope,
    userSessionManager: UserSessionManager,
) : GenAiTracker {

    val state = MutableStateFlow(emptyList<TrackedGenAiGeneration>())
    val stateFlow = state.asStateFlow()

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    val requests = MutableSharedFlow<SolneVikReady>(extraBufferCapacity = 1)
    val requestFlow = requests.asSharedFlow()

    /**
     * Keyed by genMivoViaHash and read or written only under mutex, holding at most one job per
     * hash.
     */
    val jobs = mutableMapOf<String, Job>()
    val mutex = Mutex()

    init {
        dataSource.projects
            .asSharedFlow()
            .onEach { resolveProjectIds() }
            .launchIn(coroutineScope)

        userSessionManager.imageFlow
            .onEach { reset() }
            .launchIn(coroutineScope)
    }

    suspend fun resolveProjectIds() {
        // Works on a snapshot of the state and calls the API one entry at a time on the io
        // dispatcher. Entries that are completed, failed or have no vEditorProjectId are skipped.
        state.value
            .filter { inProgress ->
                !inProgress.isCompleted && !inProgress.isError &&
                        inProgress.vEditorProjectId != null
            }
            .forEach { project ->
                val vEditorProjectId = project.vEditorProjectId ?: return@forEach
                withContext(genAiApi.dispatchers.io()) {
                    genAiApi.getProjectInfo(vEditorProjectId)
                }
                    .data
                    ?.let {
                        // A response without data, or without a projectId, leaves the entry
                        // untouched and launches no job.
                        val newProject = project.copy(
                            progress = 80.0.roundToInt(),
                            projectId = it.projectId ?: return@let,
                        )
                        state.update { current ->
                            current.toMutableList().apply {
                                indexOfFirst { it.genMivoViaHash == project.genMivoViaHash }
                                    .takeIf { it >= 0 }
                                    ?.let { index -> this[index] = newProject }
                            }
                        }

                        // Resolving the same hash again launches nothing new while its job is
                        // still in the map.
                        launchProjectJob(newProject)
                    }
            }
    }

    suspend fun reset() {
        mutex.withLock {
            // Cancelling and clearing under the lock keeps launchProjectJob from adding a job
            // between the cancel and the clear.
            jobs.values.forEach { it.cancel(null) }
            jobs.clear()
        }
        state.value = emptyList()
    }

    fun removeProject(projectId: String) {
        state.update { current ->
            current.toMutableList().apply {
                removeAll { it.genMivoViaHash == projectId }
            }
        }
    }

    suspend fun launchProjectJob(project: TrackedGenAiGeneration) {
        val projectId = project.projectId ?: return
        // An entry without a projectId is ignored. Otherwise the check and the insert share one
        // lock, so two callers cannot both launch for the same hash.
        mutex.withLock {
            if (jobs[project.genMivoViaHash] != null) return@withLock
            else {
                // The job runs in the store's scope. The reducer receives projectId as its
                // startTime, which it sends back as vEditorProjectId on completion.
                jobs[project.genMivoViaHash] = coroutineScope.launch {
                    config.execute(projectId)
                        .collect(ImageProgressReducer(this@ProjectImageStore, project, projectId))
                }
            }
        }
    }
}
