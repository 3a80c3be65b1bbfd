/*
 * Applies several optional style changes in one step: primary and secondary fonts, theme, text
 * style and project colors. Each null argument keeps the project's current value, so one action
 * can change any subset of these.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

data class UpdateStyleAction(
    val primaryFontData: FontsGeneralData?,
    val secondaryFontData: FontsGeneralData?,
    val themeValue: String?,
    val textStyleValue: String?,
    val projectColors: List<String>?,
) : BaseEditAction() {
    override fun getActionName() = "update_style"

    override suspend fun apply(data: ProjectData): ProjectData {
        val updatedData = data.run {
            copy(
                fonts = fonts?.run {
                    copy(selected = selected?.let { currentSelected ->
                        currentSelected.copy(
                            primaryFontInfo = primaryFontData?.run { FontInfo(
                                characterSize = characterSize,
                                id = id,
                                name = postscriptName,
                                path = path
                            ) } ?: currentSelected.primaryFontInfo,
                            secondaryFontInfo = secondaryFontData?.run { FontInfo(
                                characterSize = characterSize,
                                id = id,
                                name = postscriptName,
                                path = path
                            ) } ?: currentSelected.secondaryFontInfo
                        )
                    })
                },
                styles = styles.copy(
                    theme = themeValue ?: styles.theme,
                    textStyle = textStyleValue ?: styles.textStyle
                ),
                projectColors = this@UpdateStyleAction.projectColors ?: data.projectColors
            )
        }

        return updatedData
    }
}
