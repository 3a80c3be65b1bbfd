/*
 * ViewModel extensions for patch syncing: one emits the start status, sets the patch-available
 * flag and clears the scheduled flag; the other records the current project id in the project DAO.
 */
package app.editor.project

import app.storage.ProjectEntry
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProjectEditorViewModel.setPatchStart(projectData: ProjectData) {
    patchStatus.emit(PatchStatus.Start)
    isProjectPatchAvailable.set(true)
    patchScheduled = false
}

internal suspend fun ProjectEditorViewModel.shouldSendPatchImmediately(coroutineScope: CoroutineScope) {
    // Falls back to initialProjectId; nothing is inserted when both are null.
    val savedProjectId = projectId ?: initialProjectId
    if (savedProjectId != null) {
        projectDao.insert(ProjectEntry(savedProjectId))
    }
}
