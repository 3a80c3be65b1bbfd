/*
 * Holds the loaded font, theme, text style and color tab states together with the initial font,
 * theme, style and color selections. Every field is nullable, so any part may be absent.
 */
package editor.state

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

import viewstate.ColorViewState
import viewstate.FontTabViewState
import viewstate.TextStyleViewState
import viewstate.ThemeTabViewState

data class OnLoadedTabs(
    val fonTabViewState: FontTabViewState?,
    val themeTabViewState: ThemeTabViewState?,
    val textStyleViewState: TextStyleViewState?,
    val colorViewState: ColorViewState?,
    val initialSelectedPrimaryFont: FontsGeneralData?,
    val initialSelectedSecondaryFont: FontsGeneralData?,
    val initialSelectedTheme: String?,
    val initialSelectedTextStyle: String?,
    val initialSelectedColorList: List<*>?
) : DialogController()
