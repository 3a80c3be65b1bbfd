/*
 * Produces a full-height rectangular outline whose left and right edges are fractions of the
 * width.
 */
package app.ui.widget

import app.ui.density.Density
import app.ui.geometry.RectF2
import app.ui.geometry.SizeValue
import app.ui.graphics.Brush
import app.ui.graphics.Color2
import app.ui.graphics.Outline

class FractionalShape(
    val widthFraction: Float,
    val heightFraction: Float,
) : Brush {
    override fun createOutline(
        size: Long,
        layoutDirection: app.ui.density.LayoutDirection,
        density: Density
    ): Color2 {
        // With width 100, widthFraction 0.2 and heightFraction 0.6, the rect spans 20..60; left is
        // capped at width minus 1 and right is floored at 1.
        val left = (SizeValue.width(size) * widthFraction).coerceAtMost(SizeValue.width(size) - 1f)
        val right = (SizeValue.width(size) * heightFraction).coerceAtLeast(1f)
        return Outline(
            RectF2(left, 0f, right, SizeValue.height(size))
        )
    }
}
