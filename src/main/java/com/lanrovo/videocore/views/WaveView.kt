/*
 * Draws vertical rounded bars centred on the view's middle line, either as a scrolling sine wave
 * or as bars sized from sample values. startLooping draws the wave at full height and starts an
 * endless animator. setData stops that animator, freezes the wave's phase and starts a fade
 * animator whose value, running from 1 to 0, shrinks the frozen wave. The white paint can be
 * switched to a translucent colour for background mode.
 */
package com.lanrovo.videocore.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.lanrovo.jalvomex.R
import je.FadeEndListener
import je.FadeUpdateListener
import je.GrowUpdateListener
import je.LoopUpdateListener
import kotlin.math.absoluteValue
import kotlin.math.sin

class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE =0
    }

    private val paint: Paint
    private var isLooping: Boolean = false
    private var data: List<Float>? = null
    private var isStatic = false

    private val barWidth = 5f

    private val loopAnimator = ValueAnimator.ofInt(DEFAULT_VALUE).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(LoopUpdateListener(this@WaveView))
    }

    private val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener(FadeUpdateListener(this@WaveView))
        addListener(FadeEndListener(this@WaveView))
    }

    private val growAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(GrowUpdateListener(this@WaveView))
        interpolator = OvershootInterpolator()
    }

    init {
        paint = Paint()
        paint.strokeWidth = barWidth
        paint.color = Color.WHITE
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Sine angle in degrees of the first bar; it drops 3 per non-static draw and wraps from below
     * 0 back to 360.
     */
    private var phase = 360.0

    /**
     * Bars sit every 10 px from x = 5, each 20 degrees further along the sine, so the pattern
     * repeats every 9 bars. Half-height is |sin| times rY plus 10: at height 100, rY is 20 and
     * half-heights run from 10 to 30 px.
     */
    private fun drawSineWave(canvas: Canvas?) {
        val step = 20
        var x = phase
        val rY = height / 2 - 30
        // When not looping, the frozen wave is scaled by the fade value, which reaches 0 after
        // setData.
        val animationProgress = if (isLooping) {
            1f
        } else {
            fadeOutAnimator.animatedValue as Float
        }
        for (i in 5..width step 10) {
            val y = ((sin(Math.toRadians(x)).absoluteValue) * rY) + 10
            canvas?.drawLine(
                i.toFloat(),
                height / 2f - animationProgress * y.toFloat(),
                i.toFloat(),
                height / 2f + animationProgress * y.toFloat(),
                paint
            )
            x += step
        }
        if (isStatic) {
            return
        }
        phase -= 3.0
        if (phase < 0) {
            phase = 360.0
        }
    }

    fun startLooping() {
        isLooping = true
        loopAnimator.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isLooping) {
            drawSineWave(canvas)
            return
        }
        // Nothing is drawn until data exists and the view has a width.
        val data = data ?: return
        if (width == 0) return
        if (isStatic) {
            drawSineWave(canvas)
            return
        }

        val progressValue = growAnimator.animatedValue as Float
        // One slot per 10 px of bar plus gap, so a 300 px view has 30 slots.
        val linesOnScreen = (width / (barWidth * 2)).toInt()
        // data is smaller than screen?
        if (linesOnScreen > data.size) {
            // The width is split evenly: 10 values over 300 px give 30 px slots with bars at 15,
            // 45, ..., 285.
            val unit = width.toFloat() / data.size
            for (i in data.indices) {
                var x = i * unit + unit / 2
                if (x >= width) {
                    x = width - unit / 2
                }
                // The extra 0.5 px each way keeps a zero value visible as a short mark.
                canvas?.drawLine(
                    x, height / 2f - progressValue * data[i] - 0.5f,
                    x, height / 2f + progressValue * data[i] + 0.5f, paint
                )
            }
        } else {
            // Every unit-th value is drawn, e.g. 95 values over 30 slots use every 3rd, stopping
            // once the index or the next bar would run past the end.
            val unit = data.size / linesOnScreen
            var x = 5f
            for (i in 0..linesOnScreen) {
                if (i * unit >= data.size) return
                if (x + barWidth > width) return
                canvas?.drawLine(
                    x, height / 2f - progressValue * data[i * unit] - 0.5f,
                    x, height / 2f + progressValue * data[i * unit] + 0.5f, paint
                )
                x += barWidth * 2
            }
        }
    }

    fun setData(data: List<Float>) {
        this.data = data
        isLooping = false
        isStatic = true
        loopAnimator.cancel()
        fadeOutAnimator.start()
    }

    @SuppressLint("ResourceAsColor")
    fun setInBackgroundMode(inBackground: Boolean) {
        paint.color = (
            if (inBackground) {
                ContextCompat.getColor(context, R.color.colorWhiteTransparent)
            } else {
                Color.WHITE
            }
        )
        invalidate()
    }
}
