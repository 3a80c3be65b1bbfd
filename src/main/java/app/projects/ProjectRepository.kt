/*
 * Keeps a local project store in step with the server and exposes a load state, a loading flag and
 * the projects state as read-only flows. Construction starts three collectors, each given this
 * repository: one on the user session in viewScope, and two in coroutineScope over the merged
 * render/download state and the render events. The suspend methods copy, duplicate, fetch and
 * rename projects, then dispatch AddProject, SyncTemplateProject or UpdateTitle into projectStore.
 * Each outcome comes back as a DataResult, an ErrorFactory value or a Boolean. close ends
 * viewScope and the store together.
 */
package app.projects

import `as`.ProjectApi
import app.ui.lambda.SuspendActionHandler
import app.task.TrimFlowCollector
import aj0.HttpCall
import project.ProjectLoadStateValues
import project.ProjectSession
import app.timeline.CoroutineTask
import app.filter.TransformedFlow
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto
import com.lanrovo.videocore.TooManyProjectsException
import app.network.result.ResultWrapper
import app.tasks.CoroutineTaskRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import app.render.status.RenderViewModel
import app.render.status.VideoDownloader
import app.project.state.AddProject
import app.project.state.ProjectStore
import app.project.state.SyncTemplateProject
import app.project.state.UpdateTitle
import app.koin.definitions.ModuleDefinition
import ai.imagemodels.MergedFlow
import app.di10.o_2
import app.coroutine4.CloseableCoroutineScope
import app.raltetro.network.ChangeProjectNameCall
import app.raltetro.network.ProjectOperationCall
import app.raltetro.network.RemoteDataSource
import app.network.AppSettings
import app.network2.DataResult
import app.network2.ErrorFactory
import app.network2.SharedAccess
import app.network2.UserSessionManager
import cloud.melnonix.CloudProject
import cloud.melnonix.ProjectOwner
import cloud.melnonix.Template

/**
 * userSessionManager, renderViewModel and videoDownloader are not stored as properties, so only
 * the initializers and the init block can use them.
 */
