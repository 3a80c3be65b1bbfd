/*
 * Sets the text of one area on one screen. For text areas whose content actually changed, it also
 * recomputes the screen's duration.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlin.math.roundToInt

class UpdateTextInAreaAction(
    val screenId: Long,
    val text: String,
    val areaId: Int
) : BaseEditAction() {
    companion object {
        private const val EXPECTED_TEMPLATE_NEW_ID = 1367
    }
    override fun getActionName(): String = "update_text_in_area"

    override suspend fun apply(data: ProjectData): ProjectData {
        val updatedScreens = data.screens.toMutableList()
        val screenIndex = updatedScreens.indexOfFirst { it.id == screenId }
        // An unknown screen or area returns the project unchanged instead of failing.
        if (screenIndex == -1) return data
        val screen = updatedScreens[screenIndex]

        val updatedAreas = screen.areas.toMutableList()
        val areaIndex = updatedAreas.indexOfFirst { it.id == areaId }
        if (areaIndex == -1) return data

        val area = updatedAreas[areaIndex]
        val updatedArea = area.copy(value = text)
        updatedAreas[areaIndex] = updatedArea

        var updatedScreen = screen.copy(areas = updatedAreas)

        // Comparing with the old value means rewriting the same text keeps any duration set
        // earlier.
        if (
            updatedArea.type == "text" &&
            updatedArea.value != area.value
        ) {
            // optimalDuration is told whether templateId equals EXPECTED_TEMPLATE_NEW_ID. Its
            // result is rounded to a whole number, so 4.6 becomes 5.0.
            val baseDuration = updatedScreen.optimalDuration(
                data.templateId == EXPECTED_TEMPLATE_NEW_ID
            )
            updatedScreen = updatedScreen.copy(duration = baseDuration.roundToInt().toDouble())
        }

        updatedScreens[screenIndex] = updatedScreen

        return data.copy(
            screens = updatedScreens
        )
    }
}
