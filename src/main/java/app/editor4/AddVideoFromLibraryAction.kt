/*
 * Puts a media-library video into one area of one screen and returns a new ProjectData. The screen
 * and area lists are copies, and only the matched entries are replaced. The first crop starts at
 * zero and is capped by the screen's hardcap duration at the given speed.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams

internal class AddVideoFromLibraryAction(
    val url: String,
    val screenId: Long,
    val areaId : Int,
    val thumbnailPath : String,
    val duration : Double,
    val mimeType : String,
    val speed: Double,
    val flag : Boolean,
    val cropId: Long?
) : BaseEditAction() {
    override fun getActionName(): String = "add_video_from_media_library"

    override suspend fun apply(data: ProjectData): ProjectData {
        val screens = ArrayList(data.screens)
        // When no id matches, indexOfFirst returns -1 and the list access that follows throws
        // IndexOutOfBoundsException.
        val s1 = screens.indexOfFirst { it.id == screenId }
        val screen = screens[s1]

        val areas = ArrayList(screen.areas)
        val a1 = areas.indexOfFirst { it.id == areaId }
        val area = areas[a1]

        // For example, a hardcap of 30.0 with a 40.0 s video gives lastCrop [0.0, 30.0], and a
        // 12.0 s video gives [0.0, 12.0].
        val hardcapDuration = screen.getHardcapDuration(speed)
        val videoParams =
            VideoCropParams(
                originalDuration = duration,
                mimeType = mimeType,
                thumbnailPath = thumbnailPath,
                path = url,
                edgeUrlIndex = 0,
                lastCrop = if (duration >= hardcapDuration) listOf(0.0, hardcapDuration) else listOf(0.0, duration),
                id = cropId
            )
        areas[a1] = area.copy(
            mediaPath = url,
            videoParams = videoParams,
        )
        screens[s1] = screen.copy(areas = areas)
        return data.copy(screens = screens)
    }
}
