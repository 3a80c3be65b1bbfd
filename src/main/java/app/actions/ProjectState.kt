/*
 * Holds one immutable snapshot of the editor's project screen. The constructor takes the current
 * and all screens, lock, mute, zoom, render, export, update and publish flags, aspect ratio, title
 * and duration settings. data and projectTitle are plain constructor parameters rather than val,
 * so they are not kept as properties.
 */
package app.actions

import app.model.AspectRatio
import app.project.sync2.Duration2
import app.project.sync2.EditorState
import app.project.sync2.ProjectUpdateStatus
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

/**
 * Every property is read-only, so a changed screen needs a new ProjectState instance.
 */
class ProjectState(
  val screen : Screen?,
  data : ProjectData?,
  val screens : List<Screen>,
  val  sortedAreas : List<Any>,
  val tabs : List<Any>,
  val isLocked : Boolean,
  val selection: ExoPlayerState?,
  val isMuted: Boolean,
  val zoomLevel: Int,
  val renderingStatus: EditorState,
  val isExporting: Boolean,
  val projectUpdateStatus: ProjectUpdateStatus,
  projectTitle: String?,
  val customStrings: Int,
  val isReadOnly: Boolean,
  val isPreviewing: Boolean,
  val isDraft : Boolean,
  val aspectRatio: AspectRatio,
  val isPublished: Boolean,
  val title: String?,
  val projectSettings: Duration2?,
)
