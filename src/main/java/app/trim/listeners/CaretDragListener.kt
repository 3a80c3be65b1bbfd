/*
 * Lets the user drag the playback caret of a trim area by rewriting its left margin. A touch-down
 * stores the finger's offset from the caret margin in the shared dragOrigin holder. Each move
 * subtracts that offset, clamps the result between the two trim arrows and reports the position
 * through reportCaretPercent with the given unit. Mode 0 drives an IntroTrimAreaView; any other
 * mode drives a TrimAreaView.
 */
package app.trim.listeners

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.trimmer3.TrimFragmentHandler
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import uj0.c_2
import app.view.compat.ViewUtilsBase

/**
 * The layout and state are cast on each touch according to mode, so a mismatched pair fails with a
 * ClassCastException on the first event, not at construction.
 */
class CaretDragListener(
    val dragOrigin: Ref.IntRef,
    val layout: FrameLayout,
    val unit: Double,
    val state: c_2,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val introView = layout as IntroTrimAreaView
                val trimmerViewModel = state as TrimFragmentHandler
                val rawX = event.rawX.toInt()

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        val leftMargin = (introView.binding.caret.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        // Storing finger minus margin keeps the grab offset fixed: margin 100
                        // touched at rawX 150 stores 50, and a move to rawX 170 gives newX 120.
                        dragOrigin.element = rawX - leftMargin
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newX = rawX - dragOrigin.element
                        val property0 = introView.binding
                        val lp = property0.caret.layoutParams as ConstraintLayout.LayoutParams
                        val startMargin = (property0.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        // The lowest margin centres the caret on the left arrow's inner edge:
                        // arrow margin 40, arrow width 24 and caret width 10 give 59.
                        val leftBoundary = startMargin + property0.left.width - property0.caret.measuredWidth / 2
                        // A 200 px on-screen gap between the arrows gives 259, so newX 300 clamps
                        // to 259 and newX 30 clamps to 59.
                        val rightBoundary = leftBoundary + abs(ViewUtilsBase.getScreenBounds(property0.left).right - ViewUtilsBase.getScreenBounds(property0.right).left)
                        // Clamp the caret between the two trim arrows.
                        lp.leftMargin = min(max(leftBoundary, newX), rightBoundary)
                        // Assigning layoutParams again requests a new layout, which is what moves
                        // the caret on screen.
                        property0.caret.layoutParams = lp
                        introView.reportCaretPercent(unit, trimmerViewModel)
                    }
                    else -> return false
                }
            }
            else -> {
                val mainView = layout as TrimAreaView
                val rawX = event.rawX.toInt()

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        val leftMargin = (mainView.binding.caret.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        dragOrigin.element = rawX - leftMargin
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newX = rawX - dragOrigin.element
                        val property0 = mainView.binding
                        val lp = property0.caret.layoutParams as ConstraintLayout.LayoutParams
                        val leftArrow = property0.left as ImageView
                        val startMargin = (leftArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        val leftBoundary = startMargin + leftArrow.width - property0.caret.measuredWidth / 2
                        val rightBoundary = leftBoundary + abs(ViewUtilsBase.getScreenBounds(leftArrow).right - ViewUtilsBase.getScreenBounds(property0.right as ImageView).left)
                        // Clamp the caret between the two trim arrows.
                        lp.leftMargin = min(max(leftBoundary, newX), rightBoundary)
                        property0.caret.layoutParams = lp
                        mainView.reportCaretPercent(unit, state)
                    }
                    else -> return false
                }
            }
        }
        // Only down and move reach this line; consuming ACTION_DOWN keeps the following move
        // events coming to this view.
        return true
    }
}
