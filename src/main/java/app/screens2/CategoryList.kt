/*
 * State that holds the scene categories to browse, and reports the filter it was built for as its
 * source.
 */
package app.screens2

import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import screenfilter.ScreenFilterType

data class CategoryList(
    val categoryList: List<SceneData>,
    val selectedScreenFilterType: ScreenFilterType
): ScreenSource {
    override val source: ScreenFilterType
        get() = selectedScreenFilterType
}
