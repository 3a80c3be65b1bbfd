/*
 * Draws a full-screen dimming overlay with a single centred up-arrow; it keeps no state and takes
 * no handlers.
 */
package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The hint over the opening page that the next template is a swipe up away. */
@Composable
fun SwipeTutorial() {
    // A black fill at 40 percent alpha dims what lies underneath while leaving it visible, and
    // contentAlignment centres the arrow.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.KeyboardArrowUp, "swipe up", Modifier.size(64.dp), tint = Color.White)
    }
}
