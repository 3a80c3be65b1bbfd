/*
 * Builds a composable modifier that draws a scrollbar thumb through ShimmerDrawer. Its alpha
 * animates from the ScrollState's scrolling flag.
 */
package ui.shimmer

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ShimmerModifier(
    private val config: ScrollState,
    private val startOffset: Dp,
    private val verticalOffset: Dp,
    private val size: Dp,
    private val color: Color
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(
        currentModifier: Modifier
    ): Modifier {
        // Alpha rises to 0.7 within 150 ms when scrolling starts and fades to 0 over 700 ms after
        // it stops. The drawer gets the State itself rather than its value, so it reads the
        // current alpha at draw time.
        val alpha = animateFloatAsState(
            targetValue = if (config.isScrollInProgress) 0.7f else 0.0f,
            animationSpec = tween(
                durationMillis = if (config.isScrollInProgress) 150 else 700
            )
        )
        // The drawer is cached until the state, the animation or a dimension changes
        val drawer = remember(config, alpha, startOffset, verticalOffset, size, color) {
            ShimmerDrawer(config, startOffset, verticalOffset, size, color, alpha)
        }
        return currentModifier.drawWithContent(drawer)
    }
}
