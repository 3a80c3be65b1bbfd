/*
 * Shows timeline items as views in four stacked rows (image, text, audio and text-to-speech),
 * binding views only for items whose time range falls inside the visible part of a parent rect.
 * updateLayout works out that visible time window, detaches views for items that left it into
 * viewPool, and calls obtainItemView for newly visible items, which reuses pooled views before
 * creating new ones. itemViews maps item ids to bound views, and items is the model list that most
 * lookups search by id. selectedItem drives updateElevations, trim handles and
 * updateFlagVisibility, and applySnapping moves dragged item times onto snapping points. If the
 * view is not laid out yet, updateLayout defers itself to a layout-change listener.
 */
package com.lanrovo.redwood.timeline.timelinelayer

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEach
import app.collect.dpToPx
import app.editor.Timeline
import app.listener.LayerItemChangeCallback
import timber.log.Timber
import app.timeline.AudioItemContent
import app.timeline.BitmapFrame
import app.timeline.BitmapSnapshot
import app.timeline.ImageItemContent
import app.timeline.LayerContent
import app.timeline.LayerItemUiModel
import app.timeline.MainTrackViewEditingState
import app.timeline.NamedFlag
import app.timeline.TextContent
import app.timeline.TextContent2
import app.timeline.TextItemContent
import app.timeline.TextToSpeechItemContent
import app.timeline.TrackTime
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.LayerLayoutBinding
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Item views are attached to a row and listed in itemViews while bound, and sit detached in
 * viewPool while unbound.
 */
class LayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Assigned in init only after the layout is inflated into this view, so it binds to the
     * inflated children.
     */
    private val binding: LayerLayoutBinding
    /**
     * obtainItemView takes views from the front of this list, and updateLayout refills it with
     * views whose uiItem it has cleared.
     */
    val viewPool = mutableListOf<LayerItemLayout>()
    /**
     * Keyed by item id; updateLayout adds entries for visible items and drops entries for items
     * outside the window.
     */
    val itemViews = mutableMapOf<Int, LayerItemLayout>()
    /**
     * Last parent rect given to updateLayout; every view obtained afterwards receives it as its
     * parentRect.
     */
    private var parentBounds = Rect(0, 0, 0, 0)
    /**
     * Conversion scale for asPx and asDuration; updateLayout overwrites it and pushes it to every
     * bound view.
     */
    var scale = 1.seconds
    private var timelineDuration = Duration.ZERO
    /**
     * While null, updateElevations and updateFlagVisibility return without changing anything.
     */
    var selectedItem: SelectedItemData? = null
    var layerLayoutListener: LayerLayoutListener? = null
        private set
    /**
     * Read only by updateLayout, to cap which items get bound at the editing state's max end time.
     */
    var timeline: Timeline<*>? = null

    /**
     * Lookups with first throw NoSuchElementException when a bound view's id is missing here, and
     * updateElevations uses list order to stack views.
     */
    var items = mutableListOf<LayerItemUiModel>()
    /**
     * One callback instance is shared by every obtained view.
     */
    private val itemChangeListener = LayerItemChangeCallback(this)

    init {
        View.inflate(context, R.layout.layer_layout, this)
        binding = LayerLayoutBinding.bind(this)
        orientation = VERTICAL

        // The root and each of the four row backgrounds get a listener with their own index, 0 to
        // 4.
        binding.root.setOnClickListener(LayerClickListener(0, this))
        binding.imageBackgroundLayout.setOnClickListener(LayerClickListener(1, this))
        binding.textBackgroundLayout.setOnClickListener(LayerClickListener(2, this))
        binding.musicBackgroundLayout.setOnClickListener(LayerClickListener(3, this))
        binding.textToSpeechBackgroundLayout.setOnClickListener(LayerClickListener(4, this))
    }


    /**
     * Pooled views are updated too, so a reused view already has the current duration before
     * obtainItemView sets it again.
     */
    fun setTimelineDuration(duration: Duration) {
        timelineDuration = duration
        viewPool.forEach { it.timelineDuration = duration }
        itemViews.values.forEach { it.timelineDuration = duration }
    }

    /**
     * The only way to set layerLayoutListener from outside, since its setter is private.
     */
    fun setOnLayerLayoutListener(listener: LayerLayoutListener) {
        layerLayoutListener = listener
    }


    /**
     * Picks the row from a view's type, whereas obtainItemView picks it from the item's content;
     * any other type throws IllegalArgumentException.
     */
    fun getLayerFor(content: LayerContent): FrameLayout = with(binding) {
        when (content) {
            is BitmapFrame, is BitmapSnapshot -> imageLayer
            is TextContent -> textLayer
            is NamedFlag -> audioLayer
            is TextContent2 -> textToSpeechLayer
            else -> throw IllegalArgumentException("No layer row shows $content")
        }
    }

    /**
     * Resets the elevation of every item view, hides trim handles and flags, and clears the selection.
     */
    fun resetElevations() {
        // Each row gets its elevation from a different source: image views from their own uiItem,
        // text views from the matching entry in items, and audio and text-to-speech views a fixed
        // 1dp.
        with(binding) {
            imageLayer.forEach { view ->
                view as LayerItemLayout
                view.hideTrim()
                // Throws if an attached image view has a null uiItem; updateLayout only clears
                // uiItem on views it has removed from the rows.
                view.elevation = view.uiItem!!.zIndex.toFloat()
                view.flagVisible = false
            }

            textLayer.forEach { view ->
                view as LayerItemLayout
                view.hideTrim()
                // Throws NoSuchElementException if the view's id has no entry in items.
                view.elevation = items.first { item -> item.id == view.timelineItemId }.zIndex.toFloat()
                view.flagVisible = false
            }

            audioLayer.forEach { view ->
                view as LayerItemLayout
                view.hideTrim()
                view.elevation = 1.dpToPx().toFloat()
                view.flagVisible = false
            }

            textToSpeechLayer.forEach { view ->
                view as LayerItemLayout
                view.hideTrim()
                view.elevation = 1.dpToPx().toFloat()
                view.flagVisible = false
            }

            selectedItem =null
        }
    }

    /**
     * Only detaches views from the rows; itemViews and viewPool are left as they are, so
     * updateLayout moves the views into the pool itself.
     */
    fun clearLayers() {
        with(binding) {
            imageLayer.removeAllViews()
            textLayer.removeAllViews()
            audioLayer.removeAllViews()
            textToSpeechLayer.removeAllViews()
        }
    }

    /**
     * Scans the rows in order (image, text, audio, text-to-speech) and returns the first match,
     * rather than using itemViews; every child must be a LayerItemLayout or the cast throws.
     */
    fun findItemViewById(itemId: Int): LayerItemLayout? = with(binding) {
        for (i in 0 until imageLayer.childCount) {
            val view = imageLayer.getChildAt(i) as LayerItemLayout
            if (view.timelineItemId == itemId) {
                return view
            }
        }
        for (i in 0 until textLayer.childCount) {
            val view = textLayer.getChildAt(i) as LayerItemLayout
            if (view.timelineItemId == itemId) {
                return view
            }
        }
        for (i in 0 until audioLayer.childCount) {
            val view = audioLayer.getChildAt(i) as LayerItemLayout
            if (view.timelineItemId == itemId) {
                return view
            }
        }

        for (i in 0 until textToSpeechLayer.childCount) {
            val view = textToSpeechLayer.getChildAt(i) as LayerItemLayout
            if (view.timelineItemId == itemId) {
                return view
            }
        }

        return null
    }

    fun selectItemView(view: LayerItemLayout) {
        // selectedItem must be set before updateElevations, which reads it to find the row and the
        // view to raise.
        val selectedItem = SelectedItemData(
            itemId = view.timelineItemId,
            type = view.type
        )
        this.selectedItem = selectedItem
        updateElevations()
        view.showTrim()
    }

    /**
     * If the content matches none of the four types, the view is still set up and returned but is
     * added to no row.
     */
    fun obtainItemView(data: LayerItemUiModel): LayerItemLayout = with(binding) {

        val poolView = viewPool.removeFirstOrNull()

        val itemView = poolView ?: LayerItemLayout(context)
        itemView.parentRect = parentBounds
        itemView.onItemChangeListener = itemChangeListener
        when (data.content) {
            is ImageItemContent -> imageLayer.addView(itemView)
            is TextItemContent -> textLayer.addView(itemView)
            is AudioItemContent -> audioLayer.addView(itemView)
            is TextToSpeechItemContent -> textToSpeechLayer.addView(itemView)
        }


        itemView.item = data
        itemView.scale = scale
        itemView.timelineDuration = timelineDuration
        // A rebound view for the selected item is selected again; any other view still triggers
        // updateElevations so its elevation fits the order of the selected row.
        if (selectedItem?.itemId == itemView.timelineItemId) {
            selectItemView(itemView)
        } else {
            itemView.hideTrim()
            updateElevations()
        }

        return itemView

    }

    fun updateFlagVisibility() {
        // Local alias of the itemViews field.
        val itemViews = itemViews
        selectedItem?.let { selected ->
            val selectedItemView = itemViews.get(selected.itemId)
            if (selectedItemView != null) {
                // Candidates are bound views in the same category as the selected one; bitmap
                // frames and snapshots count as one category.
                val overlappingViews = when (selectedItemView.type) {

                    is TextContent -> itemViews.values.filter { view -> view.type is TextContent }
                    is NamedFlag -> itemViews.values.filter { view -> view.type is NamedFlag }
                    is BitmapFrame -> itemViews.values.filter { view -> view.type is BitmapFrame || view.type is BitmapSnapshot }
                    is BitmapSnapshot -> itemViews.values.filter { view -> view.type is BitmapFrame || view.type is BitmapSnapshot }
                    is TextContent2 -> itemViews.values.filter { view -> view.type is TextContent2 }
                    else -> emptyList()
                }

                overlappingViews.forEach { view ->
                    if (view.timelineItemId.equals(selectedItem!!.itemId)) return@forEach
                    // Positions are compared in pixels at the current scale.
                    val start = items.first { item -> item.id == view.timelineItemId }.start.asPx(scale)
                    val selectedStart = items.first { item -> item.id == selectedItemView.timelineItemId }.start.asPx(scale)
                    val selectedEnd = items.first { item -> item.id == selectedItemView.timelineItemId }.end.asPx(scale)
                    val newStart = (selectedStart - 15.dpToPx())
                    // A flag shows when the view starts within 15dp of the selected span: with the
                    // selected item at 100 to 200px and 15dp at 45px, a start of 240px shows it
                    // and 250px hides it.
                    view.flagVisible = start in newStart..(selectedEnd + 15.dpToPx())
                }

                // Shift the flag of the second view sharing the same x position so flags don't overlap
                overlappingViews.filter { view ->
                    (view.binding.actionView as LayerFlagLayout).visibility == VISIBLE
                }.sortedBy { view -> view.elevation }.reversed().groupBy { view -> view.x }.values.forEach { u ->
                    if (u.size > 1) {
                        // In each group of flagged views at the same x, sorted by descending
                        // elevation, only the second gets a 6dp start margin; this method never
                        // sets it back.
                        val view = (u[1].binding.actionView) as LayerFlagLayout
                        val lp = view.layoutParams as ConstraintLayout.LayoutParams
                        lp.marginStart = 6.dpToPx()
                        view.layoutParams = lp
                    }
                }

            }
        }

    }

    /**
     * Restacks the selected item's row by the position of each view's item in items, then rotates
     * the order so the selected view ends up highest. With row views at indexes 0 to 3 and index 1
     * selected, the sorted list is [3,2,1,0], rotated [1,0,3,2], reversed [2,3,0,1], giving
     * elevations 1 to 4 and putting index 1 on top.
     */
    fun updateElevations() {
        val item = selectedItem ?: return
        val views = getLayerFor(item.type).children.map { it as LayerItemLayout }.toList().sortedBy { view ->
            items.indexOfFirst { it.id == view.timelineItemId }
        }.reversed()
        val selectedItemIndex = views.indexOfFirst { it.timelineItemId == item.itemId }
        // Nothing changes when the selected view is not in its row.
        if (selectedItemIndex < 0) return
        // Rotates the list so the selected view comes last and gets the highest elevation
        (views.subList(selectedItemIndex, views.size) + views.subList(0, selectedItemIndex))
            .reversed()
            .forEachIndexed { i, view ->
                val elevation = (i + 1).toFloat()
                view.elevation = elevation
            }
    }

    /**
     * Runs for every view in the selected item's row, not only the selected one. It returns early
     * when nothing is selected.
     */
    fun applySnapping(snappingPoints: ArrayList<Duration>, dragMode: DragMode) {
        getLayerFor(selectedItem?.type ?: return).apply {
            forEach { view ->
                view as LayerItemLayout
                view.timelineItemId
                if (dragMode == DragMode.Trim) {
                    // In trim mode a view without a currentItem is skipped; move mode below uses
                    // !! instead.
                    val selectedItem = view.currentItem ?: return@forEach
                    val start = selectedItem.start
                    val end = selectedItem.end

                    val itemStartSnap = view.findItemAt(snappingPoints, start)
                    val itemEndSnap = view.findItemAt(snappingPoints, end)
                    // A start snap wins over an end snap, so only one edge moves per call.
                    if (itemStartSnap != null) {
                        if (selectedItem.track != null) {
                            // The track start moves by the same delta as the item start while the
                            // track end stays put, e.g. a start moved from 2s to 2.1s shifts the
                            // track start by 100ms.
                            val delta = itemStartSnap - view.currentItem!!.start

                            view.currentItem = selectedItem.copy(
                                start = itemStartSnap,
                                track = TrackTime(
                                    startNanos = selectedItem.track!!.startNanos + delta,
                                    endNanos = selectedItem.track!!.endNanos
                                )
                            )
                        } else {
                            // Without a track, the new start is also written into the trim
                            // action's item.
                            view.currentItem = selectedItem.copy(start = itemStartSnap)
                            (view.trimAction?.item as LayerItemUiModel?)?.start = itemStartSnap
                        }

                        // Runs before previousDuration is replaced, so previousDuration still
                        // holds the last snap at this point.
                        view.checkHapticFeedback(itemStartSnap)

                        view.previousDuration = itemStartSnap

                    } else if (itemEndSnap != null) {
                        if (selectedItem.track != null) {
                            val delta = itemEndSnap - view.currentItem!!.end

                            view.currentItem = selectedItem.copy(
                                end = itemEndSnap,
                                track = TrackTime(
                                    startNanos = selectedItem.track!!.startNanos,
                                    endNanos = selectedItem.track!!.endNanos + delta
                                )
                            )
                        } else {
                            view.currentItem = selectedItem.copy(end = itemEndSnap)
                            (view.trimAction?.item as LayerItemUiModel?)?.end = itemEndSnap
                        }

                        view.checkHapticFeedback(itemEndSnap)

                        view.previousDuration = itemEndSnap

                    } else {
                        // Clears the last snap once neither edge is near a point.
                        view.previousDuration = null
                    }

                    // Applies the changed currentItem to the view's layout.
                    view.updateLayoutParams()

                }

                // Moving keeps the item's length: the snapped edge is placed and the other edge is
                // shifted by the same pixel amount.
                if (dragMode == DragMode.Move) {
                    Timber.d("moveDirection $snappingPoints")
                    val uiItem = view.currentItem!!
                    val start = uiItem.start
                    val end = uiItem.end
                    val itemStartSnap = view.findItemAt(snappingPoints, start)
                    val itemEndSnap = view.findItemAt(snappingPoints, end)

                    if (itemStartSnap != null) {
                        // Length is carried over in pixels, e.g. 2s to 5s snapped at 2.5s gives an
                        // end of about 5.5s after rounding at the scale.
                        view.currentItem = uiItem.copy(
                            start = itemStartSnap,
                            end = (itemStartSnap.asPx(view.scale) + end.asPx(view.scale) - start.asPx(view.scale)).asDuration(view.scale)
                        )

                        view.trimAction?.item?.let { (it as LayerItemUiModel).start = itemStartSnap }

                        view.checkHapticFeedback(itemStartSnap)

                        view.previousDuration = itemStartSnap

                    } else if (itemEndSnap != null) {

                        // Pixel offset from the current end to the snap point, also applied to the
                        // start.
                        val delta = itemEndSnap.asPx(view.scale) - end.asPx(view.scale)

                        view.currentItem = uiItem.copy(
                            start = (start.asPx(view.scale) + delta).asDuration(view.scale),
                            end = itemEndSnap
                        )

                        view.trimAction?.item?.let { (it as LayerItemUiModel).end = itemEndSnap }

                        view.checkHapticFeedback(itemEndSnap)

                        view.previousDuration = itemEndSnap

                    } else {
                        view.previousDuration = null
                    }

                }

            }
        }

    }

    /**
     * Binds item views for the items visible inside [parentRect] and returns the others to the pool.
     * If the view is not laid out yet, the update runs on the next layout change.
     * @param parentRect : bounding rect of the parent view
     * @param scale : timeline scale value
     * @param updateRequest : true we clear all bound item views and return them to pool and rebind with new item
     * */
    fun updateLayout(
        parentRect: Rect,
        scale: Duration,
        updateRequest: Boolean
    ) {
        // Until layout is done the bounds are not valid, so the call is replayed by a
        // layout-change listener and nothing is changed now.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(LayerRestoreListener(this, scale, parentRect, updateRequest))
            return
        }
        this.scale = scale
        this.parentBounds = parentRect
        val pool = viewPool
        val itemViews = itemViews

        // A full rebind puts every bound view in the pool with its uiItem cleared, then empties
        // the map and the rows.
        if (updateRequest) {
            pool.addAll(itemViews.map { (_, itemView) ->
                itemView.uiItem = null
                itemView
            })
            itemViews.clear()
            clearLayers()
        }

        val visibleRect = Rect()
        val childRect = getBoundingBox()

        visibleRect.set(childRect)
        // If the rects do not overlap, Rect.intersect returns false and leaves visibleRect equal
        // to childRect, so the whole box counts as visible.
        visibleRect.intersect(parentRect)

        val visibleLeft = visibleRect.left
        // Measured from this view's own left edge, so it is the end of the visible window, not its
        // width.
        val visibleWidth = visibleRect.right - childRect.left
        // Example: a box from -300 to 2000 with a parent from 0 to 1080 gives a window from 300px
        // to 1380px, converted to microseconds at scale.
        val startTime = (visibleLeft - childRect.left).asDuration(scale).inWholeMicroseconds
        val endTime = visibleWidth.asDuration(scale).inWholeMicroseconds

        updateIconTranslation(childRect)


        // Keys are collected first and removed after the loop, because changing itemViews while
        // forEach iterates it would throw.
        val removedKeys = mutableListOf<Int>()
        itemViews.forEach { (itemId, itemView) ->


            val uiItem = items.first { item -> item.id == itemId }
            // An item touching a window edge exactly stays bound here, but validItems below only
            // binds new items that overlap strictly.
            if (uiItem.start.inWholeMicroseconds > endTime || uiItem.end.inWholeMicroseconds < startTime) {
                getLayerFor(itemView.type).removeView(itemView)
                removedKeys.add(itemId)
            }

        }

        removedKeys.forEach {
            // The view is already out of its row; it is unbound and returned to the pool.
            val view = itemViews.remove(it) ?: return@forEach
            view.uiItem = null
            pool.add(view)

        }

        // editingState must be null or a MainTrackViewEditingState or the cast throws; without it
        // maxTime falls back to endTime.
        val maxTime = ((timeline?.editingState as MainTrackViewEditingState?)?.getMaxEndTime()?.inWholeMicroseconds ?: endTime)
        // Items starting at or after maxTime are never bound, even if they are visible.
        val validItems = items.filter { item -> item.start.inWholeMicroseconds < endTime && item.end.inWholeMicroseconds > startTime && item.start.inWholeMicroseconds < maxTime }

        validItems.forEach { item ->
            val view = itemViews[item.id]
            // Items that already have a view keep it and are not rebound.
            if (view == null) {
                val view = obtainItemView(item)
                itemViews[item.id] = view
            }
        }



        // Views kept from earlier calls get the new scale and parent rect too.
        itemViews.forEach { (_, view) ->
            view.scale = scale
            view.parentRect = parentRect
            if (view.currentItem?.audioData?.isEmpty() == false) {

            }
        }


        // Runs last, because the set of bound views may have changed.
        updateFlagVisibility()

    }

    /**
     * Keeps the row icons in view as the content scrolls left: the offset is the larger of the
     * margin and how far left is past zero. With a 16px margin, left of -100 gives 100, while -10
     * or 50 gives 16.
     */
    fun updateIconTranslation(childRect: Rect) = with(binding) {
        val margin = context.resources.getDimensionPixelSize(R.dimen.layer_layout_start_margin)
        val newMargin = if (childRect.left < 0) {
            if (abs(childRect.left) > margin) abs(childRect.left) else margin
        } else margin
        imageIcon.translationX = newMargin.toFloat()
        textIcon.translationX = newMargin.toFloat()
        musicIcon.translationX = newMargin.toFloat()
        textToSpeechIcon.translationX = newMargin.toFloat()
    }


    /** The listener told of tapped items (its layer items' name for it). */
    val layoutListener: LayerLayoutListener?
        get() = layerLayoutListener
}
