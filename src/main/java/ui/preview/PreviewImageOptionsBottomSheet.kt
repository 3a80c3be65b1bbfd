/*
 * Shows a modal bottom sheet of preview-image options while the state is visible, sending taps and
 * dismissal back to the caller through callbacks.
 */
package ui.preview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.genai.util.GenAiStyleUtils
import app.quality.QualityComposables
import videooptions.OptionItem
import videooptions.OptionItemClickHandler

object PreviewImageOptionsBottomSheet {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showOptionsSheet(
        modifier: Modifier = Modifier,
        state: PreviewImageOptionsBottomSheetState,
        onDismissRequest: () -> Unit,
        onItemClick: (OptionItem) -> Unit,
    ) {
        // Remembered outside the visibility check, so the same scope outlives the sheet being
        // shown and hidden; it is handed to the click handler.
        val scope = rememberCoroutineScope()
        // While hidden nothing is composed, so the sheet state below is created anew each time the
        // sheet appears.
        if (state.isVisible) {
            // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            GenAiStyleUtils.SelectionDialog(
                options = state.options,
                onItemClick = OptionItemClickHandler(scope, onDismissRequest, onItemClick, 1),
                onDismiss = onDismissRequest,
                sheetState = sheetState,
                sheetContent = sheetContentHolder,
                modifier = modifier,
            )
        }
    }

    /**
     * Held in a property so the same sheetContent lambda is passed on every recomposition.
     */
    val sheetContentHolder: @Composable () -> Unit = {
        QualityComposables.GetLayoutObserver()
    }

}
