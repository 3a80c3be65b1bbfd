/*
 * Shows a trim selector over a timeline image and a waveform. Left and right handles hold the
 * trimmed start and end in their layout margins, a caret can be dragged between them, and a center
 * area slides the whole selection. Pixels map to time through unit, which bind computes in a
 * doOnLayout callback as the display width divided by the model duration. Until that callback
 * runs, unit is null, start and end throw, and moveCaret does nothing. The touch listeners
 * installed by bind move margins, undo moves that break the length limits, refresh the labels and
 * report times. Each margin is converted to time as pixels divided by unit and then by 10.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import animation.TransitionHelper
import com.lanrovo.design.view.WaveView
import com.lanrovo.jalvomex.R
import databinding.SlideItemBinding
import extensions.getScreenBounds
import gesture.ViewExclusions
import logging.Logger
import app.mediautil.CommonUtils
import transition.TooltipTransition
import app.binding2.TrimAreaViewState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToInt

class TrimAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, ZERO) {

    companion object {
        /**
         * Passed as the default style attribute, so no theme style attribute is applied to this
         * view.
         */
        const val ZERO = 0

        /**
         * Finds each required child of the inflated layout by id and packs them into a
         * SlideItemBinding. The first missing id aborts construction with a NullPointerException
         * that names the resource, so this list and the layout must stay in step.
         */
        private fun inflateViews(viewGroup: View): SlideItemBinding {
            val backdrop = ViewBindings.findChildViewById<View>(viewGroup, R.id.backdrop)
                ?: viewGroup.missingView(R.id.backdrop)
            val caret = ViewBindings.findChildViewById<LinearLayout>(viewGroup, R.id.caret)
                ?: viewGroup.missingView(R.id.caret)
            val center = ViewBindings.findChildViewById<View>(viewGroup, R.id.center)
                ?: viewGroup.missingView(R.id.center)
            val centralBubble = ViewBindings.findChildViewById<TextView>(viewGroup, R.id.centralBubble)
                ?: viewGroup.missingView(R.id.centralBubble)
            val left = ViewBindings.findChildViewById<ImageView>(viewGroup, R.id.left)
                ?: viewGroup.missingView(R.id.left)
            val leftBubble = ViewBindings.findChildViewById<TextView>(viewGroup, R.id.leftBubble)
                ?: viewGroup.missingView(R.id.leftBubble)
            val line = ViewBindings.findChildViewById<View>(viewGroup, R.id.line)
                ?: viewGroup.missingView(R.id.line)
            val right = ViewBindings.findChildViewById<ImageView>(viewGroup, R.id.right)
                ?: viewGroup.missingView(R.id.right)
            val rightBubble = ViewBindings.findChildViewById<TextView>(viewGroup, R.id.rightBubble)
                ?: viewGroup.missingView(R.id.rightBubble)
            // the space is required in the layout but not kept in the binding
            ViewBindings.findChildViewById<Space>(viewGroup, R.id.space)
                ?: viewGroup.missingView(R.id.space)
            val timeline = ViewBindings.findChildViewById<ImageView>(viewGroup, R.id.timeline)
                ?: viewGroup.missingView(R.id.timeline)
            val timelineBackground = ViewBindings.findChildViewById<View>(viewGroup, R.id.timelineBackground)
                ?: viewGroup.missingView(R.id.timelineBackground)
            val tooltip = ViewBindings.findChildViewById<TextView>(viewGroup, R.id.tooltip)
                ?: viewGroup.missingView(R.id.tooltip)
            val waveView = ViewBindings.findChildViewById<WaveView>(viewGroup, R.id.waveView)
                ?: viewGroup.missingView(R.id.waveView)
            return SlideItemBinding(
                viewGroup,
                backdrop,
                caret,
                center,
                centralBubble,
                left,
                leftBubble,
                line,
                right,
                rightBubble,
                timeline,
                timelineBackground,
                tooltip,
                waveView
            )
        }

        /**
         * Returns Nothing, so it can sit on the right of an elvis operator and leave each lookup
         * typed as non-null.
         */
        private fun View.missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Becomes true on the first move event of a left, right or center drag, and false again on
     * that drag's up or cancel. Because compareAndSet is used, repeated events leave it unchanged.
     * Dragging on the caret line never changes it.
     */
    var seeking: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds the bounds passed to ViewExclusions for the two handles and the caret; it is filled
     * inside bind's layout callback.
     */
    private val exclusionRects = mutableListOf<Rect>()

    /**
     * Pixels per unit of model duration, written by bind after layout; it is null before that.
     */
    var unit: Double? = null

    /**
     * Inflating with this view as root attaches the layout here and returns this view, so
     * views.root is this FrameLayout.
     */
    private val views: SlideItemBinding = inflateViews(View.inflate(context, R.layout.trim_area_view, this))

    /**
     * Uses the display width rather than this view's measured width, and reads it only once. Every
     * conversion between margins and time assumes the trim area spans this many pixels.
     */
    private val totalWidth: Int by lazy {
        resources.displayMetrics.widthPixels
    }

    /**
     * Animates only the tooltip when hideTooltip removes it.
     */
    private val tooltipTransition = TooltipTransition().apply {
        targetIds.add(R.id.tooltip)
        duration = 225L
    }

    /**
     * Time at the left handle: its left margin divided by unit and by 10. With unit 2.0 and a 40
     * px margin this gives 2.0. Throws if called before bind's layout callback has set unit.
     */
    val start: Double
        get() {
            return views.left.marginLeft / unit!! / 10.0
        }

    /**
     * Time at the right handle, measured from the left screen edge. With totalWidth 1000, unit 2.0
     * and a right margin of 200 px this gives (1000 - 200) / 2 / 10 = 40.0.
     */
    val end: Double
        get() {
            return (totalWidth - views.right.marginRight)
                .div(unit!!)
                .div(10.0)
        }

    /**
     * Called at the end of each left or right handle drag, because a move past the maximum length
     * makes the tooltip visible.
     */
    fun hideTooltip() {
        TransitionHelper.beginDelayedTransition(views.root as ViewGroup, tooltipTransition)
        views.tooltip.visibility = View.GONE
    }

    /**
     * Sets colours, places both handles from the model, then installs touch handling for the
     * handles, the caret line and the center area. All of this runs in doOnLayout, so it happens
     * at once if the view is already laid out and after the next layout otherwise. The callbacks
     * receive times in the same scale as start and end. onDragEnd receives both the start and the
     * end of a center drag.
     */
    fun bind(
        model: TrimAreaViewState,
        onLeftDragEnd: (Double) -> Unit,
        onRightDragEnd: (Double) -> Unit,
        onTrimDrag: (Double) -> Unit,
        onCaretDrag: (Double) -> Unit,
        onDragStart: () -> Unit,
        onDragEnd: (Double, Double) -> Unit
    ) {

        // Caps the trimmed length: a handle move is undone once the width divided by unit exceeds
        // ten times the rounded maxDuration.
        val maxTime = model.maxDuration
        val time = model.duration

        // waits for the layout, the handler positions depend on measured widths
        doOnLayout {
            // Video trimmers get arrow icons on the handles and a yellow timelineBackground;
            // otherwise the timeline image itself gets the yellow background.
            if (model.isVideoTrimmer) {
                views.left.setImageDrawable(context.getDrawable(R.drawable.ic_trimmer_arrow_left))
                views.right.setImageDrawable(context.getDrawable(R.drawable.ic_trimmer_arrow_right))
                views.timelineBackground.setBackgroundColor(context.getColor(R.color.colorYellow))

            } else {
                views.timeline.setBackgroundColor(resources.getColor(R.color.colorYellow, null))
            }

            // pixels per unit of duration
            val unit = totalWidth / time

            // Example: totalWidth 1000 and duration 500 give unit 2.0. startMs 2000 then sets the
            // left margin to 2000 * 2 / 100 = 40 px. endMs 40000 sets the right margin to (500 -
            // 400) * 2 = 200 px. start and end then read 2.0 and 40.0.
            this.unit = unit
            // getting left handler
            val leftHandler = views.left
            // getting caret
            val caret = views.caret
            // getting right handler
            val rightHandler = views.right

            // getting layout params for left handler
            val layoutParams = leftHandler.layoutParams as ConstraintLayout.LayoutParams
            // updating margin for left handler
            layoutParams.leftMargin = (model.startMs * unit / 100.0).roundToInt()
            // changing layoutparams for left handler
            leftHandler.layoutParams = layoutParams

            // getting layout params for right handler
            val rightHandlerLayoutParams = rightHandler.layoutParams as ConstraintLayout.LayoutParams
            // updating margin for right handler
            rightHandlerLayoutParams.rightMargin = ((time - model.endMs / 100.0) * unit).roundToInt()
            // changing layoutparams for right handler
            rightHandler.layoutParams = rightHandlerLayoutParams

            // checking right handler margin overlay with left handler

            // getting layout params for left handler
            val leftHandlerLayoutParams = leftHandler.layoutParams as? ViewGroup.MarginLayoutParams
            // getting left margin for left handler
            val leftMargin = leftHandlerLayoutParams?.leftMargin ?: 0

            // getting width of the container
            val containerWidth = views.backdrop.width - leftMargin

            // getting layout params for right handler
            val rightHandlerLayoutParams1 = rightHandler.layoutParams as? ViewGroup.MarginLayoutParams
            // getting right margin for right handler
            val rightMargin = rightHandlerLayoutParams1?.rightMargin ?: 0

            // getting trim view item width, meaning visible width which can show trimmed audio
            val trimAreaItemWidth = containerWidth - rightMargin

            // getting arrow handler padding
            // padding define arrow handler current padding
            val arrowPadding = resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
            // checking, if right handler exceeds left handler or overlay
            if (trimAreaItemWidth <= arrowPadding) {
                // When the handles would overlap, the right margin shrinks by the shortfall so the
                // gap equals arrowPadding exactly. Example: a 1000 px backdrop with margins 480
                // and 490 leaves 30 px. With a 24 px arrow size arrowPadding is 48, so the right
                // margin drops by 18 to 472.
                val layoutParams_ = rightHandler.layoutParams as ConstraintLayout.LayoutParams
                layoutParams_.rightMargin -= arrowPadding - trimAreaItemWidth
                // moving the right handler to the left so that both arrows fit
                rightHandler.layoutParams = layoutParams_
            }

            val waveView = views.waveView
            waveView.refresh()

            // updating labels for trimmed value time interval
            updateLabels(unit)

            // maximum duration, rounded
            val maxCutInterval = maxTime.roundToInt()
            // The finger's raw x minus the left margin at touch down, so the handle keeps the same
            // spot under the finger while it is dragged.
            var leftStartPosition = 0f

            // Down shows the left bubble and hides the caret. Move shifts the left margin. Up or
            // cancel reports the new start through onLeftDragEnd and puts the caret back at the
            // selection start.
            leftHandler.setOnTouchListener { view, event ->
                when (event.action and MotionEvent.ACTION_MASK) {

                    MotionEvent.ACTION_DOWN -> {
                        views.leftBubble.visibility = View.VISIBLE

                        // getting x touch position inside handler
                        leftStartPosition = event.rawX - view.marginLeft
                        views.caret.visibility = View.GONE
                        // Returning true on down is what lets this listener receive the following
                        // move and up events.
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        seeking.compareAndSet(true, false)

                        views.leftBubble.visibility = View.GONE
                        // moveCaret(0) centres the caret on the inner edge of the left handle.
                        moveCaret(0L)
                        views.caret.visibility = View.VISIBLE

                        hideTooltip()
                        // getting trimmed value time interval
                        val newLeftMargin = views.left.marginLeft.toDouble()
                        // Uses the same conversion as start, so the reported value equals start at
                        // this moment.
                        onLeftDragEnd(newLeftMargin / unit / 10)
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        seeking.compareAndSet(false, true)

                        // A negative candidate, from dragging past the left edge, is clamped to 0
                        // below.
                        val diff = event.rawX - leftStartPosition
                        // getting margin for handler
                        val prevLeftMargin = view.marginLeft
                        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            leftMargin = if (diff <= 0f) {
                                0
                            } else diff.roundToInt()
                        }
                        // reverting the move if the trimmed area becomes too short, too narrow or too long
                        val newRightMargin = views.right.marginRight
                        // Reads the margin just written, because updateLayoutParams assigns the
                        // params back to the view.
                        val trimAreaItemWidth = totalWidth - view.marginLeft - newRightMargin
                        // Duration is truncated here. With unit 2.0 and maxDuration 30, a move is
                        // kept only if 10 < width / 2 <= 300, which means widths from 22 to 601
                        // px; the width must also exceed arrowPadding.
                        val duration = (trimAreaItemWidth.toFloat() / unit).toInt()
                        val arrowPadding = resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                        // A rejected move restores the margin from before this event, so the
                        // handle stays where it was instead of stopping at the limit.
                        if (duration <= 10 || trimAreaItemWidth <= arrowPadding || duration > maxCutInterval * 10) {
                            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                leftMargin = prevLeftMargin
                            }
                        }

                        // Only the too-long case shows the tooltip; a move that makes the
                        // selection too short is undone without any message.
                        if (duration > maxCutInterval * 10) {
                            views.tooltip.visibility = View.VISIBLE
                        }
                        // reading the margin again, since the move may have been reverted
                        onTrimDrag(views.left.marginLeft / unit / 10)

                        // updating labels for trimmed value time interval
                        updateLabels(unit)
                        true
                    }
                    else -> false
                }
            }

            // maximum duration, rounded
            val rightMaxCutInterval = maxTime.roundToInt()
            var rightStartPosition = 0f

            // setting touch listener for right handler
            rightHandler.setOnTouchListener { view, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Down shows the right bubble and hides the caret. Move changes the right
                    // margin. Up or cancel reports the new end through onRightDragEnd.
                    MotionEvent.ACTION_DOWN -> {
                        views.rightBubble.visibility = View.VISIBLE
                        views.caret.visibility = View.GONE

                        // Raw x plus the right margin at touch down. Subtracting the current raw x
                        // later gives the new margin, so moving the finger 30 px to the left grows
                        // the margin by 30.
                        rightStartPosition = event.rawX + views.right.marginRight
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        views.rightBubble.visibility = View.GONE
                        moveCaret(0L)
                        views.caret.visibility = View.VISIBLE

                        seeking.compareAndSet(true, false)

                        hideTooltip()
                        // getting trimmed value time interval
                        val newRightMargin = totalWidth - views.right.marginRight
                        // Converted like end: the right handle's distance from the left screen
                        // edge, divided by unit and by 10.
                        onRightDragEnd(newRightMargin / unit / 10)
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        seeking.compareAndSet(false, true)

                        val diff = rightStartPosition - event.rawX
                        // getting margin for handler
                        val prevRightMargin = view.marginRight
                        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // A finger right of its starting reference gives a non-positive diff,
                            // which pins the right handle to the screen edge.
                            rightMargin = if (diff <= 0f) {
                                0
                            } else diff.roundToInt()
                        }
                        // reverting the move if the trimmed area becomes too short, too narrow or too long
                        val newLeftMargin = views.left.marginLeft
                        val trimAreaItemWidth = totalWidth - view.marginRight - newLeftMargin
                        // Unlike the left handle, duration is rounded here. A 21 px width at unit
                        // 2.0 gives 10.5, which rounds to 11 and passes the lower bound.
                        val duration = (trimAreaItemWidth.toFloat() / unit).roundToInt()
                        val arrowPadding = resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                        if (duration <= 10 || trimAreaItemWidth <= arrowPadding || duration > rightMaxCutInterval * 10) {
                            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                rightMargin = prevRightMargin
                            }
                        }

                        if (duration > rightMaxCutInterval * 10) {
                            views.tooltip.visibility = View.VISIBLE
                        }
                        // reading the margin again, since the move may have been reverted
                        val nmr = totalWidth - views.right.marginRight
                        onTrimDrag(nmr / unit / 10)
                        // updating labels for trimmed value time interval
                        updateLabels(unit)
                        true
                    }
                    else -> false
                }
            }

            // Distance between the finger and the caret's left margin at touch down on the line.
            var caretTouchOffset = 0

            views.line.setOnTouchListener { _, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        caretTouchOffset = event.rawX.toInt() - views.caret.marginLeft
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Together with the next bound, keeps the caret's centre between the inner
                        // edges of the two handles. If the handles are so close that the minimum
                        // exceeds the maximum, coerceAtMost runs last and the caret sits at the
                        // maximum.
                        val minCaretMargin = views.left.marginLeft + views.left.width - views.caret.width / 2
                        val maxCaretMargin = totalWidth - views.right.marginRight - views.right.width - views.caret.width / 2
                        views.caret.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            leftMargin = (event.rawX.toInt() - caretTouchOffset)
                                .coerceAtLeast(minCaretMargin)
                                .coerceAtMost(maxCaretMargin)
                        }
                        // Reports the caret in the same scale that moveCaret accepts.
                        reportCaretPercent(unit, onCaretDrag)
                        true
                    }
                    else -> false
                }
            }

            var centerStartPosition = 0f
            var centerEndPosition = 0f

            // trimmedWidth is worked out on every event from the margins before that event's move.
            // Down records both handles' offsets from the finger and calls onDragStart. Move
            // shifts both margins by the same finger delta. Up or cancel reports both ends.
            views.center.setOnTouchListener { _, event ->
                val touchX = event.rawX.toInt()
                // width of the trimmed area before the move
                val trimmedWidth = totalWidth - views.right.marginRight - views.left.marginLeft
                // Masking drops the pointer index bits, so multi-touch events match the same
                // cases.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        onDragStart()
                        centerStartPosition = event.rawX - views.left.marginLeft
                        centerEndPosition = event.rawX + views.right.marginRight
                        views.caret.visibility = View.GONE
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        seeking.compareAndSet(true, false)

                        moveCaret(0L)
                        views.caret.visibility = View.VISIBLE
                        // getting trimmed value time interval
                        val newLeftMargin = views.left.marginLeft / unit / 10
                        val newRightMargin = (totalWidth - views.right.marginRight) / unit / 10
                        onDragEnd(newLeftMargin, newRightMargin)
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        seeking.compareAndSet(false, true)

                        val diffLeft = touchX - centerStartPosition
                        val logTree = Logger.tree
                        logTree.debug("Center: Action Move")
                        logTree.debug("Margin left: $diffLeft")
                        val layoutParams = views.left.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.leftMargin = diffLeft.roundToInt()
                        views.left.layoutParams = layoutParams

                        val diffRight = centerEndPosition - touchX
                        val rightLayoutParams = views.right.layoutParams as ConstraintLayout.LayoutParams
                        rightLayoutParams.rightMargin = diffRight.roundToInt()
                        views.right.layoutParams = rightLayoutParams

                        // If the left handle went past the screen edge, it is pinned at 0 and the
                        // right margin becomes the old left plus right margins, which keeps the
                        // width. Example: totalWidth 1000 with margins 10 and 190 gives a width of
                        // 800. A -30 move gives -20 and 220, which become 0 and 200.
                        if (views.left.marginLeft < 0) {
                            val leftLayoutParams = views.left.layoutParams as ConstraintLayout.LayoutParams
                            leftLayoutParams.leftMargin = 0
                            views.left.layoutParams = leftLayoutParams

                            val rightParams = views.right.layoutParams as ConstraintLayout.LayoutParams
                            rightParams.rightMargin = totalWidth - trimmedWidth
                            views.right.layoutParams = rightParams
                        }

                        // Mirror case at the right edge: the right handle is pinned at 0 and the
                        // left margin is set so the width again equals trimmedWidth.
                        if (views.right.marginRight < 0) {
                            val rightEdgeLayoutParams = views.right.layoutParams as ConstraintLayout.LayoutParams
                            rightEdgeLayoutParams.rightMargin = 0
                            views.right.layoutParams = rightEdgeLayoutParams

                            val leftLayoutParams = views.left.layoutParams as ConstraintLayout.LayoutParams
                            leftLayoutParams.leftMargin = totalWidth - trimmedWidth
                            views.left.layoutParams = leftLayoutParams
                        }

                        // Reports the caret's place relative to the moved left handle, although
                        // the caret stays hidden until the drag ends.
                        reportCaretPercent(unit, onCaretDrag)

                        true
                    }
                    else -> false
                }
            }

            // Drawable bounds are in the drawable's own coordinates, while the caret rect below is
            // in screen coordinates.
            val leftExcludedRect = leftHandler.drawable.copyBounds()
            val rightExcludedRect = rightHandler.drawable.copyBounds()

            exclusionRects.apply {
                add(leftExcludedRect)
                add(rightExcludedRect)
                add(caret.getScreenBounds())
            }

            // The same list of three rects is set on each of the three views.
            ViewExclusions.setExclusionRects(leftHandler, exclusionRects)
            ViewExclusions.setExclusionRects(rightHandler, exclusionRects)
            ViewExclusions.setExclusionRects(caret, exclusionRects)
        }
    }

    /**
     * Turns the caret's centre into the value moveCaret takes, using the inverse of its formula.
     * It takes the offset of the caret centre past the left handle's inner edge, times 100,
     * divided by unit and by scaleRatio. Example: unit 2.0, scaleRatio 0.8 and a centre 40 px past
     * the edge give 40 * 100 / 2 / 0.8 = 2500. moveCaret(2500) puts the caret back at 40 px.
     */
    fun reportCaretPercent(unit: Double, onDrag: (Double) -> Unit) {
        // A zero duration makes unit infinite; nothing is reported then.
        if (unit.isFinite()) {
            val leftContainer = views.left
            val caretContainer = views.caret
            val rightContainer = views.right
            // The inner gap between the handles divided by the outer span from the left handle's
            // left edge to the right handle's right edge, both in screen coordinates.
            val scaleRatio = Math.abs(
                leftContainer.getScreenBounds().right
                        - rightContainer.getScreenBounds().left
            ).toDouble() / Math.abs(
                leftContainer.getScreenBounds().left
                        - rightContainer.getScreenBounds().right
            ).toDouble()

            // The caret's left edge minus the left handle's right edge, both taken from margins
            // and width.
            val diffLeftAndCaret = caretContainer.marginLeft -
                    leftContainer.marginLeft -
                    leftContainer.width

            val tabWidth = caretContainer.width.toDouble()

            // Adding half the caret width measures to the caret's centre rather than its left
            // edge.
            onDrag((diffLeftAndCaret + tabWidth / 2.0) * 100.0 / unit / scaleRatio)
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        views.timeline.setImageBitmap(bitmap)
    }

    fun setDrawable(drawable: Drawable) {
        views.timeline.setImageDrawable(drawable)
    }

    /**
     * The sample values go straight to the waveView.
     */
    fun setSampleData(list: List<Float>) {
        views.waveView.setData(list)
    }

    /**
     * Centres the caret at unit * positionPercent / 100 * scaleRatio px past the left handle's
     * inner edge. Returns without change while unit is null.
     */
    fun moveCaret(positionPercent: Long) {
        val notNullUnit = unit ?: return

        val leftHandler = views.left
        val rightHandler = views.right
        val caret = views.caret

        val scaleRatio = abs(leftHandler.getScreenBounds().right - rightHandler.getScreenBounds().left)
            .toDouble() / abs(leftHandler.getScreenBounds().left - rightHandler.getScreenBounds().right).toDouble()
        // Getting caret beginning point
        val startPosition = (leftHandler.marginLeft + leftHandler.width).toDouble()

        // Example: left margin 40, handle width 24, unit 2.0, scaleRatio 0.8, positionPercent 2500
        // and caret width 10 give 64 + 40 - 5 = 99 px.
        val leftOffset = (startPosition + (notNullUnit * positionPercent / 100 * scaleRatio)) - caret.width / 2

        // Setting caret position
        caret.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.leftMargin = leftOffset.roundToInt()
        }
    }

    /**
     * Writes into the two bubbles the same values that start and end return. The handle listeners
     * show each bubble only between touch down and up.
     */
    fun updateLabels(unit: Double) {

        // getting labels for left and right trim values
        val leftTime = views.left.marginLeft
            .div(unit).div(10)

        // Measured from the left screen edge, like end, not as a length from the start.
        val rightTime = (totalWidth - views.right.marginRight)
            .div(unit).div(10)

        // Updating text for left and right labels
        views.leftBubble.text = CommonUtils.formatMillisFraction(
            leftTime
        )
        views.rightBubble.text = CommonUtils.formatMillisFraction(
            rightTime
        )
    }
}
