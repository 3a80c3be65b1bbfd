/*
 * Provides one Drawable with two modes chosen by constructor. It either paints a repeating
 * two-colour checkerboard through a shader paint, or forwards drawing and outline queries to the
 * background drawables of an ActionBarContainer. Field a records the mode and b holds the Paint or
 * the container, and each override switches on a before casting b.
 */
package o

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ActionBarContainer
import checkerboard.CheckerboardSpec

class a_2 : Drawable {
    @JvmField
    val a: Int

    /**
     * Holds a Paint when a is 1 and the container when a is 0; every cast below relies on this
     * pairing.
     */
    @JvmField
    val b: Any

    // Draws a 2x2 checkerboard tile and repeats it as the paint's shader.
    constructor(spec: CheckerboardSpec) : super() {
        a = 1
        b = Paint(1)
        val size = spec.size
        val firstColor = spec.firstColor
        val secondColor = spec.secondColor
        // For size 8 the tile is 16x16. The first colour fills the squares at (0,0) and (8,8),
        // then the rect moves to (0,8) and (8,0) for the second colour.
        val tileSize = size * 2
        val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
        val paint = Paint(1)
        paint.style = Paint.Style.FILL
        val canvas = Canvas(bitmap)
        val rect = Rect(0, 0, size, size)
        paint.color = firstColor
        canvas.drawRect(rect, paint)
        rect.offset(size, size)
        canvas.drawRect(rect, paint)
        paint.color = secondColor
        val negativeSize = -size
        rect.offset(negativeSize, 0)
        canvas.drawRect(rect, paint)
        rect.offset(size, negativeSize)
        canvas.drawRect(rect, paint)
        // REPEAT on both axes tiles the 2x2 pattern over whatever bounds draw fills.
        val mode = Shader.TileMode.REPEAT
        (b as Paint).shader = BitmapShader(bitmap, mode, mode)
    }

    constructor(container: ActionBarContainer) : super() {
        a = 0
        b = container
    }

    private fun a(i: Int) {
    }

    private fun b(filter: ColorFilter?) {
    }

    override fun draw(canvas: Canvas) {
        when (a) {
            0 -> {
                val container = b as ActionBarContainer
                // When M is set, only L is drawn; otherwise J is drawn, and K is drawn over it
                // only if N is also set.
                if (container.M) {
                    val drawable: Drawable? = container.L
                    if (drawable != null) {
                        drawable.draw(canvas)
                    }
                } else {
                    val drawable: Drawable? = container.J
                    if (drawable != null) {
                        drawable.draw(canvas)
                    }
                    val stacked: Drawable? = container.K
                    if (stacked != null && container.N) {
                        stacked.draw(canvas)
                    }
                }
            }
            else -> canvas.drawPaint(b as Paint)
        }
    }

    /**
     * Container mode reports 0 (PixelFormat.UNKNOWN) and checkerboard mode reports -1
     * (PixelFormat.OPAQUE).
     */
    override fun getOpacity(): Int {
        return when (a) {
            0 -> 0
            else -> -1
        }
    }

    override fun getOutline(outline: Outline) {
        when (a) {
            0 -> {
                val container = b as ActionBarContainer
                // The outline follows the same choice as draw, but K never contributes.
                if (container.M) {
                    val split: Drawable? = container.L
                    if (split != null) {
                        split.getOutline(outline)
                    }
                } else {
                    val drawable: Drawable? = container.J
                    if (drawable != null) {
                        drawable.getOutline(outline)
                    }
                }
            }
            else -> super.getOutline(outline)
        }
    }

    /**
     * Alpha and colour filters reach only the checkerboard paint; container mode ignores both.
     */
    override fun setAlpha(alpha: Int) {
        when (a) {
            0 -> {
            }
            else -> (b as Paint).alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        when (a) {
            0 -> {
            }
            else -> (b as Paint).colorFilter = colorFilter
        }
    }
}
