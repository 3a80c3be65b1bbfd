package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.io.IOException

/**
 * One edit of a template project: given the project as it stands, it returns the edited copy
 * (ProjectValidator.runAction applies it, then checks the result against the user's limits).
 */
interface EditorAction {

    @Throws(IOException::class)
    suspend fun perform(project: ProjectData): ProjectData

    /** The name the edit is logged under. */
    fun getActionName(): String
}
