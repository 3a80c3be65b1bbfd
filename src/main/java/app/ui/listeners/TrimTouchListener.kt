/*
 * Lets the user drag a caret horizontally inside a trim area, with kind 0 for TrimAreaView and any
 * other kind for IntroTrimAreaView; both branches run the same steps. On ACTION_DOWN it stores in
 * the shared IntRef the gap between the finger's raw x and the caret's left margin. On ACTION_MOVE
 * it sets the margin to the finger's position minus that gap, so the caret keeps its grab point
 * instead of jumping. The margin is clamped between limits taken from the left and right views,
 * then the area is told the new position. DOWN must come before MOVE, since MOVE reads the stored
 * gap.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.TrimmerValueAction
import app.ui.boundsRect
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import kotlin.jvm.internal.Ref

/**
 * startState is an IntRef so the gap set on DOWN survives to later MOVE calls; fraction is handed
 * unchanged to notifyCaretPosition.
 */
internal class TrimTouchListener(private val startState: Ref.IntRef, private val layout: FrameLayout,  private val fraction: Double, private val callback: (Any?) -> Any?, private val kind: Int) : android.view.View.OnTouchListener {
    override fun onTouch(view: android.view.View?, motionEvent: android.view.MotionEvent): Boolean {
        when (this.kind) {
            0 -> {
                val trimArea = this.layout as TrimAreaView
                val onCaretMoved = this.callback
                val caretStartPosition = this.fraction
                val downOffset = this.startState
                val zero = 0
                
                // Screen x, truncated to whole pixels; DOWN and MOVE both use it, so the screen
                // origin cancels out of the stored gap.
                val rawX = motionEvent.rawX.toInt()

                // Masking with 0xFF drops the pointer index bits so the plain action type is
                // compared; other actions such as ACTION_UP fall through.
                when (motionEvent.action.and(0xFF)) {
                    MotionEvent.ACTION_DOWN -> {
                        val caretLayoutParams = trimArea.binding.caret.layoutParams
                        val marginLayoutParams: ViewGroup.MarginLayoutParams? = caretLayoutParams as? ViewGroup.MarginLayoutParams
                        // Layout params without margins count as margin 0.
                        val leftMargin = marginLayoutParams?.leftMargin ?: zero
                        // Finger at 300 with a caret margin of 120 stores a gap of 180.
                        downOffset.element = rawX - leftMargin
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Continuing the example, moving the finger to 350 targets margin 170.
                        val targetMargin = rawX - downOffset.element
                        val views = trimArea.binding
                        val caret = views.caret
                        val params = caret.layoutParams as ConstraintLayout.LayoutParams
                        val leftImage = views.left as ImageView
                        val imageLayoutParams: ViewGroup.LayoutParams? = leftImage.layoutParams
                        val valueMarginLayoutParams: ViewGroup.MarginLayoutParams? = imageLayoutParams as? ViewGroup.MarginLayoutParams

                        val leftImageMargin = valueMarginLayoutParams?.leftMargin ?: zero
                        val leftEdge = (leftImage.width + leftImageMargin)
                        // Lowest margin puts the caret's middle at the left view's right edge; a
                        // width of 40, a margin of 8 and a caret width of 10 give 48 - 5 = 43.
                        val minMargin = leftEdge - (views.caret.measuredWidth / 2)
                        val leftImageRight = leftImage.boundsRect().right
                        val rightImage = views.right as ImageView
                        // abs keeps the range non-negative whichever way the two bounds differ;
                        // with a range of 500 the highest margin is 543.
                        val range = kotlin.math.abs(leftImageRight - rightImage.boundsRect().left)
                        val maxMargin = (range + minMargin)
                        val lowerBounded = kotlin.math.max(minMargin, targetMargin)
                        // With bounds 43 and 543, a target of 170 stays 170, 20 becomes 43 and 600
                        // becomes 543.
                        params.leftMargin = kotlin.math.min(lowerBounded, maxMargin)
                        // Reassigning the params requests a new layout; changing the field alone
                        // would not move the caret.
                        caret.layoutParams = params
                        // Runs after every move, so the callback sees each clamped position.
                        trimArea.notifyCaretPosition(caretStartPosition, onCaretMoved)
                        return true
                    }
                }
                // Unhandled actions are not consumed.
                return false
            }
            else -> {
                val introArea = this.layout as IntroTrimAreaView
                // Here the callback must be a TrimmerValueAction, while kind 0 passes it on as is.
                val onCaretMoved = this.callback as TrimmerValueAction
                val caretStartPosition = this.fraction
                val downOffset = this.startState
                val zero = 0

                val rawX = motionEvent.rawX.toInt()
                
                when (motionEvent.action.and(0xFF)) {
                    MotionEvent.ACTION_DOWN -> {
                        val layoutParams = introArea.views.caret.layoutParams
                        val marginLayoutParams: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
                        val leftMargin = marginLayoutParams?.leftMargin ?: zero
                        downOffset.element = rawX - leftMargin
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val targetMargin = rawX - downOffset.element
                        val views = introArea.views
                        val caret = views.caret
                        val params = caret.layoutParams as ConstraintLayout.LayoutParams
                        val leftView = views.left
                        val valueLayoutParams: ViewGroup.LayoutParams? = leftView.layoutParams
                        val valueMarginLayoutParams: ViewGroup.MarginLayoutParams? = valueLayoutParams as? ViewGroup.MarginLayoutParams

                        val leftImageMargin = valueMarginLayoutParams?.leftMargin ?: zero
                        val leftEdge = (leftView.width + leftImageMargin)
                        val minMargin = leftEdge - (views.caret.measuredWidth / 2)
                        // Same bounds as kind 0, but the left and right views are used without an
                        // ImageView cast.
                        val range = kotlin.math.abs(leftView.boundsRect().right - views.right.boundsRect().left)
                        val maxMargin = (range + minMargin)
                        val lowerBounded = kotlin.math.max(minMargin, targetMargin)
                        params.leftMargin = kotlin.math.min(lowerBounded, maxMargin)
                        caret.layoutParams = params
                        introArea.notifyCaretPosition(caretStartPosition, onCaretMoved)
                        return true
                    }
                }
                return false
            }
        }
    }
}
