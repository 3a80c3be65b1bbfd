/*
 * Draws a rounded outline inside the drawable's bounds with one stroked paint. setAlpha and
 * setColorFilter change that paint and ask for a redraw, which is how a subclass can fade the
 * frame.
 */
package drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** The selected plan card's background: a rounded frame in the highlight colour. */
open class SelectionDrawable(context: Context) : Drawable() {
    private val density = context.resources.displayMetrics.density
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = 0xFF7B61FF.toInt()
    }
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        // The stroke straddles the path, so insetting by half its width keeps it inside the
        // bounds: at density 3 the 6 px stroke gets a 3 px inset.
        val inset = paint.strokeWidth / 2
        bounds.set(getBounds())
        bounds.inset(inset, inset)
        canvas.drawRoundRect(bounds, 12f * density, 12f * density, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
