/*
 * Shows the state's options in a modal selection sheet only while the state is visible; picking an
 * item reports it, then asks for dismissal after a short pause.
 */
package videooptions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.genai.util.GenAiStyleUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val SheetContentLambda: @Composable (VideoOptionsSheetState) -> Unit =
    { state: VideoOptionsSheetState ->
        OptionsBottomSheetListSection(state.options)
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoOptionsBottomSheet(
    modifier: Modifier = Modifier,
    state: VideoOptionsSheetState,
    onDismissRequest: () -> Unit,
    onItemClick: (OptionKind) -> Unit
) {
    // The remembered scope lasts while this composable stays in composition, so the delayed
    // dismissal launched from onSelect survives recompositions.
    val scope = rememberCoroutineScope()
    if (state.isVisible){
        // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        GenAiStyleUtils.SelectionDialog(
            modifier = modifier,
            items = state.options,
            onSelect = {
                scope.launch {
                    onItemClick(it)
                    // Waiting one second keeps the sheet open briefly after the click before
                    // onDismissRequest runs.
                    delay(1000L)
                    onDismissRequest()
                }
            },
            onDismiss = onDismissRequest,
            sheetState = sheetState,
            itemContent = SheetContentLambda
        )
    }
}
