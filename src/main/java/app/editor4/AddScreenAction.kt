/*
 * Inserts one or more screens, gives them fresh ids above the current highest, and passes the
 * whole list through withScreenIndices.
 */
package app.editor4

import app.analytics.withScreenIndices
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

class AddScreenAction(
    val screens: List<Screen>,
    val insertIndex: Int?
) : BaseEditAction() {
    init {
        require(screens.isNotEmpty())
    }

    override fun getActionName(): String = "add_screen"

    override suspend fun apply(data: ProjectData): ProjectData {
        val updatedScreens = data.screens.toMutableList()

        // A null id counts as 0. Ids 3 and 7 give new ids 8 and 9, and an empty project starts at
        // 1.
        val maxID = updatedScreens.maxByOrNull { it.id ?: 0L }?.id ?: 0L


        val screenNewID = screens.mapIndexed { index, screen ->
            screen.copy(id = maxID + 1 + index)
        }


        // A null insertIndex appends. An index outside 0..size makes addAll throw.
        val finalIndex = insertIndex ?: updatedScreens.size
        updatedScreens.addAll(finalIndex, screenNewID)


        val updatedData = data.copy(
            screens = updatedScreens.withScreenIndices()
        )

        return updatedData
    }
}
