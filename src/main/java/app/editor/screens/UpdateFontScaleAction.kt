package app.editor.screens

import app.editor4.BaseEditAction
import com.lanrovo.videoeditor.data.models.projectdatamodel.Font
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

/**
 * The text area [areaId] of the scene [screenId] is written at [percentage] percent of its font's size
 * (ChangeFontScaleDialog's done: the scene view model's id, the area and the percentage picked, as
 * binding2.ChangeFontScaleAction dispatches it; the font's scale is kept in percent, 100 the template's).
 */
class UpdateFontScaleAction(
    val screenId: Long,
    val areaId: Int,
    val percentage: Int,
) : BaseEditAction() {

    override fun getActionName(): String = "update_font_scale"

    override suspend fun apply(data: ProjectData): ProjectData {
        val screens = data.screens.toMutableList()
        val screenIndex = screens.indexOfFirst { it.id == screenId }
        val screen = screens[screenIndex]
        val areas = screen.areas.toMutableList()
        val areaIndex = areas.indexOfFirst { it.id == areaId }
        val area = areas[areaIndex]
        val scale = percentage.toDouble()
        areas[areaIndex] = area.copy(font = area.font?.copy(scale = scale) ?: Font(scale, null))
        screens[screenIndex] = screen.copy(areas = areas)
        return data.copy(screens = screens)
    }
}
