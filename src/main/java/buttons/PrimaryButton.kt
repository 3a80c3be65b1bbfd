/*
 * Passes the click handler, modifier and row content straight to Material 3's Button, adding no
 * styling of its own.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen's main action. */
@Composable
fun PrimaryButton(modifier: Modifier, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = modifier, content = content)
}
