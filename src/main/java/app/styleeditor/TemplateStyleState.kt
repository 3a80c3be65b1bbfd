package app.styleeditor

import com.caltetix.feature.redwoodtemplatestyle.model.ColorItem
import com.caltetix.feature.redwoodtemplatestyle.model.FontRole
import com.caltetix.feature.redwoodtemplatestyle.model.QualityMenuState
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel

/**
 * The template style editor's state (StyleEditorScreen): the template's looks and text styles with
 * the ones chosen, its fonts (the template's and the user's; a project with fonts has the primary
 * and secondary chosen) and the font dialog's role, its colour presets and the project's colours with
 * the colour dialog, the render quality menu, whether it loads or saves, and whether anything
 * changed since it opened.
 */
data class TemplateStyleState(
    val showLoading: Boolean = true,
    val themes: List<ThemeTransTextModel> = emptyList(),
    val selectedTheme: String? = null,
    val textStyles: List<ThemeTransTextModel> = emptyList(),
    val selectedTextStyle: String? = null,
    val hasFonts: Boolean = false,
    val libraryFonts: List<FontsGeneralData> = emptyList(),
    val uploadedFonts: List<FontsGeneralData> = emptyList(),
    val primaryFont: FontsGeneralData? = null,
    val secondaryFont: FontsGeneralData? = null,
    val fontDialogRole: FontRole? = null,
    val colorPresets: List<List<String>> = emptyList(),
    val colors: List<ColorItem> = emptyList(),
    val customColorDialog: Pair<Int, ColorItem>? = null,
    val qualityMenuState: QualityMenuState? = null,
    val hasChanges: Boolean = false,
)
