/*
 * Shows a trim bar over a timeline strip, with a draggable left handle, right handle and center
 * region, a caret, and bubbles that show the start and end times. setup places the handles from
 * TrimSettings, installs the touch listeners and registers gesture exclusion rectangles; it needs
 * a measured width, so before layout it hands the same work to LayoutReadyListener, which runs
 * once after the next layout. The selection is stored only in the margins: the left handle's
 * leftMargin and the right handle's rightMargin, each measured from the view's outer edge. Start
 * and end are read back as leftMargin / unit / 10 and (totalWidth - rightMargin) / unit / 10. The
 * touch listeners share `seeking`, the caret and the tooltip.
 */
package com.lanrovo.videoeditor.screen.single

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import com.lanrovo.jalvomex.R
import databinding.TrimAreaBinding
import extensions.boundsOf
import hh.t_2
import java.util.concurrent.atomic.AtomicBoolean
import tj.a_2
import trim.BackdropTouchListener
import trim.TotalWidthInitializer
import trim.TrimSettings
import utils.getDurationString
import x9.m_2
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Trim bar whose values are read from handle margins, using the pixel scale in `unit` and the
 * cached `totalWidth`.
 */
class TrimAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(
        context,
        attrs,
        0
    ) {

    /**
     * View.inflate with this view as root attaches the layout's children here and returns this
     * view, so the binding is made over this FrameLayout.
     */
    private val binding = TrimAreaBinding.bind(inflate(context, R.layout.trim_area_view, this))
    /**
     * Pixels per value unit, totalWidth / settings.maxValue. It stays null until setup's laid-out
     * path runs; until then positionCaret returns early and getStart/getEnd throw.
     */
    var unit: Double? = null

    /**
     * Computed on first access and then cached, so later width changes are not picked up by any of
     * the margin arithmetic below.
     */
    private val totalWidth: Int by lazy(TotalWidthInitializer(this))

    /**
     * The transition is aimed at the tooltip only and lasts 225 ms, so hideTooltip animates only
     * the tooltip's disappearance.
     */
    private val transition = m_2().apply {
        addTarget(R.id.tooltip)
        setDuration(225)
    }

    /**
     * Becomes true on the first ACTION_MOVE of any handle or center drag and false again on up or
     * cancel; compareAndSet changes it only when the state actually flips.
     */
    var seeking = AtomicBoolean(false)
    /**
     * Each completed setup adds the two handle drawable bounds and the caret bounds to this list,
     * which is shared by all three views given to setSystemGestureExclusionRects.
     */
    val exclusionRects = mutableListOf<Rect>()

    /**
     * beginDelayedTransition must run before the visibility change so that the change to GONE is
     * animated, not applied at once.
     */
    fun hideTooltip() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
        binding.tooltip.visibility = GONE
    }

    /**
     * Entry point for configuring the bar. Values passed to the callbacks come from margins
     * divided by unit and 10: onActionMove gets the start while the left handle drags and the end
     * while the right handle drags, and onCenterActionUp gets (start, end).
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setup(
        settings: TrimSettings,
        onActionUp: (Double) -> Unit,
        onRightActionUp: (Double) -> Unit,
        onActionMove: (Double) -> Unit,
        onCentralBubbleMove: (Double) -> Unit,
        onActionDown: () -> Unit,
        onCenterActionUp: (Double, Double) -> Unit
    ) {
        // Without a finished layout totalWidth and the child widths could be zero, which would
        // make the pixel scale and the margins meaningless, so the work waits for the next layout
        // pass.
        if (!ViewCompat.isLaidOut(this) || this.isLayoutRequested) {
            addOnLayoutChangeListener(
                LayoutReadyListener(
                    settings,
                    this,
                    onActionUp,
                    onActionMove,
                    onRightActionUp,
                    onCentralBubbleMove,
                    onActionDown,
                    onCenterActionUp
                )
            )
        } else {
            // Arrow mode shows arrow drawables on the handles and colours the line; otherwise only
            // the timeline background is coloured.
            if (settings.hasArrows) {
                binding.left.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_trimmer_arrow_left)
                )
                binding.right.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_trimmer_arrow_right)
                )
                binding.line.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorYellow
                    )
                )
            } else {
                binding.timeline.setBackgroundColor(resources.getColor(R.color.colorYellow, null))
            }
            // Example: totalWidth 1000 and maxValue 100 give 10 pixels per unit.
            val pixelsPerUnit = totalWidth.toDouble() / settings.maxValue
            unit = pixelsPerUnit
            binding.left.layoutParams = (binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With 10 px per unit, startValue 1000 gives 10 * 1000 / 100 = 100 px from the
                // left edge.
                leftMargin = (pixelsPerUnit * settings.startValue / 100).roundToInt()
            }
            binding.right.layoutParams = (binding.right.layoutParams as ConstraintLayout.LayoutParams).apply {
                // endValue is divided by 100 before the subtraction. With 10 px per unit, maxValue
                // 100 and endValue 5000, this gives 10 * (100 - 50) = 500 px from the right edge.
                rightMargin = (pixelsPerUnit * (settings.maxValue - settings.endValue / 100)).roundToInt()
            }

            // Selected width in pixels between the two handle margins, measured against the
            // timeline background. Example: width 1000, leftMargin 100 and rightMargin 500 give
            // 400.
            val space = binding.timelineBackground.width - (binding.left.layoutParams
                .let { it as? ViewGroup.MarginLayoutParams }?.leftMargin ?: 0) - (binding.right
                .let { it.layoutParams as? ViewGroup.MarginLayoutParams }?.rightMargin ?: 0)

            // Keep room for both arrow handles between the trim edges
            val arrowEnsuredSpace =
                (resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2)

            // Widens the selection by moving the right edge out, then the left edge out once the
            // right edge reaches the end, until exactly two arrow widths fit. Example: space 20,
            // arrows 48 reduces rightMargin by 28, leaving space 48.
            if (space <= arrowEnsuredSpace) {
                val shortfall = arrowEnsuredSpace - space
                val rightParams = binding.right.layoutParams as ConstraintLayout.LayoutParams
                // When the right margin cannot cover the whole shortfall, the rest comes from the
                // left margin, floored at 0. Example: shortfall 28 and rightMargin 10 take 10 from
                // the right and 18 from the left.
                val fromRight = minOf(shortfall, rightParams.rightMargin.coerceAtLeast(0))
                binding.right.layoutParams = rightParams.apply { rightMargin -= fromRight }
                binding.left.layoutParams =
                    (binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = (leftMargin - (shortfall - fromRight)).coerceAtLeast(0)
                    }
            }

            binding.waveView.startLooping()
            // Fills both bubbles from the margins just set, before any touch happens.
            updateBubbleTexts(pixelsPerUnit)

            // The handle listeners reject any drag whose selected length exceeds maxLength * 10 in
            // their length scale.
            setupLeftTouch(
                pixelsPerUnit,
                settings.maxLength.roundToInt(),
                onActionUp,
                onActionMove
            )
            setupRightTouch(pixelsPerUnit, settings.maxLength.roundToInt(), onRightActionUp, onActionMove)
            // The central bubble gets its own listener, which reports through the same
            // onCentralBubbleMove callback as center drags.
            setupBackdropTouch(pixelsPerUnit, onCentralBubbleMove)
            setupCenterTouch(
                pixelsPerUnit,
                onCentralBubbleMove,
                onActionDown,
                onCenterActionUp
            )

            // copyBounds returns copies of the drawables' bounds rectangles, so later changes to
            // the drawables do not change the stored rectangles.
            val left = binding.left.drawable.copyBounds()
            val right = binding.right.drawable.copyBounds()

            exclusionRects.add(left)
            exclusionRects.add(right)
            exclusionRects.add(binding.caret.boundsOf)

            // ViewCompat applies the exclusion only where the platform supports system gesture
            // exclusion. Each view receives the same combined list.
            ViewCompat.setSystemGestureExclusionRects(binding.left, exclusionRects)
            ViewCompat.setSystemGestureExclusionRects(binding.right, exclusionRects)
            ViewCompat.setSystemGestureExclusionRects(binding.caret, exclusionRects)
        }
    }

    /**
     * Drags the left handle by rewriting its leftMargin. dx is captured by the listener and
     * persists between events of one gesture.
     */
    private fun setupLeftTouch(
        unit: Double,
        limit: Int,
        actionUp: (Double) -> Unit,
        actionMove: (Double) -> Unit
    ) {
        var dx = 0f
        binding.left.setOnTouchListener { view, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    binding.leftBubble.visibility = VISIBLE
                    // Offset between the finger and the current margin, so the handle keeps its
                    // grab point instead of jumping under the finger.
                    dx = event.rawX - ((view.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.leftMargin ?: 0)

                    binding.caret.visibility = GONE
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    seeking.compareAndSet(false, true)
                    // The margin follows the finger by the saved offset, and negative values are
                    // clamped to 0.
                    val marginStart = event.rawX - dx
                    // Saved before the update so that the move can be reverted if it breaks a
                    // limit below.
                    val lastMarginStart =
                        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = if (marginStart <= 0) {
                            0
                        } else {
                            marginStart.roundToInt()
                        }
                        view.layoutParams = this
                    }
                    val trimmedRemainder =
                        (binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    val unTrimmedRemainder =
                        totalWidth - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - trimmedRemainder
                    // Selected length in value units ×10, truncated. Example: remainder 410 px and
                    // unit 10 give 41.
                    val trimmedTotalLength = (unTrimmedRemainder.toFloat() / unit).toInt()

                    val limitationSpace =
                        (resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2)
                    // Reverts the move when the selection would become 10 or less, no wider than
                    // two arrow sizes, or longer than limit * 10. Example: limit 5 and a length of
                    // 51 fail the limit, because 51 > 50.
                    if (trimmedTotalLength <= 10 || unTrimmedRemainder <= limitationSpace || trimmedTotalLength > limit * 10) {
                        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                            leftMargin = lastMarginStart
                            view.layoutParams = this
                        }
                    }
                    // The tooltip stays visible until the gesture ends and hideTooltip runs.
                    if (trimmedTotalLength > limit * 10) {
                        binding.tooltip.visibility = VISIBLE
                    }

                    // Reports the current start value. Example: leftMargin 100 and unit 10 give
                    // 100 / 10 / 10 = 1.0.
                    actionMove(
                        ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / unit / 10
                    )
                    updateBubbleTexts(unit)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    seeking.compareAndSet(true, false)
                    binding.leftBubble.visibility = View.GONE
                    // Progress 0 centres the caret on the left handle's inner edge before it is
                    // shown again.
                    positionCaret(0)
                    binding.caret.visibility = VISIBLE
                    hideTooltip()

                    // The final start value, after any revert, goes to the caller.
                    actionUp(((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / unit / 10.0)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Mirror of setupLeftTouch for the right handle, which moves its rightMargin measured from the
     * right edge.
     */
    private fun setupRightTouch(
        unit: Double,
        limit: Int,
        actionUp: (Double) -> Unit,
        actionMove: (Double) -> Unit
    ) {
        var dx = 0f
        binding.right.setOnTouchListener { view, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rightBubble.visibility = VISIBLE
                    binding.caret.visibility = GONE

                    // Adding rawX to the margin means that dragging the finger right by n px
                    // shrinks rightMargin by n px.
                    dx = (((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + event.rawX)

                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.rightBubble.visibility = GONE
                    positionCaret(0)
                    binding.caret.visibility = VISIBLE
                    seeking.compareAndSet(true, false)
                    hideTooltip()

                    actionUp(
                        (totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / unit / 10.0
                    )
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    seeking.compareAndSet(false, true)
                    // Negative results are clamped to 0, so the handle cannot pass the right edge.
                    val primeSpace = dx - event.rawX
                    val lastMarginEnd =
                        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                        rightMargin = if (primeSpace <= 0) {
                            0
                        } else {
                            primeSpace.roundToInt()
                        }
                        view.layoutParams = this
                    }
                    val trimmedRemainder =
                        (binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    val unTrimmedRemainder =
                        totalWidth - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - trimmedRemainder
                    // Unlike the left handle, this value is rounded rather than truncated, so 40.6
                    // counts as 41 here.
                    val trimmedTotalLength = unTrimmedRemainder.toFloat().div(unit).roundToInt()

                    val limitationSpace =
                        (resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2)
                    // Same rejection rules as the left handle, restoring the margin saved before
                    // the move.
                    if (trimmedTotalLength <= 10 || unTrimmedRemainder <= limitationSpace || trimmedTotalLength > limit * 10) {
                        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightMargin = lastMarginEnd
                            view.layoutParams = this
                        }
                    }
                    if (trimmedTotalLength > limit * 10) {
                        binding.tooltip.visibility = VISIBLE
                    }
                    // Reports the end value. Example: totalWidth 1000, rightMargin 500 and unit 10
                    // give 5.0.
                    actionMove(
                        (totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / unit / 10.0
                    )
                    updateBubbleTexts(unit)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Central bubble touches are handled by BackdropTouchListener, with a fresh state object
     * created on each call.
     */
    private fun setupBackdropTouch(unit: Double, onActionUp: (Double) -> Unit) {
        val touchState = t_2()
        binding.centralBubble.setOnTouchListener(
            BackdropTouchListener(
                touchState,
                this,
                unit,
                onActionUp
            )
        )
    }

    /**
     * Drags the whole selection: both margins move together and the selection width is kept when
     * an edge is reached.
     */
    private fun setupCenterTouch(
        unit: Double,
        onActionUp: (Double) -> Unit,
        onActionDown: () -> Unit,
        onCenterActionUp: (Double, Double) -> Unit
    ) {
        var leftDx = 0f
        var rightDx = 0f
        binding.center.setOnTouchListener { view, event ->
            val x = event.rawX.toInt()
            // Recomputed on every event from the margins before this event's move, so
            // unTrimmedRemainder is the selection width that is preserved during clamping.
            val trimmedRemainder =
                totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            val unTrimmedRemainder =
                trimmedRemainder - ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown.invoke()
                    // Finger offsets for both edges are taken at touch-down, so a move shifts
                    // leftMargin right and rightMargin left by the same distance.
                    leftDx =
                        event.rawX - ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    rightDx =
                        event.rawX + ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                    binding.caret.visibility = GONE
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    seeking.compareAndSet(false, true)
                    val primaryMargin = x.toFloat() - leftDx
                    // Uses the integer rawX, while the offsets came from the float rawX at
                    // touch-down.
                    val secondaryMargin = rightDx - x
                    a_2.b.a("Center: Action Move")
                    a_2.b.a("Margin left: $primaryMargin")
                    binding.left.layoutParams = (binding.left.layoutParams as ConstraintLayout.LayoutParams)
                        .apply { leftMargin = primaryMargin.roundToInt() }
                    binding.right.layoutParams =
                        (binding.right.layoutParams as ConstraintLayout.LayoutParams)
                            .apply { rightMargin = secondaryMargin.roundToInt() }

                    // When the left edge would leave the bar, it is pinned at 0 and the right
                    // margin is set to keep the width. Example: totalWidth 1000 and width 600 give
                    // rightMargin 400.
                    if (((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) < 0) {
                        (binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                            leftMargin = 0
                            binding.left.layoutParams = this
                        }
                        (binding.right.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightMargin = totalWidth - unTrimmedRemainder
                            binding.right.layoutParams = this
                        }
                    }
                    // Symmetric pin at the right edge; the left margin becomes totalWidth minus
                    // the preserved width.
                    if (((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) < 0) {
                        (binding.right.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightMargin = 0
                            binding.right.layoutParams = this
                        }
                        (binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                            leftMargin = totalWidth - unTrimmedRemainder
                            binding.left.layoutParams = this
                        }
                    }

                    // Reports the caret's relative position while the selection moves.
                    reportCenterValue(unit, onActionUp)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    seeking.compareAndSet(true, false)
                    positionCaret(0)
                    binding.caret.visibility = VISIBLE
                    // Sends the start and end values at the same time, using the same conversions
                    // as getStart and getEnd.
                    onCenterActionUp(
                        ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / unit / 10.0,
                        (totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / unit / 10.0
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Inverse of positionCaret: it solves that method's margin formula for progress. Example:
     * caret leftMargin 140, leftMargin 100, handle width 40, caret width 20, unit 10 and unitLeft
     * 0.5 give (140 - 100 - 40 + 10) * 100 / 10 / 0.5 = 200.
     */
    private fun reportCenterValue(unit: Double, onActionUp: (Double) -> Unit) {
        // unit becomes infinite when maxValue is 0 and the width is positive, and NaN when both
        // are 0; in either case nothing is reported.
        if (unit.isInfinite() || unit.isNaN()) return
        // Ratio of the gap between the handles' inner edges to the span between their outer edges,
        // taken from their boundsOf rectangles.
        val unitLeft =
            abs(binding.left.boundsOf.right - binding.right.boundsOf.left).toDouble() / abs(binding.left.boundsOf.left - binding.right.boundsOf.right)
        onActionUp.invoke((((((binding.caret.layoutParams
            .let { it as? ViewGroup.MarginLayoutParams }?.leftMargin ?: 0) - ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)) - binding.left.width + binding.caret.width / 2.0)) * 100 / unit / unitLeft))
    }

    /**
     * Places the caret's centre at the left handle's inner edge plus progress scaled by unit / 100
     * and by unitLeft. Example: leftMargin 100, handle width 40, unit 10, progress 200, unitLeft
     * 0.5 and caret width 20 give 100 + 40 + 10 - 10 = 140.
     */
    fun positionCaret(progress: Long) {
        // Does nothing until setup has set the pixel scale.
        val unit = unit ?: return
        val unitLeft =
            abs(binding.left.boundsOf.right - binding.right.boundsOf.left).toDouble() / abs(binding.left.boundsOf.left - binding.right.boundsOf.right)
        val marginStart = ((binding.left.layoutParams
            .let { it as? ViewGroup.MarginLayoutParams }?.leftMargin ?: 0)
                + binding.left.width + unit * progress / 100 * unitLeft - binding.caret.width / 2)
        binding.caret.layoutParams = (binding.caret.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = marginStart.roundToInt()
        }
    }

    /**
     * Text goes to the central bubble, not to the tooltip view.
     */
    fun setTooltipText(text: String) {
        binding.centralBubble.text = text
    }

    /**
     * Example: leftMargin 100, rightMargin 500, totalWidth 1000 and unit 10 pass 1.0 and 5.0 to
     * getDurationString.
     */
    fun updateBubbleTexts(unit: Double) {
        val leftText = getDurationString(
            ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / unit / 10
        )
        val rightText =
            getDurationString((totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / unit / 10.0)

        binding.leftBubble.text = leftText
        binding.rightBubble.text = rightText
    }

    /**
     * Replaces the timeline strip's image; setDrawable below does the same with a Drawable.
     */
    fun setBitmap(bitmap: Bitmap) {
        binding.timeline.setImageBitmap(bitmap)
    }

    fun setDrawable(drawable: Drawable) {
        binding.timeline.setImageDrawable(drawable)
    }

    fun setSampleData(data: List<Float>) {
        binding.waveView.setData(data)
    }

    /**
     * Throws a NullPointerException if called before setup has computed unit.
     */
    fun getStart() =
        ((binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / unit!! / 10.0

    /**
     * End value, from the right handle's inner position; this also throws while unit is null.
     */
    fun getEnd() =
        (totalWidth - ((binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / unit!! / 10.0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds setup's arguments and runs the same initialisation on the first layout change, once
     * the view has real dimensions.
     */
    private class LayoutReadyListener(
        private val settings: TrimSettings,
        private val view: TrimAreaView,
        private val actionUp: (Double) -> Unit,
        private val actionMove: (Double) -> Unit,
        private val rightActionUp: (Double) -> Unit,
        private val centralBubbleMove: (Double) -> Unit,
        private val onActionDown: () -> Unit,
        private val centerActionUp: (Double, Double) -> Unit
    ) : View.OnLayoutChangeListener {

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
            // Removed first, so that this initialisation runs only once even though layout changes
            // can repeat.
            v.removeOnLayoutChangeListener(this)
            if (settings.hasArrows) {
                view.binding.left.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_trimmer_arrow_left
                    )
                )
                view.binding.right.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_trimmer_arrow_right
                    )
                )
                view.binding.line.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorYellow
                    )
                )
            } else {
                view.binding.timeline.setBackgroundColor(
                    view.resources.getColor(
                        R.color.colorYellow,
                        null
                    )
                )
            }
            // Same scale and margin formulas as setup's laid-out path; the two copies must stay in
            // step.
            val pixelsPerUnit = view.totalWidth.toDouble() / settings.maxValue
            view.unit = pixelsPerUnit
            view.binding.left.layoutParams =
                (view.binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = (pixelsPerUnit * settings.startValue / 100).roundToInt()
                }
            view.binding.right.layoutParams =
                (view.binding.right.layoutParams as ConstraintLayout.LayoutParams).apply {
                    rightMargin =
                        (pixelsPerUnit * (settings.maxValue - settings.endValue / 100)).roundToInt()
                }

            val space = view.binding.timelineBackground.width - (view.binding.left.layoutParams
                .let { it as? ViewGroup.MarginLayoutParams }?.leftMargin ?: 0) - (view.binding.right
                .let { it.layoutParams as? ViewGroup.MarginLayoutParams }?.rightMargin ?: 0)

            val arrowEnsuredSpace =
                (view.resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2)

            // Same widening as in setup: the right margin shrinks first, and the left margin gives
            // up the rest, floored at 0.
            if (space <= arrowEnsuredSpace) {
                val shortfall = arrowEnsuredSpace - space
                val rightParams = view.binding.right.layoutParams as ConstraintLayout.LayoutParams
                val fromRight = minOf(shortfall, rightParams.rightMargin.coerceAtLeast(0))
                view.binding.right.layoutParams = rightParams.apply { rightMargin -= fromRight }
                view.binding.left.layoutParams =
                    (view.binding.left.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = (leftMargin - (shortfall - fromRight)).coerceAtLeast(0)
                    }
            }
            view.binding.waveView.startLooping()
            view.updateBubbleTexts(pixelsPerUnit)

            view.setupLeftTouch(
                pixelsPerUnit,
                settings.maxLength.roundToInt(),
                actionUp,
                actionMove
            )
            view.setupRightTouch(pixelsPerUnit, settings.maxLength.roundToInt(), rightActionUp, actionMove)
            view.setupBackdropTouch(pixelsPerUnit, centralBubbleMove)
            view.setupCenterTouch(
                pixelsPerUnit,
                centralBubbleMove,
                onActionDown,
                centerActionUp
            )
            // As in setup, this adds three more rectangles to the shared exclusion list and passes
            // the list to all three views.
            val left = view.binding.left.drawable.copyBounds()
            val right = view.binding.right.drawable.copyBounds()

            view.exclusionRects.add(left)
            view.exclusionRects.add(right)
            view.exclusionRects.add(view.binding.caret.boundsOf)

            ViewCompat.setSystemGestureExclusionRects(view.binding.left, view.exclusionRects)
            ViewCompat.setSystemGestureExclusionRects(view.binding.right, view.exclusionRects)
            ViewCompat.setSystemGestureExclusionRects(view.binding.caret, view.exclusionRects)
        }
    }
}
