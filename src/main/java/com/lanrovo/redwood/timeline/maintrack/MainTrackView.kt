/*
 * Draws a timeline's main track as two rows: item frames with video thumbnails in
 * contentFrameLayout, and matching audio frames with waveform bars in audioFrameLayout. setItems
 * rebuilds both rows from a list of MainTrackItem and places each frame by its start time and
 * length, converted to pixels by asPx at visibleDuration. updateItemViews then fills only the
 * thumbnail and bar slots that fall inside parentBounds, and sends the rest to imagePool and
 * viewPool. Child positions in both containers, the items list and the slot maps are all matched
 * by list index, so they are rebuilt together. selectItem highlights one item by id and wires its
 * arrow handles to the TrackTouchCallback from setListener.
 */
package com.lanrovo.redwood.timeline.maintrack

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import app.media.ui2.MediaUtilsKt
import app.template.TemplateType
import app.timeline.AiContext
import app.timeline.EditDirection
import app.timeline.ImageState
import app.timeline.LoadState
import app.timeline.MainTrackItem
import app.timeline.MainTrackViewEditingState
import app.timeline.TrackSizes
import app.timeline2.MultiModeTouchListener
import app.timeline2.DragTouchCallback
import coil.load
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.TimelineItemLayout
import app.transition.TrackTouchCallback
import com.lanrovo.jalvomex.R
import databinding.TimelineVideoViewBinding
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.times
import timber.log.Timber
import editor.sheets.IconPainter
import util.dpToPx

/**
 * A ConstraintLayout that inflates its own layout in init and passes 0 as the default style
 * attribute.
 */
