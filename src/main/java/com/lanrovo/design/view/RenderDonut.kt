/*
 * Draws a small rounded track centred in the view, fills it up to the animated progress, and
 * scrolls slanted stripes across the filled part. Setting progress starts a short float animation
 * whose value onDraw reads, while an endless ticker invalidates every frame so each draw shows the
 * next prebuilt stripe frame. The lazy sizes read width and height on first use, which happens in
 * onDraw after layout.
 */
package com.lanrovo.design.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lanrovo.jalvomex.R
import units.dpToPx
import kotlin.math.abs
import kotlin.math.min

class RenderDonut(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val progressHeight by lazy {
        7.dpToPx
    }

    private val start by lazy {
        width / 2f - 28.dpToPx
    }

    private val end by lazy {
        width / 2f + 28.dpToPx
    }

    private val barLength by lazy {
        end - start
    }

    /**
     * offset is a twentieth of the bar length and doubleOffset is the stripe spacing; a 112 px bar
     * gives 5.6 and 11.2.
     */
    private val offset by lazy {
        barLength / 20
    }

    private val doubleOffset by lazy {
        offset * 2
    }

    private val barHeight by lazy {
        height / 2f
    }

    private val trackPaint = Paint().apply {
        color = resources.getColor(R.color.donut_track, null)
    }

    private val barPaint = Paint().apply {
        color = resources.getColor(R.color.colorBlue, null)
    }

    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
    }

    private val progressPaint = Paint().apply {
        color = resources.getColor(R.color.colorProgress, null)
    }

    private val animator = ValueAnimator.ofFloat(0f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            invalidate()
        }
    }

    private val barPath = Path()
    private val clipPath = Path()

    private var ticker: ValueAnimator? = null

    var progress: Int = 0
        get() = field
        set(value) {
            // Values above 100 are dropped and leave the field unchanged; lower values, negatives
            // included, animate from the current animated value.
            if (value > 100) return
            field = value
            val diff = abs(animator.animatedValue as Float - field.toFloat())
            animator.setFloatValues(animator.animatedValue as Float, field.toFloat())
            // Duration is 100 ms per unit of change, capped at 225 ms: going from 10 to 12 takes
            // 200 ms, and going from 0 to 50 takes 225 ms.
            animator.duration = min(diff.toLong() * 100, 225)
            animator.start()
        }

    companion object {
        private const val defaultIndex = 0
    }

    init {
        // Endless ticker that keeps redrawing the moving stripes
        val valueAnimator = ValueAnimator.ofInt(0)
        // A repeat count of -1 repeats forever, so every frame calls invalidate and moves on to
        // the next stripe frame.
        valueAnimator.repeatCount = -1
        valueAnimator.addUpdateListener {
            invalidate()
        }
        valueAnimator.start()
        ticker = valueAnimator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling on detach leaves the ticker not started, so reattaching restarts it.
        if (ticker?.isStarted == false) {
            ticker?.start()
        }
    }

    override fun onDetachedFromWindow() {
        ticker?.cancel()
        super.onDetachedFromWindow()
    }

    var index = defaultIndex

    var progressItemsList: MutableList<List<Path>> = listOf<List<Path>>().toMutableList()

    override fun onDraw(canvas: Canvas) {
        // Fill width scales the animated 0–100 value to the bar; 50 on a 112 px bar gives 56 px.
        val barPercent = animator.animatedValue as Float * barLength / 100
        barPath.reset()
        clipPath.reset()

        barPath.addRoundRect(
            start,
            barHeight - progressHeight,
            end,
            barHeight + progressHeight,
            progressHeight,
            progressHeight,
            Path.Direction.CW
        )

        clipPath.addRoundRect(
            start,
            barHeight - progressHeight,
            start + barPercent,
            barHeight + progressHeight,
            progressHeight,
            progressHeight,
            Path.Direction.CW
        )

        // Stripe frames are built only once; the doubleOffset check keeps the inner loop step at
        // least 1, since a step of 0 throws.
        if (progressItemsList.isEmpty() && doubleOffset >= 1) {

            // Each filler value (0, 5 and 10 when doubleOffset is 11.2) makes one frame whose
            // stripes are shifted filler px right, so cycling through the frames moves the
            // stripes.
            for (filler in 0..doubleOffset.toInt() step 5) {

                val itemPathList = mutableListOf<Path>()

                for (i in start.toInt()..(end + doubleOffset * 2).toInt() step doubleOffset.toInt()) {

                    val itemPath = Path().apply {
                        // The top edge sits 10 px left of the bottom edge, which slants each
                        // stripe.
                        moveTo(i.toFloat() - 60 - 10 + filler, barHeight - progressHeight)
                        lineTo(i + offset - 60 - 10 + filler, barHeight - progressHeight)
                        lineTo(i + offset - 60 + filler, barHeight + progressHeight)
                        lineTo(i.toFloat() - 60 + filler, barHeight + progressHeight)
                        lineTo(i.toFloat() - 60 - 10 + filler, barHeight - progressHeight)
                        close()
                    }

                    itemPathList.add(itemPath)
                }
                progressItemsList.add(itemPathList)
            }
        }

        // Wraps back to the first frame after the last one.
        if (index > progressItemsList.lastIndex) {
            index = defaultIndex
        }

        canvas.drawPath(barPath, trackPaint)
        canvas.drawPath(clipPath, barPaint)
        canvas.drawPath(clipPath, clearPaint)
        // Clipping to the filled shape keeps the stripes drawn below inside the filled part.
        canvas.clipPath(clipPath)

        if (progressItemsList.isEmpty()) {
            return
        }

        progressItemsList[index].forEach {
            canvas.drawPath(it, progressPaint)
        }

        index++
    }
}
