package app.project.sync2

import app.project.storage.TimestampValue
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

/**
 * Suspend bodies run on behalf of a [ProjectEditorViewModel].
 */
class ProjectCoroutineTask(
  private val viewModel: ProjectEditorViewModel
) {
  /**
   * Emits [TaskState.Start], sets [ProjectEditorViewModel.flagState] and resets
   * [ProjectEditorViewModel.upgradeRequired].
   */
  suspend fun markStarted(projectData: ProjectData?) {
    // Callers observing taskState see Start before flagState and upgradeRequired change.
    viewModel.taskState.emit(TaskState.Start)
    viewModel.flagState.set(true)
    viewModel.upgradeRequired = false
  }

  /** Removes the stored entry of the current project id, if there is one. */
  suspend fun removeStored() {
    // overrideId takes precedence over createdProjectId. With both null, nothing is removed.
    val projectId = viewModel.overrideId ?: viewModel.createdProjectId
    if (projectId != null) {
      viewModel.fileStore.removeStored(TimestampValue(projectId))
    }
  }
}
