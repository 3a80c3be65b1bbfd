/*
 * Drags either thumb of a RangeSeekBar by rewriting that thumb's margin. The left thumb uses its
 * start margin and the right thumb its end margin. The shared dragOrigin box carries state from
 * ACTION_DOWN to ACTION_MOVE, so DOWN must come first. On each move the margin follows the finger,
 * is clamped at zero, and is put back to its previous value if the gap between the thumbs would
 * fall to two thumb sizes or less. The margin is then converted to a progress value, and the grey
 * range view beside the thumb is resized. DOWN and UP report true and false to the seek bar's
 * touchListener.
 */
package app.listeners2

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.design.view.RangeSeekBar
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Mode 0 drags the left thumb, mode 1 drags the right thumb.
 */
class RangeSeekBarTouchListener private constructor(
    val mode: Int,
    val seekBar: RangeSeekBar,
    val dragOrigin: Ref.FloatRef,
    val width: Int,
    val scale: Double
) : View.OnTouchListener {

    /**
     * Passing seekBar first builds the right-thumb listener (mode 1); the two constructors differ
     * only in argument order.
     */
    constructor(seekBar: RangeSeekBar, dragOrigin: Ref.FloatRef, width: Int, scale: Double) :
            this(1, seekBar, dragOrigin, width, scale)

    /**
     * Passing dragOrigin first builds the left-thumb listener (mode 0).
     */
    constructor(dragOrigin: Ref.FloatRef, seekBar: RangeSeekBar, width: Int, scale: Double) :
            this(0, seekBar, dragOrigin, width, scale)

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when(mode){
            
            0->{
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores rawX minus the current margin, so that rawX minus the origin is
                        // the new margin. Example: a margin of 40 and a touch at 100 give an
                        // origin of 60, and moving to 130 gives a margin of 70.
                        dragOrigin.element = event.rawX - (view!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                            this?:0
                        }
                        seekBar.touchListener?.invoke(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dy = event.rawX - dragOrigin.element
                        // This is the margin before the move, kept for the rollback below.
                        val offset: Int = (view!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                            this?:0
                        }

                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                        // Dragging left of the origin clamps the margin to 0 instead of letting it
                        // go negative.
                        layoutParams.leftMargin = if(dy <= 0f) 0 else dy.roundToInt()
                        view.layoutParams = layoutParams
                        
                        val rightThumb = seekBar.views.rightThumb
                        val rightThumbMargin = (rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                            this?:0
                        }
                        // Space left between the thumbs. Example: width 600, thumb size 40 and
                        // right margin 100 reject any left margin of 420 or more, because 600 −
                        // 420 − 100 = 80 ≤ 80.
                        if (width - (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                                this?:0
                            } - rightThumbMargin <= seekBar.resources.getDimensionPixelSize(R.dimen.range_seekbar_thumb_size) * 2) {
                            // Thumbs would overlap: restore the previous margin
                            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.leftMargin = offset
                            view.layoutParams = layoutParams
                        }
                        val outerView = seekBar.views.leftThumb
                        val rangeView = seekBar.views.leftSliderGrey
                        val position = (outerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                            this?:0
                        }
                        // Progress is min plus margin divided by scale, rounded. Example: min 0,
                        // scale 2.0 and a margin of 70 give 35.
                        seekBar.startProgressListener?.invoke((seekBar.minValueSeekbar + (position / scale)).roundToInt())
                        val rangeViewParams = rangeView.layoutParams as ConstraintLayout.LayoutParams
                        // The grey view is 6 px wider than the margin.
                        rangeViewParams.width = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                            (this?:0)+6
                        }
                        // At margin 0 the grey view is hidden.
                        rangeView.visibility =
                            if ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                                this?:0
                            } == 0) View.GONE else View.VISIBLE
                        rangeView.layoutParams = rangeViewParams
                    }

                    MotionEvent.ACTION_UP -> {
                        // ACTION_CANCEL is not handled, so touchListener receives no false for a
                        // cancelled gesture.
                        seekBar.touchListener?.invoke(false)
                    }
                    else -> return false
                }
                // Returning true for DOWN keeps this view receiving the MOVE and UP events of the
                // gesture.
                return true
            }

            else->{
                // Assigned exactly once on each branch that uses it; on DOWN it is the end margin,
                // and on MOVE it is the span between the thumbs.
                val offset: Int
                when (event.action and MotionEvent.ACTION_MASK) {

                    MotionEvent.ACTION_DOWN -> {
                        seekBar.touchListener?.invoke(true)
                        val rightThumb = seekBar.views.rightThumb
                        offset = (rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                            this?:0
                        }
                        // Mirror of the left thumb: the origin is rawX plus the end margin.
                        // Example: a margin of 50 and a touch at 500 give 550, and moving left to
                        // 470 gives a margin of 80.
                        dragOrigin.element = event.rawX + offset
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = dragOrigin.element - event.rawX
                        // Previous end margin, restored if the thumbs would overlap.
                        val currentThumbWeight =
                            (view!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                                this?:0
                            }

                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                        // Dragging right of the origin clamps the end margin to 0.
                        layoutParams.rightMargin = if(dx <= 0f) 0 else dx.roundToInt()
                        view.layoutParams = layoutParams

                        val leftThumb = seekBar.views.leftThumb
                        val leftThumbMargin = (leftThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart.run {
                            this?:0
                        }
                        offset =
                            width - (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                                this?:0
                            } - leftThumbMargin

                        if (offset <= seekBar.resources.getDimensionPixelSize(R.dimen.range_seekbar_thumb_size) * 2) {
                            // Thumbs would overlap: restore the previous margin
                            val layoutParams : ConstraintLayout.LayoutParams = 
                                view.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.rightMargin = currentThumbWeight
                            view.layoutParams = layoutParams
                        }
                        val rightThumb = seekBar.views.rightThumb
                        val outerView = seekBar.views.rightSliderGrey
                        // End value is (width − end margin) / scale + min. Example: width 600,
                        // margin 80, scale 2.0 and min 0 give 260.
                        seekBar.endProgressListener?.invoke(
                            ((width - (rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                                this?:0
                            }) / scale + seekBar.minValueSeekbar).roundToInt())
                        val layoutParams1 : ConstraintLayout.LayoutParams = outerView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams1.width = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                            (this?:0)+6
                        }
                        outerView.visibility =
                            if ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd.run {
                                this?:0
                            } == 0) View.GONE else View.VISIBLE
                        outerView.layoutParams = layoutParams1
                    }
                    MotionEvent.ACTION_UP -> {
                        seekBar.touchListener?.invoke(false)
                    }
                    else -> return false
                }
                // Returned only for DOWN, MOVE and UP; any other action has already returned
                // false.
                return true
            }
        }
    }
}
