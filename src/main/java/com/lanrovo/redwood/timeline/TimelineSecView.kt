/*
 * Draws a time ruler of mm:ss labels and small tick marks, building views only for the stretch of
 * this view that lies inside parentRect. layoutTicks turns that visible pixel span into a range of
 * seconds, detaches views outside it, then adds any that are missing. Views are keyed by Duration,
 * and detached ones wait in two pools, so repeated calls while scrolling reuse views. Passing
 * reset=true recomputes label spacing for a new scale and recycles every child.
 */
package com.lanrovo.redwood.timeline

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.asPxInDouble
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.jalvomex.R
import dimension.dp
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class TimelineSecView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Hold the currently attached views keyed by their time; a key present here is never added
     * twice.
     */
    private val textLabels = mutableMapOf<Duration, TextView>()
    private val tickViews = mutableMapOf<Duration, View>()
    /**
     * Hold detached views for reuse; the reset path sorts children into them by whether they are
     * TextViews.
     */
    private val textLabelPool = ArrayDeque<TextView>(25)
    private val tickViewPool = ArrayDeque<View>(25)

    /**
     * Holds the number of seconds between labels; it changes only on reset.
     */
    private var tickStep = 1
    val offset = 40.dp
    private var labelWidth = 0
    /**
     * Read by createLabel only when a label is made, so changing it later leaves pooled and
     * attached labels unchanged.
     */
    var textBackgroundColor = context.getColor(R.color.n800_old)

    private fun createLabel() = TextView(context).apply {
        setTextColor(context.getColor(R.color.n500_old))
        textSize = 10f
        typeface = context.resources.getFont(R.font.montserrat_medium)
        setBackgroundColor(textBackgroundColor)
        elevation = 0.1f
        setPadding(3.dp, 0, 3.dp, 0)
    }

    fun layoutTicks(
        reset: Boolean = false,
        scale: Duration = 1.seconds,
        totalDuration: Duration,
        parentRect: Rect
    ) {
        val end = totalDuration.asPx(scale)
        val rect = getBoundingBox(this)
        val tempRect = Rect().apply {
            set(rect)
            intersect(parentRect)
        }

        // These are the pixel bounds of the visible part, measured from this view's left edge;
        // e.g. a view at 100..900 clipped to 300..700 gives 200 and 600.
        val startOffset = tempRect.left - rect.left
        val endOffset = tempRect.right - rect.left

        val firstVisibleSecond = startOffset.asDuration(scale).inWholeSeconds.toInt()
        val lastVisibleSecond = minOf(endOffset.asDuration(scale).inWholeSeconds, totalDuration.inWholeSeconds).toInt()

        // Measures a sample "00:00" label once and caches its width for centring and spacing.
        if (labelWidth == 0) {
            createLabel().apply {
                text = "00:00"
                measure(0, 0)
                labelWidth = measuredWidth
            }
        }

        if (reset) {
            // Spaces labels about four label widths apart, e.g. a 30 px label at 20 px per second
            // gives ceil(120/20) = 6 seconds.
            val coverScaleVal = ceil(labelWidth * 4 / 1.seconds.asPxInDouble(scale)).roundToInt()
            tickStep = coverScaleVal

            textLabels.clear()
            tickViews.clear()

            var i = 0
            val childCount = childCount
            while (i < childCount) {
                val child = getChildAt(i)
                if (child is TextView) {
                    textLabelPool.addLast(child)
                } else {
                    tickViewPool.addLast(child)
                }
                i++
            }
            removeAllViews()
        } else {
            // Keys are collected first and removed after the loop, because the map is not changed
            // while it is being iterated.
            val keysToRemove = mutableListOf<Duration>()
            for ((s, view) in textLabels) {
                if (s < firstVisibleSecond.seconds || s > lastVisibleSecond.seconds) {
                    keysToRemove.add(s)
                    removeView(view)
                    textLabelPool.addLast(view)
                }
            }
            keysToRemove.forEach { textLabels.remove(it) }

            val tickKeysToRemove = mutableListOf<Duration>()
            for ((s, view) in tickViews) {
                if (s < firstVisibleSecond.seconds || s > lastVisibleSecond.seconds) {
                    tickKeysToRemove.add(s)
                    removeView(view)
                    tickViewPool.addLast(view)
                }
            }
            tickKeysToRemove.forEach { tickViews.remove(it) }
        }

        // Kotlin's step rejects 0, which occurs if tickStep has not been recomputed to a positive
        // value.
        if (tickStep != 0) {
            // Snaps the start down to a multiple of the step, e.g. second 13 with step 6 starts at
            // 12, so labels stay fixed while scrolling.
            val alignedStart = (firstVisibleSecond / tickStep) * tickStep
            for (seconds in alignedStart..lastVisibleSecond step tickStep) {
                val durationKey = seconds.seconds
                if (textLabels[durationKey] == null) {
                    val textView = textLabelPool.removeLastOrNull() ?: createLabel()

                    // For example, 75 seconds prints as 01:15.
                    textView.text = String.format(
                        "%02d:%02d",
                        durationKey.inWholeMinutes,
                        durationKey.inWholeSeconds % 60
                    )
                    addView(textView)
                    textView.measure(0, 0)
                    val params = textView.layoutParams as LayoutParams
                    // Centres the label on its second's pixel position, shifted right by offset.
                    params.leftMargin = durationKey.asPx(scale) + offset - labelWidth / 2
                    params.gravity = Gravity.CENTER_VERTICAL
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    textView.layoutParams = params
                    textLabels[durationKey] = textView
                }
            }

            // Ticks stop at the content end even if the visible area extends further.
            val endPos = min(endOffset, end)
            val tickSpacing = 8.dp
            // Aligns tick positions to an 8 dp grid measured from the view's left edge.
            val alignedTickStart = (startOffset / tickSpacing) * tickSpacing

            // Draw ticks
            for (position in alignedTickStart..endPos step tickSpacing) {
                // A tick is keyed by the Duration converted from its pixel position, so a position
                // whose Duration is already in tickViews adds nothing.
                val sec = position.asDuration(scale)
                if (tickViews[sec] == null) {
                    val tickView = tickViewPool.removeLastOrNull() ?: View(context).apply {
                        background = context.getDrawable(R.drawable.pipe)
                    }
                    addView(tickView)
                    val params = tickView.layoutParams as LayoutParams
                    params.leftMargin = sec.asPx(scale) + offset
                    params.height = 3.dp
                    params.width = 1.dp
                    params.gravity = Gravity.CENTER_VERTICAL
                    tickView.layoutParams = params
                    tickViews[sec] = tickView
                }
            }
        }
    }
}
