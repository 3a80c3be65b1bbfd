/*
 * Applies one of nine edits to a single screen, picked by actionType, and returns a new
 * ProjectData whose screen list is a changed copy. The meaning of value depends on the type: a
 * duration, a lower-third start or duration, a text position, a target index, or an area id. Each
 * branch finds the screen by screenId, rebuilds it with copy and puts it back in the copied list;
 * only the move branch passes the list through withScreenIndices, since it alone reorders screens.
 * A screenId or area id with no match leaves an index of -1, and the following list access throws
 * IndexOutOfBoundsException.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams.Companion.resetTransform
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import imagecrop.fillCropParams
import imagecrop.fitCropParams
import app.analytics.withScreenIndices

internal class ScreenPropertyAction(
    private val screenId: Long,
    private val value: Int,
    private val actionType: Int
) : BaseEditAction() {

    /**
     * Evaluated at construction, so a CHANGE_TEXT_POSITION action whose value is outside 1..5
     * throws IllegalArgumentException before it can be performed. Every code without its own
     * branch, CHANGE_LOWER_THIRD_DURATION included, gets the lower-third duration name.
     */
    private val actionName: String = when (actionType) {
        CHANGE_DURATION -> "change_screen_duration"
        CHANGE_TEXT_POSITION -> {
            require(value in 1..5)
            "change_text_position"
        }
        SET_IMAGE_FIT -> "set_image_fit"
        SET_IMAGE_FILL -> "set_image_fill"
        REMOVE_VIDEO -> "remove_video"
        REMOVE_IMAGE -> "remove_image"
        MOVE_SCREEN -> "move_screen"
        CHANGE_LOWER_THIRD_START -> "change_lower_third_start"
        else -> "change_lower_third_duration"
    }

    /**
     * The codes are not declared in numeric order; both apply and the name lookup switch on these
     * numbers, so each code must stay distinct.
     */
    companion object {
        const val CHANGE_DURATION = 2
        const val CHANGE_TEXT_POSITION = 3
        const val SET_IMAGE_FIT = 8
        const val SET_IMAGE_FILL = 7
        const val REMOVE_VIDEO = 6
        const val REMOVE_IMAGE = 5
        const val MOVE_SCREEN = 4
        const val CHANGE_LOWER_THIRD_DURATION = 0
        const val CHANGE_LOWER_THIRD_START = 1
    }

    override fun getActionName(): String = actionName

    override suspend fun apply(data: ProjectData): ProjectData {
        return when (actionType) {

            CHANGE_DURATION -> {
                // toMutableList builds a new list, so the caller's screens list stays untouched
                // and only the returned ProjectData carries the change.
                val modifiedScreens = data.screens.toMutableList()
                val index = modifiedScreens.indexOfFirst { it.id == screenId }

                // value is an Int, so any duration set this way is a whole number converted to
                // Double.
                modifiedScreens[index] = modifiedScreens[index].copy(
                    duration = value.toDouble()
                )

                data.copy(screens = modifiedScreens)
            }

            // The same lookup as CHANGE_DURATION, but value becomes lowerThirdDuration.
            CHANGE_LOWER_THIRD_DURATION -> {
                val modifiedScreens = data.screens.toMutableList()
                val index = modifiedScreens.indexOfFirst { it.id == screenId }

                modifiedScreens[index] = modifiedScreens[index].copy(
                    lowerThirdDuration = value
                )

                data.copy(screens = modifiedScreens)
            }

            // The lower-third start is kept in the screen's lowerThirdStart field.
            CHANGE_LOWER_THIRD_START -> {
                val modifiedScreens = data.screens.toMutableList()
                val index = modifiedScreens.indexOfFirst { it.id == screenId }

                modifiedScreens[index] = modifiedScreens[index].copy(
                    lowerThirdStart = value
                )

                data.copy(screens = modifiedScreens)
            }

            CHANGE_TEXT_POSITION -> {
                val modifiedScreens = data.screens.toMutableList()
                val index = modifiedScreens.indexOfFirst { it.id == screenId }
                val currentScreen = modifiedScreens[index]

                // Checks the position already stored, not the new one; the new value was checked
                // against 1..5 when actionName was built, so both must lie in that range or the
                // action throws.
                require(currentScreen.iconAdjustable in 1..5)

                modifiedScreens[index] = currentScreen.copy(iconAdjustable = value)

                data.copy(screens = modifiedScreens)
            }

            MOVE_SCREEN -> {
                var indexToRemove = -1
                val modifiedScreens = data.screens.toMutableList()

                for ((i: Int, screen: Screen) in modifiedScreens.withIndex()) {
                    if (screen.id == screenId) {
                        indexToRemove = i
                        break
                    }
                }

                // value is the destination index in the list after removal: moving A in [A, B, C,
                // D] with value 2 gives [B, C, D], then [B, C, A, D]; value must run from 0 to the
                // original size minus one.
                val movedScreen: Screen = modifiedScreens.removeAt(indexToRemove)
                modifiedScreens.add(value, movedScreen)

                // Positions changed, so the indices are reapplied here; the other branches keep
                // screen order and skip this step.
                data.copy(screens = modifiedScreens.withScreenIndices())
            }

            // In this branch and the three after it, value is an area id, not a screen property.
            REMOVE_IMAGE -> {
                var screenIdx = -1
                val modifiedScreens = data.screens.toMutableList()

                for ((i: Int, screen: Screen) in modifiedScreens.withIndex()) {
                    if (screen.id == screenId) {
                        screenIdx = i
                        break
                    }
                }

                val modifiedScreen: Screen = modifiedScreens[screenIdx]

                val areas = modifiedScreen.areas.toMutableList()
                var imgIdx = -1
                for ((i: Int, area: Area) in areas.withIndex()) {
                    if (area.id == value) {
                        imgIdx = i
                        break
                    }
                }
                // Clears the media reference but keeps the area itself; image crop params are
                // reset rather than dropped, and stay null if they were null.
                areas[imgIdx] = areas[imgIdx].copy(
                    localUri = null,
                    value = "",
                    fileName = null,
                    imageCropParams = areas[imgIdx].imageCropParams?.resetTransform()
                )
                modifiedScreens[screenIdx] = modifiedScreen.copy(areas = areas)

                data.copy(screens = modifiedScreens)
            }

            REMOVE_VIDEO -> {
                var screenIdx = -1
                val modifiedScreens = data.screens.toMutableList()

                for ((i: Int, screen: Screen) in modifiedScreens.withIndex()) {
                    if (screen.id == screenId) {
                        screenIdx = i
                        break
                    }
                }

                val modifiedScreen: Screen = modifiedScreens[screenIdx]

                val areas = modifiedScreen.areas.toMutableList()
                var videoIdx = -1
                for ((i: Int, area: Area) in areas.withIndex()) {
                    if (area.id == value) {
                        videoIdx = i
                        break
                    }
                }

                // Unlike image removal, the video crop params are dropped entirely instead of
                // reset.
                areas[videoIdx] = areas[videoIdx].copy(
                    localUri = null,
                    value = "",
                    fileName = null,
                    videoCropParams = null
                )
                modifiedScreens[screenIdx] = modifiedScreen.copy(areas = areas)

                data.copy(screens = modifiedScreens)
            }

            SET_IMAGE_FILL -> {
                var screenIdx = -1
                val modifiedScreens = data.screens.toMutableList()

                for ((i: Int, screen: Screen) in modifiedScreens.withIndex()) {
                    if (screen.id == screenId) {
                        screenIdx = i
                        break
                    }
                }

                val modifiedScreen: Screen = modifiedScreens[screenIdx]
                val areas = modifiedScreen.areas.toMutableList()
                var imgIdx = -1
                for ((i: Int, area: Area) in areas.withIndex()) {
                    if (area.id == value) {
                        imgIdx = i
                        break
                    }
                }

                // Fill needs existing crop params for their width and height; an area without them
                // throws IllegalArgumentException with this message.
                val params = areas[imgIdx].imageCropParams
                    ?: throw IllegalArgumentException("Image crop params are null")
                val (w, h) = params.width to params.height
                // The new params come from fillCropParams on the area itself, given the stored
                // width and height.
                areas[imgIdx] = areas[imgIdx].copy(
                    imageCropParams = areas[imgIdx].fillCropParams(w, h)
                )

                modifiedScreens[screenIdx] = modifiedScreen.copy(areas = areas)
                data.copy(screens = modifiedScreens)
            }

            else -> {
                // SET_IMAGE_FIT
                var screenIdx = -1
                // Any actionType not matched above, not only SET_IMAGE_FIT, runs this fit branch.
                val modifiedScreens = data.screens.toMutableList()

                for ((i: Int, screen: Screen) in modifiedScreens.withIndex()) {
                    if (screen.id == screenId) {
                        screenIdx = i
                        break
                    }
                }

                val modifiedScreen: Screen = modifiedScreens[screenIdx]
                val areas = modifiedScreen.areas.toMutableList()
                var imgIdx = -1
                for ((i: Int, area: Area) in areas.withIndex()) {
                    if (area.id == value) {
                        imgIdx = i
                        break
                    }
                }

                // Same null check and width and height read as the fill branch; only the call to
                // fitCropParams differs.
                val params = areas[imgIdx].imageCropParams
                    ?: throw IllegalArgumentException("Image crop params are null")
                val (w, h) = params.width to params.height
                areas[imgIdx] = areas[imgIdx].copy(
                    imageCropParams = areas[imgIdx].fitCropParams(w, h)
                )

                modifiedScreens[screenIdx] = modifiedScreen.copy(areas = areas)
                data.copy(screens = modifiedScreens)
            }
        }
    }
}
