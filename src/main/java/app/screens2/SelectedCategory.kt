/*
 * State for one opened category: its scene data, an optional selected screen and the active
 * filter, which serves as its source.
 */
package app.screens2

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import screenfilter.ScreenFilterType

data class SelectedCategory(
    val sceneData: SceneData,
    val selectedScreen: Screen?,
    val selectedScreenFilterType: ScreenFilterType
): ScreenSource {
    override val source: ScreenFilterType
        get() = selectedScreenFilterType
}
