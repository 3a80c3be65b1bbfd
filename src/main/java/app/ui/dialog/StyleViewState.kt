/*
 * Groups style data, font state, a tab list and optional styles; as a data class it gains value
 * equality and copy().
 */
package app.ui.dialog

import com.lanrovo.videoeditor.data.models.projectdatamodel.Styles
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData

data class StyleViewState(
    val styleData: StyleData,
    val fontPair: FontState,
    val tabs: ArrayList<StyleTabItem>,
    val styles: Styles?
)
