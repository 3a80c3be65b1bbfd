/*
 * Base class for drawable painters. `draw` pushes alpha, color filter and layout direction into
 * the subclass only when they differ from the last applied values. It then narrows the scope's
 * bounds to the requested size, calls `onDraw`, and undoes the bounds change afterwards.
 * Subclasses supply the setters, `onDraw` and the intrinsic size.
 */
package app.painter

import app.color.ColorFilter
import app.draw.DrawScope
import app.draw.ScopeTransform
import app.graphics.GraphicsLayer
import app.ui.density.LayoutDirection

abstract class Painter {

    @JvmField
    var drawLayer: GraphicsLayer? = null

    @JvmField
    var appliedColorFilter: ColorFilter? = null

    @JvmField
    var appliedAlpha: Float = 1.0f

    @JvmField
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(colorFilter: ColorFilter?)

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    fun draw(drawScope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        // The applied alpha starts at 1.0f, so a first draw at full opacity never calls
        // `setAlpha`. Only changes reach the subclass.
        if (appliedAlpha != alpha) {
            setAlpha(alpha)
            appliedAlpha = alpha
        }
        if (appliedColorFilter != colorFilter) {
            setColorFilter(colorFilter)
            appliedColorFilter = colorFilter
        }
        val newLayoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != newLayoutDirection) {
            onLayoutDirectionChanged(newLayoutDirection)
            this.layoutDirection = newLayoutDirection
        }
        // Packed sizes hold the width's float bits in the high 32 bits and the height's in the low 32 bits
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // The bounds are reduced by the gap between the scope's size and the requested size. A
        // 200×100 scope drawing at 150×80 gives offsets of 50 and 20.
        val translateLeft = Float.fromBits((drawScope.sizePacked shr 32).toInt()) - width
        val translateTop = Float.fromBits((drawScope.sizePacked and 0xFFFFFFFFL).toInt()) - height
        (drawScope.drawContext.transform as ScopeTransform).resizeBounds(0.0f, 0.0f, translateLeft, translateTop)
        try {
            // Drawing is skipped for zero alpha or an empty size, but the finally block still
            // reverses the bounds change. The same happens when `onDraw` throws.
            if (alpha > 0.0f && width > 0.0f && height > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            (drawScope.drawContext.transform as ScopeTransform).resizeBounds(-0.0f, -0.0f, -translateLeft, -translateTop)
        }
    }

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(drawScope: DrawScope)
}
