/*
 * Applies one of two per-area edits, color filter changes or image crop parameters, chosen by the
 * constructor that built the action. Each constructor fixes kind, the action name and the payload.
 * apply dispatches on kind, copies the screen and area lists, and returns a new ProjectData in
 * which only the matched area is replaced.
 */
package app.editor4

import android.os.Parcelable
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

internal class AreaParamsAction : BaseEditAction {

    /**
     * The constructors set only FILTER_CHANGE or IMAGE_CROP, so the payload casts in apply match
     * the stored payload type.
     */
    val kind: Int
    val screenId: Long
    val areaId: Int
    val payload: Parcelable?
    private val actionName: String
    override fun getActionName() = actionName

    companion object {
        const val FILTER_CHANGE = 0
        const val IMAGE_CROP = 1
    }

    constructor(colorFilters: ColorFilters, screenId: Long, areaId : Int) {
        actionName = "change_filter_params"
        kind = FILTER_CHANGE
        payload = colorFilters
        this.screenId = screenId
        this.areaId = areaId
    }

    constructor(screenId: Long, areaId : Int, cropParams: ImageCropParams) {
        actionName = "update_image_crop_params"
        kind = IMAGE_CROP
        this.screenId = screenId
        this.areaId = areaId
        payload = cropParams
    }

    override suspend fun apply(data: ProjectData): ProjectData = when (kind) {
        FILTER_CHANGE -> {
            val filterParams = payload as ColorFilters
            // Only these six properties are carried into a new ColorFilters instance, so the area
            // does not hold the caller's payload object.
            val colorFilters = ColorFilters(
                saturate = filterParams.saturate,
                brightness = filterParams.brightness,
                contrast = filterParams.contrast,
                grayscale = filterParams.grayscale,
                huerotate = filterParams.huerotate,
                sepia = filterParams.sepia
            )
            val screens = data.screens.toMutableList()
            // When no screen or area id matches, indexOfFirst gives -1 and the list access throws
            // IndexOutOfBoundsException.
            val screenIndex = screens.indexOfFirst { screen -> screen.id == screenId }
            val screen = screens[screenIndex]

            val areas = screen.areas.toMutableList()
            val areaIndex = areas.indexOfFirst { area -> area.id == areaId }
            val area = areas[areaIndex]

            areas[areaIndex] = area.copy(
                colorFilters = colorFilters,
            )

            screens[screenIndex] = screen.copy(areas = areas)

            data.copy(screens = screens)
        }
        IMAGE_CROP -> {
            val screens = data.screens.toMutableList()
            val screenIndex = screens.indexOfFirst { screen -> screen.id == screenId }
            val screen = screens[screenIndex]

            val areas = screen.areas.toMutableList()
            val areaIndex = areas.indexOfFirst { area -> area.id == areaId }
            val area = areas[areaIndex]

            // Unlike the filter branch, this one stores the crop payload directly without
            // rebuilding it.
            areas[areaIndex] = area.copy(
                imageCropParams = payload as ImageCropParams
            )

            screens[screenIndex] = screen.copy(areas = areas)

            data.copy(screens = screens)

        }
        else -> data
    }
}
