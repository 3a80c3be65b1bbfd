/*
 * Shows the items of an OptionActionViewState in a SelectionDialog bottom sheet and draws nothing
 * while the state is hidden. Each item's label goes in its header row, and a checkbox shows
 * whether it is selected. Clicks, check changes and dismissal go straight to the caller's lambdas.
 */
package app.options

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.BottomSheetItem
import app.genai.util.SelectionDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionActionBottomSheet(
    modifier: Modifier = Modifier,
    state: OptionActionViewState,
    onDismissRequest: () -> Unit,
    onItemClick: (BottomSheetItem) -> Unit,
    onItemCheckChange: (BottomSheetItem) -> Unit
) {
    // Returning early keeps the dialog and its sheet state out of composition until isVisible
    // becomes true.
    if (!state.isVisible) return

    SelectionDialog(
        modifier = modifier,
        items = state.items,
        onItemClick = onItemClick,
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        headerContent = { item, isSelected -> Row(modifier = Modifier.fillMaxWidth()) { Text(item.getLabel()) } },
        itemContent = { item, isSelected -> Row(modifier = Modifier.fillMaxWidth()) { } },
        content = { item, isSelected ->
            Checkbox(checked = isSelected, onCheckedChange = { onItemCheckChange(item) })
        }
    )
}
