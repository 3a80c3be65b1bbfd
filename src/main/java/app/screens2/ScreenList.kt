/*
 * State that carries search or filter results, the selected screen if there is one, and the filter
 * that produced the list.
 */
package app.screens2

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import screenfilter.ScreenFilterType

data class ScreenList(
    val screenList: List<Screen>,
    val selectedId: Screen?,
    val selectedScreenFilterType: ScreenFilterType
): ScreenSource {
    override val source: ScreenFilterType
        get() = selectedScreenFilterType
}
