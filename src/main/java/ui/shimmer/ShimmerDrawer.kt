/*
 * Draws the wrapped content first, then a rounded scrollbar thumb over its right edge. The thumb
 * is sized and placed from a ScrollState and faded by an alpha State.
 */
package ui.shimmer

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class ShimmerDrawer(
    private val config: ScrollState,
    private val startOffset: Dp,
    private val verticalOffset: Dp,
    private val size: Dp,
    private val color: Color,
    private val alphaState: State<Float>
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        val size = scope.size
        scope.drawContent()

        // The thumb is drawn while scrolling, or while alpha is still fading out, and only when
        // the content can scroll. The maxValue > 0 check also keeps the division below from
        // dividing by zero.
        if ((config.isScrollInProgress || alphaState.value > 0.0f) && config.maxValue > 0) {
            with(scope) {
                val height = size.height
                // Thumb length is the visible share of the total content times the height, but
                // never shorter than startOffset. For example, height 1000 px and maxValue 3000
                // give 250 px, and scroll value 1500 places the top at (1000 − 250) × 0.5 = 375
                // px.
                val thumbLengthPx = maxOf(
                    height / (config.maxValue + height) * height,
                    startOffset.toPx()
                )
                val scrollPx = (height - thumbLengthPx) * (config.value.toFloat() / config.maxValue.toFloat())
                val topLeft = Offset(size.width - verticalOffset.toPx(), scrollPx)
                val thumbSize = Size(verticalOffset.toPx(), thumbLengthPx)
                val alpha = alphaState.value
                // The local size shadows the field, so the Dp field used as the corner radius is
                // reached through this@ShimmerDrawer.
                val radiusPx = this@ShimmerDrawer.size.toPx()
                val radiusXy = CornerRadius(radiusPx, radiusPx)

                drawRoundRect(
                    color = color,
                    topLeft = topLeft,
                    size = thumbSize,
                    cornerRadius = radiusXy,
                    alpha = alpha
                )
            }
        }
    }
}
