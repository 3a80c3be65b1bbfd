/*
 * Runs a horizontal drag-to-reorder strip: the finger moves a floating copy of one item above a
 * row of item views, and the caller reads the result through getItemNewPosition or
 * getOnItemIdWhenDragAndDropOccurred. startDrag must come first; it stores the items and finger
 * position, builds the row inside the scroll view and offsets the row so the chosen item sits
 * under the finger. Each onTouchEvent then updates the hover state of the overlay area and swaps
 * the chosen item with a neighbour when the finger leaves its slot. It also starts a handler loop
 * that keeps scrolling while the finger stays near a screen edge. Item order lives only in each
 * view's translationX, which the swaps, the drop lookup and the index math all read.
 */
package reorder

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ReorderViewBinding
import extensions.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class DragListener(
    context: Context
) : FrameLayout(context, null, 0) {

    internal val itemSize: Int
    /**
     * Distance between the left edges of neighbouring slots: item size plus margin. Slot i sits at
     * translationX i * itemStride, and every swap and index formula multiplies or divides by it.
     */
    internal val itemStride: Int
    internal val padding: Int
    /**
     * Half of the layer item width dimension; used as the horizontal offset of the floating layer
     * while it hovers the overlay area.
     */
    internal val layerWidth: Int
    private val itemHalfStride: Int
    /**
     * Bound to the looper of the constructing thread (the !! throws if that thread has none); it
     * runs the edge auto-scroll loop.
     */
    private val handler: Handler

    val screenWidth: Int
    val screenHeight: Int
    /**
     * Width of the band at each screen edge where auto-scroll runs, and the divisor in
     * scrollOffset.
     */
    val edgeThreshold: Int

    /**
     * True while the finger is over the overlay area; updateDragState acts only when this flips.
     */
    private var isHovering = false

    /**
     * Strip view standing for the dragged item, set in setUpScrollView, dimmed there and moved
     * slot by slot by scrollToPosition.
     */
    internal lateinit var selectedView: ReorderItemView;

    private var totalWidth: Int = 0
    private var itemCount: Int = 0
    private var touchX: Float = 0f
    /**
     * Stays true until startDrag; autoScroll does nothing while it is true.
     */
    private var isIdle: Boolean = true

    /**
     * Set while a hover-transition animation of the layer runs, so onTouchEvent does not overwrite
     * the translation being animated.
     */
    private var disallowDrag = false

    /**
     * Last slot position scrollToPosition swapped into; a repeated request for the same position
     * is ignored, so one finger position causes a single swap.
     */
    private var lastScrollTo = -1f
    var selectedItemId: Int = 0
        private set

    private var items: List<ReorderItem> = emptyList()

    /**
     * Value passed to startDrag and handed back unchanged as the first element of
     * getItemNewPosition.
     */
    private var newPosition = 0

    private val binding: ReorderViewBinding

    init {
        val margin = resources.getDimension(R.dimen.reorder_margin).toInt()
        itemSize = resources.getDimension(R.dimen.reorder_item_size).toInt()
        itemStride = itemSize + margin
        layerWidth = resources.getDimension(R.dimen.reorder_layer_item_width).toInt() / 2
        itemHalfStride = itemStride / 2
        padding = resources.getDimension(R.dimen.reorder_padding).toInt()

        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        edgeThreshold = 60.dp

        handler = Handler(Looper.myLooper()!!)
        val view = View.inflate(context, R.layout.reorder_view, this)
        binding = ReorderViewBinding.bind(view)

        // Turned off so the floating layer and the translated scroll view can draw outside this
        // layout's bounds.
        clipChildren = false
        clipToPadding = false
    }

    private val startMargin = 15.dp
    private val startInset = 16.dp

    // Position of the dragged item relative to the touch point, depending on whether it hovers the layer area
    private fun computeDragOffset(event: MotionEvent, parentHeight: Int): Pair<Float, Float> {
        // Over the overlay area the layer is offset by layerWidth and lifted 1.4 strides;
        // elsewhere by half a stride and 1.5 strides.
        val (xOffset, yOffset) = if (isHovering) {
            Pair(layerWidth, itemStride * 1.4f)
        } else {
            Pair(itemHalfStride, itemStride * 1.5f)
        }
        val rawXOffset = (event.rawX.toInt() - xOffset).toFloat()
        // Maps raw screen y into the parent by taking its top as screenHeight - parentHeight. With
        // screenHeight 2000, parentHeight 500, rawY 1800 and stride 100 off the overlay: 1800 -
        // 2000 + 500 - 150 = 150.
        val rawYOffset = event.rawY - screenHeight + parentHeight - yOffset
        return Pair(rawXOffset, rawYOffset)
    }

    /**
     * Fills the item container and positions the scroll view so the selected item starts under the
     * finger; it reads touchX, so startDrag sets that first.
     */
    private fun setUpScrollView(selectedTimelineId: Int) {
        val root = binding.root

        val inputContainer = binding.itemContainer
        val scrollView = binding.scrollView

        root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        // Each item adds a ReorderItemView placed by translationX and a plain View of the same
        // size placed by leftMargin at the same slot.
        items.forEachIndexed { index, item ->
            val videoItemView = ReorderItemView(context)
            val emptyView = View(context)

            inputContainer.addView(videoItemView)
            inputContainer.addView(emptyView)

            val emptyViewParams = FrameLayout.LayoutParams(itemSize, itemSize).apply {
                leftMargin = itemStride * index
            }
            emptyView.layoutParams = emptyViewParams
            videoItemView.translationX = (itemStride * index).toFloat()

            videoItemView.setParams(item)

            // The matching item is copied into the floating layer with its border tinted g700, and
            // its strip view is dimmed to 0.3 and kept as selectedView.
            if (item.timelineId == selectedTimelineId) {
                val selectedItem = binding.selectedItem
                selectedItem.setParams(item)
                selectedItem.binding.adIcon.isVisible = true
                selectedItem.binding.withWatermark.isVisible = false

                val colorStateList =
                    selectedItem.resources.getColorStateList(R.color.g700, null)
                selectedItem.binding.cardBorder.backgroundTintList =
                    colorStateList
                videoItemView.alpha = 0.3f
                this.selectedView = videoItemView
            }
        }

        itemCount = items.size

        // Target in strip coordinates: the selected slot's centre plus padding. With stride 100,
        // padding 20, selected index 3 and touchX 200: targetScrollX 370, distanceToTravel 170.
        totalWidth = items.size * itemStride
        val selectedIndex = items.indexOfFirst { it.timelineId == selectedTimelineId }
        val scrollPosition = selectedIndex * itemStride

        val targetScrollX = scrollPosition + itemHalfStride + padding

        val viewportWidth = screenWidth - touchX
        val distanceToTravel = targetScrollX.toFloat() - touchX
        // Width of strip left to the right of the target point, compared with viewportWidth, the
        // screen width right of the finger.
        val maxScrollX = totalWidth - targetScrollX + itemHalfStride - padding

        // Centre right of the finger, the rest fits right of it and the strip is narrower than the
        // padded screen: a translation alone brings the centre under the finger.
        if (distanceToTravel > 0 && maxScrollX < viewportWidth && totalWidth < screenWidth - (padding * 2)) {
            scrollView.translationX -= distanceToTravel
        } else if (distanceToTravel > 0 && maxScrollX < viewportWidth) {
            // Strip wider than the padded screen: the translation takes up the gap between
            // viewportWidth and the remaining width, and scrollX takes the distance.
            scrollView.translationX = -(viewportWidth - maxScrollX)

            // scrollX is set directly only once the scroll view is laid out; otherwise a
            // layout-change listener sets it.
            if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
                scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    scrollView.scrollX = distanceToTravel.toInt()
                }
            } else {
                scrollView.scrollX = distanceToTravel.toInt()
            }
        } else if (distanceToTravel > 0) {
            // Rest of the strip does not fit right of the finger: scrolling alone brings the
            // centre under it.
            if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
                scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    scrollView.scrollX = distanceToTravel.toInt()
                }
            } else {
                scrollView.scrollX = distanceToTravel.toInt()
            }
        } else {
            // Centre at or left of the finger: shift the strip right by the gap.
            scrollView.translationX = touchX - targetScrollX
        }

    }

    /**
     * Re-runs on a copy of the event after the next layout when not laid out, since bounds and
     * height are not valid before then. isSelectedItemEntered is true only from startDrag; it
     * makes the animation instant and skips the haptic click when entering the overlay.
     */
    fun updateDragState(
        event: MotionEvent,
        isSelectedItemEntered: Boolean
    ) {
        if (!isLaidOut || isLayoutRequested) {
            val copy = MotionEvent.obtain(event)
            doOnNextLayout {
                updateDragState(copy, isSelectedItemEntered)
            }
        } else {

            val root = binding.root
            val layer = binding.selectedItem
            val overlayArea = binding.overlayArea
            val overlayText = binding.overlayText

            val overlayBounds = overlayArea.getBoundingBox()

            val animationDuration = if (isSelectedItemEntered) 0L else 75L

            // Hit test of a 50dp vertical segment at the finger's raw x against the overlay's
            // bounding box.
            val rect = overlayBounds.intersects(
                event.rawX.toInt(),
                event.rawY.toInt() - 25.dp,
                event.rawX.toInt(),
                event.rawY.toInt() + 25.dp
            )

            val drawable: GradientDrawable =
                (overlayArea.background) as GradientDrawable

            // Entering animates the layer to the hover offset, draws the overlay's dashed border
            // (1dp wide, 3dp dashes, 2dp gaps) and text in white, and calls animateScaleType with
            // ReorderStyle.Layer.
            if (rect && !isHovering) {
                isHovering = true
                val (x, y) = computeDragOffset(event, height)

                layer.animate()
                    .translationX(x)
                    .translationY(y)
                    .setDuration(animationDuration)
                    .withStartAction { disallowDrag = true }
                    .withEndAction { disallowDrag = false }
                    .start()

                if (!isSelectedItemEntered) {
                    root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                drawable.setStroke(
                    1.dp,
                    context.getColor(R.color.white),
                    3.dp.toFloat(),
                    2.dp.toFloat()
                )
                overlayText.setTextColor(ContextCompat.getColor(context, R.color.white))
                layer.animateScaleType(ReorderStyle.Layer, animationDuration)
            } else if (!rect && isHovering) {
                // Leaving reverses this with n500_old colours and ReorderStyle.Main, with a haptic
                // click every time.
                isHovering = false
                val (x, y) = computeDragOffset(event, height)

                layer.animate()
                    .translationX(x)
                    .translationY(y)
                    .setDuration(animationDuration)
                    .withStartAction { disallowDrag = true }
                    .withEndAction { disallowDrag = false }
                    .start()

                root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                drawable.setStroke(
                    1.dp,
                    context.getColor(R.color.n500_old),
                    3.dp.toFloat(),
                    2.dp.toFloat()
                )
                overlayText.setTextColor(ContextCompat.getColor(context, R.color.n500_old))
                layer.animateScaleType(ReorderStyle.Main, animationDuration)
            }

            // The dimmed strip copy is hidden while the item hovers the overlay.
            selectedView.isGone = isHovering

        }
    }

    /**
     * Swaps rather than scrolls: the selected view's on-screen left is its translationX minus
     * scrollX plus the scroll view's translation. With translationX 300, scrollX 100 and
     * translation 0 the left is 200, so touchX 150 targets 200 and touchX 320 (past 200 + 100)
     * targets 400.
     */
    private fun autoScroll() {
        if (isIdle || isHovering) return

        if (selectedView.translationX - binding.scrollView.scrollX + binding.scrollView.translationX > touchX) {
            scrollToPosition(selectedView.translationX - itemStride)
        } else if (selectedView.translationX - binding.scrollView.scrollX + binding.scrollView.translationX + itemStride < touchX) {
            scrollToPosition(selectedView.translationX + itemStride)
        }
    }

    /**
     * Step per tick, growing linearly from 0 at the band's inner edge to 20dp at the screen edge.
     * With a threshold of 60 px, touchX 15 gives 45 / 60 of 20dp.
     */
    private val scrollOffset: Int
        get() {
            return when {
                touchX < edgeThreshold -> {
                    val distanceFromEdge = edgeThreshold - touchX
                    (distanceFromEdge / edgeThreshold * 20.dp).toInt()
                }

                screenWidth - touchX < edgeThreshold -> {
                    val distanceFromRightEdge = edgeThreshold - (screenWidth - touchX)
                    (distanceFromRightEdge / edgeThreshold * 20.dp).toInt()
                }

                else -> 0.dp
            }
        }

    /**
     * Returns true when a step was taken, which keeps scheduleScroll looping; false once the strip
     * can go no further, which ends the loop. At each edge, a
     * leftover strip translation is undone toward 0 before the scroll view itself scrolls.
     */
    private fun performAutoScroll(): Boolean {
        if ((edgeThreshold + touchX).toInt() > screenWidth) {
            // A right-shifted strip is pulled left only while its right end plus the step still
            // lies beyond the screen; the clamp at 0 stops an overshoot.
            if (binding.scrollView.translationX > 0f && totalWidth.toFloat() + binding.scrollView.translationX + scrollOffset > screenWidth) {
                binding.scrollView.translationX =
                    max(binding.scrollView.translationX - scrollOffset, 0f)
                return true
            } else if (binding.scrollView.canScrollHorizontally(1)) {
                binding.scrollView.smoothScrollBy(scrollOffset, 0)
                return true
            }
        }
        if (touchX - edgeThreshold < 0) {
            // Left band mirrors it: a left-shifted strip is raised toward 0 before the view
            // scrolls back toward scrollX 0.
            if (binding.scrollView.translationX < 0f) {
                binding.scrollView.translationX =
                    min(binding.scrollView.translationX + scrollOffset, 0f)
                return true
            } else if (binding.scrollView.scrollX > 0) {
                binding.scrollView.smoothScrollBy(-scrollOffset, 0)
                return true
            }
        }
        return false
    }

    /**
     * Keeps the overlay under the visible strip: the image follows the strip's on-screen left with
     * width totalWidth. The text runs from the visible start plus startInset to the nearer of the
     * screen edge and the strip's right end. Example: translation 40, scrollX 0, totalWidth 500
     * gives text width 540 - 40 - startInset. The local startMargin is startInset, hiding the 15dp
     * field.
     */
    private fun syncOverlayLayout() {
        val startMargin = startInset
        fun sync() {
            val imageView = binding.overlayArea
            val textView = binding.overlayText
            val scrollView = binding.scrollView

            imageView.translationX = scrollView.translationX - scrollView.scrollX

            val imageLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            imageLayoutParams.width = totalWidth
            imageView.layoutParams = imageLayoutParams

            textView.x =
                max(scrollView.translationX, 0f) + startMargin

            val visibleStart =
                max(0f, scrollView.translationX)
            val visibleEnd =
                min(screenWidth.toFloat(), imageView.translationX + totalWidth)
            val targetWidth = visibleEnd - visibleStart - startMargin

            val textViewLayoutParams = textView.layoutParams
            textViewLayoutParams.width = targetWidth.toInt()
            textView.layoutParams = textViewLayoutParams
        }

        if (isLaidOut && !isLayoutRequested) {
            sync()
        } else {
            doOnNextLayout {
                sync()
            }
        }
    }

    /**
     * Returns the startDrag newPosition and the selected view's current slot; translationX *
     * itemCount / totalWidth equals translationX / itemStride, e.g. 300 * 5 / 500 = 3.
     */
    fun getItemNewPosition(): Pair<Int, Int> {
        // itemIndexPosition = A particular index number of item ( 0, 1, 2, 3 etc)
        val itemIndexPosition: Float = (selectedView.translationX * itemCount) / totalWidth
        return Pair<Int, Int>(newPosition, itemIndexPosition.toInt())
    }

    /**
     * Posts one step 10 ms ahead; each step that moved something resyncs the overlay, checks for a
     * swap and reposts. The loop ends when performAutoScroll returns false or the handler is
     * cleared.
     */
    private fun scheduleScroll() {
        // Keeps scrolling while the finger rests near a screen edge
        val scrollRunnable = Runnable {
            if (performAutoScroll()) {
                syncOverlayLayout()
                autoScroll()
                scheduleScroll()
            }
        }
        handler.postDelayed(scrollRunnable, 10)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending auto-scroll step so the loop does not keep running on a detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


    /**
     * Item id under the finger for a drop; when that slot holds the dragged item itself, its right
     * neighbour is returned, or its left one when it is last.
     */
    fun getOnItemIdWhenDragAndDropOccurred(): Int {
        // itemIndexPosition = A particular index number of item ( 0, 1, 2, 3 etc)

        var itemIndexPosition: Float =
            ((touchX + binding.scrollView.scrollX - binding.scrollView.translationX)) + itemHalfStride

        // With the half stride added and 1 subtracted after rounding, the result is the slot under
        // the finger. With stride 100, strip x 100 to 199 gives 1, and the index is kept between
        // the first and the last item.
        itemIndexPosition = (itemIndexPosition * itemCount) / totalWidth
        val indexPosition = max(min(itemIndexPosition.roundToInt() - 1, itemCount - 1), 0)

        val inputContainer = binding.itemContainer
        // Sorted by translationX so the list follows on-screen order, which swaps change without
        // reordering the children.
        val itemViews = inputContainer.children
            .filterIsInstance<ReorderItemView>()
            .toList()
            .sortedBy { view -> view.translationX }
        if (itemViews[indexPosition].timelineId == selectedItemId) {
            val newItemId = if (indexPosition == itemViews.lastIndex) {
                itemViews[indexPosition - 1].timelineId
            } else {
                itemViews[indexPosition + 1].timelineId
            }
            return newItemId
        } else {
            return itemViews[indexPosition].timelineId
        }

    }

    /**
     * Entry point of a drag; shouldLabelBeVisible shows or hides the overlay area and its text.
     */
    fun startDrag(
        selectedItemId: Int,
        items: ArrayList<ReorderItem>,
        event: MotionEvent,
        shouldLabelBeVisible: Boolean,
        newPosition: Int,
    ) {

        touchX = event.rawX
        this.newPosition = newPosition
        this.items = items as List<ReorderItem>
        this.selectedItemId = selectedItemId

        binding.overlayArea.isVisible = shouldLabelBeVisible
        binding.overlayText.isVisible = shouldLabelBeVisible

        // Called with isSelectedItemEntered true, so a drag that starts over the overlay moves
        // there at once and without a haptic click.
        updateDragState(event, true)
        isIdle = false

        downX = event.rawX
        downY = event.rawY

        setUpScrollView(selectedItemId)

    }

    /**
     * Moves the selected view into the slot at targetX by swapping translations with the view
     * standing there, with a haptic click. Exact float matching relies on slots sitting at whole
     * multiples of itemStride.
     */
    private fun scrollToPosition(targetX: Float) {
        if (targetX == lastScrollTo) return

        val count = items.size.toFloat()
        val stride = itemStride.toFloat()
        val firstLocked = items.first().isLocked()
        val lastLocked = items.last().isLocked()

        // A locked item at either end keeps its place
        if ((targetX <= 0f && firstLocked) || (targetX >= count * stride - stride && lastLocked)) return

        lastScrollTo = targetX
        binding.itemContainer.children
            .filterIsInstance<ReorderItemView>()
            .toList()
            .forEach { view ->
                if (view.translationX == targetX) {
                    view.translationX = selectedView.translationX
                    selectedView.translationX = targetX
                    binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }
    }

    var downX = 0f
    var downY = 0f

    /**
     * Per move: record touchX, update hover state, check for a swap, restart the edge loop and
     * then move the layer under the finger.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        touchX = event.rawX

        updateDragState(event, false)

        val scrollView = binding.scrollView
        val layer = binding.selectedItem

        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            autoScroll()
        } else {
            scrollView.doOnNextLayout {
                autoScroll()
            }
        }

        // Clearing first means a move replaces the pending scroll loop instead of adding a second
        // one.
        handler.removeCallbacksAndMessages(null)

        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            performAutoScroll()
            syncOverlayLayout()
            scheduleScroll()
        } else {
            scrollView.doOnNextLayout {
                performAutoScroll()
                syncOverlayLayout()
                scheduleScroll()
            }
        }

        // While a hover animation runs, the layer's position is left to it.
        if (disallowDrag) return super.onTouchEvent(event)

        val root = binding.root
        // The deferred path uses a copy of the event, since the passed one may be recycled before
        // the next layout.
        if (!root.isLaidOut || root.isLayoutRequested) {
            val copy = MotionEvent.obtain(event)
            root.doOnNextLayout {
                val (x, y) = computeDragOffset(copy, root.height)
                layer.translationX = x
                layer.translationY = y
            }
        } else {
            val (x, y) = computeDragOffset(event, root.height)
            layer.translationX = x
            layer.translationY = y
        }

        return super.onTouchEvent(event)
    }
}
