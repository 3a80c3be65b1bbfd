package app.reorder

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.viewbinding.ViewBindings

import app.reorder.ReorderViewBinding

import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView

import app.collect.dpToPx

import kotlin.math.roundToInt

import com.lanrovo.jalvomex.R

//View for reordering items in a horizontal list with drag-and-drop functionality.
class ReorderView(context: Context) : FrameLayout(context, null, 0) {

    private val views: ReorderViewBinding
    private val margin = resources.getDimension(R.dimen.reorder_margin).toInt()
    private val itemSize = resources.getDimension(R.dimen.reorder_item_size).toInt()
    private val slotSize = itemSize + margin
    private val halfLayerWidth = resources.getDimension(R.dimen.reorder_layer_item_width).toInt() / 2
    private val halfSlot = slotSize / 2
    private val padding = resources.getDimension(R.dimen.reorder_padding).toInt()
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private val edgeZone = 60.dpToPx
    /**
     * Throws if built on a thread without a Looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var items: List<ReorderItem> = emptyList()
    private var selectedId: Int = 0
    private var initialPosition: Int = 0
    private var idle: Boolean = true
    private var lastTarget: Float = -1f
    private var itemCount: Int = 0
    private var contentWidth: Int = 0
    private lateinit var selectedView: ReorderItemView
    private var dragging = false
    private var touchX = 0f
    private var startX = 0f
    private var startY = 0f

    //True while the dragged item is being animated
    private var animating = false

    private val innerOffset = 15.dpToPx

    //Offset (16dp in pixels) used to space the overlay text from edges or other elements.
    private val overlayTextOffset = 16.dpToPx

    init {
        val view = inflate(context, R.layout.reorder_view, this)

        //Error for a view the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val itemContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.item_container)
            ?: throw missingView(R.id.item_container)
        val overlayArea = ViewBindings.findChildViewById<View>(view, R.id.overlay_area)
            ?: throw missingView(R.id.overlay_area)
        val overlayText = ViewBindings.findChildViewById<TextView>(view, R.id.overlay_text)
            ?: throw missingView(R.id.overlay_text)
        val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.scrollView)
            ?: throw missingView(R.id.scrollView)
        val selectedItem = ViewBindings.findChildViewById<ReorderItemView>(view, R.id.selectedItem)
            ?: throw missingView(R.id.selectedItem)
        views = ReorderViewBinding(
            view as FrameLayout,
            itemContainer,
            overlayArea,
            overlayText,
            scrollView,
            selectedItem
        )
        // Lets the floating item draw outside this view's bounds while dragged.
        clipChildren = false
        clipToPadding = false
    }

    //Setting up and adjusting the horizontal scroll view for drag-and-drop functionality
    private fun setUpScrollView(timelineId: Int) {
        val root = views.root
        val selectedItem = views.selectedItem
        val itemContainer = views.itemContainer
        val scrollView = views.scrollView

        root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        items.forEachIndexed { i, item ->
            val reorderItemView = ReorderItemView(context)
            val spacer = View(context)
            itemContainer.addView(reorderItemView)
            itemContainer.addView(spacer)
            // Items are placed only by translation, which does not affect measuring, so these
            // margined spacers give the container its scrollable width.
            val marginParams = spacer.layoutParams as LayoutParams
            marginParams.height = itemSize
            marginParams.width = itemSize
            marginParams.leftMargin = i * slotSize
            spacer.layoutParams = marginParams
            // Positioning by translation lets swaps exchange values without a relayout.
            reorderItemView.translationX = i * slotSize.toFloat()
            reorderItemView.setParams(item)

            if (item.timelineId == timelineId) {
                selectedItem.setParams(item)
                selectedItem.binding.icon.visibility = VISIBLE
                selectedItem.binding.label.visibility = GONE
                selectedItem.binding.background.backgroundTintList =
                    selectedItem.resources.getColorStateList(R.color.g700, null)
                reorderItemView.alpha = 0.3f
                selectedView = reorderItemView
            }
        }
        itemCount = items.size
        contentWidth = items.size * slotSize

        // Yields -1 when no item matches, making seek equal to -slotSize.
        val index = items.indexOfFirst { it.timelineId == timelineId }
        val seek = index * slotSize
        // Center of the selected slot inside the scroll view. With index 3, slotSize 100 and
        // padding 20: 370. With touchX 200 the shift is 170.
        val pointer = seek + halfSlot + padding
        val shift = pointer - touchX

        //Screen space to the right of the finger
        val visibleRight = screenWidth - touchX
        //Content width to the right of the selected item
        val hidden = contentWidth - pointer + halfSlot - padding
        val right = screenWidth - padding * 2
        // Content narrower than the screen minus both paddings is only translated, never scrolled.
        if (shift > 0 && hidden < visibleRight && contentWidth < right) {
            scrollView.translationX -= shift
            return
        }
        if (shift > 0) {
            if (hidden < visibleRight) {
                scrollView.translationX = -(visibleRight - hidden)
            }
            //Ensure the layout is complete before scrolling
            if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
                scrollView.doOnNextLayout {
                    scrollView.scrollX = shift.toInt()
                }
            } else {
                //When layout is ready, scroll immediately
                scrollView.scrollX = shift.toInt()
            }
        } else {
            // Selected slot is left of the finger: the whole strip moves right so the slot sits
            // under it.
            scrollView.translationX = touchX - pointer
        }
    }

    //Automatically swaps the dragged item with the one under it as it moves
    fun autoScroll() {
        // No reorder swaps before startDrag or while the finger is over the layer area.
        if (idle || dragging) return
        val scrollDx = selectedView.translationX - views.scrollView.scrollX
        // Screen X of the dragged slot's left edge. The finger passing left of it swaps one slot
        // left. Passing beyond its right edge (plus slotSize) swaps one slot right.
        val travelingLeftEdge = views.scrollView.translationX + scrollDx

        when {
            (travelingLeftEdge > touchX) ->
                swapItemAt(selectedView.translationX - slotSize)

            (travelingLeftEdge + slotSize < touchX) ->
                swapItemAt(selectedView.translationX + slotSize)
        }
    }

    //Changing layer drop-box according its intersection with dragged view.
    fun updateDragState(e: MotionEvent, disableAnimation: Boolean) {
        if (isLaidOut && !isLayoutRequested) {
            val dura: Long = if (disableAnimation) 0 else 75
            val aera = views.overlayArea
            val text = views.overlayText
            val root = views.root
            val item = views.selectedItem
            val start = getBoundingBox(aera)
            // A 50dp-tall band at the finger's X: the finger counts as over the area within 25dp
            // above or below it.
            val intersects = start.intersects(
                e.rawX.toInt(),
                e.rawY.toInt() - 25.dpToPx,
                e.rawX.toInt(),
                e.rawY.toInt() + 25.dpToPx
            )
            val shape = views.overlayArea.background as GradientDrawable

            // State changes only on crossing the boundary, so haptics, stroke and type switch
            // happen once per crossing.
            if (intersects && !dragging) {
                dragging = true
                val (targetX, targetY) = dragOffset(e, height)
                item.animate()
                    .translationX(targetX)
                    .translationY(targetY)
                    .setDuration(dura)
                    .withStartAction { animating = true }
                    .withEndAction { animating = false }
                    .start()

                // Skipped for the call from startDrag, which passes disableAnimation = true.
                if (!disableAnimation) root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                shape.setStroke(
                    1.dpToPx,
                    context.getColor(R.color.white),
                    3.dpToPx.toFloat(),
                    2.dpToPx.toFloat()
                )
                text.setTextColor(context.getColor(R.color.white))
                item.switchType(AudioType.Layer, dura)
            } else if (!intersects && dragging) {
                dragging = false
                val (targetX, targetY) = dragOffset(e, height)
                item.animate()
                    .translationX(targetX)
                    .translationY(targetY)
                    .setDuration(dura)
                    .withStartAction { animating = true }
                    .withEndAction { animating = false }
                    .start()
                root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                shape.setStroke(
                    1.dpToPx,
                    context.getColor(R.color.n500_old),
                    3.dpToPx.toFloat(),
                    2.dpToPx.toFloat()
                )
                text.setTextColor(context.getColor(R.color.n500_old))
                item.switchType(AudioType.Main, dura)
            }

            // Hide the selected view if dragging
            selectedView.visibility = if (dragging) GONE else VISIBLE
        } else {
            // Retried with a copy of the event once layout settles.
            val copy = MotionEvent.obtain(e)
            doOnNextLayout {
                updateDragState(copy, disableAnimation)
                copy.recycle()
            }
        }
    }

    //Initial position of the selected item and the slot it now occupies.
    fun getItemNewPosition(): Pair<Int, Int> {
        // Since contentWidth is itemCount * slotSize, this reduces to translationX / slotSize.
        // With slotSize 100, a translation of 300 gives slot 3.
        return Pair(initialPosition, (selectedView.translationX.times(itemCount) / contentWidth).toInt())
    }

    //Get the ID of the item dropped in a distinct slot.
    fun getOnItemIdWhenDragAndDropOccurred(): Int {
        //Current finger X position
        val touchX = touchX
        //Compute the position of the touch point inside the scrolled content
        val scrollX = views.scrollView.scrollX
        val viewPointInScroll = views.scrollView.translationX
        val dragViewsAllSizes = contentWidth
        // Finger position in content coordinates: the scroll offset is added and the scroll view's
        // own translation removed.
        val positionInScroll = touchX + scrollX - viewPointInScroll
        //Convert the offset position into a slot-based index
        val dragViewPointOnSlots = positionInScroll.plus(halfSlot).times(itemCount)
        val slotIndex = dragViewPointOnSlots / dragViewsAllSizes
        //Limit the index to the first and the last item
        val safeIndex = maxOf(minOf(slotIndex.roundToInt() - 1, itemCount - 1), 0)
        //Find item under drag
        val itemViews = views.itemContainer.children
            .filterIsInstance<ReorderItemView>()
            .toList()
            .sortedBy { it.translationX }
        val currentItem = itemViews[safeIndex]

        // When the finger is over the dragged item's own slot, its right neighbour is returned, or
        // its left neighbour for the last slot.
        return if (currentItem.timelineId == selectedId) {
            if (safeIndex == itemViews.lastIndex) {
                itemViews[safeIndex - 1].timelineId
            } else {
                itemViews[safeIndex + 1].timelineId
            }
        } else {
            currentItem.timelineId
        }
    }

    //Get the selected item id.
    fun getSelectedItemId(): Int {
        return selectedId
    }

    //Start drag and drop
    fun startDrag(timelineId: Int, items: ArrayList<ReorderItem>, e: MotionEvent, isIOS: Boolean, initialPosition: Int) {
        // Must be set before setUpScrollView, which reads touchX.
        touchX = e.rawX
        this.initialPosition = initialPosition
        this.items = items
        this.selectedId = timelineId
        views.overlayArea.visibility = if (isIOS) VISIBLE else GONE
        views.overlayText.visibility = if (isIOS) VISIBLE else GONE
        updateDragState(e, disableAnimation = true)
        idle = false
        startX = e.rawX
        startY = e.rawY
        setUpScrollView(timelineId)
    }

    //Swaps the selected item with another one located at the specified X position
    fun swapItemAt(targetX: Float) {
        // Move events repeat the same target, so a target already swapped to is ignored until a
        // different one comes.
        if (targetX == lastTarget) return
        val listSize = items.size.toFloat()
        val slot = slotSize.toFloat()

        // Prevent swapping into Intro or Outro positions
        val hasIntro = items.first().isIntroOrOutro()
        val hasOutro = items.last().isIntroOrOutro()

        // With 5 items and slotSize 100, a leading intro blocks targets at or left of 0, and a
        // trailing outro blocks targets at or beyond 400.
        if ((targetX <= 0f && hasIntro) || (targetX >= listSize * slot - slot && hasOutro)) return
        lastTarget = targetX

        val itemContainer = views.itemContainer
        itemContainer.children
            .filterIsInstance<ReorderItemView>()
            .toList()
            .forEach { view ->
                if (view.translationX == targetX) {
                    view.translationX = selectedView.translationX
                    selectedView.translationX = targetX
                    views.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }
    }

    /**
     * Handles touch events for the dragged item.
     * Waits for layout readiness, performs auto-scroll,
     * and moves the selected item with the finger unless it is being animated.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e ?: return false
        touchX = e.rawX
        updateDragState(e, disableAnimation = false)
        val scrollView = views.scrollView
        val selectedItem = views.selectedItem
        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            autoScroll()
        } else {
            scrollView.doOnNextLayout {
                autoScroll()
            }
        }

        // Drops any pending 10 ms tick so only one auto-scroll chain runs per move.
        handler.removeCallbacksAndMessages(null)
        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            scrollAtEdge()
            updateOverlayLayout()
            scheduleAutoScroll()
        } else {
            scrollView.doOnNextLayout {
                scrollAtEdge()
                updateOverlayLayout()
                scheduleAutoScroll()
            }
        }
        // Setting translation during an animate() run would fight the animation.
        if (animating) return super.onTouchEvent(e)

        val root = views.root
        if (root.isLaidOut && !root.isLayoutRequested) {
            val (x, y) = dragOffset(e, root.height)
            selectedItem.translationX = x
            selectedItem.translationY = y
        } else {
            val copy = MotionEvent.obtain(e)
            root.doOnNextLayout {
                val (x, y) = dragOffset(copy, root.height)
                copy.recycle()
                selectedItem.translationX = x
                selectedItem.translationY = y
            }
        }
        return super.onTouchEvent(e)
    }

    //Position of the dragged item for the given touch, depending on whether it is over the layer area
    fun dragOffset(e: MotionEvent, height: Int): Pair<Float, Float> {
        val (ex, ey) = if (dragging) {
            halfLayerWidth to slotSize * 1.4f
        } else {
            halfSlot to slotSize * 1.5f
        }
        val x = (e.rawX.toInt() - ex).toFloat()
        // Converts raw screen Y to local Y assuming this view's bottom meets the screen's bottom.
        // With screenHeight 2000, height 600, rawY 1800 and ey 150: 250.
        val y = e.rawY - screenHeight + height - ey
        return Pair(x, y)
    }

    /**
     * Keeps scrolling the view horizontally while the drag point
     * stays near a screen edge, checking again every 10 ms.
     */
    fun scheduleAutoScroll() {
        // Repeats only while scrollAtEdge returns true, so the chain ends once the strip can go no
        // further toward the edge the finger is at.
        handler.postDelayed({
            if (scrollAtEdge()) {
                autoScroll()
                updateOverlayLayout()
                scheduleAutoScroll()
            }
        }, 10)
    }

