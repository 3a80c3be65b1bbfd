/*
 * Immutable snapshot of style screen data: the style source, the font pair, the visible tabs and
 * the project styles.
 */
package app.style.fonts

import com.lanrovo.videoeditor.data.models.projectdatamodel.Styles
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData

data class StyleViewState(
    val styleData: StyleData,
    val fontPair: FontItemState,
    val tabs: ArrayList<StyleTabItem>,
    val styles: Styles?,
)
