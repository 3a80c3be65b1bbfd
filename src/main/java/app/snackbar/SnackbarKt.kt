/*
 * Shows a snackbar with the message from the given SnackbarData, padded 16 dp on each side and
 * colored from the theme. Its action slot is filled with content that draws nothing.
 */
package app.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The action slot is filled, but nothing is drawn in it.
 */
val snackbarContent: @Composable () -> Unit = {}

@Composable
fun showSnackbar(modifier: Modifier, snackbarData: SnackbarData) {
    Snackbar(
        modifier = modifier.padding(horizontal = 16.dp),
        action = snackbarContent,
        actionOnNewLine = true,
        containerColor = MaterialTheme.colorScheme.onPrimary,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        content = { Text(snackbarData.visuals.message) },
    )
}
