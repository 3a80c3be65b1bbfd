/*
 * Draws up to three layers on a Canvas, each gated on the one before it. First comes a 1dp rounded
 * border around the whole area. Next is a 2dp outline around the range that starts at offsetX and
 * spans width pixels. Last is a 2dp-wide vertical marker at glowFactor of that range. The early
 * returns skip the range outline when width is not positive, and skip the marker unless glow is
 * set, glowFactor is above zero and visibleState is false.
 */
package app.zenrevel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws the outer border, the selected range outline and, while not hidden, the position marker. */
class OutlineDrawer(
    private val shadowColor: Color,
    private val width: Double,
    private val strokeColor: Color,
    private val offsetX: Double,
    private val glow: Boolean,
    private val glowFactor: Double,
    private val glowColor: Color,
    private val visibleState: MutableState<Boolean>
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        with(d) {
            val strip = 1.dp.toPx()
            // Strokes are centered on the path, so insetting by half the stroke and shrinking the
            // size by the full stroke keeps the border inside the canvas bounds.
            val halfStrip = strip / 2.0f
            val shadowTopLeft = Offset(halfStrip, halfStrip)
            val shadowWidth = size.width - strip
            val shadowHeight = size.height - strip
            val shadowSize = Size(shadowWidth, shadowHeight)
            val shadowRadiusPx = 8.dp.toPx()
            val shadowCr = CornerRadius(shadowRadiusPx, shadowRadiusPx)
            val shadowStroke = Stroke(width = strip)
            drawRoundRect(
                color = shadowColor,
                topLeft = shadowTopLeft,
                size = shadowSize,
                cornerRadius = shadowCr,
                style = shadowStroke
            )
            if (width <= 0.0) return
            val whiteStrip = 2.dp.toPx()
            val left = offsetX.toFloat()
            val whiteHalf = whiteStrip / 2.0f
            val whiteTopLeft = Offset(left + whiteHalf, whiteHalf)
            val whiteW = width.toFloat() - whiteStrip
            // A range narrower than the 2dp stroke would give a negative size. If 2dp is 4px, a
            // width of 3px gives -1, which is drawn as 0.
            val whiteW2 = if (whiteW < 0f) 0f else whiteW
            val whiteHeight = size.height - whiteStrip
            val whiteSize = Size(whiteW2, whiteHeight)
            val whiteRadiusPx = 8.dp.toPx()
            val whiteCr = CornerRadius(whiteRadiusPx, whiteRadiusPx)
            val whiteStroke = Stroke(width = whiteStrip)
            drawRoundRect(
                color = strokeColor,
                topLeft = whiteTopLeft,
                size = whiteSize,
                cornerRadius = whiteCr,
                style = whiteStroke
            )
            if (!glow) return
            if (!(glowFactor > 0.0)) return
            if (visibleState.value) return
            // The marker is centered on its position. With offsetX 10, width 200 and glowFactor
            // 0.5, the bar starts 1dp left of x 110 and is inset 2dp from the top and bottom.
            val xAnim = left + (glowFactor * width).toFloat() - 1.dp.toPx()
            val glowTopLeft = Offset(xAnim, 2.dp.toPx())
            val glowSize = Size(2.dp.toPx(), size.height - 4.dp.toPx())
            val glowRadiusPx = 1.dp.toPx()
            val glowCr = CornerRadius(glowRadiusPx, glowRadiusPx)
            drawRoundRect(
                color = glowColor,
                topLeft = glowTopLeft,
                size = glowSize,
                cornerRadius = glowCr
            )
        }
    }
}
