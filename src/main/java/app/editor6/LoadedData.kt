/*
 * Carries one FontDataLoader result: the resolved tab and its fonts, project status, initial and
 * chosen fonts, and signed-in flag.
 */
package app.editor6

import app.network2.ProjectStatus
import com.lanrovo.redwood.toolbox.model.FontResponse
import fonts.FontType as FontTab

data class LoadedData(
    val list: ArrayList<FontResponse>,
    val status: ProjectStatus,
    val initialFont: FontResponse?,
    val selectedFont: FontResponse?,
    val selectedFontTab: FontTab,
    val isSignedIn: Boolean
)
