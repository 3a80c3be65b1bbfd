/*
 * Draws a 16dp icon followed by text in one vertically centred row, 4dp apart, both in the theme's
 * onSurface colour.
 */
package chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A fact about a template: its icon and its text. */
@Composable
fun InfoLabel(modifier: Modifier, text: String, icon: ImageVector, maxLines: Int) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon gets no content description, so accessibility services read only the text
        // beside it.
        Icon(icon, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurface)
        // Text beyond maxLines lines is cut with an ellipsis; Compose requires maxLines to be at
        // least 1.
        Text(text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    }
}
