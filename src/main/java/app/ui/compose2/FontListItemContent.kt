/*
 * Renders one font row from the font at index, passing on its thumbnail, name, whether it is
 * selected, and how many items the active list holds.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import app.editor.state.FontDialogState
import app.common.CollectionUtils

@Composable
internal fun FontListItemContent(
    index: Int,
    items: List<FontsGeneralData>,
    item: FontDialogState,
    action: (FontsGeneralData, FontDialogState) -> Unit,
    viewType: Int
) {
    val font = items[index]
    // View type 0 lists uploaded fonts, any other the font library
    val fontList = if (viewType == 0) item.uploadedFontList else item.fontLibraryList
    val selected = font.id == item.selectedFontId
    // The handler is remembered per action, font and state, so recomposition reuses it. It gets 0
    // for uploaded fonts and 1 otherwise.
    val onClick = remember(action, font, item) { OnSelectFont(action, font, item, if (viewType == 0) 0 else 1) }
    icon(index, font.thumbnail, font.name ?: "", CollectionUtils.itemCount(fontList), selected, onClick)
}
