/*
 * Keeps the project list in one state flow and changes it through actions sent on a buffered
 * channel. A single coroutine started in init reads the channel and runs each action's handler to
 * completion before taking the next one. Paging asks the source for 20 items at an offset equal to
 * the number of projects already held. Closing the store ends the action loop and then closes the
 * scope.
 */
package app.project.state

import app.coroutine4.CloseableCoroutineScope
import cloud.melnonix.CloudProject
import cloud.melnonix.IxleVelState
import com.lanrovo.core.models.MyVideosData
import java.io.Closeable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectStore(
    private val source: ProjectSource,
    private val scope: CloseableCoroutineScope,
    private val settings: SocialAuthGoogle
) : Closeable {

    /**
     * Every change goes through update on this flow, and projects returns this same instance.
     */
    private val state = MutableStateFlow(IxleVelState())

    /**
     * Buffered, so send suspends only when the buffer is full. Closing the channel ends the for
     * loop in init.
     */
    val commands = Channel<ProjectAction>(Channel.BUFFERED)

    val projects: MutableStateFlow<IxleVelState>
        get() = state

    init {
        scope.launch {
            // LoadProjects and LoadMore both append the next page. Title and privacy changes are
            // dropped when the id is not in the current list.
            for (action in commands) {
                when (action) {
                    is LoadProjects -> loadProjects()
                    is LoadMore -> loadProjects()
                    is AddProject -> addProject(action.project)
                    is UpdateTitle -> findProject(action.projectId)?.let { updateProject(it.copy(title = action.title)) }
                    is UpdatePrivacy -> findProject(action.projectId)?.let { updateProject(it.copy(privacy = action.privacy)) }
                    is LoadProjectById -> loadProjectById(action.projectId)
                    is SyncTemplateProject -> syncTemplate(action.data)
                }
            }
        }
    }

    /**
     * The send runs in a new coroutine in scope, so callers do not suspend.
     */
    fun dispatch(action: ProjectAction) {
        scope.launch { commands.send(action) }
    }

    fun findProject(id: Long): CloudProject? =
        state.value.projects.find { it.id == id }

    suspend fun loadProjects() {
        // Nothing loads while userFlow is false.
        if (!settings.userFlow.value) return

        val current = state.value
        // Returns early if the last page was short or a load is already running.
        if (!current.hasMore || current.isLoading) return

        state.update { it.copy(isLoading = true) }

        // For example, with 40 projects held, this asks for 20 items starting at offset 40.
        val offset = current.projects.size
        val result = source.getProjects(20, offset)

        if (result.success && result.data != null) {
            val newProjects = result.data.map { it.toCloudProject() }

            // a page shorter than 20 means there is nothing more to load
            state.update {
                // Builds the new state from the snapshot taken before the request. For example, 40
                // held plus 13 returned gives 53 projects and hasMore false.
                IxleVelState(
                    projects = current.projects + newProjects,
                    hasMore = newProjects.size >= 20,
                    isLoading = false
                )
            }
        } else {
            // On failure only the loading flag is cleared and hasMore stays as it was, so a later
            // load asks for the same offset.
            state.update { it.copy(isLoading = false) }
        }
    }

    private suspend fun loadProjectById(id: Long) {
        val result = source.getProjects(5, 0)
        // Searches only the first five remote projects. If the id is absent or there is no data,
        // the state is left unchanged.
        val dto = result.data?.find { it.id == id } ?: return
        val cloudProject = dto.toCloudProject()

        // Puts the fetched copy first and drops any older entry with the same id, so the id is not
        // listed twice.
        state.update {
            it.copy(
                projects = listOf(cloudProject) + it.projects.filterNot { p -> p.id == id }
            )
        }
    }

    fun addProject(project: CloudProject) {
        state.update {
            // Prepends without checking whether the id is already present.
            it.copy(projects = listOf(project) + it.projects)
        }
    }

    fun updateProject(project: CloudProject) {
        state.update { current ->
            current.copy(
                projects = current.projects.map {
                    // Replaces the matching entry in place. If no project has that id, the list is
                    // unchanged.
                    if (it.id == project.id) project else it
                }
            )
        }
    }

    override fun close() {
        // Closing commands first lets the action loop finish before the scope is closed.
        commands.close()
        scope.close()
    }

    private fun syncTemplate(data: MyVideosData) {
        // The template id is also used as the project id.
        val existing  = findProject(data.id.toLong())
        if (existing  != null)
            updateProject(existing)
        else {
            // An unknown template becomes a new project at the top of the list. Missing images
            // give empty strings for image and preview.
            val cloudProject = CloudProject(
                id = data.id.toLong(),
                vEditorProjectId = null,
                title = data.serviceName,
                contentType = 0,
                image = data.images?.previewImageS ?: "",
                templatePreview = data.images?.previewVideo ?: "",
                status = null,
                length = null,
                newThumb = true,
                user = CloudProjectUser(),
                privacy = PrivacyLevel(mode = 0),
                template = CloudProjectTemplate(
                    id = data.id,
                    serviceImage = data.images?.previewImageS ?: "",
                    serviceName = data.serviceName,
                    previewVideo = data.images?.previewVideo ?: "",
                    videoWidth = data.images?.videoWidth,
                    videoHeight = data.images?.videoHeight,
                    templateCount = data.imageBlocks?.text?.size,
                    previewVideoSize = data.images?.previewVideoSize,
                    templateDescription = data.templateDescription
                )
            )
            addProject(cloudProject)
        }
    }
}
