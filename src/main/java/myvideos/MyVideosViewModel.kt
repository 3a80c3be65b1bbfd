package myvideos

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ProjectApi
import app.cloud.CloudProjectRepository
import app.dialog.errors.LocalProjectUiItem
import app.model.AspectRatio
import app.model.PrivacyLevel
import app.model.RenderingState
import app.project.delete.RalteTroApi
import app.task.localProjectUiItem
import cloud.CloudProjectItemState
import cloud.TemplateProgressStatus
import cloud.melnonix.OtherProduct
import cloud.melnonix.Template
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import com.lanrovo.feature.myvideos.model.MyVideosTab
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redwood.RedwoodProjectRepository

/**
 * The My videos screen's view model (app/analytics/CommonUtils.kt MyVideosRoute reads its uiState
 * and events): the tabs of the user's projects (v1/projects/unified-projects, newest change first).
 * On this device: the timeline editor's, a video project whose timeline the editor saved
 * (video-projects-data, read as the editor's ProjectDto). On the server: those made from
 * templates, and the others (the AI videos, a video project with no timeline saved). A tapped
 * project opens (through the page): a finished video its preview (its best render,
 * v1/projects/{projectId}), a draft made from a template the template editor, one of the timeline
 * editor that editor. A project's
 * actions: duplicate and delete (a template project's through v1/projects, another's through the
 * video projects' service), download its video (the device's download manager) and share it.
 */
