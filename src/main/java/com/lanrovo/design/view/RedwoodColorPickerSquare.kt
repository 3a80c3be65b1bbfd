/*
 * Draws a saturation/value square for one hue by multiplying a fixed vertical gradient with a
 * horizontal gradient that ends at the current hue, filling the whole view. setHue changes only
 * the hue entry and invalidates, so the next onDraw rebuilds the horizontal gradient from it.
 */
package com.lanrovo.design.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class RedwoodColorPickerSquare(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val hsv = floatArrayOf(1f, 1f, 1f)
    private var paint: Paint? = null
    private var hueGradient: LinearGradient? = null

    /**
     * Returns the backing HSV array itself, so writes by the caller change what later draws use.
     */
    fun getColor() = hsv

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint == null) {
            paint = Paint()
            // Built only on the first draw, using the height measured at that moment.
            hueGradient =
                LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), -0x1, -0x1000000, Shader.TileMode.CLAMP)

        }
        paint!!.shader = ComposeShader(
            hueGradient!!,
            LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                -0x1,
                Color.HSVToColor(hsv),
                Shader.TileMode.CLAMP
            ),
            PorterDuff.Mode.MULTIPLY
        )
        canvas.drawRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            paint!!
        )
    }

    fun setHue(hue: Float) {
        hsv[0] = hue
        invalidate()
    }
}
