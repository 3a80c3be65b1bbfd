/*
 * Shows a screen's heading as full-width headline text in the theme's on-surface colour, padded
 * 16dp at the sides and 12dp above and below.
 */
package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The title at the top of a main tab's screen. */
@Composable
fun ScreenTitle(modifier: Modifier, title: String) {
    // fillMaxWidth comes before padding, so the padding is taken inside the full width.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineMedium,
    )
}
