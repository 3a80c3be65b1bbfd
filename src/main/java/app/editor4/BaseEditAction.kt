/*
 * Base for editor actions: the final perform records the project it was given in project, then
 * hands it to the subclass's apply and returns that result.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.io.IOException
import java.util.UUID

abstract class BaseEditAction : EditorAction {

    var project: ProjectData? = null
    /**
     * Random for each instance, so two actions built with equal arguments still get distinct ids.
     */
    val actionId: UUID = UUID.randomUUID()

    @Throws(IOException::class)
    final override suspend fun perform(project: ProjectData): ProjectData {
        this.project = project
        return apply(project)
    }

    @Throws(IOException::class)
    protected abstract suspend fun apply(data: ProjectData): ProjectData
}
