/*
 * Shows a selection overlay over the canvas that the user drags with one finger and twists with
 * two, and turns those gestures into item transforms in content units. Items under the current
 * playback time come from the getMovableItems callback and are hit-tested in content coordinates.
 * The touch listener moves the overlay, snaps it to guide lines and reports changes through
 * notifyTransformChanged. External updates (decodingPositionUs, updateFromItem) place the overlay
 * from the item through updateMovingView. Selection is kept in selectedId, where -1 means nothing
 * is selected.
 */
package com.lanrovo.lanrovo.canvas

import ai0.ValueCallback
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Range
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.timeline.CanvasSize
import app.timeline.GeneratingState
import app.timeline.Ratio1To1
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimedItem
import app.timeline.TopicStore
import com.lanrovo.jalvomex.R
import app.editor.widgets.ScaleGestureListener
import e90.CanvasViewBinding
import kotlin.jvm.internal.Ref
import xc0.CanvasListener
import xc0.ChangeSource
import xc0.ItemTransform
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 操作canvas的ui
 */
class CanvasView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val binding: CanvasViewBinding
    /**
     * Id of the pointer driving the drag, or INVALID_POINTER_ID; dragging only happens while this
     * is 0.
     */
    private var pointerId = INVALID_POINTER_ID
    private var secondPointerId = INVALID_POINTER_ID
    /**
     * Last transform seen, used so an Internal change is reported only when it differs from the
     * previous one.
     */
    private var lastTransform: ItemTransform? = null

    private lateinit var scaleGestureDetector: ScaleGestureDetector

    // helper variables to pass them in TrimmableClipViewIntroSDK.onTouch()
    val firstPointerVector = PointF()
    /**
     * startPointerVector holds the first pointer and firstPointerVector the second pointer at the
     * moment the second finger goes down, in this view's local pixels.
     */
    val startPointerVector = PointF()

    /**
     * Rotation in degrees applied to the overlay; snapped to multiples of 90 during a twist.
     */
    private var itemRotation = 0f
    /**
     * Set once a twist exceeds 15 degrees and kept until a long ACTION_UP; while set, interception
     * of touch-down is suppressed.
     */
    private var rotating = false
    /**
     * Latches so the haptic tick fires once on entering a centre snap zone, and again only after
     * leaving it.
     */
    private var canVibrateX = true
    private var canVibrateY = true
    /**
     * Item size in content units, kept for the overlay's aspect ratio.
     */
    private var itemWidthUnits: Int = 0
    private var itemHeightUnits: Int = 0
    /**
     * -1 means no selection.
     */
    var selectedId: Int = -1
    /**
     * Compared on ACTION_UP: 100 ms or less counts as a tap that selects, longer counts as the end
     * of a drag.
     */
    private var touchDownTime: Long = 0
    /**
     * When true, the touch listener returns false for every event.
     */
    var disabled = false

    /**
     * Top-left margins of the overlay in view pixels, not content units.
     */
    var positionX: Int = 0
    var positionY: Int = 0
    /**
     * Item size in view pixels before scale is applied.
     */
    var itemWidth: Int = 0
    var itemHeight: Int = 0

    var canvasListener: CanvasListener? = null

    var getMovableItems: ValueCallback<Long, List<TimedItem>>? = null
    /**
     * Each read invokes the callback again with the current decodingPositionUs, so callers see
     * items for the current time.
     */
    private val movableTimelineItems: List<TimedItem>?
        get() = getMovableItems?.invoke(decodingPositionUs)

    /**
     * Setting the playback time repositions the overlay as an External change, which records the
     * transform without calling the listener.
     */
    var decodingPositionUs: Long = 0L
        set(value) {
            field = value
            updateMovingView(ChangeSource.External)
        }
    var ratio: CanvasSize = Ratio1To1()
    /**
     * Content units per view pixel; for a 1080-wide ratio in a 540 px view this is 2. A zero view
     * width makes it infinite.
     */
    private val contentScaleX: Float
        get() = ratio.width.toFloat() / width
    private val contentScaleY: Float
        get() = ratio.height.toFloat() / height
    /**
     * Item scale factor; the overlay's pixel size is itemWidth times this.
     */
    var scale: Float = 1.0f

    /**
     * Converts the overlay's top-left pixel position to the item centre in content units. Example:
     * positionX 100, itemWidth 200, scale 1.5, contentScaleX 2 gives (100 + 150) * 2 = 500.
     */
    fun notifyTransformChanged(source: ChangeSource) {
        if (selectedId == -1)
            return
        val transform = ItemTransform(
            scale, itemRotation,
            positionX, positionY,
        )
        // External changes only become the new baseline, so a transform that came from outside is
        // never reported back.
        if (source == ChangeSource.External) {
            lastTransform = transform
            return
        }
        // Suppresses repeated callbacks when a move event leaves the transform unchanged.
        if (lastTransform != transform) {
            lastTransform = transform
            canvasListener?.transformListener?.onTransformChanged(
                id = selectedId,
                scale = scale,
                positionX = (positionX + itemWidth * scale / 2f) * contentScaleX,
                positionY = (positionY + itemHeight * scale / 2f) * contentScaleY,
                rotation = itemRotation,
            )
        }
    }

    init {
        // With a parent passed in, View.inflate attaches the layout to this view and returns this
        // view.
        val view = inflate(context, R.layout.zoom_move_rotate_view, this)
        binding = CanvasViewBinding.bind(view)

        // The layout editor preview skips gesture setup, so scaleGestureDetector stays
        // uninitialised there, but no touch listener is set that could read it.
        if (!isInEditMode) {
            scaleGestureDetector =
                android.view.ScaleGestureDetector(context, ScaleGestureListener(this, 1))

            // Mutable holders shared with the touch listener so the drag offset and twist start
            // survive between events.
            val downX = Ref.FloatRef()
            val downY = Ref.FloatRef()
            val angle = Ref.FloatRef()
            val downRotation = Ref.IntRef()
            binding.root.apply {
                setOnTouchListener(
                    TrimmableClipViewIntroSDK(this@CanvasView, downX, downY, downRotation, angle)
                )
            }
        }
        // Reacts only to size changes, not to position-only layout passes.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft
                || bottom - top != oldBottom - oldTop) {
                // Multiplying by contentScaleX reports the width in content units rather than
                // pixels.
                canvasListener?.onCanvasWidthChanged?.invoke((v.width * contentScaleX).toInt())
                canvasListener?.onCanvasSizeChanged?.invoke(v.width, v.height)
            }
        }
    }

    /**
     * Snaps the overlay to the horizontal or vertical centre when its top-left margin is within 4
     * px of the centred margin, shows the matching guide line and ticks once.
     */
    private fun setCenterSnippingLines(decorLayoutParams: ConstraintLayout.LayoutParams) {
        val verticalDividerHeight = measuredHeight
        val horizontalDividerWidh = measuredWidth
        val decorView = binding.movingView
        val verticalLine = binding.orientLineVertical
        val horizontalLine = binding.orientLineHorizontal
        val decorMeasuredHeight = decorView.measuredHeight
        val decorMeasuredWidth = decorView.measuredWidth
        // Margin that would centre the overlay: for a 1000 px high canvas and a 200 px overlay
        // this is 400, so positionY values 396 to 404 snap.
        val middleY = (verticalDividerHeight - decorMeasuredHeight) / 2
        val middleX = (horizontalDividerWidh - decorMeasuredWidth) / 2

        if (middleY <= positionY + 4 && positionY - 4 <= middleY) {
            horizontalLine.visibility = View.VISIBLE
            decorLayoutParams.topMargin = middleY
            decorView.layoutParams = decorLayoutParams
            // Vibrates only on entering the zone; leaving it re-arms canVibrateY.
            if (canVibrateY) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                canVibrateY = false
            }
        } else {
            horizontalLine.visibility = View.GONE
            canVibrateY = true
        }

        if (middleX <= positionX + 4 && positionX - 4 <= middleX) {
            verticalLine.visibility = View.VISIBLE
            decorLayoutParams.leftMargin = middleX
            decorView.layoutParams = decorLayoutParams
            if (canVibrateX) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                canVibrateX = false
            }
        } else {
            verticalLine.visibility = View.GONE
            canVibrateX = true
        }
    }

    /**
     * Finds if the given point is inBounds of the current timeline items
     */
    fun findItemsAt(point: PointF): List<TimedItem> {
        // Each read of movableTimelineItems calls the callback, so a missing callback yields an
        // empty list.
        if (movableTimelineItems == null) return emptyList()
        val movableItems = movableTimelineItems!!
        val itemsInBounds = mutableListOf<TimedItem>()
        for (item in movableItems) {
            // Half extents are scaled because item.width and item.height are unscaled content
            // sizes.
            val halfRealWidth = (item.width / 2) * item.position.scale
            val halfRealHeight = (item.height / 2) * item.position.scale

            val topLeft = PointF(
                item.position.centerX - halfRealWidth,
                item.position.centerY - halfRealHeight,
            )
            val topRight = PointF(
                item.position.centerX + halfRealWidth,
                item.position.centerY - halfRealHeight,
            )
            val bottomLeft = PointF(
                item.position.centerX - halfRealWidth,
                item.position.centerY + halfRealHeight,
            )
            val bottomRight = PointF(
                item.position.centerX + halfRealWidth,
                item.position.centerY + halfRealHeight,
            )

            // Corners are rotated by the item's rotation about the rectangle centre, giving the
            // on-screen rectangle to test against.
            val inverseRotated = inverseRotate(
                corners = listOf(topLeft, topRight, bottomLeft, bottomRight),
                angle = item.position.rotation,
            )
            val a = inverseRotated[0]
            val b = inverseRotated[1]
            val c = inverseRotated[2]

            // Offsets of the point and of the two edges from corner a, used for a projection test.
            val t0 = PointF(point.x - a.x, point.y - a.y)
            val t1 = PointF(b.x - a.x, b.y - a.y)
            val t2 = PointF(c.x - a.x, c.y - a.y)

            // Dot products of the point's offset with each edge; the point lies inside when each
            // falls strictly between 0 and that edge's squared length. Example: corners
            // (40,45),(60,45),(40,55), point (45,50) gives (100,50) against (400,100), so it is
            // inside.
            val v0 = PointF(t0.x * t1.x + t0.y * t1.y, t0.x * t2.x + t0.y * t2.y)
            val v1 = PointF(t1.x * t1.x + t1.y * t1.y, t2.x * t2.x + t2.y * t2.y)
            // Strict comparisons leave points exactly on an edge out of the result.
            if (v0.x > 0 && v0.x < v1.x && v0.y > 0 && v0.y < v1.y)
                itemsInBounds.add(item)
        }
        return itemsInBounds
    }

    /**
     * Rotates all 4 corners around their center by the angle
     */
    private fun inverseRotate(corners: List<PointF>, angle: Float): List<PointF> {
        // Rotation uses the standard 2D matrix; a positive angle turns the points
        // counter-clockwise in a y-up frame, which appears clockwise on screen.
        val angleRad = Math.toRadians(angle.toDouble()).toFloat()
        // Translate to center
        val centerX = ((corners[1].x - corners[0].x) / 2) + corners[0].x
        val centerY = ((corners[2].y - corners[0].y) / 2) + corners[0].y
        return corners
            .map { PointF(it.x - centerX, it.y - centerY) }
            // Rotate the corner to get the value in the axis not transformed
            .map {
                val cos = cos(angleRad)
                val sin = sin(angleRad)
                PointF(
                    it.x * cos.toFloat() - sin.toFloat() * it.y,
                    it.x * sin.toFloat() + cos.toFloat() * it.y,
                )
            }
            // Translate back from center
            .map { PointF(it.x + centerX, it.y + centerY) }
    }

    /**
     * Intercepts the touch down when more than one item lies under it and the top one
     * is not the selected item, unless a rotation is in progress
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Only touch-down is inspected; later events are never intercepted here.
        val onTouchDown = event.actionMasked == MotionEvent.ACTION_DOWN
        if (onTouchDown) {
            // Touch coordinates are scaled into content units to match item positions.
            val x = event.x * contentScaleX
            val y = event.y * contentScaleY
            val itemsAt = findItemsAt(PointF(x, y))
            // The item with the highest zIndex is the one drawn on top; -1 when nothing is hit.
            val topItem = itemsAt.maxByOrNull(TimedItem::zIndex)?.id ?: -1
            // Interception mostly is for handling touch when there is more than one item
            val multipleItems = itemsAt.size > 1
            val isTheCurrentSelected = topItem != selectedId
            // Intercepting sends the rest of the gesture to this view's own listener instead of
            // its children.
            if (multipleItems && isTheCurrentSelected && !rotating)
                return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private inner class TrimmableClipViewIntroSDK(
        private val canvasView: CanvasView,
        private val downX: Ref.FloatRef,
        private val downY: Ref.FloatRef,
        private val downRotation: Ref.IntRef,
        private val angle: Ref.FloatRef
    ) : OnTouchListener {

        /**
         * Handles drag, twist, tap-to-select and release; true consumes the event so the rest of
         * the gesture keeps arriving.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (disabled) return false
            val firstPointerVector = canvasView.firstPointerVector
            val startPointerVector = canvasView.startPointerVector
            // Every event is fed to the scale detector first, before it is dispatched below.
            scaleGestureDetector.onTouchEvent(event)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Start time for the tap-versus-drag decision on release.
                    touchDownTime = System.currentTimeMillis()
                    pointerId = event.getPointerId(event.actionIndex)
                    if (pointerId == 0) {
                        val decorView = binding.movingView
                        // Stores the grab offset: rawX 300 with leftMargin 100 gives 200, so a
                        // later rawX of 350 moves the overlay to margin 150 without a jump.
                        downX.element = event.rawX - ((decorView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                        downY.element = event.rawY - ((decorView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Twist angles are added to the rotation the item had when the second finger
                    // landed.
                    downRotation.element = itemRotation.roundToInt()
                    secondPointerId = event.getPointerId(event.actionIndex)
                    // Captures both finger positions as the reference pair for the twist angle.
                    setPointerVector(event, pointerId, startPointerVector)
                    setPointerVector(event, secondPointerId, firstPointerVector)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // For a move event actionIndex is 0, so this reads the first pointer's id.
                    pointerId = event.getPointerId(event.actionIndex)
                    if (pointerId == 0) {
                        val decorView = binding.movingView
                        // New margins keep the finger's original offset inside the overlay.
                        positionX = (event.rawX - downX.element).roundToInt()
                        positionY = (event.rawY - downY.element).roundToInt()
                        val currentItem = movableTimelineItems
                            ?.firstOrNull { it.id == selectedId }
                        if (currentItem != null) {
                            // Items that are rendering or whose topic is generating cannot be
                            // dragged, and no transform is reported for them.
                            val isRendering = (currentItem as? TemplateTimelineItem)?.isRendering == true
                            val generating = (currentItem as? TopicStore)?.topic?.status is GeneratingState
                            if (!isRendering && !generating) {
                                val decorLayoutParams = decorView.layoutParams as ConstraintLayout.LayoutParams

                                // Margins of the ConstraintLayout params place the overlay's
                                // top-left corner.
                                decorLayoutParams.leftMargin = positionX
                                decorLayoutParams.topMargin = positionY
                                decorView.layoutParams = decorLayoutParams

                                binding.dashGapHorizontalLayout.visibility = View.VISIBLE
                                binding.dashGapVerticalLayout.visibility = View.VISIBLE
                                // Centre snapping may overwrite the margins just set.
                                setCenterSnippingLines(decorLayoutParams)

                                // Edge guide lines are checked only when the overlay is upright or
                                // upside down, since x, y and measured size match the visible box
                                // only then.
                                if (decorView.rotation.roundToInt() == 0 ||
                                    abs(decorView.rotation.roundToInt()) == 180) {
                                    val left = decorView.x.roundToInt()
                                    val top = decorView.y.roundToInt()
                                    val right = left + decorView.measuredWidth
                                    val bottom = top + decorView.measuredHeight
                                    // A guide shows when an edge is within 4 px of the matching
                                    // canvas edge; the ranges are inclusive.
                                    binding.orientLineRight.visibility =
                                        if (right in measuredWidth - 4..measuredWidth + 4) View.VISIBLE else View.GONE
                                    binding.orientLineLeft.visibility =
                                        if (left in -4..4) View.VISIBLE else View.GONE
                                    binding.orientLineBottom.visibility =
                                        if (bottom in measuredHeight - 4..measuredHeight + 4) View.VISIBLE else View.GONE
                                    binding.orientLineTop.visibility =
                                        if (top in -4..4) View.VISIBLE else View.GONE
                                }
                                canvasView.notifyTransformChanged(ChangeSource.Internal)
                            }
                        }
                    }

                    // The twist runs only while two tracked pointers are present.
                    if (pointerId != -1 && secondPointerId != -1) {
                        val a = PointF()
                        val b = PointF()
                        setPointerVector(event, pointerId, a)
                        setPointerVector(event, secondPointerId, b)
                        // Angle between the reference finger pair and the current pair, found as
                        // the difference of the two atan2 directions.
                        val angleRad = atan2((firstPointerVector.y - startPointerVector.y).toDouble(), (
                            (
                                firstPointerVector.x - startPointerVector.x
                                ).toDouble()
                            )) - atan2((b.y - a.y).toDouble(), (b.x - a.x).toDouble())
                        // Kotlin's % keeps the sign, so the result lies in (-360, 360) and is then
                        // folded into [-180, 180].
                        var angleDeg = Math.toDegrees(angleRad) % 360
                        if (angleDeg < -180.0) {
                            angleDeg += 360.0
                        }
                        if (angleDeg > 180.0) {
                            angleDeg -= 360.0
                        }
                        // The sign is flipped so the value matches the direction of View rotation.
                        angle.element = -angleDeg.toFloat()

                        val initialRotation = downRotation.element
                        // A 15 degree dead zone keeps a two-finger touch from rotating by
                        // accident; once crossed, rotating stays set.
                        if (angle.element > 15 || angle.element < -15) {
                            rotating = true
                            hideOrientLines()
                        }
                        if (rotating) {
                            // Example: starting rotation 75 plus a twist of 16 gives 91, which
                            // falls in 88..92 and snaps to 90.
                            itemRotation = (initialRotation + angle.element) % 360f
                            // android.util.Range.contains is inclusive, so each snap band spans 4
                            // degrees around a right angle.
                            when {
                                Range(-2f, 2f).contains(itemRotation) -> itemRotation = 0f
                                Range(88f, 92f).contains(itemRotation) -> itemRotation = 90f
                                Range(178f, 182f).contains(itemRotation) -> itemRotation = 180f
                                Range(268f, 272f).contains(itemRotation) -> itemRotation = 270f
                                itemRotation == 358f -> itemRotation = 0f
                            }
                            when {
                                // Negative rotations get the same snapping, since % keeps the
                                // sign.
                                Range(-92f, -88f).contains(itemRotation) -> itemRotation = -90f
                                Range(-182f, -178f).contains(itemRotation) -> itemRotation = -180f
                                Range(-272f, -268f).contains(itemRotation) -> itemRotation = -270f
                                itemRotation == -358f -> itemRotation = 0f
                            }
                            binding.movingView.rotation = itemRotation
                            return true
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // After a press of more than 100 ms the gesture is treated as a finished drag
                    // or twist and the release is reported.
                    if (System.currentTimeMillis() - touchDownTime > 100L) {
                        rotating = false
                        pointerId = INVALID_POINTER_ID
                        canvasListener?.onTouchReleased?.invoke()
                    } else {
                        // A short press is a tap and hit-tests in content units, as interception
                        // does.
                        val x = event.x * contentScaleX
                        val y = event.y * contentScaleY
                        val itemsInBounds = findItemsAt(PointF(x, y))
                        if (itemsInBounds.isEmpty()) {
                            clearSelection()
                        } else {
                            // Not null, because the list is known to be non-empty here.
                            val topItem = itemsInBounds.maxByOrNull(TimedItem::zIndex)!!
                            // Tapping the text item that is already selected also raises
                            // onSelectedTextClicked, before the selection callback.
                            if (topItem is TextTimelineItem && selectedId == topItem.itemId) {
                                canvasListener?.onSelectedTextClicked?.invoke()
                            }
                            canvasListener?.onItemSelected?.invoke(topItem.id)
                            selectedId = topItem.id
                            updateFromItem(topItem)
                        }
                    }
                    hideOrientLines()
                    return true
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one finger ends the twist pair.
                    secondPointerId = INVALID_POINTER_ID
                    val decorView = binding.movingView
                    // Re-bases the drag offset on the current margins so the remaining finger
                    // keeps dragging without a jump.
                    downX.element = event.rawX - ((decorView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    downY.element = event.rawY - ((decorView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    return true
                }

                // Cancel resets both pointer ids; rotating and the guide lines are left as they
                // are.
                MotionEvent.ACTION_CANCEL -> {
                    pointerId = INVALID_POINTER_ID
                    secondPointerId = INVALID_POINTER_ID
                    return true
                }

                else -> return false
            }
            // Down and move events are consumed whether or not they changed anything.
            return true
        }
    }

    /**
     * Copies the given pointer's local position into counter; the polar round trip yields the same
     * x and y up to float rounding.
     */
    private fun setPointerVector(event: MotionEvent, pointerId: Int, counter: PointF) {
        // With any pointer count other than two, or an unknown pointer id, counter keeps its
        // previous value.
        if (event.pointerCount != 2) return
        val index = event.findPointerIndex(pointerId)
        if (index < 0) return

        val x = event.getX(index)
        val y = event.getY(index)
        val angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble()))
        val radius = PointF.length(x, y).toDouble()
        counter.set(
            (radius * cos(Math.toRadians(angle))).toFloat(),
            (radius * sin(Math.toRadians(angle))).toFloat()
        )
    }

    /**
     * Hides every guide line, both centre and edge lines, along with the dashed gap layouts.
     */
    private fun hideOrientLines() {
        binding.orientLineTop.visibility = View.GONE
        binding.orientLineBottom.visibility = View.GONE
        binding.orientLineLeft.visibility = View.GONE
        binding.orientLineRight.visibility = View.GONE
        binding.orientLineVertical.visibility = View.GONE
        binding.orientLineHorizontal.visibility = View.GONE
        binding.dashGapHorizontalLayout.visibility = View.GONE
        binding.dashGapVerticalLayout.visibility = View.GONE
    }

    /**
     * Blocks touch handling and drops the selection; the overlay's visibility is left for callers
     * to set.
     */
    fun lockEditing() {
        disabled = true
        selectedId = -1
        binding.dashGapHorizontalLayout.visibility = View.GONE
        binding.dashGapVerticalLayout.visibility = View.GONE
    }

    /**
     * Updates the label and select id or null
     * @param disable disables movement of the view
     * @param id the selected id
     * @param hideDecorView true to hide the moving view
     */
    fun setSelectedItem(
        disable: Boolean,
        id: Int?,
        hideDecorView: Boolean
    ) {
        // Disabling always hides the overlay as well and skips the rest.
        if (disable) {
            lockEditing()
            binding.movingView.visibility = View.GONE
            return
        }
        // A null id keeps the current selection and overlay visibility, but still re-enables
        // editing.
        if (id != null) {
            selectedId = id
            binding.movingView.visibility = if (hideDecorView) View.GONE else View.VISIBLE
        }

        // Re-applies the aspect ratio from the stored unit sizes for the selected id.
        disabled = false
        updateSizeLabel(itemWidthUnits, itemHeightUnits, selectedId)
    }

    /**
     * Listeners receive null to mean no selection.
     */
    fun clearSelection() {
        selectedId = -1

        canvasListener?.onItemSelected?.invoke(null)
        binding.movingView.visibility = View.GONE
    }
    /**
     * Also overwrites selectedId, so callers must pass the id they mean to keep selected.
     */
    fun updateSizeLabel(width: Int, height: Int, id: Int) {
        selectedId = id
        itemWidthUnits = width
        itemHeightUnits = height
        val layoutParams = binding.movingView.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout reads this as a width-to-height aspect ratio for the overlay.
        layoutParams.dimensionRatio = "$width : $height"
        binding.movingView.layoutParams = layoutParams
    }

    private fun updateMovingView(source: ChangeSource) {
        // Finds the selected item among those at the current time; a missing one hides the
        // overlay.
        val currentItem = movableTimelineItems?.firstOrNull { it.id == selectedId }
        val hasItem = currentItem != null
        val loadingTextItem = currentItem as? TopicStore
        val isLoading = loadingTextItem?.topic?.status is GeneratingState
        val isRendering = (currentItem as? TemplateTimelineItem)?.isRendering == true

        // Items still loading or rendering stay hidden but still get their position computed
        // below.
        binding.movingView.visibility = if (hasItem && !isLoading && !isRendering)
            View.VISIBLE else View.GONE
        if (!hasItem || currentItem == null) return
        val position = currentItem.position
        // Inverse of notifyTransformChanged: content units become pixels, then the centre becomes
        // a top-left. Example: width 400 and centerX 500 at contentScaleX 2, scale 1.5 give
        // itemWidth 200 and positionX 250 - 150 = 100.
        itemWidth = (currentItem.width / contentScaleX).roundToInt()
        itemHeight = (currentItem.height / contentScaleY).roundToInt()
        // Half the scaled pixel size is subtracted because the item position is its centre.
        positionX = ((position.centerX / contentScaleX) - itemWidth * scale / 2f).roundToInt()
        positionY = ((position.centerY / contentScaleY) - itemHeight * scale / 2f).roundToInt()
        itemRotation = currentItem.position.rotation

        // A zero size, as when the view has no width yet and contentScaleX is infinite, stops
        // before the overlay gets a zero-sized layout.
        if (itemWidth == 0 || itemHeight == 0) return

        binding.movingView.rotation = itemRotation
        // Params are reassigned so the new size and margins trigger a layout pass.
        with(binding.movingView.layoutParams as ConstraintLayout.LayoutParams) {
            width = (itemWidth * scale).roundToInt()
            height = (itemHeight * scale).roundToInt()
            topMargin = positionY
            leftMargin = positionX
            binding.movingView.layoutParams = this
        }
        // The source passed in decides whether the listener is called or the transform is only
        // recorded.
        notifyTransformChanged(source)
    }

    fun setProcessingProgress(progress: Int, visible: Boolean) {
        // 0 shows the rendering text, 100 shows the downloading text, and any other value shows it
        // as a percentage, for example 42 gives the rendering text followed by " 42%...".
        binding.processingPercentage.text = when (progress) {
            0 -> context.resources.getString(R.string.intro_rendering) + "..."
            100 -> context.resources.getString(R.string.intro_downloading) + "..."
            else -> context.resources.getString(R.string.intro_rendering) + " $progress%..."
        }
        binding.processingCover.visibility = if (visible)
            View.VISIBLE else View.GONE
        // The processing image is hidden on every call, whatever visible is.
        binding.processingImage.visibility = View.GONE
    }

    fun updateFromItem(item: TimedItem) {
        // An unchanged rotation makes the update External, so nothing is reported; a different
        // rotation makes it Internal, so the new transform is sent to the listener.
        val fromInternal = itemRotation == item.position.rotation
        itemWidthUnits = item.width
        itemHeightUnits = item.height
        itemRotation = item.position.rotation
        scale = item.position.scale
        updateMovingView(if (fromInternal) ChangeSource.External
                         else ChangeSource.Internal)
    }

    companion object {
        /**
         * Matches the -1 checks on pointer ids during the twist.
         */
        private const val INVALID_POINTER_ID = -1
    }
}
