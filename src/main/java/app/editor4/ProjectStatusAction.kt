/*
 * Either returns the project unchanged (kind NO_CHANGE, which the shared instance uses) or, for
 * any other kind, returns a copy with projectState set to ProjectStatus.CREATING.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import projectstatus.ProjectStatus

internal class ProjectStatusAction(
    private val kind: Int
) : EditorAction {

    companion object {
        @JvmField
        val instance = ProjectStatusAction(NO_CHANGE)

        private const val NO_CHANGE = 0
    }

    override suspend fun perform(project: ProjectData): ProjectData {
        return when (kind) {
            NO_CHANGE -> project

            else -> project.copy(
                projectState = ProjectStatus.CREATING
            )
        }
    }

    /**
     * Both branches return the same name, so the name does not vary with kind.
     */
    override fun getActionName(): String {
        return when (kind) {
            NO_CHANGE -> ""
            else -> ""
        }
    }
}