class MyVideosViewModel(
    private val repository: CloudProjectRepository,
    private val projectApi: ProjectApi,
    private val videoProjects: RalteTroApi,
    private val context: Context,
    private val redwoodProjects: RedwoodProjectRepository,
) : ViewModel() {
    private val state = MutableStateFlow(MyVideosUiState(emptyList(), isLoading = true, messageRes = null))
    val uiState: StateFlow<MyVideosUiState> = state.asStateFlow()

    private val eventChannel = Channel<MyVideosEvent>(Channel.BUFFERED)

    /** What the screen is asked to open. */
    val events: Flow<MyVideosEvent> = eventChannel.receiveAsFlow()

    /** The server's projects by id, as listed. */
    private var projects: Map<Long, CloudProjectDto> = emptyMap()

    private var selectedTab: MyVideosTab? = null

    init {
        refresh()
    }

    /** Lists the user's projects again. */
    fun refresh() {
        viewModelScope.launch(repository.secondaryToken()) {
            // A failed or refused request (signed out: 401) leaves the server's tabs empty.
            val listed = runCatching { repository.api.fetchUnifiedProjects(PAGE_SIZE, 0).body()?.data }.getOrNull().orEmpty()
            projects = listed.associateBy { it.id }
            // A project is listed on one tab: the timeline editor's on this device's (its saved timeline,
            // under the project's id, as a copy's data still names the original's).
            val local = listed.filter { it.product == "video" }.mapNotNull { redwoodProjects.project(it.id)?.copy(id = it.id) }
            val (templates, others) = listed.filter { dto -> local.none { it.id == dto.id } }.map(::itemState).partition { it.productInfo is Template }
            state.value = state.value.copy(
                tabs = listOf(MyVideosTab.Local(local.map(::localProjectUiItem)), MyVideosTab.TemplateProjects(templates), MyVideosTab.Cloud(others)),
                isLoading = false,
            )
        }
    }

    private fun itemState(dto: CloudProjectDto): CloudProjectItemState {
        val status = RenderingState.of(dto.status)
        val privacy = PrivacyLevel.of(dto.privacy)
        return CloudProjectItemState(
            id = dto.id,
            templateId = dto.templateId ?: -1,
            title = dto.customTitle ?: dto.title.orEmpty(),
            thumbnail = dto.thumbnail ?: dto.templateThumbnail.orEmpty(),
            privacy = privacy,
            templateProgressStatus = if (status == RenderingState.RENDERING) TemplateProgressStatus.Rendering(0f) else null,
            renderingState = status,
            aspectRatio = when (dto.aspectRatio) {
                "9:16" -> AspectRatio.PORTRAIT
                "1:1" -> AspectRatio.SQUARE
                else -> AspectRatio.WIDE_SCREEN
            },
            productInfo = if (dto.product == "template") Template(dto.templateId ?: -1, status, privacy, dto.isPremium == true, null) else OtherProduct(dto.product),
        )
    }

    fun onSelectTab(tab: MyVideosTab) {
        selectedTab = tab
    }

    /** A project of this device opens in the timeline editor. */
    fun onVideoItemClick(item: LocalProjectUiItem) {
        eventChannel.trySend(MyVideosEvent.OpenRedwoodProject(item.id, null))
    }

    /** Makes a copy of a timeline editor's project (the video projects' duplicate) and lists the projects again. */
    fun onDuplicateLocalProjectClick(projectId: Long) = act(R.string.myVideos_duplicated) { videoProjects.duplicateProject(projectId).isSuccessful }

    /**
     * A tapped server project that has no video to watch yet (the page opens a finished one's
     * preview): a draft made from a template opens in the template editor, another (the video
     * editor's) in the timeline editor.
     */
    fun onCloudProjectClick(project: CloudProjectItemState) {
        eventChannel.trySend(
            if (project.productInfo is Template) MyVideosEvent.OpenTemplateProject(project.id, project.templateId)
            else MyVideosEvent.OpenRedwoodProject(project.id, project.templateId),
        )
    }

    /** The address of [project]'s finished video to watch, or null. */
    suspend fun previewUrl(project: CloudProjectItemState): String? = projects[project.id]?.let { previewUrl(it) }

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

    /** Makes a copy of [project] on the server and lists the projects again. */
    fun duplicate(project: CloudProjectItemState) = act(R.string.myVideos_duplicated) {
        if (project.productInfo is Template) projectApi.duplicateProject(project.id).isSuccessful
        else videoProjects.duplicateProject(project.id).isSuccessful
    }

    /** Deletes [project] from the server and lists the projects again. */
    fun delete(project: CloudProjectItemState) = act(R.string.myVideos_deleted) {
        if (project.productInfo is Template) projectApi.deleteProject(project.id).isSuccessful
        else videoProjects.deleteProjects(DeleteProjectsRequestBody(listOf(project.id))).isSuccessful
    }

    private fun act(doneRes: Int, call: suspend () -> Boolean) {
        viewModelScope.launch(repository.secondaryToken()) {
            state.value = state.value.copy(isLoading = true, messageRes = null)
            val done = runCatching { call() }.getOrDefault(false)
            say(if (done) doneRes else R.string.general_somethingWrong)
            refresh()
        }
    }

    /** Hands [project]'s video to the device's download manager; a project not rendered yet says so. */
    fun download(project: CloudProjectItemState) {
        viewModelScope.launch {
            val url = previewUrl(project)
            if (url == null) {
                say(R.string.myVideos_notRendered)
                return@launch
            }
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(project.title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "${project.title.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_")}-${project.id}.mp4")
            context.getSystemService(DownloadManager::class.java).enqueue(request)
            say(R.string.myVideos_downloadStarted)
        }
    }

    /** Shares a link to [project]'s video; a project not rendered yet says so. */
    fun share(project: CloudProjectItemState) {
        viewModelScope.launch {
            val url = previewUrl(project)
            if (url == null) say(R.string.myVideos_notRendered)
            else eventChannel.trySend(MyVideosEvent.Share(project.title, url))
        }
    }

    /** Shows [messageRes] (again, when it is already the message). */
    private fun say(messageRes: Int) {
        state.value = state.value.copy(messageRes = null)
        state.value = state.value.copy(messageRes = messageRes)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** What My videos asks the app to open (MyVideosRoute's handleMyVideosEvent). */
sealed class MyVideosEvent {
    data class OpenTemplateProject(val projectId: Long, val templateId: Long) : MyVideosEvent()
    data class OpenRedwoodProject(val projectId: Long, val templateId: Long?) : MyVideosEvent()
    data class Share(val title: String, val url: String) : MyVideosEvent()
}
