package app.editor.project

import app.api.EditorApi
import app.api.ProjectDataApi
import app.editor4.EditorAction
import app.editor4.ProjectValidator
import app.project.sync2.ProjectMetaData
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.Patch
import com.lanrovo.videoeditor.data.models.ProjectPatchRequest
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import se.EditorParams

/**
 * The project the template editor edits (ProjectEditorViewModel's repository): loaded once, a saved
 * project from the project-data service (v5/project-data/{id}), else the template's own editor data
 * (v1/projects/trial, with the preset if one was chosen); each edit is applied to it through the
 * ProjectValidator; a save sends the project's fields to v5/project-data/{id}, after making the
 * project from its template (v1/projects) on the first save of a template opened without one.
 */
class ProjectSource(
    private val params: EditorParams,
    private val projectDataApi: ProjectDataApi,
    private val editorApi: EditorApi,
    private val validator: ProjectValidator,
) {
    private val current = MutableStateFlow<ProjectData?>(null)
    private val failure = MutableStateFlow<String?>(null)

    /** The project as it stands, once loaded. */
    val project: Flow<ProjectData> = current.filterNotNull()

    /** Why the project could not be loaded, if it could not. */
    val loadError: StateFlow<String?> = failure.asStateFlow()

    /** The id of the saved project: the one opened, or the one made on the first save. */
    var projectId: Long? = params.projectId
        private set

    val value: ProjectData? get() = current.value

    suspend fun load() {
        val response = runCatching {
            val id = params.projectId
            if (id != null) projectDataApi.getProjectData(id) else editorApi.getTrialProject(params.templateId, params.presetId)
        }.getOrNull()
        val project = response?.takeIf { it.isSuccessful }?.body()?.data?.data
        if (project != null) current.value = project
        else failure.value = response?.message()?.takeIf { it.isNotEmpty() } ?: "The project could not be loaded"
    }

    /**
     * Applies [action] to the project; a refused edit (ProjectUpdateException) leaves the project as it
     * was and is thrown on.
     */
    @Throws(ProjectUpdateException::class)
    suspend fun apply(action: EditorAction, meta: ProjectMetaData) {
        val project = current.value ?: return
        // Off the main thread: the validator's file checks read the app's database (the supported types).
        current.value = withContext(Dispatchers.IO) { validator.runAction(action, project, meta) }
    }

    /** Puts back a project as it stood before an edit (undo). */
    fun restore(project: ProjectData) {
        current.value = project
    }

    /**
     * Saves the [keys] fields of [data]; the answer is the project's id, or null when the project
     * could not be made or saved.
     */
    suspend fun save(data: ProjectData, keys: List<String>): Long? {
        val id = projectId ?: createProject() ?: return null
        val patch = Patch(
            screens = data.screens.takeIf { "screens" in keys },
            currentScreenId = data.currentScreenId.takeIf { "currentScreenId" in keys },
            styles = data.styles.takeIf { "styles" in keys },
            sounds = data.sounds.takeIf { "sounds" in keys },
            voiceOver = data.voiceOver.takeIf { "voiceOver" in keys },
            muteMusic = data.muteMusic.takeIf { "muteMusic" in keys },
            projectColors = data.projectColors.takeIf { "projectColors" in keys },
            fonts = data.fonts.takeIf { "fonts" in keys },
            volume = data.volume.takeIf { "volume" in keys },
            watermark = data.watermark.takeIf { "watermark" in keys },
            muteSfx = data.muteSfx.takeIf { "muteSfx" in keys },
            editingMode = data.editingMode.takeIf { "editingMode" in keys },
            multilineAudios = data.multilineAudios.takeIf { "multilineAudios" in keys },
        )
        val response = runCatching { projectDataApi.patchProjectData(id, ProjectPatchRequest(patch)) }.getOrNull()
        return id.takeIf { response?.isSuccessful == true }
    }

    private suspend fun createProject(): Long? {
        val response = runCatching {
            editorApi.createProject(params.templateId, "mobile", Locale.getDefault().language)
        }.getOrNull()
        val id = response?.takeIf { it.isSuccessful }?.body()?.data?.projectId?.toLong()
        projectId = id
        return id
    }
}
