package app.listeners

import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart

import app.extensions.roundPx
import app.extensions.toFraction

import com.lanrovo.design.view.RangeSeekBar
import com.lanrovo.jalvomex.R

import kotlin.jvm.internal.Ref

/**
 * Drives one thumb of the RangeSeekBar: id 0 is the left thumb, 1 the right, chosen by which
 * constructor is used. touchAnchor keeps the finger-to-margin offset from ACTION_DOWN so moves
 * stay relative to where the drag began.
 */
class RangeSeekBarTouchListener private constructor(
    val id: Int,
    val seekBar: RangeSeekBar,
    val touchAnchor: Ref.FloatRef,
    val seekBarWidth: Int,
    val rangeScale: Double
) : View.OnTouchListener {

    // Listener for the right thumb
    constructor(seekBar: RangeSeekBar, touchAnchor: Ref.FloatRef, seekBarWidth: Int, rangeScale: Double) :
        this(1, seekBar, touchAnchor, seekBarWidth, rangeScale)

    // Listener for the left thumb
    constructor(touchAnchor: Ref.FloatRef, seekBar: RangeSeekBar, seekBarWidth: Int, rangeScale: Double) :
        this(0, seekBar, touchAnchor, seekBarWidth, rangeScale)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (id) {
            0 -> onLeftTouch(v, event)
            else -> onRightTouch(v, event)
        }
    }

    private fun onLeftTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Anchor is finger minus margin, so on move rawX - anchor gives the new margin;
                // e.g. margin 40, touch at 100 gives anchor 60, and a move to 130 gives margin 70.
                touchAnchor.element = event.rawX - v.marginStart
                seekBar.touchListener?.invoke(true)
                true
            }

            MotionEvent.ACTION_UP -> {
                seekBar.touchListener?.invoke(false)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val newPosition = event.rawX - touchAnchor.element

                // Variable of current v view left margin value
                val oldValue = v.marginStart

                // Set the new position as the view's left margin
                val currentLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                // A negative result is clamped to 0 so the thumb cannot pass the bar's start.
                currentLayoutParams.leftMargin = if (newPosition >= 0) newPosition.roundPx else 0
                v.layoutParams = currentLayoutParams

                // If the distance between left thumb and right thumb is at most two thumb sizes, the left thumb stops
                val maxStart = seekBarWidth - seekBar.binding.rightThumb.marginEnd - v.marginStart
                // The new margin is applied first so this check reads it, then rolled back to
                // oldValue if the thumbs would come within two thumb sizes.
                if (maxStart <= seekBar.resources.getDimensionPixelSize(R.dimen.range_seekbar_thumb_size) * 2) {
                    val currentLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                    currentLayoutParams.leftMargin = oldValue
                    v.layoutParams = currentLayoutParams
                }

                // Get current left slider grey
                val sliderGrey = seekBar.binding.leftSliderGrey
                // rangeScale is pixels per value unit; e.g. margin 150 with scale 3.0 gives 50,
                // added to minValueSeekbar.
                val startGreySliderValue = seekBar.binding.leftThumb.marginStart.toDouble() / rangeScale

                // Report the new start value
                seekBar.startProgressListener?.invoke((seekBar.minValueSeekbar + startGreySliderValue).toFraction)

                // Set new value to current slider grey
                val layoutParams = sliderGrey.layoutParams as ConstraintLayout.LayoutParams
                // The grey slider is 6 px wider than the margin and is hidden when the margin is
                // 0.
                layoutParams.width = v.marginStart + 6
                sliderGrey.visibility = if (v.marginStart != 0) View.VISIBLE else View.GONE
                sliderGrey.layoutParams = layoutParams
                true
            }

            else -> false
        }
    }

    private fun onRightTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                seekBar.touchListener?.invoke(true)

                // Save the touch point together with the right thumb's current right margin
                touchAnchor.element = event.rawX + seekBar.binding.rightThumb.marginEnd
                true
            }

            MotionEvent.ACTION_UP -> {
                seekBar.touchListener?.invoke(false)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val newPosition = touchAnchor.element - event.rawX

                // Variable of current v view right margin value
                val oldValue = v.marginEnd

                // Set the new position as the view's right margin
                val currentLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                currentLayoutParams.rightMargin = if (newPosition >= 0) newPosition.roundPx else 0
                v.layoutParams = currentLayoutParams

                // If the distance between left thumb and right thumb is at most two thumb sizes, the right thumb stops
                val maxStart = seekBarWidth - v.marginEnd - seekBar.binding.leftThumb.marginStart
                // As on the left, the applied margin is undone if the gap drops to two thumb sizes
                // or less.
                if (maxStart <= seekBar.resources.getDimensionPixelSize(R.dimen.range_seekbar_thumb_size) * 2) {
                    val currentLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                    currentLayoutParams.rightMargin = oldValue
                    v.layoutParams = currentLayoutParams
                }

                // Get current right slider grey and get value end grey slider
                val sliderGrey = seekBar.binding.rightSliderGrey

                // Report the new end value
                val endGreySliderValue =
                    (seekBarWidth - seekBar.binding.rightThumb.marginEnd).toDouble() / rangeScale + seekBar.minValueSeekbar
                // End value is the thumb's pixel position from the start; e.g. width 900,
                // marginEnd 300, scale 3.0 gives 200 plus minValueSeekbar.
                seekBar.endProgressListener?.invoke(endGreySliderValue.toFraction)

                // Set new value to current slider grey
                val layoutParams = sliderGrey.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = v.marginEnd + 6
                sliderGrey.visibility = if (v.marginEnd != 0) View.VISIBLE else View.GONE
                sliderGrey.layoutParams = layoutParams
                true
            }

            else -> false
        }
    }
}
