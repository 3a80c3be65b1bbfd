package app.pipeline

import com.lanrovo.core.models.MyVideosData
import com.lanrovo.videocore.TooManyProjectsException

import app.render.RenderViewModel
import app.render.VideoDownloader

import app.projects.state.AddProject
import app.projects.state.ProjectDuplicated
import app.projects.state.ProjectStore
import app.projects.state.RenameProject

import app.projects.model.LocalProject
import app.projects.model.MyVideosProject
import app.projects.model.Project
import app.projects.model.RalteTro

import app.projects.domain.ProjectsLoadState
import app.projects.domain.ProjectsRepository

import app.raltetro.RalteTroDataSource
import app.session.UserSession
import app.account2.AccountRepository
import app.account2.AppDispatchers
import app.account2.OperationSuccess
import app.account2.failureResult
import app.util5.AppUtils2
import api.ProjectApi
import app.network.errors.parseApiError
import app.analytics.Analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import zk0.z_2

class ProjectRepository(
    private val eventBus: ProjectStore,
    private val remoteSource: RalteTroDataSource,
    localStore: AccountRepository,
    private val userSession: UserSession,
    private val apiService: ProjectApi,
    private val ioDispatcher: AppDispatchers,
    private val scope: CoroutineScope,
    private val settings: z_2,
    private val storageUtil: AppUtils2,
    private val analytics: Analytics,
    renderViewModel: RenderViewModel,
    videoDownloader: VideoDownloader,
) : ProjectsRepository {

    // Mutable loading/status state
    private val _loadingState = MutableStateFlow(ProjectsLoadState.Idle)
    val loading = _loadingState.asStateFlow()

    // Mutable "busy" flag (e.g., while renaming)
    private val _isBusy = MutableStateFlow(false)
    val busy = _isBusy.asStateFlow()

    private val renderStateFlow = renderViewModel.stateFlow

    init {
        val progressFlow = videoDownloader.progress.asSharedFlow()
        // combine emits only after both flows have emitted at least once.
        val renderProgressFlow = combine(renderStateFlow, progressFlow) { state, progress -> state to progress }

        localStore.state
            .onEach { _loadingState.value = ProjectsLoadState.Idle }
            .launchIn(userSession)

        // distinctUntilChanged clears the busy flag only when the render state or progress pair
        // actually changes.
        renderProgressFlow
            .distinctUntilChanged()
            .onEach { _isBusy.value = false }
            .launchIn(scope)

        renderViewModel.events
            .catch { }
            .onEach { _loadingState.value = ProjectsLoadState.Idle }
            .launchIn(scope)
    }

    // Disposes resources tied to this repository
    override fun close() {
        userSession.close()
        eventBus.close()
    }


    /**
     * Renames the project.
     *
     * @param id project ID to rename.
     * @param name new desired name.
     * @return `true` if renaming succeeded or the name is unchanged, `false` otherwise.
     */
    suspend fun isNameTaken(id: Long, name: String): Boolean {
        // Look up the current project
        val currentProject = eventBus.findProject(id)
        // An unknown id returns false without dispatching anything or touching the busy flag.
        if (currentProject == null) return false

        val oldName = currentProject.name

        // If the name is same as current, no need to rename
        if (oldName == name) return true

        // Optimistically apply the new name
        eventBus.dispatch(RenameProject(id, name))
        _isBusy.value = true

        // Perform rename operation depending on project type
        val renamed = runCatching {
            // Only the three kinds are handled; a LocalProject always yields false, so its
            // optimistic rename is always reverted.
            when (currentProject.kind) {
                is MyVideosProject -> {
                    storageUtil.refresh()
                    apiService.renameProject(id, name).isSuccessful
                }
                is RalteTro -> {
                    remoteSource.renameProject(id, name).isSuccess
                }
                is LocalProject -> false
            }
        }.getOrDefault(false)

        // Revert the optimistic rename on failure
        if (!renamed) eventBus.dispatch(RenameProject(id, oldName))

        // Clear busy flag
        _isBusy.value = false

        // True only when the remote rename succeeded; the unchanged-name case returned true
        // earlier.
        return renamed
    }

    /**
     * Fetches a project remotely by ID.
     */
    suspend fun fetchProject(projectId: Long): Any =
        withContext(ioDispatcher.io) {
            apiService.getProject(projectId)
        }

    /**
     * Returns a reactive flow of all projects.
     */
    fun getProjectsFlow() = eventBus.projects.asStateFlow()

    /**
     * Returns the videos data for a given project, from the cache when available.
     */
    suspend fun getMyVideos(
        projectId: Long,
    ): MyVideosData? {
        // Check local cache first
        val cached = eventBus.findProject(projectId)?.kind as? MyVideosProject
        // A cache hit returns without setting the busy flag.
        cached?.myVideosData?.let { return it }

        // If cache miss, fetch remotely with busy flag set
        _isBusy.value = true
        return try {
            fetchMyVideos(projectId)
        } finally {
            _isBusy.value = false
        }
    }

    /**
     * Performs the remote videos fetch for a given project.
     */
    suspend fun fetchMyVideos(
        projectId: Long
    ): MyVideosData? = withContext(ioDispatcher.io) {
        // Returns null when the response has no body or the body has no data.
        apiService.getProject(projectId).body()?.data
    }




    private companion object {
        // Creates the project remotely and adds it to the store
        private suspend fun ProjectRepository.syncProject(
            data: Project,
        ): Any = try {

            val project = apiService.createProject(data.id)

            val id = project.body()?.data?.projectId

            if (!project.isSuccessful || id == null) {

                // A 409 is reported with TooManyProjectsException; every other failure, including
                // a successful response with no projectId, gets only the parsed API error.
                if (project.code() == 409)
                    failureResult(error = parseApiError(project), exception = TooManyProjectsException())
                // otherwise treat generic error
                else
                    failureResult(error = parseApiError(project))
            } else {
                // The project is fetched again by the new id; it is added to the store only when
                // that body has data, otherwise creation counts as a failure.
                val videos = apiService.getProject(id).body()?.data

                if (videos != null) {
                    eventBus.dispatch(AddProject(videos))
                    OperationSuccess(id, null, null)
                } else {
                    failureResult()
                }
            }

        } catch (e: Exception) {

            failureResult(exception = e)

        }

        // Duplicates the project remotely and adds the copy to the store
        private suspend fun ProjectRepository.duplicateProject(
            old: Project,
        ): Any {

            val duplicate = remoteSource.duplicateProject(old.id)

            val new = duplicate.data
            if (!duplicate.isSuccess || new == null)
                return failureResult()

            // The copy keeps the old project's other fields but always becomes a RalteTro; a
            // null name from the server falls back to the old name.
            val newProject = old.copy(
                id = new.id,
                name = new.name ?: old.name,
                createdAt = new.createdAt,
                updatedAt = new.updatedAt,
                thumbnail = new.thumbnail,
                kind = RalteTro(new.uid)
            )

            eventBus.dispatch(ProjectDuplicated(newProject))

            return OperationSuccess(new.id, null, null)
        }
    }
}
