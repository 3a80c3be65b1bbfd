/*
 * Renders a credits dialog as a Material 3 basic alert dialog whose texts and optional buttons
 * come from a GalbeNexDialogState. GalbeNexDialog owns the dialog window and its dismissal, and
 * passes the state and three click callbacks to dialogContent. dialogContent lays out the title,
 * the message and up to three full-width buttons in a centered column. The state's nullable button
 * label and its boolean flag decide which of the two outlined buttons appear, while the text
 * button at the bottom is always shown.
 */
package creditsdialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import components.AppOutlinedButton
import components.AppTextButton

@Composable
fun dialogContent(
    state: GalbeNexDialogState,
    onGenerateWithExtraScenes: () -> Unit,
    onOpenPaywall: () -> Unit,
    onTryFreeTemplates: () -> Unit,
) {
    // The context is read once here because every ResourceText and UiText below needs it to
    // resolve into a string.
    val context = LocalContext.current
    // Clipping comes before the background so the surface color is cut to the extra-large shape,
    // and padding comes last so it sits inside the colored area.
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.extraLarge)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null result from asString falls back to an empty string, so the Text is still laid out
        // and keeps its slot in the column.
        Text(
            text = state.title.asString(context) ?: "",
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )

        Text(
            text = state.message.asString(context) ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        // This button appears only when the state has a label. Its extra 16 dp top padding adds to
        // the column's 16 dp spacing and sets the buttons apart from the text.
        state.generateButtonTitle?.let { title ->
            AppOutlinedButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = onOpenPaywall,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) { Text(text = title.asString(context) ?: "") }
        }

        if (state.isFreeTemplateOptionAvailable) {
            // The top gap is only needed when no generate button sits above
            AppOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (state.generateButtonTitle != null) 0.dp else 16.dp),
                onClick = onTryFreeTemplates,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) { titleLambda() }
        }

        // Unlike the two outlined buttons, this one has no condition and no border.
        AppTextButton(modifier = Modifier.fillMaxWidth(), onClick = onGenerateWithExtraScenes) { buttonLambda() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalbeNexDialog(
    modifier: Modifier,
    state: GalbeNexDialogState,
    onDismissRequest: () -> Unit,
    onOpenPaywall: () -> Unit,
    onGenerateWithExtraScenes: () -> Unit,
    onTryFreeTemplates: () -> Unit,
) {
    // Turning off the platform default width lets the dialog span the screen, less the 16 dp side
    // padding added to the caller's modifier.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(horizontal = 16.dp),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The arguments are positional and follow dialogContent's parameter order, which differs
        // from this function's order. All three callbacks share the () -> Unit type, so a swap
        // here would compile and rewire the buttons without any error.
        dialogContent(state, onGenerateWithExtraScenes, onOpenPaywall, onTryFreeTemplates)
    }
}
