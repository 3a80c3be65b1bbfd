package app.editor

import app.editor.project.ProjectEditorViewModel
import app.media3.ProjectSource
import app.media3.VideoQuality
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.models.RenderingStatus
import com.lanrovo.jalvomex.R
import com.lanrovo.videocore.models.RenderRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Where a template project's render stands. */
sealed class EditorRenderState {
    object None : EditorRenderState()
    /** Rendering in [quality], [percent] done. */
    data class Active(val quality: VideoQuality, val percent: Int) : EditorRenderState()
    /** Rendered in [quality]: the video at [url], of the project [projectId]. */
    data class Done(val quality: VideoQuality, val url: String, val thumbUrl: String?, val projectId: Long) : EditorRenderState()
}

/**
 * A template project's render (the editor's export): the project is saved (made from its template if it
 * was not yet), the render service asked for it in a quality (EditorRepository.renderRequest), and its
 * progress and result followed through the app's socket (renderStatuses: RenderStatusDto) as the render
 * service reports them. A refused request is told by its reason (RenderExportJob's codes: 409 storage, 403
 * a render already running, else something went wrong).
 */
class EditorRender(
    private val projectManager: ProjectEditorViewModel,
    private val repository: EditorRepository,
    private val socket: ProjectSource,
    private val scope: CoroutineScope,
) {
    private val mutableState = MutableStateFlow<EditorRenderState>(EditorRenderState.None)
    val state: StateFlow<EditorRenderState> = mutableState.asStateFlow()

    private val failures = MutableSharedFlow<Int>(extraBufferCapacity = 4)
    /** A refused render: the message to show. */
    val failuresFlow: SharedFlow<Int> = failures.asSharedFlow()

    private var projectId: Long? = null
    private var startJob: Job? = null

    init {
        socket.connect()
        socket.renderStatuses().onEach { message ->
            val status = message.data as? RenderStatusDto ?: return@onEach
            if (status.projectId == null || status.projectId != projectId) return@onEach
            val current = mutableState.value as? EditorRenderState.Active ?: return@onEach
            mutableState.value = when {
                status.state == RenderingStatus.Rended && status.previewVideoUrl != null ->
                    EditorRenderState.Done(current.quality, status.previewVideoUrl!!, status.previewThumbUrl, status.projectId!!)
                status.hasAfterEffectsError || status.state == RenderingStatus.Error -> {
                    failures.tryEmit(R.string.general_somethingWrong)
                    EditorRenderState.None
                }
                else -> current.copy(percent = (status.percent ?: 0.0).toInt())
            }
        }.launchIn(scope)
    }

    /** Renders the project in [quality]. */
    fun start(quality: VideoQuality) {
        if (mutableState.value is EditorRenderState.Active || startJob?.isActive == true) return
        startJob = scope.launch {
            // -1: the project needs an upgrade first (the editor is told); a template never edited is
            // saved now, so that it is a project the render service can render.
            val checked = projectManager.checkUpgrade()
            if (checked == -1L) return@launch
            val id = checked ?: projectManager.projectRepository.save(projectManager.projectDataFlow.first(), ProjectEditorViewModel.PROJECT_DATA_KEYS)
                ?: run {
                    failures.tryEmit(R.string.general_somethingWrong)
                    return@launch
                }
            projectId = id
            mutableState.value = EditorRenderState.Active(quality, 0)
            val outcome = runCatching { repository.renderRequest(id, RenderRequestDto(quality.height, null)) }.getOrNull()
            if (outcome == null || !outcome.http.isSuccessful) {
                mutableState.value = EditorRenderState.None
                failures.tryEmit(
                    when (outcome?.http?.code()) {
                        409 -> R.string.editor_alert_renderStorageLimit
                        else -> R.string.general_somethingWrong
                    }
                )
            }
        }
    }

    /** Back to editing: the finished render is left, the Preview tab shows the project again. */
    fun reset() {
        if (mutableState.value is EditorRenderState.Done) mutableState.value = EditorRenderState.None
    }
}
