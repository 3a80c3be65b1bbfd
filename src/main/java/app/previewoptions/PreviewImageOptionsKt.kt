/*
 * Shows a modal item picker sheet, built with AppUtils.itemPickerDialog, only while
 * state.isVisible is true. Tapping an item launches a coroutine that first calls onDismissRequest
 * and then passes the item to onItemClick. Dismissing the sheet by other means calls only
 * onDismissRequest.
 */
package app.previewoptions

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.common.AppUtils
import kotlinx.coroutines.launch
import preview.SheetItem

/**
 * Kept at top level so the same drag handle lambda is passed on every recomposition.
 */
private val sheetContent: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewImageOptionsSheet(
    modifier: Modifier = Modifier,
    state: PreviewImageOptionsBottomSheetState,
    onDismissRequest: () -> Unit,
    onItemClick: (SheetItem) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Because the sheet state is remembered inside this branch, hiding the sheet discards it, and
    // the sheet opens fully expanded each time it reappears.
    if (state.isVisible) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on all three captured values, so the handler is rebuilt only when one of them
        // changes.
        val handleItemClick: (SheetItem) -> Unit = remember(onDismissRequest, scope, onItemClick) {
            { item ->
                scope.launch {
                    onDismissRequest()
                    onItemClick(item)
                }
            }
        }
        AppUtils.itemPickerDialog(
            modifier = modifier,
            state = state.options,
            handler = handleItemClick,
            scope = sheetState,
            content = sheetContent,
            onDismissRequest = onDismissRequest,
        )
    }
}
