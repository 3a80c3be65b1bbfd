/*
 * Draws a row of round-capped vertical bars centered on the view's midline, in two modes. After
 * startLoading, an endlessly repeating animator redraws the view, and each draw shifts a sine
 * pattern of bar heights by 3 degrees so the bars ripple. When setData arrives, the loop stops,
 * fadeOutAnimator shrinks the sine bars to nothing, and its end starts growAnimator, which grows
 * one bar per data sample out from the middle with an overshoot. isLoading and isStatic decide
 * which of these onDraw paints, and reset clears the samples.
 */
package com.lanrovo.design.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import com.lanrovo.jalvomex.R
import kotlin.math.sin

class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        /**
         * The loop animator's only value. It is never read; the animator just produces frames.
         */
        const val DEFAULT_VALUE = 0
    }

    private val paint = Paint()
    /**
     * Used both as the stroke width and as half the slot size when counting data bars, which gives
     * one slot per 10 px.
     */
    private val barWidth = 5f

    /**
     * In degrees. Decreased by 3 on each loading draw and wrapped back to 360 once it drops below
     * 0.
     */
    private var phase = 360.0
    /**
     * Each sample is the half-height in pixels of its bar, before scaling by growAnimator.
     */
    private var data : List<Float>? = null
    private var isLoading = false
    private var isStatic = false

    /**
     * With infinite repeats, each frame calls invalidate. The phase moves inside drawWaveLines,
     * not here, so the ripple speed follows the redraw rate.
     */
    private val loopAnimator : ValueAnimator = ValueAnimator.ofInt(DEFAULT_VALUE).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // No redraws are requested while isStatic is set, that is, during the fade-out.
            if (!isStatic) {
                invalidate()
            }
        }

    }

    /**
     * Scales the sine bars from full height to zero after setData.
     */
    private val fadeOutAnimator : ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener {
            invalidate()
        }

        // Once the wave has faded out, the bars grow in.
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing isStatic switches onDraw to the data bars. growAnimator is declared
                // later but is already set by the time an animation ends.
                isStatic = false
                growAnimator.start()
            }
        })
    }

    /**
     * Scales data bar heights from 0 to 1. OvershootInterpolator briefly pushes the scale past 1
     * before it settles.
     */
    private val growAnimator : ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            invalidate()
        }

        interpolator = OvershootInterpolator()
    }

    init {
        paint.apply {
            strokeWidth = barWidth
            color = Color.WHITE
            // Round caps extend each line by half the stroke width beyond its end points.
            strokeCap = Paint.Cap.ROUND
        }
    }

    /** No waveform: the view is cleared until setData gives one. */
    fun reset() {
        // isLoading is left as it is, so if loading is still active, onDraw keeps drawing the sine
        // bars.
        data = null
        isStatic = false
        invalidate()
    }

    fun startLoading() {
        isLoading = true
        loopAnimator.start()
    }

    /**
     * The loop restarts only if startLoading was called and setData has not been called since.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLoading && !loopAnimator.isStarted) {
            loopAnimator.start()
        }
    }

    /**
     * Stops redraw requests while the view is off screen; onAttachedToWindow restarts the loop.
     */
    override fun onDetachedFromWindow() {
        loopAnimator.cancel()
        super.onDetachedFromWindow()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Loading takes precedence over any stored data.
        if (isLoading) {
            drawWaveLines(canvas)
            return
        }

        if (data == null || width == 0) {
            return
        }

        // isStatic is set only between setData and the end of the fade, when the fading sine bars
        // are shown.
        if (isStatic) {
            drawWaveLines(canvas)
        } else {
            val value = growAnimator.animatedValue as Float

            // For example, a 1080 px wide view gives 1080 / 10 = 108 slots.
            val barCount = (width / (barWidth * 2)).toInt()

            if (barCount != 0) {
                barCount.let { iterations ->
                    if (iterations > data!!.size) {
                        val spacePerBar = width.toFloat() / data!!.size

                        for (i in data!!.indices) {
                            var margin = spacePerBar / 2 + spacePerBar * i
                            if (margin >= width) {
                                margin = width - (spacePerBar / 2)
                            }

                            // A bar spans the scaled sample above and below the midline, plus 0.5
                            // px each way, so a zero sample still shows a dot.
                            canvas.drawLine(margin, height.toFloat() / 2 - data!![i] * value -0.5f , margin,  height.toFloat() / 2 + data!![i] * value + 0.5f, paint)
                        }
                    } else {
                        // Integer stride through the samples. For example, 500 samples over 108
                        // slots give a stride of 4. Bars start at x = 5 and step 10 px, and the
                        // loop stops when the index passes the data or the next bar would go past
                        // the width.
                        val progress = data!!.size / barCount
                        val distance = 10f
                        var startXAxis = 5f

                        for (i in 0..iterations) {
                            val index = progress * i

                            if (index >= data!!.size) {
                                break
                            }

                            if (startXAxis + barWidth > width) {
                                break
                            }

                            canvas.drawLine(startXAxis, height.toFloat() / 2 - data!![index] * value - 0.5f, startXAxis, height.toFloat() / 2 + data!![index] * value + 0.5f, paint)

                            startXAxis += distance
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a bar every 10 px from x = 5, with half-height |sin(angle)| × (height / 2 − 30) + 10,
     * where the angle starts at phase and steps 20 degrees per bar. For example, a 200 px tall
     * view gives half-heights between 10 and 80 px. A local copy of phase is used, so the field
     * moves only once per draw.
     */
    private fun drawWaveLines(canvas: Canvas) {
        val frequency = 10
        var phase = phase

        val amplitude = height / 2 - 30

        // Bars are full height while loading and follow the fade from 1 to 0 otherwise.
        val animatedValue = if (isLoading) 1f else fadeOutAnimator.animatedValue as Float

        for (i in 5..width step frequency) {
            val angle = Math.toRadians(phase)

            val sineValue = kotlin.math.abs(sin(angle))
            val amp = sineValue * amplitude + frequency

            canvas.drawLine(i.toFloat(), height.toFloat() / 2 - (amp.toFloat() * animatedValue), i.toFloat(), height.toFloat() / 2 + (amp.toFloat() * animatedValue), paint)

            phase += 20.0
        }

        // The phase advances only outside the fade, so the pattern holds still while it shrinks.
        if (!isStatic) {
            this.phase -= 3.0

            if (this.phase < 0) {
                this.phase = 360.0
            }
        }
    }

    /**
     * The list itself is stored. isStatic is set before the fade starts so that onDraw draws the
     * fading sine bars, and the loop is cancelled so it stops its redraws.
     */
    fun setData(data: List<Float>) {
        this.data = data
        isLoading = false
        isStatic = true
        loopAnimator.cancel()
        fadeOutAnimator.start()
    }

    @SuppressLint("ResourceAsColor")
    fun setInBackgroundMode(inBackgroundMode: Boolean) {
        // The single paint is shared by both modes, so the color applies to every bar from the
        // next draw on.
        paint.color = if (inBackgroundMode) context.getColor(R.color.colorWhiteTransparent) else Color.WHITE
        invalidate()
    }
}
