package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

/**
 * Undoes [action] (UndoRedoViewModel.undo): the project as it stood before the action was last
 * performed; an action never performed leaves the project as it is.
 */
class RevertEditAction(val action: BaseEditAction) : EditorAction {
    override suspend fun perform(project: ProjectData): ProjectData = action.project ?: project

    override fun getActionName(): String = "undo_" + action.getActionName()
}
