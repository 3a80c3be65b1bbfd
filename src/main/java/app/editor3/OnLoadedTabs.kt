/*
 * Editor option delivering the loaded font, theme, text style and color tab states, plus initial
 * selections: primary and secondary fonts, theme and text style names, and a color list. Every
 * field may be null.
 */
package app.editor3

import app.editor.state.ColorTabViewState
import app.editor.state.FontTabViewState
import app.editor.state.LookStyleItem
import app.editor.state.TextStyleItem
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

internal data class OnLoadedTabs(
    val fonTabViewState: FontTabViewState?,
    val themeTabViewState: LookStyleItem?,
    val textStyleViewState: TextStyleItem?,
    val colorViewState: ColorTabViewState?,
    val initialSelectedPrimaryFont: FontsGeneralData?,
    val initialSelectedSecondaryFont: FontsGeneralData?,
    val initialSelectedTheme: String?,
    val initialSelectedTextStyle: String?,
    val initialSelectedColorList: List<Any>?
) : EditorOption()
