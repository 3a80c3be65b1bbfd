/*
 * Draws a row of vertical tick marks centered on the view's mid-height, spaced evenly across the
 * width, with every tenth tick taller and ticks halfway between those tenths thicker.
 */
package com.lanrovo.redwood.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanrovo.jalvomex.R
import app.collect.dpToPx

class SpeedView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val strokeWidth = dpToPx(1).toFloat()
    private val tickHalfHeight = dpToPx(5).toFloat()
    private val tickPaint = Paint().apply {
        color = resources.getColor(R.color.n500_old, null)
        strokeCap = Paint.Cap.ROUND
    }
    val scaleSize = 41f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        (1 until scaleSize.toInt()).forEach {
            val moveX = (width / scaleSize)
            // Ticks 10, 20, 30 and 40 reach 15dp each way from the center; the rest reach 5dp.
            val height = if ((it % 10) == 0) tickHalfHeight * 3
            else tickHalfHeight
            // Ticks 5, 15, 25 and 35 get double stroke width.
            val strokeWidth = if ((it + 5) % 10 == 0) this.strokeWidth * 2
            else this.strokeWidth
            // The paint is shared, so the width is reset for every tick.
            tickPaint.strokeWidth = strokeWidth
            canvas.drawLine(
                it * moveX, this.height / 2 - height,
                it * moveX, this.height / 2 + height, tickPaint
            )
        }
    }
}
