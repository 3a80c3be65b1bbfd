/*
 * Stores new video crop parameters on one area of one screen, with the separately given trims and
 * optional volume merged into them, and returns a rebuilt project.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.VolumeX
import timber.log.Timber

class UpdateVideoCropAction(
    val screenId: Long,
    val areaId: Int,
    val trims: List<Double>,
    val videoCropParams: VideoCropParams,
    val volume: VolumeX?
) : BaseEditAction() {

    override fun getActionName(): String = "update_video_crop_params"

    override suspend fun apply(data: ProjectData): ProjectData {
        val updatedScreens = data.screens.toMutableList()
        // screenId and areaId must exist. A missing one gives index -1, and the list access
        // throws.
        val screenIndex = updatedScreens.indexOfFirst { it.id == screenId }
        val screen = updatedScreens[screenIndex]

        val updatedAreas = screen.areas.toMutableList()
        val areaIndex = updatedAreas.indexOfFirst { it.id == areaId }
        val area = updatedAreas[areaIndex]

        // The separate trims and volume override whatever the given crop params held; a null
        // volume keeps the given params' volume.
        val newParams = videoCropParams.copy(trims = trims, volume = volume ?: videoCropParams.volume)
        Timber.d("Trims: ${trims.joinToString()}")
        // The area's earlier crop params are replaced, not merged, so only what the given
        // videoCropParams, trims and volume carry survives.
        val updatedArea = area.copy(videoCropParams = newParams)
        updatedAreas[areaIndex] = updatedArea

        val updatedScreen = screen.copy(areas = updatedAreas)
        updatedScreens[screenIndex] = updatedScreen

        val updatedData = data.copy(
            screens = updatedScreens
        )

        return updatedData
    }
}
