/*
 * Composable covering all the space its parent allows with half-opaque black and centering an
 * indeterminate circular progress indicator.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A spinner over the whole screen that takes its taps while something is made. */
@Composable
fun FullScreenLoader() {
    // An empty click handler with no indication consumes taps without a ripple, so content beneath
    // gets none; remember keeps one interaction source across recompositions.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
            .clickable(remember { MutableInteractionSource() }, null) {},
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator() }
}
