/*
 * Draws a full-height vertical line whose x is read from a shared float holder on each call, so
 * updating that holder moves the line without rebuilding this function.
 */
package app.render2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Draws a vertical line at [lineX] over the full height of the canvas.
 */
class CanvasDrawLambda(
    val strokeWidth: Dp,
    val lineX: Ref.FloatRef,
    val color: Color,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val drawScope = arg as DrawScope
        // Converting Dp to pixels needs the scope's density, hence the with block.
        val value = with(drawScope) { strokeWidth.toPx() }
        drawScope.drawLine(start = Offset(x = lineX.element, y = 0.0f),
            end = Offset(x = lineX.element, y = drawScope.size.height), color = color,
            strokeWidth = value)
        return Unit
    }
}
