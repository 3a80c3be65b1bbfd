/*
 * Shows the export sheet only while state.isVisible. It passes the state's items and loading flag
 * to AppUtils.itemPickerDialog, and draws each item with ExportContentRenderer kind 0, tinted with
 * the caller's current content color.
 */
package app.export

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.AppUtils
import app.compose5.ServiceFactory
import app.resources.stringResource
import app.ui.choice.ChoiceOption
import app.ui.composables.ComposeSlotLambda2
import com.lanrovo.jalvomex.R

/**
 * Shared slot handed to every dialog as its trailing content.
 */
val trailingContent = ComposeSlotLambda2(23)
/**
 * Content that ExportContentRenderer kind 0 draws when an item's model has an icon.
 */
val iconContent = ServiceFactory(3)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportSheet(
    modifier: Modifier = Modifier,
    state: ExportViewState,
    onDismissRequest: () -> Unit,
    onItemClick: (ChoiceOption) -> Unit,
) {
    // When hidden, nothing is composed, so the remembered sheet state is dropped and made again on
    // the next show.
    if (state.isVisible) {
        // Read here because the item lambda below needs the color for its tint.
        val primary = LocalContentColor.current
        // The sheet skips the partial step and opens fully expanded.
        AppUtils.itemPickerDialog(
            modifier = modifier,
            title = stringResource(R.string.export_title),
            items = state.items,
            onItemClick = { onItemClick(it) },
            onDismissRequest = onDismissRequest,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            isLoading = state.isLoading,
            trailingContent = trailingContent,
            renderItemContent = { exportModel: ChoiceOption ->
                ExportContentRenderer(primary, 0).Content(exportModel)
            },
        )
    }
}
