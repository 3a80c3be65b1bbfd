/*
 * Shows a strip of frame thumbnails with two draggable arrow handles and a middle area, and turns
 * drags on them into trim edits of the selected main-track item. Each gesture or programmatic
 * commit opens a MainTrackViewEditingState session. The session gets a time offset built from
 * pixel movement and frameDuration, trackItems is replaced by its rippled items, and on release
 * the session and trimTag go to trimEndListener. updateTrim must run first: it places the arrows
 * from fractional start and end, stores the items, selection and tag, loads thumbnails and
 * computes frameDuration, totalSeconds and framePx. While a handle is held, trimStart and trimEnd
 * are recomputed as fractions of totalSeconds and reported to trimChangeListener.
 */
package com.lanrovo.redwood.toolbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import coil.imageLoader
import coil.request.ImageRequest

import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx

import com.lanrovo.jalvomex.R

import app.databinding.BottomTabBinding

import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

import app.timeline.EditDirection
import app.timeline.Frame
import timeline.FrameMetrics
import app.timeline.MainTrackItem
import app.timeline.MainTrackViewEditingState

import toolbox.WelraTroGenerationState
import toolbox.AppSession
import toolbox.DragCallback
import toolbox.LayerRef

class TrimView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init from the four children found there, before any touch listener can
     * fire.
     */
    val binding: BottomTabBinding

    /**
     * Set only through setTrimChangeListener; receives fractional ranges from updateFromSelection
     * and setSelectedSecond.
     */
    var trimChangeListener: DragCallback? = null
        private set

    /**
     * Called on ACTION_DOWN of either arrow, before the session is created; the middle area does
     * not call it.
     */
    var trimBeginListener: (() -> Unit)? = null

    /**
     * Receives the finished session and trimTag on release of any of the three touch targets and
     * at the end of commitTrim.
     */
    var trimEndListener: ((MainTrackViewEditingState, Any?) -> Unit)? = null

    /**
     * Non-null only from a gesture's ACTION_DOWN, or from startTrim inside commitTrim, until that
     * gesture or commit ends.
     */
    private var trimSession: MainTrackViewEditingState? = null

    /**
     * Fractions of the full item length, 0 to 1, set by updateTrim, updateFromSelection and
     * setSelectedSecond.
     */
    var trimStart = 0.0f

    var trimEnd = 0.0f

    /**
     * Full item length in seconds from maximumDuration; stays 0 until updateFrameMetrics runs, and
     * the fraction math divides by it.
     */
    private var totalSeconds = 0.0f

    /**
     * Minimum pixel gap kept between the arrows, from the item's minimumDuration.
     */
    private var framePx: Int = 0

    // for handling trim action left side and right side
    private var touchStartX = 0.0f

    // touch offset and margin limit taken on ACTION_DOWN of each arrow
    private var leftTouchOffset = 0.0f

    /**
     * Fixed at the left arrow's ACTION_DOWN so it stops framePx short of the right arrow's current
     * position.
     */
    private var leftMaxMargin = 0

    private var rightTouchOffset = 0.0f

    private var rightMaxMargin = 0

    /**
     * Down while an arrow is held; it blocks updateTrim and enables updateFromSelection. The
     * middle area never changes it.
     */
    private var touchState = WelraTroGenerationState.Up

    private var trackItems: List<MainTrackItem> = emptyList()

    /**
     * Handed back unchanged to trimEndListener; it is the empty item list until updateTrim stores
     * its tag.
     */
    private var trimTag: Any? = trackItems

    private var frameDuration: Duration = Duration.ZERO

    /**
     * -1 until updateTrim supplies the id of the item being trimmed.
     */
    private var selectedId = -1

    /**
     * lazy computes this once, on first read, and keeps it, so a read before layout fixes a width
     * from an unmeasured view. Example: measured 1080, margins 20 and 20, framePx 40 give 1080 -
     * 20 - 20 - 80 = 960.
     */
    private val videoImagesWidthValue = lazy {
        measuredWidth - (binding.leftArrow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin - (binding.rightArrow.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - (2 * framePx)
    }

    private val videoImagesWith: Int
        get() = videoImagesWidthValue.value

    init {
        frameDuration = 1.seconds
        val view = View.inflate(context, R.layout.trim_view, this)

        // Initialize views
        val leftArrow: FrameLayout? = ViewBindings.findChildViewById(view, R.id.leftArrow)
        val rightArrow: FrameLayout? = ViewBindings.findChildViewById(view, R.id.rightArrow)
        val trimArea: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.trimArea)
        val videoImages: LinearLayout? = ViewBindings.findChildViewById(view, R.id.videoImages)
        // Throws naming the first missing view in check order, so a layout lacking these IDs fails
        // at construction.
        if (leftArrow == null || rightArrow == null || trimArea == null || videoImages == null) {
            val missingId = when {
                leftArrow == null -> R.id.leftArrow
                rightArrow == null -> R.id.rightArrow
                trimArea == null -> R.id.trimArea
                else -> R.id.videoImages
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        binding = BottomTabBinding(leftArrow, rightArrow, trimArea, videoImages)

        // Set touch listeners
        leftArrow.setOnTouchListener { v, event ->
            handleLeftTouch(v, event)
            // Returning true consumes ACTION_DOWN, which Android requires for the rest of the
            // gesture to reach this listener.
            true
        }
        rightArrow.setOnTouchListener { v, event ->
            handleRightTouch(v, event)
            true
        }
        // Dragging the middle shifts both ends together without moving the arrows or touching
        // touchState.
        trimArea.setOnTouchListener { _, event ->
            EditDirection.BOTH.also {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.rawX
                        trimSession = MainTrackViewEditingState(
                            trackItems,
                            selectedId,
                            it
                        )
                    }

                    MotionEvent.ACTION_MOVE -> trimSession?.let { session ->
                        val deltaX = (event.rawX - touchStartX).roundToInt()

                        session.clampOffset(asDuration(deltaX, frameDuration))
                        trackItems = session.rippleItems()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        trimEndListener?.invoke(trimSession!!, trimTag)
                        trimSession = null
                    }
                }
            }
            true
        }
    }

    /**
     * first throws NoSuchElementException if no item has selectedId.
     */
    private val videoDuration: Duration
        get() = trackItems.first { it.id == selectedId }
            .let { it.endTime - it.startTime }

    val frameQuantity: Int
        get() = binding.videoImages.run { width.div(FrameMetrics.frameWidth) }

    private fun handleLeftTouch(
        view: View?,
        event: MotionEvent
    ) {
        // State is set before the second when, so touchState is already Down when ACTION_MOVE
        // calls updateFromSelection.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchState = WelraTroGenerationState.Down
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchState = WelraTroGenerationState.Up
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val rawX = event.rawX
                // Stores the finger's distance from the current margin so the arrow keeps its
                // position relative to the finger instead of jumping.
                leftTouchOffset = rawX - ((view!!.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                // Example: width 960, right margin 100, framePx 40 give 820.
                leftMaxMargin = videoImagesWith - ((binding.rightArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - framePx

                trimBeginListener?.invoke()
                // Records touchStartX, from which each ACTION_MOVE deltaX is measured.
                startTrim(event, EditDirection.LEFT)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = (event.rawX - touchStartX).toInt()

                val session = trimSession
                session?.clampOffset(asDuration(deltaX, frameDuration))
                trackItems = session?.rippleItems()!!

                // Original margin plus finger travel, clamped to 0..leftMaxMargin. Example: margin
                // 200 and down at rawX 250 give offset 50; a move to 300 gives 250.
                val start = event.rawX - leftTouchOffset
                val layoutParams = view!!.layoutParams as LayoutParams

                layoutParams.leftMargin = when {
                    start <= 0 -> 0
                    start >= leftMaxMargin -> leftMaxMargin
                    else -> start.roundToInt()
                }
                // Reads the session's rippled items, not the layout, so calling it before the
                // params are applied still yields the new range.
                updateFromSelection(AppSession.Left)
                view.layoutParams = layoutParams
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                trimEndListener?.invoke(trimSession!!, trimTag)
                trimSession = null
            }
        }
    }

    private fun handleRightTouch(
        view: View?,
        event: MotionEvent
    ) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchState = WelraTroGenerationState.Down
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchState = WelraTroGenerationState.Up
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val rightMargin = ((view!!.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0).toFloat()
                // Dragging left grows the right margin: start is margin plus (down x minus current
                // x). Example: margin 100, down at 900, move to 850 gives 150.
                rightTouchOffset = event.rawX + rightMargin
                rightMaxMargin = videoImagesWith - ((binding.leftArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - framePx

                trimBeginListener?.invoke()
                startTrim(event, EditDirection.RIGHT)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = (event.rawX - touchStartX).roundToInt()

                trimSession?.let {
                    it.clampOffset(asDuration(deltaX, frameDuration))
                    trackItems = it.rippleItems()

                    val start = rightTouchOffset - event.rawX

                    val layoutParams = view!!.layoutParams as LayoutParams
                    layoutParams.rightMargin = when {
                        start <= 0 -> 0
                        start > rightMaxMargin -> rightMaxMargin
                        else -> start.roundToInt()
                    }
                    view.layoutParams = layoutParams

                    updateFromSelection(AppSession.Right)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                trimEndListener?.invoke(trimSession!!, trimTag)
                trimSession = null
            }
        }
    }

    /**
     * Applies a trim without touch and reports it at once; startTrim always sets trimSession, so
     * the block runs. trimStart and trimEnd are not changed here.
     */
    fun commitTrim(delta: Duration, edit: EditDirection) {
        startTrim(null, edit)
        trimSession?.let {
            it.clampOffset(delta)
            trackItems = it.rippleItems()
            trimEndListener?.invoke(it, trimTag)
            trimSession = null
        }
    }

    fun trimToEnd() {
        // Stretches the right end by full length minus current timeline length. Example:
        // totalSeconds 10 and a 6 s item pass 4000 ms to asDuration.
        val delta = asDuration((totalSeconds * 1000).toInt() - videoDuration.toInt(DurationUnit.MILLISECONDS), frameDuration)
        commitTrim(delta, EditDirection.RIGHT)
    }

    fun updateTrim(
        start: Float,
        end: Float,
        mainTrackItems: List<MainTrackItem>,
        trimResultByFrame: List<Frame>,
        selectedId: Int,
        tag: ArrayList<*>
    ) {
        fun load() {
            binding.leftArrow.apply {
                val layoutParams = layoutParams as LayoutParams
                // With width 1000, start 0.2 gives a left margin of 200; end 0.9 gives a right
                // margin of 100.
                layoutParams.leftMargin = (videoImagesWith * start).roundToInt()
                this.layoutParams = layoutParams
            }

            binding.rightArrow.apply {
                val layoutParams = layoutParams as LayoutParams
                layoutParams.rightMargin = ((1 - end) * videoImagesWith).roundToInt()
                this.layoutParams = layoutParams
            }

            this.selectedId = selectedId
            this.trackItems = mainTrackItems
            this.trimTag = tag
            this.trimStart = start
            this.trimEnd = end

            // fill frame images
            loadFrames(trimResultByFrame)

            // total time and frame metrics depend on the selected item
            updateFrameMetrics(trimResultByFrame, selectedId)
        }

        // load reads videoImagesWith, which is fixed on first read, so before layout the arguments
        // go to a LayerRef registered as a layout change listener instead.
        if (!isLaidOut || isLayoutRequested) addOnLayoutChangeListener(LayerRef(this, selectedId, mainTrackItems, tag, start, end, trimResultByFrame))
        else {
            // Ignored while an arrow is held, so an outside update cannot override the drag in
            // progress.
            if (touchState == WelraTroGenerationState.Down) return
            else load()
        }
    }

    private fun loadFrames(trimResultByFrame: List<Frame>) {
        // An empty list keeps the current thumbnails instead of clearing them.
        if (trimResultByFrame.isEmpty()) return

        binding.videoImages.removeAllViews()
        trimResultByFrame.forEach {
            // One square frameWidth-sided ImageView per frame, filled asynchronously by Coil's
            // imageLoader; a null source throws.
            ImageView(context).also { imageView ->
                val layoutParams = LayoutParams(FrameMetrics.frameWidth, FrameMetrics.frameWidth)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(it.source!!)
                        .target(imageView)
                        .build()
                )
                imageView.layoutParams = layoutParams

                binding.videoImages.addView(imageView)
            }
        }
    }

    private fun updateFrameMetrics(trimResultByFrame: List<Frame>, selectedId: Int) {
        // Returns unchanged if the selected item is not in trackItems.
        val item = trackItems.find { it.id == selectedId } ?: return
        val duration = item.maximumDuration
        // Net result: frameDuration = maximumDuration * frameWidth / videoImagesWith, since the
        // frame count cancels. Example: 10 s, frameWidth 100, 10 frames, width 1000 give 10 s *
        // 1000 / 1000 / 10 = 1 s.
        val videoWithOfFrames = duration * (trimResultByFrame.size * FrameMetrics.frameWidth)
        val videoImagesWidthToMs = videoWithOfFrames / videoImagesWith
        // With no frames it returns here, leaving frameDuration, totalSeconds and framePx as
        // before.
        val totalFrames = if (trimResultByFrame.isNotEmpty()) trimResultByFrame.count() else return
        frameDuration = videoImagesWidthToMs / totalFrames
        totalSeconds = duration.toInt(DurationUnit.MILLISECONDS).toFloat() / 1000

        framePx = asPx(item.minimumDuration, frameDuration)
    }

    /**
     * Makes the kept range span progress seconds, trying in order: move the right end, shift the
     * start back, or reset to the whole item.
     */
    public fun setSelectedSecond(progress: Float) {
        val start = trimStart
        val total = totalSeconds
        val currentPositionToFraction = progress / total

        if (start + currentPositionToFraction <= 1.0) {
            // Example: total 10, trimStart 0.2, trimEnd 0.5, progress 4 give fraction 0.4, so the
            // right end moves (0.6 - 0.5) * 10000 = 1000 ms and trimEnd becomes 0.6.
            val delta = (((start + currentPositionToFraction) - trimEnd) * ((total * 1000).toInt())).toInt().milliseconds
            commitTrim(delta, EditDirection.RIGHT)
            trimEnd = start + currentPositionToFraction
        } else if (start - (currentPositionToFraction + start - 1.0f) >= 0.0) {
            // Example: start 0.5, progress 7 of 10 give overflow 0.2, a 2000 ms left move,
            // trimStart 0.3 and trimEnd 1.
            val overflow = currentPositionToFraction + start - 1f
            val delta = (-((total * 1000).toInt() * overflow).toInt()).milliseconds
            commitTrim(delta, EditDirection.LEFT)
            trimEnd = 1.0F
            trimStart -= overflow
        } else {
            // Reached only when progress exceeds totalSeconds: the start goes back to 0 and
            // trimToEnd stretches the right end.
            val delta = asDuration(-(start * (total * 1000).toInt()).toInt(), frameDuration)
            commitTrim(delta, EditDirection.BOTH)
            trimToEnd()
            // Acts only while an arrow is held, so outside a drag it reports nothing.
            updateFromSelection(AppSession.Right)
            trimStart = 0F
            trimEnd = 1F
        }

        // Always reports with AppSession.Right, whichever branch ran.
        trimChangeListener?.setTrimRange(trimStart, trimEnd, AppSession.Right)
    }

    fun setTrimChangeListener(listener: DragCallback) {
        trimChangeListener = listener
    }

    fun updateFromSelection(side: AppSession) {
        // Example: media range 2000 to 8000 ms with totalSeconds 10 gives trimStart 0.2 and
        // trimEnd 0.8; first throws if the rippled items lack selectedId.
        if (touchState == WelraTroGenerationState.Down) {
            val item = trimSession?.rippleItems()?.first { it.id == selectedId }
            val start = item?.mediaRange?.startNanos?.toInt(DurationUnit.MILLISECONDS)
            val end = item?.mediaRange?.endNanos?.toInt(DurationUnit.MILLISECONDS)
            val total = (totalSeconds * 1000).toInt()

            if (start != null && end != null) {
                this.trimStart = start.toFloat() / total.toFloat()
                trimEnd = end.toFloat() / total.toFloat()

                trimChangeListener?.setTrimRange(trimStart, trimEnd, side)
            }
        }
    }

    private fun startTrim(event: MotionEvent?, direction: EditDirection) {
        // A null event, as from commitTrim, sets touchStartX to 0; the session starts from current
        // trackItems, so it sees earlier commits.
        touchStartX = event?.rawX ?: .0f
        trimSession = MainTrackViewEditingState(trackItems, selectedId, direction)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
