/*
 * Paints an endless checkerboard: a tile of two squares each way is drawn once into a bitmap at
 * construction and repeated by a BitmapShader across whatever the canvas lets it fill. The
 * drawing, the alpha and the colour filter all act on the one paint that holds this shader.
 */
package app.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A tiled checkerboard (the colour picker's background behind a colour's transparency):
 * SwitchingDrawable's mode 1 with the squares of GlAdjustmentProgram's case 8 (two greys), moved
 * out. [size] is a square's side in pixels.
 */
class CheckerboardDrawable(size: Int = 40, color1: Int = -4013374, color2: Int = -789517) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // The tile is two squares wide and high, so with the default size 40 it is 80×80 pixels; a
        // size of zero or less makes createBitmap throw.
        val res = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG)
        fill.style = Paint.Style.FILL
        val canvas = Canvas(res)
        // Traced with size 40: color1 fills (0,0,40,40), then after offset(40,40) fills
        // (40,40,80,80), so it takes the main diagonal; offset(-40,0) and offset(40,-40) then give
        // color2 (0,40,40,80) and (40,0,80,40).
        val rect = Rect(0, 0, size, size)
        fill.color = color1
        canvas.drawRect(rect, fill)
        rect.offset(size, size)
        canvas.drawRect(rect, fill)
        fill.color = color2
        rect.offset(-size, 0)
        canvas.drawRect(rect, fill)
        rect.offset(size, -size)
        canvas.drawRect(rect, fill)
        paint.shader = BitmapShader(res, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    override fun draw(canvas: Canvas) {
        // drawPaint fills the canvas's whole clip rather than getBounds(), and the shader's tiles
        // start from the canvas origin.
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
