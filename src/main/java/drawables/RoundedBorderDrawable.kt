/*
 * Draws a rounded rectangle filled with one color and outlined in another, sized to the drawable's
 * bounds. onBoundsChange rebuilds the shared path and draw only paints it, so nothing shows until
 * bounds are set. Alpha and color filter changes go to both paints.
 */
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class RoundedBorderDrawable(
    private val strokeWidth: Float,
    private val radius: Float,
    private val color: Int,
    fillColor: Int
) : Drawable() {
    private val fillPaint: Paint = Paint(1).apply {
        style = Paint.Style.FILL
        this.color = fillColor
    }
    private val strokePaint: Paint = Paint(1).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        this.color = color
    }
    private val path: Path = Path()
    private val rect: RectF =
        RectF()

    override fun draw(canvas: Canvas) {
        if (getBounds().isEmpty) {
            return
        }
        // The fill is painted first so that the stroke lies on top of the fill's edge.
        canvas.drawPath(this.path, this.fillPaint)
        canvas.drawPath(this.path, this.strokePaint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val checkBounds = getBounds()
        if (checkBounds.isEmpty) {
            return
        }
        // The stroke is centered on the path, so the rect is inset by half the stroke width to
        // keep the outline inside the bounds. For example, a stroke width of 4 on bounds 0..100
        // gives a rect of 2..98, and the stroke then covers 0..100.
        val hw = this.strokeWidth / 2.0f
        val left = checkBounds.left + hw
        val top = checkBounds.top + hw
        val right = checkBounds.right - hw
        val bottom = checkBounds.bottom - hw
        this.rect.set(left, top, right, bottom)
        this.path.reset()
        this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

}
