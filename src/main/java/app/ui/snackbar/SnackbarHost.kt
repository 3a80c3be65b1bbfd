/*
 * Renders a Snackbar's message as a Material 3 Snackbar, inset 16 dp on each side, with the
 * theme's colorScheme.b as container color and colorScheme.i as content color.
 */
package app.ui.snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object SnackbarHost {
    @Composable
    fun snackbarContent(
        modifier: Modifier = Modifier, snackbarData: SnackbarData
    ) {

        Snackbar(
            modifier = modifier.padding(horizontal = 16.dp),
            action = {},
            actionOnNewLine = true,
            containerColor = MaterialTheme.colorScheme.b,
            contentColor = MaterialTheme.colorScheme.i
        ) {
            // Only visuals.message is drawn; any action label or dismiss action held in
            // snackbarData is not shown here.
            Text(snackbarData.visuals.message)
        }
    }

}