class MainTrackView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Holds an id and a progress value. setItems compares the id with each item's
     * templateProjectId or templateScreenId and rounds the progress into that item's label.
     */
    var renderState: Pair<Long, Double>? = null
    /**
     * Supplies the current time and the thumbnail frames, and receives edit and click events.
     * While it is null, updateItemViews loads no frames and selectItem returns before it sets the
     * arrow touch handlers.
     */
    private var listener: TrackTouchCallback? = null
    /**
     * Built when an arrow handle goes down, handed to onEditFinished when the touch ends, then
     * cleared.
     */
    var activeDrag: MainTrackViewEditingState? = null
    var touchOffset: Float = 0f
    var lastPosition: Float = 0f
    var isDragging: Boolean = false

    /** Where the current touch on an item went down, and who is told of a long-press drag. */
    var downX: Float = 0f
    var downY: Float = 0f
    var touchCallback: DragTouchCallback? = null
    /**
     * Holds an item id, not a list position; -1 means nothing is selected.
     */
    var selectedIndex: Int = -1
    /**
     * The scale given to asPx and asDuration for every conversion between time and pixels;
     * setItems uses whatever value is current when it runs.
     */
    var visibleDuration: Duration = 1.toDuration(DurationUnit.SECONDS)
    /**
     * Starts as this view's own box at construction; updateItemViews replaces it with each rect it
     * is given.
     */
    var parentBounds: Rect = getBoundingBox()
    /**
     * Thumbnail slots per item, keyed by item list index and then by slot index, so that slots on
     * screen are reused rather than recreated.
     */
    private val trackViews = mutableMapOf<Int, MutableMap<Int, ImageView>>()
    /**
     * ImageViews taken off screen wait here for reuse. setItems clears the pool along with the
     * container.
     */
    private val imagePool = ArrayDeque<ImageView>(25)
    private var items: List<MainTrackItem> = emptyList()
    private val audioViewHeight: Int by lazy { 10.dpToPx() }
    /**
     * Waveform bar views taken off screen, kept for reuse the same way as imagePool.
     */
    private val viewPool = ArrayDeque<View>(25)
    /**
     * Waveform bars per audio frame, keyed by item list index and then by bar slot index.
     */
    private val audioViews = mutableMapOf<Int, MutableMap<Int, View>>()
    /**
     * Added to the right arrow's left margin in updateArrowPositions.
     */
    val arrowWidth: Int by lazy { 27.dpToPx() }
    /**
     * Read only while setItems builds each item, so a change takes effect at the next rebuild.
     */
    var handleItemClick = true
    /**
     * Bound to the looper of the constructing thread. checkNotNull throws IllegalStateException if
     * that thread has no Looper.
     */
    private val handler = Handler(checkNotNull(Looper.myLooper()))

    /** The handler that runs the long press of an item (MultiModeTouchListener). */
    val touchHandler: Handler get() = handler
    private val binding: TimelineVideoViewBinding
    /**
     * Loaded once and cast to a nullable LayerDrawable. setRondBackground edits this same instance
     * and sets it as the cutout background.
     */
    private val layerDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.timeline_counter_arrow_bg
        ) as LayerDrawable?
    }

    init {
        // Passing this as the root attaches the inflated views directly to this layout.
        val view = View.inflate(context, R.layout.timeline_video_view, this)

        // Every view of the layout is required; a missing one fails with its resource name.
        val audioFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.audioFrameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.audioFrameLayout)
            )
        val contentFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentFrameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contentFrameLayout)
            )
        val cutout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cutout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cutout)
            )
        val leftArrow = ViewBindings.findChildViewById<FrameLayout>(view, R.id.leftArrow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.leftArrow)
            )
        val rightArrow = ViewBindings.findChildViewById<FrameLayout>(view, R.id.rightArrow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rightArrow)
            )

        // The binding is built by hand from the five views found above, in the order of its
        // constructor.
        this.binding = TimelineVideoViewBinding(
            audioFrameLayout,
            contentFrameLayout,
            cutout,
            leftArrow,
            rightArrow,
        )
        // Clips thumbnails and labels to the outline of the content row, which by default comes
        // from its background.
        contentFrameLayout.clipToOutline = true
    }

    // Shifts the thumbnails of an item by the given offset, skipping the label children
    // of items that carry a template type.
    fun scrollThumbnails(item: MainTrackItem, itemView: FrameLayout, offset: Int) {
        var scrollOffset = offset
        // Matches the label views that setItems adds before any thumbnail: a Scene item gets one
        // progress label, and an Intro or Outro item gets a text bar plus a progress label.
        val skippedChildren = when (item.templateType) {
            null -> 0
            TemplateType.Scene -> 1
            else -> 2
        }

        for (i in 0 until itemView.childCount) {
            val child = itemView.getChildAt(i)

            if (i >= skippedChildren) {
                val size = TrackSizes.thumbnailSize

                // Folds the offset into one thumbnail width. Kotlin's % keeps the sign of the
                // dividend, so negatives are shifted up. Example with a size of 60 and an offset
                // of -130: -130 % 60 = -10, plus 60 gives 50, and the third thumbnail lands at
                // 2*60-50 = 70.
                scrollOffset %= size
                if (scrollOffset < 0) {
                    scrollOffset += size
                }

                child.x = ((i - skippedChildren) * size - scrollOffset).toFloat()
                // updateItemViews subtracts this stored offset, converted back to time, from each
                // frame time, so frames loaded later follow the scroll.
                item.layerIndex = scrollOffset
            }
        }
    }

    /**
     * Uses the value as pixels; selectItem passes 5.dpToPx() or 0. The layer at index 1 must be a
     * GradientDrawable, or the cast throws.
     */
    private fun setRondBackground(cornerDp: Int) {
        if (layerDrawable == null) return

        val topDrawable = layerDrawable!!.getDrawable(1) as GradientDrawable

        topDrawable.cornerRadius = cornerDp.toFloat()

        binding.cutout.background = layerDrawable
    }

    /**
     * The arrows and cutout are made visible before the selected item is looked up. Arrows are
     * then hidden for renderable items, but their margins are still updated.
     */
    fun updateArrowPositions() {
        if (selectedIndex == -1) return

        val leftArrow = binding.leftArrow.apply { visibility = View.VISIBLE }
        val rightArrow = binding.rightArrow.apply { visibility = View.VISIBLE }
        binding.cutout.visibility = View.VISIBLE

        val item = items.firstOrNull { it.id == selectedIndex } ?: return

        if (item.isRenderable()) {
            leftArrow.visibility = View.INVISIBLE
            rightArrow.visibility = View.INVISIBLE
        }

        val leftPx = asPx(item.startTime, visibleDuration)
        // The right arrow is laid out by its left margin, so arrowWidth is added to the end
        // position. Example: if endTime maps to 300 px and arrowWidth is 81 px, the margin is 381.
        val rightPx = asPx(item.endTime, visibleDuration) + arrowWidth

        leftArrow.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = leftPx
        }

        rightArrow.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = rightPx
        }
    }

    /**
     * The argument is an item id. Everything is first reset and redrawn unselected, so the
     * previous selection loses its highlight before the new one is looked up.
     */
    fun selectItem(index: Int) {
        val leftArrow = binding.leftArrow
        val container = binding.contentFrameLayout

        leftArrow.visibility = View.GONE
        val rightArrow = binding.rightArrow
        rightArrow.visibility = View.GONE
        binding.cutout.visibility = View.GONE

        selectedIndex = -1
        updateItemViews()

        val itemIndex = items.indexOfFirst { it.id == index }

        if (itemIndex == -1) return

        // Container children were added in list order by setItems, so the list position also
        // indexes the child view.
        val itemView = container[itemIndex] as FrameLayout

        selectedIndex = index

        // Clears the overlap insets and raises the chosen frame above its neighbours.
        container.children.forEachIndexed { childIndex, childView ->
            if (items[childIndex].id == selectedIndex) {
                (childView as TimelineItemLayout).apply {
                    overlapStart = 0
                    overlapEnd = 0
                    isHighlighted = true
                    invalidate()
                }
                childView.elevation = 2.dpToPx().toFloat()
            }
        }

        updateArrowPositions()

        val item = items[itemIndex]
        // Each call of selectItem captures fresh copies of these values, shared by the local
        // functions and the touch listeners below.
        var downRawX = 0f
        var downTime = 0L

        // Stops parent scrolling during the drag and records where it started. The state is built
        // from the current items, the selected id and the dragged side, then passed to
        // onEditStarted.
        fun startEditing(event: MotionEvent, direction: EditDirection) {
            listener?.setScrollEnabled(false)
            downRawX = event.rawX
            listener?.let {
                downTime = it.getCurrentTime()
                val state = MainTrackViewEditingState(items, index, direction)
                activeDrag = state
                listener?.onEditStarted(state)
            }
        }

        // Re-enables scrolling and redraws the slots. If activeDrag is null, the return inside let
        // leaves finishEditing before the reset below.
        fun finishEditing() {
            listener?.setScrollEnabled(true)
            updateItemViews()
            listener?.let { it.onEditFinished(activeDrag ?: return) }
            activeDrag = null
        }

        // Without a listener, selection ends here after the highlight, and the arrow handlers and
        // visibility below are not changed.
        val callback = listener ?: return
        downTime = callback.getCurrentTime()

        // Left handle: a down starts a Start edit, and each move scrolls the thumbnails by the raw
        // x distance from the down point. Returning true consumes every event.
        val touchListener = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startEditing(event, EditDirection.Start)
                MotionEvent.ACTION_MOVE ->
                    scrollThumbnails(item, itemView, (event.rawX - downRawX).toInt())
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishEditing()
            }
            true
        }

        // Right handle: only down and up or cancel are handled, so moves do not scroll thumbnails.
        val endListener = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startEditing(event, EditDirection.End)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishEditing()
            }
            true
        }

        leftArrow.setOnTouchListener(touchListener)
        rightArrow.setOnTouchListener(endListener)

        // Both handles are hidden for renderable items and shown for all others.
        leftArrow.visibility = if (item.isRenderable()) View.INVISIBLE else View.VISIBLE
        rightArrow.visibility = if (!item.isRenderable()) View.VISIBLE else View.INVISIBLE

        // Renderable items get a cutout with corners rounded to 5 dp; other items get square
        // corners.
        val rondRadius = if (item.isRenderable()) 5.dpToPx() else 0

        setRondBackground(rondRadius)
    }

    /**
     * Runs four passes: recycle thumbnails off screen, add thumbnails on screen, recycle bars,
     * then add bars. The defaults reuse the last scale and bounds. Each container child is read as
     * items[i], so the children must still match the list.
     */
    fun updateItemViews(
        newDuration: Duration = visibleDuration,
        parentRect: Rect = parentBounds,
    ) {
        visibleDuration = newDuration
        parentBounds = parentRect

        val tempRect = Rect()
        val container = binding.contentFrameLayout
        val audioContainer = binding.audioFrameLayout

        var childCount: Int

        childCount = container.childCount

        for (i in 0 until childCount) {
            val itemView = container.getChildAt(i)

            // Keeps each frame's highlight, overlap insets and elevation in line with
            // selectedIndex.
            if (items[i].id == selectedIndex) {
                itemView.elevation = 2.dpToPx().toFloat()

                (itemView as TimelineItemLayout).apply {
                    overlapStart = 0
                    overlapEnd = 0
                    isHighlighted = true
                    invalidate()
                }
            } else {
                val overlapStart = asPx(items[i].overlapStart, visibleDuration)
                val overlapEnd = asPx(items[i].overlapEnd, visibleDuration)

                (itemView as TimelineItemLayout).apply {
                    this.overlapStart = overlapStart
                    this.overlapEnd = overlapEnd
                    isHighlighted = false
                    invalidate()
                }

                itemView.elevation = 0f
            }

            val itemBounds = itemView.getBoundingBox()

            tempRect.set(itemBounds)

            // Rect.intersect shrinks tempRect to the overlap and returns true. When there is no
            // overlap it returns false and leaves tempRect as it was.
            val isIntersecting = tempRect.intersect(parentRect)

            // Example: an item spans -150..250 and the parent spans 0..400. The overlap is 0..250,
            // so the offsets are 150 and 400. With 60 px thumbnails that gives slots 2 through
            // 400/60+1 = 7.
            val viewOffsetLeft = tempRect.left - itemBounds.left

            val viewOffsetRight = tempRect.right - itemBounds.left

            val startIndex = viewOffsetLeft / TrackSizes.thumbnailSize

            val endIndex = viewOffsetRight / TrackSizes.thumbnailSize + 1

            val viewGroup = itemView as FrameLayout
            // A new map made here for an item without slots is not stored; the next pass stores
            // it.
            val videoViews = trackViews[i] ?: mutableMapOf()
            val toRemoveIndices = mutableListOf<Int>()

            // Slots outside the range, or every slot when the item is off screen, are detached and
            // pooled. Their keys are removed after the loop, because removing during iteration
            // would throw ConcurrentModificationException.
            videoViews.entries.forEach { (index, view) ->
                if (isIntersecting) {
                    if (index >= startIndex && index <= endIndex) {
                        return@forEach
                    } else {
                        viewGroup.removeView(view)

                        imagePool.addLast(view)

                        toRemoveIndices.add(index)
                    }
                } else {
                    viewGroup.removeView(view)

                    imagePool.addLast(view)

                    toRemoveIndices.add(index)
                }
            }

            toRemoveIndices.forEach { videoViews.remove(it) }
        }

        childCount = container.childCount

        (0 until childCount).forEach { i ->
            val itemView = container.getChildAt(i)
            val itemBounds = itemView.getBoundingBox()

            tempRect.set(itemBounds)

            val isIntersecting = tempRect.intersect(parentRect)

            if (!isIntersecting) return@forEach

            val viewOffsetLeft = tempRect.left - itemBounds.left
            val viewOffsetRight = tempRect.right - itemBounds.left
            val startIndex = viewOffsetLeft / TrackSizes.thumbnailSize
            val endIndex = viewOffsetRight / TrackSizes.thumbnailSize + 1

            val viewGroup = itemView as FrameLayout

            val videoViews = trackViews[i] ?: mutableMapOf()

            for (j in startIndex..endIndex) {
                // An existing slot is reused as is. Otherwise a view comes from the pool, or a new
                // gray centre-cropped ImageView is created.
                val imageView: ImageView? = if (videoViews[j] != null) {
                    videoViews[j]
                } else {
                    val newView = imagePool.removeFirstOrNull() ?: ImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setBackgroundColor(Color.GRAY)
                    }

                    // A brand new view has no layout params until addView supplies FrameLayout
                    // defaults, so its size is set afterwards. Pooled views keep their earlier
                    // size.
                    if (newView.layoutParams == null) {
                        viewGroup.addView(newView)

                        newView.updateLayoutParams<FrameLayout.LayoutParams> {
                            width = TrackSizes.thumbnailSize
                            height = TrackSizes.thumbnailSize
                        }
                    } else {
                        viewGroup.addView(newView)
                    }

                    // Places slot j by translation. scrollThumbnails later writes View.x, which
                    // sets translationX to x minus left.
                    newView.translationX = (TrackSizes.thumbnailSize * j).toFloat()

                    videoViews[j] = newView

                    newView
                }

                val currentItem = items[i]

                val thumbnailStart = currentItem.mediaRange?.startNanos ?: Duration.ZERO

                // Example: a media range starting at 2 s, with j = 3, visibleDuration of 1 s and
                // layerIndex 0, asks for the frame at 5 s.
                val frameOffset =
                    thumbnailStart + j * visibleDuration - asDuration(currentItem.layerIndex, visibleDuration)

                val itemIndex = items[i].id

                // Runs for every slot in range, including reused ones, so visible thumbnails are
                // reloaded with coil on each call. A null frame or source leaves the image as it
                // was.
                val frame = listener?.getFrame(itemIndex, frameOffset)

                if (frame?.source != null && imageView != null) {
                    imageView.load(frame.source)
                }
            }

            trackViews[i] = videoViews
        }

        val tempRect2 = Rect()

        childCount = audioContainer.childCount

        (0 until childCount).forEach { i ->
            val itemView = audioContainer.getChildAt(i)
            val itemBounds = itemView.getBoundingBox()

            tempRect2.set(itemBounds)

            // Audio frames are tested against parentBounds, which was set from parentRect at the
            // start of this call.
            val isIntersecting = tempRect2.intersect(parentBounds)

            val viewOffsetLeft = tempRect2.left - itemBounds.left

            val viewOffsetRight = tempRect2.right - itemBounds.left

            val startIndex = viewOffsetLeft / TrackSizes.waveformStep

            val endIndex = viewOffsetRight / TrackSizes.waveformStep + 1

            val viewGroup = itemView as FrameLayout

            // Items that have never had bars are skipped; the adding pass creates their maps.
            val audioView = audioViews[i] ?: return@forEach
            val toRemoveIndices = mutableListOf<Int>()

            audioView.entries.forEach { (index, view) ->
                if (isIntersecting) {
                    if (index >= startIndex && index <= endIndex) {
                        return@forEach
                    } else {
                        viewGroup.removeView(view)

                        viewPool.addLast(view)

                        toRemoveIndices.add(index)
                    }
                } else {
                    viewGroup.removeView(view)

                    viewPool.addLast(view)

                    toRemoveIndices.add(index)
                }
            }

            toRemoveIndices.forEach { audioView.remove(it) }
        }

        childCount = audioContainer.childCount

        (0 until childCount).forEach { i ->
            val itemView = audioContainer.getChildAt(i)
            val itemBounds = itemView.getBoundingBox()

            tempRect2.set(itemBounds)

            val isIntersecting = tempRect2.intersect(parentBounds)

            if (!isIntersecting) return@forEach

            val viewOffsetLeft = tempRect2.left - itemBounds.left
            val viewOffsetRight = tempRect2.right - itemBounds.left
            val startIndex = viewOffsetLeft / TrackSizes.waveformStep
            // Unlike the recycling pass, no +1 is added here, so bars are added only up to the
            // slot under the visible right edge.
            val endIndex = viewOffsetRight / TrackSizes.waveformStep

            val itemWidth = itemView.measuredWidth

            (itemWidth / TrackSizes.waveformStep).takeIf { it == 0 }?.let { return@forEach }

            if (items[i].audioData.isEmpty()) return@forEach

            // Maps bar slots onto audio samples. Example: 300 samples across 600 px with a 6 px
            // step gives 100 bars, so the scale is 3 and bar 10 reads sample 30. Indices past the
            // end are clamped to the last sample.
            val scaleFactor =
                items[i].audioData.size.toFloat() / (itemWidth / TrackSizes.waveformStep)

            val viewGroup = itemView as FrameLayout

            val audioViewMap = audioViews[i] ?: mutableMapOf()

            for (j in startIndex..endIndex) {
                // Existing bars are kept, so their heights change only when setItems rebuilds the
                // row.
                if (audioViewMap[j] != null) continue

                val view = viewPool.removeFirstOrNull() ?: View(context).apply {
                    background = context.getDrawable(R.drawable.audio_data_pipe)
                }

                val audioData = items[i].audioData
                val availableIndex: Int = (j * scaleFactor).roundToInt()
                val indexInBounds: Int =
                    if (availableIndex > audioData.lastIndex) audioData.lastIndex else availableIndex
                val itemHeight = audioData[indexInBounds].toFloat()

                // Each sample is treated as a height in dp and converted with the system density.
                // 2 dp are added so that a silent sample still draws a bar.
                val itemHeightPx = (itemHeight * Resources.getSystem().displayMetrics.density)

                viewGroup.addView(view)

                view.updateLayoutParams<FrameLayout.LayoutParams> {
                    // Each bar is half a step wide, starts at step*j and is centred vertically in
                    // the frame.
                    width = TrackSizes.waveformStep / 2
                    height = itemHeightPx.roundToInt() + 2.dpToPx()
                    leftMargin = TrackSizes.waveformStep * j
                    gravity = Gravity.CENTER_VERTICAL
                }

                audioViewMap[j] = view
            }

            audioViews[i] = audioViewMap
        }
    }

    /**
     * Repositions and resizes both rows for a new scale without rebuilding them. A null keeps
     * visibleDuration, and a non-null value is used but not stored. The audio row must have a
     * child at every content index.
     */
    fun updateLayoutMargins(newDuration: Duration?) {
        val container = binding.contentFrameLayout

        container.children.forEachIndexed { index, _ ->
            val item = items[index]
            val marginStart = asPx(
                item.startTime,
                newDuration ?: visibleDuration
            )
            // Example: an item from 2 s to 4.5 s spans 2.5 s of track and gets that many pixels
            // from asPx.
            val width = asPx(
                item.endTime - item.startTime,
                newDuration ?: visibleDuration
            )

            container[index].updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = marginStart
                this.width = width
            }
            binding.audioFrameLayout[index].updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = marginStart
                this.width = width
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setItems(mainTrackUiModels: List<MainTrackItem>) {
        // Skips the rebuild when each list contains all the other's elements, as judged by
        // MainTrackItem equality. So [a, b] and [b, a] count as the same and the old order stays.
        if (items.containsAll(mainTrackUiModels) && mainTrackUiModels.containsAll(items)) return

        val container = binding.contentFrameLayout
        val audioContainer = binding.audioFrameLayout

        // Both rows, both pools and both slot maps are emptied together, so no recycled view from
        // the old items is reused.
        container.removeAllViews()
        imagePool.clear()
        trackViews.clear()
        audioContainer.removeAllViews()
        viewPool.clear()
        audioViews.clear()

        // A copy is kept, so later changes to the caller's list do not shift the index matching.
        items = mainTrackUiModels.toList()

        mainTrackUiModels.forEachIndexed { index, item ->

            val itemView = TimelineItemLayout(context)

            val width = asPx(
                item.endTime - item.startTime,
                visibleDuration
            )
            val marginStart = asPx(items[index].startTime, visibleDuration)

            val renderingState = item.renderingState

            container.addView(
                itemView,
                width,
                TrackSizes.thumbnailSize,
            )

            Timber.d(" setTemplateViews Rendering item: $renderState")

            // ReadyToDownload shows 100. Otherwise the progress comes from renderState when its id
            // matches this item's project or screen id, and is 0 when it does not.
            val progress = when (renderingState) {
                LoadState.ReadyToDownload -> 100
                else -> {
                    if (renderState?.first == item.templateProjectId ||
                        renderState?.first == item.templateScreenId
                    ) {
                        renderState?.second?.roundToInt()
                            ?: 0
                    } else {
                        0
                    }
                }
            }

            val templateType = item.templateType

            // Label views are added here, before any thumbnail, in the counts that
            // scrollThumbnails skips.
            if (templateType != null) {
                val templateText = when (templateType) {
                    TemplateType.Intro -> {
                        resources.getString(R.string.intro)
                    }

                    TemplateType.Outro -> {
                        resources.getString(R.string.outro)
                    }

                    TemplateType.Scene -> {
                        ""
                    }
                }

                var templateView: LinearLayout? = null

                if (templateType != TemplateType.Scene) {
                    val textParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    val textView = TextView(context).apply {
                        text = templateText
                        setBackgroundResource(R.drawable.shape_intro_text_background)
                        setTextColor(Color.WHITE)
                        textSize = 11f
                        elevation = 10f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setPadding(24, 8, 24, 8)
                        layoutParams = textParams
                    }

                    templateView = LinearLayout(
                        context,
                    ).apply {
                        val containerParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )

                        setBackgroundColor(
                            context.resources.getColor(
                                R.color.transparent,
                                null
                            )
                        )
                        elevation = 10f
                        addView(
                            textView,
                            textParams
                        )
                        gravity = Gravity.BOTTOM
                        layoutParams = containerParams
                    }

                    itemView.addView(templateView)
                }

                val renderingText = IconPainter.createLabelView(
                    context,
                    IconPainter.formatProgress(
                        context,
                        progress,
                    ),
                    null,
                )

                itemView.addView(renderingText)

                // A loaded item shows the progress label and hides the Intro or Outro text; an
                // item that is not loaded does the reverse.
                if (renderingState.isLoaded()) {
                    templateView?.visibility = View.GONE
                    renderingText.visibility = View.VISIBLE
                } else {
                    templateView?.visibility = View.VISIBLE
                    renderingText.visibility = View.GONE
                }
            }

            val aiContext: AiContext? =
                item.aiContext
            val statusText: MediaUtilsKt? =
                aiContext?.status

            // Check if we should show the indicator
            val shouldShowIndicator = item.imageState == ImageState.PREPARING ||
                    statusText?.getMinCount() != null

            if (shouldShowIndicator) {
                // Determine the text and icon resource to display
                val (textResId, iconResId) = if (item.imageState == ImageState.PREPARING) {
                    // Scenario 1: Preparing images
                    Pair(R.string.preparing, R.drawable.ic_media)
                } else {
                    // Scenario 2: Counting media
                    Pair(statusText!!.getMinCount()!!, statusText.getMaxCount())
                    // It's safe to use !! here because shouldShowIndicator would be false otherwise
                }
                // The label text is the string resource formatted with one empty argument, with a
                // drawable only when an icon id is present.
                val mediaImageView = IconPainter.createLabelView(
                    context,
                    context.resources.getString(textResId, ""),
                    iconResId?.let { context.getDrawable(it) },
                )

                itemView.addView(mediaImageView)
                mediaImageView.visibility = View.VISIBLE
            }

            itemView.updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = marginStart
            }

            // Measures the frame at its exact width and thumbnail height so it has a measured size
            // before the next layout pass.
            itemView.measure(
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY,
                ),
                MeasureSpec.makeMeasureSpec(
                    TrackSizes.thumbnailSize,
                    MeasureSpec.EXACTLY,
                )
            )

            itemView.setBackgroundColor(Color.TRANSPARENT)

            // Each item gets an audio frame at the same index in the audio row, with the same
            // width and margin.
            val audioItemView = TimelineItemLayout(context)

            audioContainer.addView(
                audioItemView,
                width,
                audioViewHeight
            )

            // Renderable items get a full-size cover layer at elevation 10 over their waveform.
            if (item.isRenderable()) {
                val darkLayer = FrameLayout(
                    context,
                ).apply {
                    val coverParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundResource(R.drawable.shape_waveform_cover)
                    elevation = 10f
                    layoutParams = coverParams
                }

                audioItemView.addView(darkLayer)
            }

            // updateItemViews divides this measured width by the waveform step to decide how many
            // bars to draw.
            audioItemView.measure(
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY,
                ),
                MeasureSpec.makeMeasureSpec(
                    audioViewHeight,
                    MeasureSpec.EXACTLY,
                )
            )

            audioItemView.updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = marginStart
            }

            audioItemView.setBackgroundColor(Color.TRANSPARENT)
            audioItemView.background = context.getDrawable(R.drawable.audio_background)

            // A click inside the frame's bounds region selects the item, then reports its id.
            // Long-press dragging is handled by a MultiModeTouchListener that holds this view.
            if (handleItemClick) {
                itemView.setOnBoundsRegionClickListener { selectItem(item.id); listener?.onItemClick(item.id) }

                itemView.setOnTouchListener(
                    MultiModeTouchListener(
                        this,
                        item,
                    )
                )
            }
        }
    }

    /**
     * Should be set before selectItem, or the arrow handles get no touch handlers.
     */
    fun setListener(listener: TrackTouchCallback) {
        this.listener = listener
    }

    /**
     * Told of the stretch of the project a track shows for reference (RecordFragment): where its
     * items start and how long they run, in microseconds, each time they are set (setVideos).
     */
    interface Listener {
        fun onIntrudeTimeUs(timeUs: Long)

        fun onIntrudeDuration(durationUs: Long)
    }

    /** The reference track's listener (RecordFragment's mainTrackView.listener). */
    var spanListener: Listener? = null

    /**
     * Shows [videos] as the track's items (setItems), selecting the one of id [selectedId] if
     * given, and tells [spanListener] their start and their length.
     */
    fun setVideos(videos: List<MainTrackItem>, selectedId: Int?) {
        // selectItem runs even for an empty list, where it finds no match and leaves nothing
        // selected.
        setItems(videos)
        if (selectedId != null) selectItem(selectedId)
        if (videos.isEmpty()) return
        // The span runs from the earliest start to the latest end. Example: items at 1–3 s and 2–6
        // s report 1,000,000 µs as the start and 5,000,000 µs as the duration.
        val start = videos.minOf { it.startTime }
        val end = videos.maxOf { it.endTime }
        spanListener?.onIntrudeTimeUs(start.inWholeMicroseconds)
        spanListener?.onIntrudeDuration((end - start).inWholeMicroseconds)
    }

    /**
     * Lays the items out against [parentRect], the visible box (the part of the track on screen
     * gets its thumbnails), at one second a DEFAULT_DP_PER_SECOND.
     */
    fun setWeekWidth(parentRect: Rect) {
        // Margins and widths are updated for the current scale before the visible slots are
        // recomputed against the new rect.
        updateLayoutMargins(visibleDuration)
        updateItemViews(visibleDuration, parentRect)
    }

    companion object {
        const val ZERO = 0
    }
}
