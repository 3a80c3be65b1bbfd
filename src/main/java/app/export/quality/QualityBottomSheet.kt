/*
 * Shows the quality picker as a bottom sheet only while state.isVisible is true, titled with the
 * selected option's string and listing state.items. The sheet state is remembered inside that
 * condition, so hiding the sheet discards it. Showing it again builds a fresh state that skips the
 * partially expanded stop.
 */
package app.export.quality

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import picker.ItemPickerDialog

val style: @Composable () -> Unit = {
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showQualitySheet(
    modifier: Modifier,
    state: QualitySheetState,
    onDismissRequest: () -> Unit,
    onItemClick: (Any?) -> Unit,
) {
    if (state.isVisible) {
        ItemPickerDialog(
            modifier = modifier,
            title = stringResource(state.selected.title),
            items = state.items,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onItemClick = { onItemClick(it) },
            onDismissRequest = onDismissRequest,
            overlayContent = style
        )
    }
}
