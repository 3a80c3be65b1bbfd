/*
 * A horizontal slider whose thumb rests at the center for 0 and travels to -50 at the left end or
 * 50 at the right. A drag only moves thumbX and invalidates. onDraw then turns thumbX into the
 * value, rewrites the selected item's value in the fragment's view model, logs a first-drag
 * analytics event per type, snaps the thumb to the rounded value and paints track, progress, thumb
 * and label. setValue positions the thumb from outside unless a finger is down, and onSizeChanged
 * re-applies it once the width is known. Any listener set must be an AdjustSliderListener whose
 * fragment is an AdjustFragment, or the cast in onDraw throws.
 */
package com.lanrovo.redwood.toolbox.view

import adjust.AdjustSliderListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt
import listeners.ActionType
import listeners.ValueChangeListener
import units.dpToPx

class CenterSlider(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The track is inset by this radius at both ends, so the thumb stays fully visible at -50 and
     * 50.
     */
    private val thumbRadius = dpToPx(9)
    private val trackStartX = thumbRadius

    /**
     * Evaluated on first access, during the first draw, so it uses the width at that moment.
     */
    private val stopX: Int by lazy { width - (thumbRadius * 2) }

    private val trackPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        color = resources.getColor(R.color.n500_old, null)
        strokeWidth = dpToPx(4).toFloat()
    }
    private val progressPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        color = resources.getColor(R.color.v300, null)
        strokeWidth = dpToPx(4).toFloat()
    }

    private val thumbPaint = Paint().apply {
        color = resources.getColor(R.color.white, null)
    }

    private val textPaint = Paint().apply {
        color = resources.getColor(R.color.white, null)
        typeface = resources.getFont(R.font.montserrat_medium)
        textSize = dpToPx(10).toFloat()
    }

    /**
     * Negative until setValue or a drag positions the thumb; onDraw draws nothing until then.
     */
    private var thumbX = -1f
    private var labelX = -1f

    private var valueChangeListener: ValueChangeListener? = null
    private var value = DEFAULT_VALUE
    private var trackWidth = 0f

    /**
     * The last value passed to setValue, kept so onSizeChanged can re-apply it.
     */
    private var pendingValue = DEFAULT_VALUE
    /**
     * The value from the previous draw, used to detect the step onto 0 for haptics.
     */
    private var lastValue = 0
    /**
     * Set by ACTION_MOVE and cleared after every draw, so only draws caused by a drag count as
     * user changes for analytics.
     */
    private var userDragged = false
    /**
     * While Down, setValue leaves the thumb alone so it cannot jump under the finger.
     */
    var actionType: ActionType = ActionType.Up

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (thumbX < 0) return
        // Offset of the thumb from the track center, scaled to -50..50
        val rawValue = ((thumbX - thumbRadius - (trackWidth / 2)) * 50 / (trackWidth / 2)).roundToInt()
        value = rawValue
        val listener = valueChangeListener
        if (listener != null) {
            val dragged = userDragged
            // Precondition: the listener must be an AdjustSliderListener holding an
            // AdjustFragment.
            val viewModel = ((listener as AdjustSliderListener).fragment as AdjustFragment).viewModel
            val items = viewModel.items
            // Builds a new list in which only the item of the selected type is replaced, then
            // assigns it back to the view model's items.
            items.value = items.value.map { item ->
                if (item.type == viewModel.selectedType.value) {
                    if (dragged) {
                        val trackedTypes = viewModel.trackedTypes
                        val type = item.type
                        // trackedTypes lives in the view model, so each type logs its event at
                        // most once for that view model.
                        if (!trackedTypes.contains(type)) {
                            trackedTypes.add(type)
                            // The event name is chosen by the type's enum position; an ordinal
                            // above 5 throws.
                            val eventName = when (type.ordinal) {
                                0 -> "redwood_adjust_exposure"
                                1 -> "redwood_adjust_contrast"
                                2 -> "redwood_adjust_brightness"
                                3 -> "redwood_adjust_saturation"
                                4 -> "redwood_adjust_hue"
                                5 -> "redwood_adjust_vibrance"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            viewModel.analytics.logEvent(eventName, null)
                        }
                    }
                    // Move the selected value from its default towards the end or start of its range by the slider offset
                    var newValue = item.defaultValue
                    // Worked out afresh on each draw pass, so the offset does not add up. Example:
                    // default 0, range -100..100, rawValue 25 gives 0 + 100 / 50 * 25 = 50;
                    // rawValue -25 gives 0 - (-100 / 50 * -25) = -50.
                    if (rawValue != 0) {
                        if (rawValue > 0) {
                            newValue += (item.range.endInclusive - newValue) / 50 * rawValue
                        } else {
                            newValue -= (item.range.start - newValue) / 50 * rawValue
                        }
                    }
                    item.copy(value = newValue)
                } else {
                    item
                }
            }
        }
        // Cleared here so that a later redraw from setValue is not taken for a drag.
        userDragged = false
        // One haptic tick when the value lands on 0 from a nonzero value while the finger is down.
        if (value == 0 && lastValue != 0 && actionType == ActionType.Down) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        lastValue = value
        // Snaps the thumb to the rounded value, so it moves in steps of trackWidth/100. Example:
        // half-track 76 px, radius 24, value 10 gives 15.2 + 24 + 76 = 115.2.
        thumbX = (value * (trackWidth / 2)) / 50f + thumbRadius + (trackWidth / 2)
        // Shifts the label left to roughly center it: 3dp for 0..9, 6dp for -9..-1 and 10..99, and
        // 9dp otherwise (for example -10..-50).
        labelX = thumbX - if(value in -9..99) if(value in 0..9) dpToPx(3) else dpToPx(6) else dpToPx(9)
        canvas.drawLine(
            trackStartX.toFloat(), height / 2f,
            stopX.toFloat(), height / 2f, trackPaint
        )
        // The progress line runs from the center to the thumb, so it grows to either side.
        canvas.drawLine(
            width / 2f, height / 2f,
            thumbX, height / 2f, progressPaint
        )
        canvas.drawCircle(thumbX, height / 2f, thumbRadius.toFloat(), thumbPaint)
        canvas.drawText(value.toString(), labelX, (height / 2).toFloat() - dpToPx(16), textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The usable travel is the width less one thumb diameter. Example: width 200, radius 24
        // gives 152.
        trackWidth = (w - (thumbRadius * 2)).toFloat()
        // Re-applies a value set before layout, when trackWidth was still 0. With no earlier
        // setValue, DEFAULT_VALUE puts the thumb at the center.
        setValue(pendingValue)
    }

    /**
     * Always returns true so that MOVE and UP events keep coming. DOWN asks the parent not to
     * intercept, so a scrolling parent cannot take the drag. DOWN alone does not move the thumb.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionType = ActionType.Down
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Clamped to [thumbRadius, width - thumbRadius], which keeps the derived value
                // within -50..50.
                val x = event!!.x
                userDragged = true
                thumbX = when {
                    x < thumbRadius -> {
                        thumbRadius.toFloat()
                    }
                    x > width - thumbRadius -> {
                        (width - thumbRadius).toFloat()
                    }
                    else -> {
                        x
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                actionType = ActionType.Up
            }
        }
        return true
    }

    fun setValue(newValue: Int) {
        pendingValue = newValue
        if (actionType == ActionType.Down) return
        // Same mapping as onDraw. Example: -50 puts the thumb at thumbRadius, the left end.
        thumbX = newValue * (trackWidth / 2) / 50f + thumbRadius + (trackWidth / 2)
        // postInvalidate rather than invalidate, so callers off the UI thread can use it.
        postInvalidate()
    }

    fun setValueChangeListener(listener: ValueChangeListener) {
        valueChangeListener = listener
    }
}
