/*
 * Centres a popup horizontally on its anchor and raises it yOffset above the anchor, clamped to
 * the window, then publishes through shared state where the anchor centre lies inside the popup.
 * Each calculatePosition call writes offsetState and sets visibleState to true.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class AnchoredPositionProvider(
    private val density: Density,
    private val offsetState: MutableIntState,
    private val yOffset: Dp,
    private val visibleState: MutableState<Boolean>
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offsetPx = with(density) { yOffset.roundToPx() }
        val centeredX = anchorBounds.center.x - popupContentSize.width / 2
        // Floored at 0 so coerceIn gets a valid range when the popup is wider than the window.
        val maxStartX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val clampedX = centeredX.coerceIn(0, maxStartX)
        // With an anchor centre of 20 and a 100 px popup, centredX of -30 clamps to 0, so the
        // offset is 20.
        val labelOffset = anchorBounds.center.x - clampedX
        offsetState.intValue = labelOffset
        visibleState.value = true
        val popupTopY = anchorBounds.top - popupContentSize.height - offsetPx
        val clampedY = popupTopY.coerceAtLeast(0)
        return IntOffset(clampedX, clampedY)
    }
}
