/*
 * Shows a two-thumb range selector whose thumbs are placed by layout margins rather than drawn.
 * Assigning minValueSeekbar triggers the setup. Once the bar is laid out, it derives pixels per
 * value from the back slider's width, installs fresh drag listeners on both thumbs and places them
 * from startProgress and endProgress. Grey strips cover the unselected ends. Because this reads
 * the current maxValueSeekbar, startProgress and endProgress, those must be assigned before
 * minValueSeekbar, and assigning a progress afterwards snaps its thumb back to the edge.
 */
package com.lanrovo.videocore.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.lanrovo.jalvomex.R
import hh.TouchState
import je.LeftThumbTouchListener
import je.RightThumbTouchListener
import kotlin.math.roundToInt
import tj.Logger
import xd.RangeSeekBarBinding

/**
 * Custom view for selecting a range with two draggable thumbs.
 * */

class RangeSeekBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates the layout with this view as parent and binds its children; every margin edit and
     * touch handler goes through this binding.
     */
    private val binding = RangeSeekBarBinding.bind(
        inflate(context, R.layout.range_seek_bar_view, this)
    )

    companion object {
        // 0 serves both as the unset progress and as the fallback margin when a thumb's params
        // carry no margins.
        const val DEFAULT_PROGRESS = 0
        // Each thumb gets its own TouchState plus the width and scale, so a changed range or width
        // only reaches dragging through a new call here.
        private fun setTouchHandlers(
            rangeSeekBar: RangeSeekBar,
            viewWidth: Int,
            unit: Double
        ) {
            rangeSeekBar.binding.leftThumb.setOnTouchListener(
                LeftThumbTouchListener(
                    TouchState(),
                    rangeSeekBar,
                    viewWidth,
                    unit
                )
            )
            rangeSeekBar.binding.rightThumb.setOnTouchListener(
                RightThumbTouchListener(
                    rangeSeekBar,
                    TouchState(),
                    viewWidth,
                    unit
                )
            )
        }

        private fun applyInitialLeftValues(
            rangeSeekBar: RangeSeekBar,
            unit: Double
        ) {
            rangeSeekBar.setInitialLeftValues(unit)
        }

        // The right thumb is offset from the right edge: with a 300 px slider, range 0..100 (unit
        // 3.0) and endProgress 80, the margin is 300 - 240 = 60. An endProgress of 0 leaves the
        // margin untouched.
        private fun applyRightValues(
            rangeSeekBar: RangeSeekBar,
            viewWidth: Int,
            unit: Double
        ) {
            val layoutParams: ConstraintLayout.LayoutParams =
                rangeSeekBar.binding.rightThumb.layoutParams as ConstraintLayout.LayoutParams
            if (rangeSeekBar.endProgress != DEFAULT_PROGRESS) {
                try {
                    layoutParams.rightMargin = (viewWidth - (rangeSeekBar.endProgress * unit - rangeSeekBar.minValueSeekbar * unit)).roundToInt()
                    // The grey strip takes the thumb's end margin as its width, read back from the
                    // params object just edited, and is hidden when that margin is 0.
                    rangeSeekBar.binding.rightSliderGrey.let {
                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width =
                                (rangeSeekBar.binding.rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                                    ?: DEFAULT_PROGRESS
                            it.visibility =
                                if ((rangeSeekBar.binding.rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                                        ?: DEFAULT_PROGRESS != DEFAULT_PROGRESS
                                ) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.d("e: $Unit")
                }
            }
            rangeSeekBar.binding.rightThumb.layoutParams = layoutParams
        }
    }

    var touchListener: ((isTouched: Boolean) -> Unit)? = null

    var startProgressListener: ((progress: Int) -> Unit)? = null

    var endProgressListener: ((progress: Int) -> Unit)? = null

    /**
     * Only read when minValueSeekbar is assigned, so it must be set first.
     */
    var maxValueSeekbar = 0

    var minValueSeekbar = 0
        set(value) {
            field = value
            // Before a valid layout the slider width may be 0 or stale, so the setup then waits
            // for the next layout pass.
            if (ViewCompat.isLaidOut(binding.rangSeekBarLayout) && !binding.rangSeekBarLayout.isLayoutRequested) {
                val backSlider = binding.backSlider
                val viewWidth = backSlider.width
                // Pixels per value; equal min and max divide by zero and give an infinite or NaN
                // scale.
                val unit = viewWidth.toDouble() / (maxValueSeekbar - minValueSeekbar)
                setTouchHandlers(this, viewWidth, unit)
                applyInitialLeftValues(this, unit)
                applyRightValues(this, viewWidth, unit)
            } else {
                binding.rangSeekBarLayout.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the setup runs only once, on the first layout change.
                        v.removeOnLayoutChangeListener(this)
                        val backSlider = binding.backSlider
                        val viewWidth = backSlider.width
                        val unit = viewWidth.toDouble() / (maxValueSeekbar - minValueSeekbar)
                        setTouchHandlers(this@RangeSeekBar, viewWidth, unit)
                        applyInitialLeftValues(this@RangeSeekBar, unit)
                        applyRightValues(this@RangeSeekBar, viewWidth, unit)
                    }
                })
            }
        }

    /**
     * Assigning clears the left thumb's margin and hides its strip; the thumb moves to this value
     * only on the next minValueSeekbar assignment.
     */
    var startProgress = DEFAULT_PROGRESS
        set(value) {
            field = value
            val layoutParams: ConstraintLayout.LayoutParams =
                binding.leftThumb.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = DEFAULT_PROGRESS
            binding.leftSliderGrey.visibility = View.GONE
            binding.leftThumb.layoutParams = layoutParams
        }

    /**
     * Same reset for the right thumb, positioned again by the next minValueSeekbar assignment.
     */
    var endProgress = DEFAULT_PROGRESS
        set(value) {
            field = value
            val layoutParams: ConstraintLayout.LayoutParams =
                binding.rightThumb.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.rightMargin = DEFAULT_PROGRESS
            binding.rightSliderGrey.visibility = View.GONE
            binding.rightThumb.layoutParams = layoutParams
        }

    /**
     * Left counterpart of applyRightValues: with unit 3.0, min 0 and startProgress 20, the left
     * margin becomes 60 and the left strip gets that width.
     */
    private fun setInitialLeftValues(
        unit: Double
    ) {
        Logger.d("Unit: $unit")
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.leftThumb.layoutParams as ConstraintLayout.LayoutParams
        if (startProgress != DEFAULT_PROGRESS) {
            try {
                layoutParams.leftMargin =
                    (startProgress * unit - minValueSeekbar * unit).roundToInt()
                binding.leftSliderGrey.let {
                    it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width =
                            (binding.leftThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                                ?: DEFAULT_PROGRESS
                        it.visibility =
                            if ((binding.leftThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                                    ?: DEFAULT_PROGRESS != DEFAULT_PROGRESS
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d("e: $Unit")
            }
        }
        binding.leftThumb.layoutParams = layoutParams
    }

    /**
     * Thumb offsets in pixels from their own edges, or 0 without margin params.
     */
    fun getLeftThumbLeftMargin(): Int =
        (binding.leftThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: DEFAULT_PROGRESS

    fun getRightThumbRightMargin(): Int =
        (binding.rightThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: DEFAULT_PROGRESS
}
