/*
 * Lays out a horizontal trim strip inside a fixed width and turns its two arrow handles, center
 * handle and caret into the values passed to callbacks. The selection is held only as the left
 * arrow's left margin and the right arrow's right margin, both measured against the cached
 * totalWidth. setupTrimmer must run once the view is laid out: it places the arrows from TrimInfo,
 * sets unit and attaches the touch listeners. The touch listeners route into onLeftTouch,
 * onRightTouch and onCenterTouch. Those move the margins, restore or clamp out-of-range moves,
 * divide margins by unit and 10 for callbacks and labels, and toggle the caret, bubbles, tooltip
 * and the seeking flag.
 */
package com.lanrovo.redwood.templates.screen.single

import app.task.TrimmerIndexedAction
import app.task.TrimmerValueAction
import callbacks.TrimmerRangeAction
import app.dispatch9.SwitchInvoker
import app.ui.listeners.TrimHandleTouchListener
import app.ui.listeners.TrimLayoutChangeListener
import app.ui.listeners.TrimTouchListener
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
import androidx.datastore.preferences.protobuf.i1
import com.lanrovo.jalvomex.R
import layer.TextLayer
import logging.AppLog
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.roundToInt
import gesture.ExclusionRects
import binding.IntroTrimBinding
import transition.TransitionStarter
import app.ads2.ModuleRegistry
import trimmer.TrimArrowTouchListener
import trimmer.TrimInfo

class IntroTrimAreaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Set to true by the first move event of any drag and back to false on release or cancel;
     * compareAndSet leaves it unchanged across repeated moves.
     */
    var seeking = AtomicBoolean(false)
    private val views: IntroTrimBinding =
        IntroTrimBinding.bind(View.inflate(context, R.layout.intro_trim_area_view, this))
    /**
     * Collects the three rects added by setupTrimmer; the same list instance is handed to the left
     * arrow, right arrow and caret.
     */
    private val gestureExclusionRects: MutableList<Rect> = ArrayList<Rect>()

    fun setupTrimmer(
        trimInfo: TrimInfo,
        onLeftChanged: TrimmerValueAction,
        onRightChanged: TrimmerValueAction,
        onCaretChanged: TrimmerValueAction,
        onCenterChanged: TrimmerValueAction,
        onStartDrag: TrimmerIndexedAction,
        rangeListener: TrimmerRangeAction
    ) {
        val caret = trimInfo.start
        val strokeWidth = trimInfo.endOffsets
        // Before layout, widths such as totalWidth and the backdrop width are not yet valid. The
        // call instead registers a layout listener that carries every argument and returns without
        // touching any view.
        if (!isLaidOut || isLayoutRequested()) {
            addOnLayoutChangeListener(
                TrimLayoutChangeListener(
                    trimInfo, this, onLeftChanged, onCaretChanged, onRightChanged, onCenterChanged, onStartDrag, rangeListener, 1
                )
            )
            return
        }

        this.views.left.setImageDrawable(this.getContext().getDrawable(R.drawable.ic_intro_trimmer_arrow_left))
        this.views.right.setImageDrawable(this.getContext().getDrawable(R.drawable.ic_intro_trimmer_arrow_right))
        this.views.timelineBackground.setBackgroundColor(this.getContext().getColor(R.color.n10))
        val totalWidth = this.totalWidth
        // Pixels per unit of trimInfo.start. For example, a totalWidth of 1000 and a start of 50
        // give a unit of 20, and every margin-to-value conversion below divides by it.
        val unit = totalWidth / caret
        this.unit = unit
        val left = this.views.left
        val caret1 = this.views.caret
        val right = this.views.right
        val leftParams = (left.getLayoutParams() as ConstraintLayout.LayoutParams)
        // With unit 20 and trimStart 500, the left arrow sits 20 * 500 / 100 = 100 px from the
        // left edge.
        leftParams.leftMargin = ((unit * trimInfo.trimStart) / 100).roundToInt()
        left.setLayoutParams(leftParams)
        val rightParams = (right.getLayoutParams() as ConstraintLayout.LayoutParams)
        rightParams.rightMargin = (unit * (caret - trimInfo.trimEnd / 100)).roundToInt()
        right.setLayoutParams(rightParams)
        val backdropWidth = this.views.backdrop.getWidth()
        val marginLeft = (left.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val remaining = backdropWidth - marginLeft
        val marginRight = (right.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        // This is the space left between the arrows inside the backdrop: the backdrop width minus
        // both margins.
        val widthLeft = remaining - marginRight
        val arrowSize = getResources().getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
        // Keeps the selection at least as wide as both arrows
        if (widthLeft <= arrowSize) {
            val rightParams2 = (right.getLayoutParams() as ConstraintLayout.LayoutParams)
            // The right margin is shrunk so the gap grows to exactly arrowSize. For example, a
            // backdrop of 400 px with margins 100 and 250 leaves 50 px; with arrowSize 80, the
            // right margin drops by 30 to 220.
            rightParams2.rightMargin -= (arrowSize - widthLeft)
            right.setLayoutParams(rightParams2)
        }

        // Waveform data arrives separately through setSampleData.
        this.views.waveView.startLoading()
        updateTimeLabels(unit)
        val unitInt = strokeWidth.roundToInt()
        // Each arrow listener gets its own FloatRef for the drag start position, the same unit,
        // the rounded endOffsets, the caret callback and that arrow's value callback.
        val leftTouch = TrimArrowTouchListener(this, FloatRef(), unit, unitInt, onCaretChanged, onLeftChanged, 0)
        left.setOnTouchListener(leftTouch)
        val rightUnitInt = strokeWidth.roundToInt()
        val rightTouch = TrimArrowTouchListener(this, FloatRef(), unit, rightUnitInt, onCaretChanged, onRightChanged, 1)
        right.setOnTouchListener(rightTouch)
        this.views.centralBubble.setOnTouchListener(
            TrimTouchListener(kotlin.jvm.internal.c0_2(), this, unit, onCenterChanged, 1)
        )
        // These arguments match onCenterTouch's parameters, with two fresh FloatRefs for the drag
        // start offsets.
        this.views.center.setOnTouchListener(
            TrimHandleTouchListener(this, onStartDrag, FloatRef(), FloatRef(), unit, onCenterChanged, rangeListener, 1)
        )
        // copyBounds returns new Rect instances, so later changes to the drawables' bounds do not
        // alter these entries.
        val leftRect: Rect = left.getDrawable().copyBounds()
        val rightRect: Rect = right.getDrawable().copyBounds()
        val shimmerRect: Rect = ModuleRegistry.viewRect(caret1)
        gestureExclusionRects.add(leftRect)
        gestureExclusionRects.add(rightRect)
        gestureExclusionRects.add(shimmerRect)
        ExclusionRects.setRects(left, gestureExclusionRects)
        ExclusionRects.setRects(right, gestureExclusionRects)
        ExclusionRects.setRects(caret1, gestureExclusionRects)
    }

    /**
     * Turns the left margin back into a value by dividing by unit and then 10, so it throws if
     * read while unit is still null, before setupTrimmer has finished.
     */
    val start: Double
        get() {
            val leftParams = views.left.layoutParams as? ViewGroup.MarginLayoutParams
            val leftMargin = leftParams?.leftMargin ?: 0
            return leftMargin.toDouble() / unit!! / 10
        }

    /**
     * Drags the whole selection: both arrows shift by the pointer's travel, keeping the selection
     * width fixed unless an edge is hit.
     */
    fun onCenterTouch(
        onStartDrag: TrimmerIndexedAction,
        oldLeft: FloatRef,
        oldRight: FloatRef,
        unit: Double,
        onCenterChanged: TrimmerValueAction,
        rangeListener: TrimmerRangeAction,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        val xPos = event.rawX.toInt()
        val widthPx = totalWidth
        val off = views
        val right = off.right
        val caret = off.caret
        val left = off.left
        val rightParams = (right.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val widthSlice = widthPx - rightParams
        val leftParams2 = (left.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        // maxSlice is the selection width in pixels, read from the margins as they stand when this
        // event arrives, before any move below.
        val maxSlice = widthSlice - leftParams2

        // Masks off the pointer index. 0 is down, 1 is up (3, cancel, is handled the same way),
        // 2 is move. Any other action returns false and is not consumed.
        return when (action and 255) {
            0 -> {
                onStartDrag.invoke()
                val startLeftMargin = (left.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                // Stores the pointer position minus the left margin and plus the right margin. A
                // later move then gets each new margin by subtracting against rawX, so both
                // margins shift by the same delta.
                oldLeft.element = event.rawX - startLeftMargin
                val startRightMargin = (right.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                oldRight.element = event.rawX + startRightMargin
                caret.visibility = View.GONE
                true
            }

            1, 3 -> {
                seeking.compareAndSet(true, false)
                // Puts the caret at time 0, centered on the left arrow's inner edge.
                moveCaret(0L)
                caret.visibility = View.VISIBLE
                // Both values come from margins read before the when block; no move happens on
                // release, so they equal the final position.
                val startSec = leftParams2.toDouble() / unit / 10
                val endSec = (widthPx - rightParams).toDouble() / unit / 10
                rangeListener.invoke(startSec, endSec)
                true
            }

            2 -> {
                seeking.compareAndSet(false, true)
                val newLeftMargin = xPos.toFloat() - oldLeft.element
                val newRightMargin = oldRight.element - xPos.toFloat()
                val logger: Logger = AppLog.logger
                logger.debug("Center: Action Move")
                logger.debug("Margin left: $newLeftMargin")
                val leftUpdate = (left.getLayoutParams() as ConstraintLayout.LayoutParams)
                leftUpdate.leftMargin = newLeftMargin.roundToInt()
                left.setLayoutParams(leftUpdate)
                val rightUpdate = (right.getLayoutParams() as ConstraintLayout.LayoutParams)
                rightUpdate.rightMargin = newRightMargin.roundToInt()
                right.setLayoutParams(rightUpdate)
                val updatedLeft = (left.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                // If the left margin goes negative, the selection is pinned to the left edge at
                // its original width. For example, with totalWidth 1000 and margins 100/300,
                // maxSlice is 600; a move to -20 becomes left 0 and right 400.
                if (updatedLeft < 0) {
                    val leftFixMargin = (left.getLayoutParams() as ConstraintLayout.LayoutParams)
                    leftFixMargin.leftMargin = 0
                    left.setLayoutParams(leftFixMargin)
                    val rightFixMargin = (right.getLayoutParams() as ConstraintLayout.LayoutParams)
                    rightFixMargin.rightMargin = totalWidth - maxSlice
                    right.setLayoutParams(rightFixMargin)
                }
                val updatedRight = (right.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                // This is the mirror case: the right arrow is pinned to the right edge and the
                // left margin becomes totalWidth minus the selection width.
                if (updatedRight < 0) {
                    val rightFixMargin = (right.getLayoutParams() as ConstraintLayout.LayoutParams)
                    rightFixMargin.rightMargin = 0
                    right.setLayoutParams(rightFixMargin)
                    val leftFixMargin = (left.getLayoutParams() as ConstraintLayout.LayoutParams)
                    leftFixMargin.leftMargin = totalWidth - maxSlice
                    left.setLayoutParams(leftFixMargin)
                }
                // Passes unit as notifyCaretPosition's first argument; the caret itself is hidden
                // while this drag is in progress.
                notifyCaretPosition(unit, onCenterChanged)
                true
            }

            else -> false
        }
    }

    /**
     * This is the inverse of moveCaret: it reads the caret's margin and reports the time value
     * that moveCaret would need to place it there. The first parameter acts as the pixels-per-unit
     * scale, and non-finite values return without calling the listener.
     */
    fun notifyCaretPosition(start: Double, listener: TrimmerValueAction) {
        // Ignores infinite and NaN units
        if (!start.isFinite()) {
            return
        }

        val off = views
        val left = off.left
        val center = off.caret
        val right = off.right
        // The first value is the inner gap between the arrows and the second is their outer span.
        // Their ratio scales positions so that time runs over the inner gap.
        val startEndOffset = Math.abs(ModuleRegistry.viewRect(left).right - ModuleRegistry.viewRect(right).left).toDouble()
        val trimDistance = Math.abs(ModuleRegistry.viewRect(off.left).left - ModuleRegistry.viewRect(right).right)
        val viewLeftMargin = center.layoutParams as? ViewGroup.MarginLayoutParams
        val leftLimit = viewLeftMargin?.leftMargin ?: 0
        val trimmedLeftMargin = off.left.layoutParams as? ViewGroup.MarginLayoutParams
        // Gives the caret's left edge relative to the left arrow's inner edge.
        val offset = leftLimit - (trimmedLeftMargin?.leftMargin ?: 0) - off.left.width
        val actualPosition = (offset.toDouble() + center.width / 2.0) * 100.0
        // With unit 20, ratio 0.8, left margin 100, left width 30, caret width 10 and caret margin
        // 133, the offset is 3, (3 + 5) * 100 = 800, 800 / 20 = 40, and 40 / 0.8 = 50.
        val normalizedPosition = actualPosition / start / (startEndOffset / trimDistance)
        listener.invoke(normalizedPosition)
    }

    /**
     * The transition is started on the root with tooltipConfig before the visibility change, and
     * that config targets R.id.tooltip with a 225 ms duration.
     */
    fun hideTooltip() {
        TransitionStarter.begin(views.root as ViewGroup, tooltipConfig)
        views.tooltip.visibility = View.GONE
    }

    /**
     * Moves only the right arrow. A move that would break the limits restores the margin from
     * before that event, and the end value is reported on every move and again on release.
     */
    fun onRightTouch(
        oldXPos: FloatRef,
        unit: Double,
        maxDurationInSeconds: Int,
        listener: TrimmerValueAction,
        onReleased: TrimmerValueAction,
        rightView: View,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        return when (action and 255) {
            0 -> {
                val views2 = views
                views2.rightBubble.visibility = View.VISIBLE
                views2.caret.visibility = View.GONE
                val rightMargin = (views2.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                // Stores rawX plus the right margin, so dragging right lowers the new margin
                // (stored value minus rawX).
                oldXPos.element = event.rawX + rightMargin
                true
            }

            1, 3 -> {
                val updateRight = views
                updateRight.rightBubble.visibility = View.INVISIBLE
                moveCaret(0L)
                updateRight.caret.visibility = View.VISIBLE
                seeking.compareAndSet(true, false)
                hideTooltip()
                val updatedRight = views
                val totalWidth = this.totalWidth
                val rightParams = updatedRight.right.layoutParams as? ViewGroup.MarginLayoutParams
                val rightMargin = (rightParams?.rightMargin ?: 0).toDouble()
                // The end value is the right arrow's inner edge: totalWidth minus the right
                // margin, divided by unit and 10.
                val leftOffset = (totalWidth.toDouble() - rightMargin) / unit / 10
                onReleased.invoke(leftOffset)
                true
            }

            2 -> {
                seeking.compareAndSet(false, true)
                val newRightMargin = oldXPos.element - event.rawX
                val rightParams = rightView.layoutParams as? ViewGroup.MarginLayoutParams
                // Saved so the move can be undone if the new width fails the checks below.
                val clampRightMargin = rightParams?.rightMargin ?: 0
                rightView.layoutParams = rightView.layoutParams.apply {
                    val rightParamF = this as ConstraintLayout.LayoutParams
                    rightParamF.rightMargin = if (newRightMargin <= 0.0f) 0 else newRightMargin.roundToInt()
                }

                val leftMarginView = views.left
                val leftParamsView = leftMarginView.layoutParams as? ViewGroup.MarginLayoutParams
                val leftMarginValue = leftParamsView?.leftMargin ?: 0
                val totalWidth = this.totalWidth
                val combinedRightParams = rightView.layoutParams as? ViewGroup.MarginLayoutParams
                val totalWidthWithoutRight = totalWidth - (combinedRightParams?.rightMargin ?: 0)

                val totalWidthWithoutLeft = totalWidthWithoutRight - leftMarginValue
                // roundToInt is used here, so a width of 10.4 units rounds to 10 and is rejected.
                // The other checks reject a selection no wider than two arrow sizes, or one over
                // maxDurationInSeconds on the same divide-by-10 scale.
                val rightSecTotal = (totalWidthWithoutLeft.toFloat() / unit).roundToInt()
                val thresholdLocked = resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                if (rightSecTotal <= 10 || totalWidthWithoutLeft <= thresholdLocked || rightSecTotal > maxDurationInSeconds * 10) {
                    rightView.layoutParams = rightView.layoutParams.apply {
                        val rightParamF = this as ConstraintLayout.LayoutParams
                        rightParamF.rightMargin = clampRightMargin
                    }

                }
                // Going over the maximum also shows the tooltip, and it stays visible until
                // release calls hideTooltip.
                if (rightSecTotal > maxDurationInSeconds * 10) {
                    views.tooltip.visibility = View.VISIBLE
                }
                val bend = views
                val totalWidthEnd = this.totalWidth
                val rightParamsEnd = bend.right.layoutParams as? ViewGroup.MarginLayoutParams
                val marginRight = (rightParamsEnd?.rightMargin ?: 0).toDouble()
                val newTimeToEndSeconds = totalWidthEnd.toDouble() - marginRight
                // Reads the margin again after any restore, so the listener sees the position
                // actually applied.
                listener.invoke(newTimeToEndSeconds / unit / 10)
                updateTimeLabels(unit)
                true
            }

            else -> false
        }
    }

    /**
     * This mirrors onRightTouch for the left arrow, working on its left margin, and reports the
     * start value.
     */
    fun onLeftTouch(
        oldXPos: FloatRef,
        unit: Double,
        maxDurationInSeconds: Int,
        callback: TrimmerValueAction,
        onReleased: TrimmerValueAction,
        leftView: View,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        return when (action and 255) {
            0 -> {
                views.leftBubble.visibility = View.VISIBLE
                val calculateTimeStart = event.rawX
                val leftMargin = (leftView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                // Stores rawX minus the left margin, so the new margin on move is rawX minus this
                // value.
                oldXPos.element = calculateTimeStart - leftMargin
                views.caret.visibility = View.GONE
                true
            }

            1, 3 -> {
                seeking.compareAndSet(true, false)
                val bend = views
                val caret = bend.leftBubble
                caret.visibility = View.INVISIBLE
                moveCaret(0L)
                bend.caret.visibility = View.VISIBLE
                hideTooltip()
                val leftParams = views.left.layoutParams as? ViewGroup.MarginLayoutParams
                val leftMargin = (leftParams?.leftMargin ?: 0).toDouble()
                // The same left-margin conversion as the start getter, but using the unit passed
                // to the listener.
                val timeStart = leftMargin / unit / 10
                onReleased.invoke(timeStart)
                true
            }

            2 -> {
                seeking.compareAndSet(false, true)
                // A negative result is clamped to 0 just below, so the arrow cannot pass the left
                // edge.
                val newLeftMargin = event.rawX - oldXPos.element
                val leftParams = leftView.layoutParams as? ViewGroup.MarginLayoutParams
                val clampLeftMargin = leftParams?.leftMargin ?: 0
                leftView.layoutParams = leftView.layoutParams.apply {
                    val rightParamF = this as ConstraintLayout.LayoutParams
                    rightParamF.leftMargin = if (newLeftMargin <= 0.0f) 0 else newLeftMargin.roundToInt()
                }

                val bend = views
                val right = bend.right
                val rightParamsView = right.layoutParams as? ViewGroup.MarginLayoutParams
                val rightMarginView = rightParamsView?.rightMargin ?: 0
                val totalWidth = this.totalWidth
                val bendLeftParams = leftView.layoutParams as? ViewGroup.MarginLayoutParams
                val rightSecValue = totalWidth - (bendLeftParams?.leftMargin ?: 0)
                val newWidth = rightSecValue - rightMarginView
                // toInt truncates, unlike the roundToInt used for the right arrow, so a width of
                // 10.9 units becomes 10 and is rejected.
                val totalWidthWithoutRight = (newWidth.toFloat() / unit).toInt()
                val thresholdLocked = resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                // Restores the left margin saved before this move whenever the selection gets too
                // narrow in units or pixels, or goes over the maximum.
                if (totalWidthWithoutRight <= 10 || newWidth <= thresholdLocked || totalWidthWithoutRight > maxDurationInSeconds * 10) {
                    leftView.layoutParams = leftView.layoutParams.apply {
                        val rightParamF = this as ConstraintLayout.LayoutParams
                        rightParamF.leftMargin = clampLeftMargin
                    }
                }
                if (totalWidthWithoutRight > maxDurationInSeconds * 10) {
                    bend.tooltip.visibility = View.VISIBLE
                }
                val startValue = views.left.layoutParams as? ViewGroup.MarginLayoutParams
                val startTimeSeconds = (startValue?.leftMargin ?: 0).toDouble() / unit / 10
                callback.invoke(startTimeSeconds)
                updateTimeLabels(unit)
                true
            }

            else -> false
        }
    }

    /**
     * Computed once on first read and then cached, so later size changes of the view are not
     * picked up.
     */
    private val totalWidth: Int by lazy(SwitchInvoker(13, this))
    /**
     * Stays null until setupTrimmer runs its laid-out path; moveCaret does nothing while it is
     * null.
     */
    var unit: Double? = null
    /**
     * The end value: totalWidth minus the right margin, divided by unit and 10, and it throws
     * while unit is null.
     */
    val end: Double
        get() {
            val totalWidth1 = totalWidth
            val rightParams = views.right.layoutParams as? ViewGroup.MarginLayoutParams
            val totalWidthDouble1 = (totalWidth1 - (rightParams?.rightMargin ?: 0)).toDouble()
            return totalWidthDouble1 / unit!! / 10
        }

    /**
     * Places the caret's center at time along the inner gap, measured from the left arrow's inner
     * edge.
     */
    fun moveCaret(time: Long) {
        if (unit == null) return

        val left = views.left
        val center = views.caret
        val right = views.right
        val startEndOffset = Math.abs(ModuleRegistry.viewRect(left).right - ModuleRegistry.viewRect(right).left).toDouble()
        val trimDistance = Math.abs(ModuleRegistry.viewRect(views.left).left - ModuleRegistry.viewRect(right).right).toDouble()
        val caretMarginLeft = (views.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val caretLeftMargin = (views.left.getWidth() + caretMarginLeft).toDouble()
        // With unit 20, time 50, ratio 0.8, left width 30, margin 100 and caret width 10, the
        // margin is 20 * 50 / 100 * 0.8 + 130 - 5 = 133. The caret width is halved with integer
        // division.
        val newEndMargin = unit!!.toDouble() * time / 100 * (startEndOffset / trimDistance) + caretLeftMargin - views.caret.getWidth() / 2
        val leftParams = center.layoutParams as ConstraintLayout.LayoutParams
        leftParams.leftMargin = newEndMargin.roundToInt()
        center.setLayoutParams(leftParams)
    }

    /**
     * Built during construction, before any touch event can call hideTooltip.
     */
    private val tooltipConfig: TextLayer = TextLayer().apply {
        ids.add(R.id.tooltip)
        duration = 225L
    }

    /**
     * Uses the unit passed in rather than the field, and passes both values to i1.h to produce the
     * bubble texts.
     */
    fun updateTimeLabels(unit1: Double) {
        val off = views
        val left = off.left
        val leftParams = left.layoutParams as? ViewGroup.MarginLayoutParams
        val timeSecondsStart = (leftParams?.leftMargin ?: 0).toDouble() / unit1 / 10
        val totalWidthCalculation = totalWidth
        val right = off.right
        val rightParams = right.layoutParams as? ViewGroup.MarginLayoutParams
        val rightToEndSeconds = (totalWidthCalculation - (rightParams?.rightMargin ?: 0)).toDouble()
        val timeSecondsEnd = rightToEndSeconds / unit1 / 10
        off.leftBubble.text = i1.h(timeSecondsStart)
        off.rightBubble.text = i1.h(timeSecondsEnd)
    }

    /**
     * Clears the shimmer drawable before showing the timeline bitmap.
     */
    fun setBitmap(bitmap: Bitmap) {
        views.shimmerView.setImageDrawable(null)
        views.timelineImageView.setImageBitmap(bitmap)
    }

    /**
     * Hands samples to the wave view whose loading began in setupTrimmer.
     */
    fun setSampleData(sampleData: List<Float>) {
        views.waveView.setData(sampleData)
    }

    fun setShimmerDrawable(shimmerDrawable: Drawable) {
        views.shimmerView.setImageDrawable(shimmerDrawable)
    }
}
