/*
 * Paints the saturation/value square for one hue. A horizontal white-to-hue gradient is multiplied
 * by a vertical white-to-black one, so the top-left corner is white, the top-right is the pure hue
 * and the bottom edge is black. setHue changes only hsv[0] and invalidates, and onDraw rebuilds
 * the horizontal gradient on every draw.
 */
package com.lanrovo.design.view.colorpicker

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

class ColorPickerSquare(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var valueGradient: LinearGradient? = null
    private var paint: Paint? = null
    /**
     * Saturation and value stay at 1, so the right edge is the fully saturated hue.
     */
    private val hsv = floatArrayOf(1f, 1f, 1f)

    /**
     * Returns the live array, not a copy.
     */
    fun getColor(): FloatArray {
        return hsv
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Paint and the vertical gradient are built once, using the height measured at the first
        // draw.
        if (paint == null) {
            paint = Paint()
            valueGradient = LinearGradient(
                0f, 0f, 0f,
                measuredHeight.toFloat(), Color.WHITE,
                Color.BLACK, Shader.TileMode.CLAMP
            )
        }

        val colorGradient = LinearGradient(
            0f, 0f, measuredWidth.toFloat(), 0f,
            Color.WHITE,
            Color.HSVToColor(hsv), Shader.TileMode.CLAMP
        )

        paint!!.shader = ComposeShader(
            valueGradient!!, colorGradient,
            PorterDuff.Mode.MULTIPLY
        )

        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint!!)
    }

    fun setHue(hue: Float) {
        hsv[0] = hue
        invalidate()
    }
}
