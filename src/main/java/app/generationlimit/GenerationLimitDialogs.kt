/*
 * Shows the concurrent generation limit dialog. showPowerModeDialog wraps
 * GenerationLimitDialogContent in a BasicAlertDialog and passes both callbacks through unchanged.
 * The content shows a title and a subtitle, then a power mode button labelled with the limit when
 * one is given, then an OK button. Pressing the power mode button calls only turnOnPowerMode, so
 * closing the dialog after it is up to the caller's state.
 */
package app.generationlimit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.lanrovo.jalvomex.R
import components.RenderforestButton
import components.RenderforestSecondaryButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPowerModeDialog(
    limit: Int?,
    turnOnPowerMode: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With usePlatformDefaultWidth off, the platform width cap is dropped, so the dialog spans the
    // screen width minus the 16dp horizontal padding added to modifier.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(horizontal = 16.dp),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        GenerationLimitDialogContent(limit, turnOnPowerMode, onDismissRequest)
    }
}

@Composable
fun GenerationLimitDialogContent(
    limit: Int?,
    turnOnPowerMode: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Clip comes before background so the fill follows the extraLarge shape's corners. The padding
    // comes after, so it lies inside the coloured area.
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.extraLarge)
            .background(MaterialTheme.colorScheme.outlineVariant)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.concurrent_generation_limit_title),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge,
        )

        Text(
            text = stringResource(R.string.concurrent_generation_limit_subtitle),
            color = MaterialTheme.colorScheme.surfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )

        // The power mode action is only offered when a limit is known
        if (limit != null) {
            // The extra 16dp top padding adds to the 16dp spacedBy gap, giving 32dp above the
            // button. Inside the null check, limit is smart-cast to Int for the label.
            RenderforestButton(
                modifier = Modifier.padding(top = 16.dp),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 16.dp),
                onClick = turnOnPowerMode,
                content = { GenerationLimitButtonContent(limit) },
            )
        }

        // OK calls the same onDismissRequest that outside taps and back presses trigger through
        // the dialog.
        RenderforestSecondaryButton(
            onClick = onDismissRequest,
            content = { Text(text = stringResource(R.string.ok)) },
        )
    }
}
