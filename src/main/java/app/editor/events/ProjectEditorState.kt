/*
 * Holds one read-only snapshot of the project editor: the active screen, screen and tab lists,
 * selection, screen index, lock, save, export, offline, read-only, dirty and playback flags,
 * progress, rendering and update status, aspect ratio, project name and export settings. It has no
 * behaviour, and every exposed property is a val fixed when the snapshot is built.
 */
package app.editor.events

import app.editor.project.ExportSettings
import app.editor.project.PatchStatus
import app.editor.project.SourceHolder
import aspect.AspectRatio
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

class ProjectEditorState(
    val activeScreen: Screen?,
    projectData: ProjectData?,
    val screens: List<Screen>,
    val sortedAreas: List<Any?>,
    val tabs: List<Screen>,
    val isLocked: Boolean,
    val selection: ItemSelector?,
    val isSaving: Boolean,
    val screenIndex: Int,
    val renderingStatus: SourceHolder,
    val isExporting: Boolean,
    val projectUpdateStatus: PatchStatus,
    isNetworkError: String?,
    val progressPercent: Int,
    val isOffline: Boolean,
    val isReadOnly: Boolean,
    val isDirty: Boolean,
    val aspectRatio: AspectRatio,
    val isPlaying: Boolean,
    val projectName: String?,
    val exportSettings: ExportSettings?,
)
