package myvideos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ProjectApi
import app.cloud.CloudProjectRepository
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto
import com.lanrovo.feature.myvideos.model.MyVideosTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The My videos screen's view model (app/analytics/CommonUtils.kt MyVideosRoute reads its uiState):
 * the user's projects on the server, loaded through the cloud projects repository in the order the
 * server lists them (v1/projects/unified-projects), as the cloud tab; a finished one's video
 * (v1/projects/{projectId}).
 */
class MyVideosViewModel(
    private val repository: CloudProjectRepository,
    private val projectApi: ProjectApi,
) : ViewModel() {
    private val state = MutableStateFlow(MyVideosUiState(emptyList(), isLoading = true, messageRes = null))
    val uiState: StateFlow<MyVideosUiState> = state.asStateFlow()

    init {
        viewModelScope.launch(repository.secondaryToken()) {
            // A failed or refused request (signed out: 401) leaves the tab empty.
            val projects = runCatching { repository.api.fetchUnifiedProjects(PAGE_SIZE, 0).body()?.data }.getOrNull()
            state.value = MyVideosUiState(listOf(MyVideosTab.Cloud(projects.orEmpty())), isLoading = false, messageRes = null)
        }
    }

    /**
     * The address of a finished video to watch: the project's best render (the quality the list
     * gives), or null for a project not rendered yet or not found.
     */
    suspend fun previewUrl(project: CloudProjectDto): String? {
        val quality = project.quality ?: return null
        return runCatching {
            withContext(repository.secondaryToken()) { projectApi.getProject(project.id).body()?.data?.getRenderUrl(quality) }
        }.getOrNull()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