class ProjectRepository(
    private val projectStore: ProjectStore,
    private val remoteSource: RemoteDataSource,
    userSessionManager: UserSessionManager,
    private val viewScope: CloseableCoroutineScope,
    private val projectApi: ProjectApi,
    private val apiClient: SharedAccess,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: HttpCall,
    private val syncService: AppSettings,
    renderViewModel: RenderViewModel,
    videoDownloader: VideoDownloader,
) : ProjectSession {

    private val projectLoadStateFlow = MutableStateFlow(ProjectLoadStateValues)
    val projectLoadState = projectLoadStateFlow.asStateFlow()
    /**
     * Set true only while getVideos or isProjectNameTaken waits on remote work, and set back to
     * false afterwards.
     */
    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()
    private val projectsFlow = renderViewModel.renderState

    // Collect the user session, the combined render/download state and the render events
    init {
        val dlState = videoDownloader.downloadState
        // Joins the render state with the download state into one flow, and the collector below
        // consumes that flow.
        val orchestrated = MergedFlow(projectsFlow, dlState.asSharedFlow(), SuspendActionHandler(3, 10, null))

        TrimFlowCollector(
            userSessionManager.userFlow, 20, CoroutineTask(this, null, 16)
        ).launchIn(viewScope)

        val stateChainSource = TransformedFlow(orchestrated, 2)
        TrimFlowCollector(
            stateChainSource, 20, ProjectStateAction(this, null, 0)
        ).launchIn(coroutineScope)

        val renderStamp = renderViewModel.renderEventsReadOnly

        // The render events go through o_2.r before they are collected, rather than being
        // collected directly.
        val freshnessIndex = o_2.r(ModuleDefinition(9), renderStamp)
        TrimFlowCollector(
            freshnessIndex, 20, CoroutineTaskRunner(this, null, 25)
        ).launchIn(coroutineScope)
    }

    suspend fun getVideos(projectId: Long): MyVideosData? {
        val project = projectStore.findProject(projectId)

        // Check if we already have videoData in the store
        val videoData = (project?.source as? Template)?.videoData
        // A cached template result returns at once and leaves the loading flag untouched.
        if (videoData != null) {
            return videoData
        }

        loadingFlow.value = true
        try {
            return fetchVideos(projectId) as MyVideosData?
        } finally {
            loadingFlow.value = false
        }
    }


    // Core Logic (Data Fetching)

    suspend fun fetchVideos(projectId: Long): Any? =
        withContext(apiClient.dispatcher, RemoteVideosCall(this, projectId, null, 3))

    /**
     * Runs the same RemoteVideosCall on the same dispatcher as fetchVideos and differs only in its
     * last argument.
     */
    suspend fun loadProject(projectId: Long): Any? =
        withContext(apiClient.dispatcher, RemoteVideosCall(this, projectId, null, 2))

    /**
     * Copies the project on the server, then loads the new copy's videos into the store. Any
     * Exception becomes an ErrorFactory value that carries the exception.
     */
    suspend fun fetchProjectDetails(project: CloudProject) =
        try {
            val response = projectApi.copyProject(project.id)
            val projectId = response.body?.data?.id
            when {
                // Both conditions must hold. A successful response with no id does not match here,
                // so a 200 without an id falls through to the final branch.
                response.raw.isSuccessful && projectId != null -> {
                    // Success - load the new project's videos into the store
                    val video = projectApi.getProjectVideos(projectId).body?.data
                    if (video != null) {
                        projectStore.dispatch(SyncTemplateProject(video))
                        DataResult(projectId, null, null)
                    } else {
                        ErrorFactory.create(null, null, 7)
                    }
                }
                // A 409 is reported with a TooManyProjectsException attached, so callers can tell
                // it apart from other failures.
                response.raw.code == 409 -> // Conflict - too many projects

                    ErrorFactory.create(n1_2.l(response), TooManyProjectsException(), 2)
                else -> // Fallback for all other failures
                    ErrorFactory.create(n1_2.l(response), null, 6)
            }
        } catch (e: Exception) {
            ErrorFactory.create(null, e, 3)
        }

    // --- Infrastructure Calls ---

    suspend fun duplicateProject(project: CloudProject): Any {
        val response = withContext(
            remoteSource.dispatchers.io(), ProjectOperationCall(remoteSource, project.id, null, 1)
        ) as ResultWrapper<DuplicateProjectResponseDto>
        val data = response.data
        return if (response.isSuccess && data != null) {
            val newId = data.getId()
            // When the response has no name, the copy keeps the original project's name.
            val newName = data.getName() ?: project.name
            val projectData = data.getThumbnail()
            // Fields not named here are carried over from the original. Because source becomes
            // ProjectOwner, a later rename of the copy takes the remoteSource branch.
            val newProject: CloudProject = project.copy(
                id = newId,
                name = newName,
                createdAt = data.getCreatedAt(),
                updatedAt = data.getUpdatedAt(),
                thumbnailUrl = projectData,
                source = ProjectOwner(data.getUid())
            )

            projectStore.dispatch(AddProject(newProject))
            DataResult(data.getId(), null, null)
        } else {
            ErrorFactory.create(null, null, 7)
        }
    }
    // --- Project Operations ---

    fun getProjectsState() = projectStore.projectsState.asStateFlow()

    suspend fun isProjectNameTaken(projectId: Long, name: String): Boolean {

        // An unknown id returns false before anything is dispatched.
        val project = projectStore.findProject(projectId) ?: return false
        val oldName = project.name
        // An unchanged name counts as success and makes no network call.
        if (oldName == name) return true

        // The store takes the new title before the server answers, so observers see the rename at
        // once.
        projectStore.dispatch(UpdateTitle(projectId, name))
        loadingFlow.value = true

        val isSuccess = try {
            // Template projects sync settings and then rename through projectApi. ProjectOwner
            // projects rename through remoteSource on the IO dispatcher.
            when (project.source) {
                is Template -> {
                    syncService.sync()
                    projectApi.renameProject(projectId, name).raw.isSuccessful
                }
                is ProjectOwner -> {
                    (withContext(
                        remoteSource.dispatchers.io(), ChangeProjectNameCall(remoteSource, projectId, name, null, 0)
                    ) as ResultWrapper<*>).isSuccess
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including cancellation, is treated as a failed rename.
            false
        }

        // Rolls the title back on failure. For example, renaming "A" to "B" shows "B" briefly,
        // then "A" again if the call fails.
        if (!isSuccess) projectStore.dispatch(UpdateTitle(projectId, oldName))
        loadingFlow.value = false
        return isSuccess
    }

    override fun close() {
        viewScope.close()
        projectStore.close()
    }
}
