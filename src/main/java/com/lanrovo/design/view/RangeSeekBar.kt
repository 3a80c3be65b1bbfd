/*
 * Draws a two-thumb range slider from an inflated layout and positions each thumb with margins in
 * pixels. Values become pixels through a factor derived from the back slider's width and the
 * min-to-max span. Assigning minValueSeekbar triggers the setup: once layout exists, it installs a
 * touch listener on each thumb, places the left thumb from startProgress and the right thumb from
 * endProgress, and sizes the grey bars to the ends the thumbs leave uncovered. maxValueSeekbar
 * must be assigned first, because that setup can run immediately.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import com.lanrovo.jalvomex.R
import databinding.RangeSeekBarViewBinding
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.roundToInt
import app.listeners2.RangeSeekBarTouchListener
import timber.log.Timber

class RangeSeekBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var touchListener: ((Boolean) -> Unit)? = null
    var startProgressListener: ((Int) -> Unit)? = null
    var endProgressListener: ((Int) -> Unit)? = null
    val views = RangeSeekBarViewBinding.bind(View.inflate(context, R.layout.range_seek_bar_view, this))

    var minValueSeekbar = 0
        set(minVal) {
            field = minVal

            // doOnLayout runs the block at once if the view is already laid out with no layout
            // pending, and otherwise after the next layout, so backSlider.width is the measured
            // width here.
            this.views.rangSeekBarLayout.doOnLayout {
                val newWidth = this.views.backSlider.width
                // Pixels per unit of the seek bar's value range
                val progressValue: Double = (newWidth / (maxValueSeekbar - minValueSeekbar).toDouble())

                // Touch listeners receive the same width and factor that the initial placement
                // uses, so dragging and placement stay on one scale.
                setTouchListeners(this, newWidth, progressValue)
                setInitialLeftValues(progressValue)
                updateRightValues(this, newWidth, progressValue)
            }
        }

    var maxValueSeekbar = 0

    var startProgress = DEFAULT_PROGRESS
        set(startProgressValue) {
            this.views.apply {
                // Storing a value does not move the thumb. It snaps back to the start edge with
                // its grey bar hidden until the next minValueSeekbar assignment places it.
                field = startProgressValue

                leftThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = 0
                    leftSliderGrey.visibility = View.GONE
                }
            }

        }

    var endProgress = DEFAULT_PROGRESS
        set(endProgressValue) {
            this.views.apply {
                // Mirrors startProgress. The right thumb returns to the end edge and its grey bar
                // hides.
                field = endProgressValue
                rightThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    rightMargin = 0
                    rightSliderGrey.visibility = View.GONE
                }
            }
        }

    val leftThumbLeftMargin: Int
        get() = this.views.leftThumb.marginStart

    val rightThumbRightMargin: Int
        get() = this.views.rightThumb.marginEnd

    private fun setInitialLeftValues(progressColumnWidth: Double) {
        Timber.d("Unit: $progressColumnWidth")
        this.views.apply {
            leftThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A start of 0 counts as unset, so the thumb keeps its current margin even when
                // minValueSeekbar is negative and 0 would lie inside the range.
                if (startProgress != DEFAULT_PROGRESS)
                    try {
                        // Offset from the minimum in pixels. With width 300, min 0 and max 100 the
                        // factor is 3, so startProgress 20 gives a margin of 60.
                        leftMargin = (startProgress * progressColumnWidth - (minValueSeekbar * progressColumnWidth)).roundToInt()

                        leftSliderGrey.updateLayoutParams<ConstraintLayout.LayoutParams> {

                            // The grey bar spans exactly the gap before the thumb and disappears
                            // when that gap is zero.
                            leftSliderGrey.visibility = if (leftThumb.marginStart != 0) View.VISIBLE else View.GONE
                            width = leftThumb.marginStart

                        }

                    } catch (e: Exception) {
                        Timber.d("e: ${e.printStackTrace()}")
                    }
            }
        }
    }

    companion object {
        private const val DEFAULT_PROGRESS = 0

        private fun setTouchListeners(
            seekBar: RangeSeekBar,
            newWidth: Int,
            progressValue: Double,
        ) {
            // Each thumb gets its own FloatRef, so the drag state of one thumb never leaks into
            // the other. The two calls pass the FloatRef and seek bar in opposite order.
            val leftDragState = FloatRef()
            seekBar.views.leftThumb.setOnTouchListener(
                RangeSeekBarTouchListener(
                    leftDragState, seekBar, newWidth, progressValue
                )
            )

            val rightDragState = FloatRef()
            seekBar.views.rightThumb.setOnTouchListener(
                RangeSeekBarTouchListener(
                    seekBar, rightDragState, newWidth, progressValue
                )
            )
        }

        private fun updateRightValues(seekBar: RangeSeekBar, newWidth: Int, progressValue: Double) {
            seekBar.views.apply {
                rightThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    if (seekBar.endProgress != DEFAULT_PROGRESS) {
                        try {
                            // The distance from the far edge. With width 300, min 0, factor 3 and
                            // endProgress 80 the value is 300 − 240 = 60.
                            rightMargin = (newWidth - (seekBar.endProgress * progressValue - (seekBar.minValueSeekbar * progressValue))).roundToInt()

                            rightSliderGrey.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                // Like the left side, the grey bar mirrors the thumb's end margin
                                // and hides when it is zero.
                                rightSliderGrey.visibility =
                                    if (rightThumb.marginEnd != 0) View.VISIBLE else View.GONE
                                width = rightThumb.marginEnd
                            }
                        } catch (e: Exception) {
                            Timber.d("e: ${e.printStackTrace()}")
                        }
                    }
                }
            }
        }
    }
}