    //Calculate exact scrooling amount when thumb approaching edge
    fun calculateEAmount(): Int {
        return when {
            // Linear ramp from 0 at the zone border to 20dp per tick at the screen edge. 15dp from
            // the edge with a 60dp zone gives 15dp.
            touchX < edgeZone -> (((edgeZone - touchX) / edgeZone) * 20.dpToPx).toInt()
            touchX > screenWidth - edgeZone -> ((edgeZone - (screenWidth - touchX)) / edgeZone * 20.dpToPx).toInt()
            else -> 0.dpToPx
        }
    }

    //Check when thumb reaches edges.
    fun scrollAtEdge(): Boolean {
        val views = views
        return when {
            //Right
            (edgeZone + touchX).toInt() > screenWidth -> {
                when {
                    // A positive strip translation is used up first, never below 0, before the
                    // content itself scrolls.
                    views.scrollView.translationX > 0 && (views.scrollView.translationX + contentWidth +  calculateEAmount() > screenWidth)  -> {
                        views.scrollView.translationX = (views.scrollView.translationX - calculateEAmount())
                            .coerceAtLeast(0f)
                        true
                    }
                    views.scrollView.canScrollHorizontally(1) -> {
                        views.scrollView.smoothScrollBy(calculateEAmount(), 0)
                        true
                    }
                    else -> false
                }
            }
            //Left
            touchX - edgeZone < 0 -> {
                when {
                    //Prevent scrolling too much left, if we dont have more items to fill available screen space.
                    views.scrollView.translationX < 0  -> {
                        // A negative translation is brought back toward 0 first. Then the content
                        // scrolls left while scrollX is above 0.
                        views.scrollView.translationX = (views.scrollView.translationX + calculateEAmount())
                            .coerceAtMost(0f)
                        true
                    }
                    //Using original scrollView scrolling only when all views translations is done successfuly
                    views.scrollView.scrollX > 0 -> {
                        views.scrollView.smoothScrollBy(-calculateEAmount(), 0)
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    //Positions the overlay area under the content and sizes the overlay text to the visible part of it
    fun updateOverlayLayout() {
        val textOffset = overlayTextOffset
        val views = views
        if (this@ReorderView.isLaidOut && !this@ReorderView.isLayoutRequested) {
            val area = views.overlayArea
            val text = views.overlayText
            val scroll = views.scrollView
            // Keeps the area aligned with the content's visible start.
            area.translationX = scroll.translationX - scroll.scrollX
            area.layoutParams = (area.layoutParams as FrameLayout.LayoutParams).apply { width = contentWidth }
            //Relocating the text in the overlay area to determined position for us
            val xInsideParent = maxOf(scroll.translationX, 0F) + overlayTextOffset
            text.x = xInsideParent
            // Calculate the visible X position of the overlay area on the screen, factoring in scrollView's translation.
            val areaStart = maxOf(0F, scroll.translationX)
            //Calculate the end point of the visible area. If the area extends past the screen, cap it to screen width.
            val areaEnd = minOf(screenWidth.toFloat(), (area.translationX + contentWidth))
            //Calculate visible area width.
            val areaWidth = (areaEnd - areaStart) - textOffset
            //Update the text width to match the visible part of the area.
            text.layoutParams = text.layoutParams.apply {
                width = areaWidth.toInt()
            }
        } else{
            this@ReorderView.doOnNextLayout {
                updateOverlayLayout()
            }
        }
    }

    /** The editor's names for the drag: whether the item was dropped on the layer area, where the drag started, the touch slop, the drag's views and its auto-scroll. */
    val isItemDragAndDropOccurred: Boolean
        get() = dragging

    val selectedItemX: Float
        get() = startX

    val selectedItemY: Float
        get() = startY

    val touchSlop: Int
        get() = android.view.ViewConfiguration.get(context).scaledTouchSlop

    val binding: ReorderViewBinding
        get() = views

    val autoScrollHandler: Handler
        get() = handler
}
