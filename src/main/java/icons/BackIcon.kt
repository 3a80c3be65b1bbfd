/*
 * Draws the auto-mirrored back arrow in white, so it points the other way in right-to-left
 * layouts.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Back, drawn over a template's video. */
@Composable
fun BackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "back", tint = Color.White)
}
