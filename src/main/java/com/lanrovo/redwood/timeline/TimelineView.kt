/*
 * Hosts the video editor's scrollable timeline: a main track, layer rows, a seconds ruler and
 * transition buttons laid out over one horizontally scrolled root, plus playback, undo, redo and
 * full-screen controls. Horizontal scroll acts as the time cursor: scrollX maps to a position
 * through scale, which is the duration covered by each 40dp, and pinching changes scale within
 * bounds. Data arrives through setItems, which copies the lists and rebuilds the transition
 * buttons. It then calls refreshLayout to resize the views, re-sync the scroll and lay out the
 * tracks. seekTo handles all three position sources, and the owner hears of each change through
 * the callback properties.
 */
package com.lanrovo.redwood.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import com.lanrovo.jalvomex.R
import databinding.TimelineViewBinding
import app.timeline2.LayerItemView
import media.ContentType
import models.EditableContent
import app.timeline.LayerItemUiModel
import app.timeline.MainTrackItem
import models.ReplaceableContent
import models.TimelineDimens
import app.timeline.TransitionSegment
import state.PreviewInitialState
import state.RedwoodInitialState
import utils.dpToPx
import utils.expandRect
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import redwood.TimelineUiItems
import app.timeline2.DragTouchCallback
import app.timelineview.TimelineViewLayerListener
import app.transition.TransitionButtonView

@SuppressLint("ClickableViewAccessibility")
class TimelineView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Transitions currently shown. Each button in transitionBtnContainer is looked up here by its
     * itemId, so this list and the container must stay in step.
     */
    private var transitionItems = arrayListOf<TransitionSegment>()
    /**
     * Main-track items. Their latest end is the timeline duration, which sets the scrolled width.
     */
    var mainTrackItems = arrayListOf<MainTrackItem>()
    private var layerItems = arrayListOf<LayerItemUiModel>()

    init {
        40.dpToPx()
    }

    /**
     * Duration covered by each 40dp of horizontal scroll. Pinch zoom divides it, and setNewScale
     * clamps it.
     */
    var scale: Duration = 1.seconds
        private set
    /**
     * Bounds of this view, widened by padding and recomputed in onLayout. It is passed to the
     * track, layer and ruler layouts.
     */
    private var visibleRect: Rect = Rect()
    /**
     * Last position seeked to. Scroll and Player seeks write it, and refreshLayout re-applies it
     * under a new scale.
     */
    var currentPosition: Duration = Duration.ZERO
        private set

    // Positions the timeline items can snap to
    val snapPositions = arrayListOf<Duration>()
    /**
     * Id of the selected item, or -1 when none. It is left out of snapping, hides the transition
     * buttons next to it, and is passed to the intro and outro callbacks.
     */
    var selectedLayerId = -1

    var frameForDuration: ((timeInMs: Long, fullScreen: Boolean) -> Unit)? = null
    var mainTrackTrimEndListener: ((Int, Duration) -> Unit)? = null
    var mainTrackTrimProcessListener: ((Float) -> Unit)? = null
    var mainTrackTrimBeginListener: ((Int) -> Unit)? = null
    var onClickMinimizeButton: (() -> Unit)? = null
    var onClickTransitionIcon: ((id: Int) -> Unit)? = null
    var onActivateContextMenu: ((Int, View, List<ContextMenuItem>) -> Unit)? = null
    var onDeactivateContextMenu: (() -> Unit)? = null
    var onClickPlayButton: (() -> Unit)? = null
    var onLayerItemTrim: ((LayerItemUiModel) -> Unit)? = null
    var onScrollFromUi: (usTime: Duration) -> Unit = {}
    var onUpdateDuration: (duration: Duration) -> Unit = {}
    var onItemClick: (itemId: Int) -> Unit = {}

    /** A layer row's background was tapped: a new layer of that row's kind (its rows' listener). */
    var onAddLayer: (type: app.timeline2.LayerType) -> Unit = {}
    var onLayerItemLongClick: (Int, MotionEvent) -> Unit = { _, _ -> }
    var onDuplicateClick: (itemId: Int) -> Unit = {}
    var onMoveLayerUp: (itemId: Int) -> Unit = {}
    var onMoveLayerDown: (itemId: Int) -> Unit = {}
    var onItemRemoveClick: (itemId: Int) -> Unit = {}
    var onItemEditClick: (itemId: Int) -> Unit = {}
    var onItemReplaceClick: (itemId: Int) -> Unit = {}
    var onUndo: () -> Unit = {}
    var onRedo: () -> Unit = {}
    var onLayerItemBackgroundClicked: (itemId: Int) -> Unit = {}
    var onMainTrackItemLongClick: (Int, MotionEvent) -> Unit = { _, _ -> }
    var onAddIntroItem: (layerId: Int) -> Unit = {}
    var onAddOutroItem: (layerId: Int) -> Unit = {}

    /**
     * View.inflate attaches the layout to this view and returns this view, so the binding is bound
     * to this view's own children.
     */
    val binding = TimelineViewBinding.bind(View.inflate(context, R.layout.timeline_view, this))
    private val rootFrameLayout: LinearLayout = findViewById(R.id.rootFrameLayout)
    private val mainTrackView: MainTrackView = findViewById(R.id.mainTrackView)
    private val scrollView: TimelineScrollView = findViewById(R.id.scrollView)
    private val timelineSecView: TimelineSecView = findViewById(R.id.timelineSecView)
    private val transitionBtnContainer: FrameLayout = findViewById(R.id.transitionBtnContainer)
    private val layerLayout: LayerLayout = findViewById(R.id.layerLayout)
    private val leftArrow: View = findViewById(R.id.leftArrow)
    private val rightArrow: View = findViewById(R.id.rightArrow)
    private val cutout: View = findViewById(R.id.cutout)
    /**
     * Half the display width in pixels. The views below are inset by it, so position zero sits
     * half a screen in from the scrolled root's left edge.
     */
    private val screenHalfWidth: Int

    init {
        // Maps scroll to time, with 40dp of scroll equal to one scale. At density 3 with scale 1s,
        // scrollX 300 gives 300 / 120 = 2.5s. seekTo's Player branch detaches this same mapping
        // and installs it again.
        scrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            seekTo(scale * (scrollX / 40.dpToPx().toDouble()), SeekSource.Scroll)
        }

        binding.minimizeFullScreen.setOnClickListener {
            onClickMinimizeButton?.invoke()
        }

        binding.playFullScreenVideoBtn.setOnClickListener {
            onClickPlayButton?.invoke()
        }

        // Only user drags request a frame, so the updates setCaretPosition makes to the slider
        // don't echo back as frame requests.
        binding.seekBar.addOnChangeListener { _, value, fromUser ->
            if (fromUser) frameForDuration?.invoke(value.toLong(), true)
        }

        // A tap on empty timeline space closes any open context menu.
        rootFrameLayout.setOnClickListener {
            onDeactivateContextMenu?.invoke()
        }

        val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                setNewScale(detector)
                return true
            }
        }

        // The detector is handed to the scroll view, which feeds it touches. Quick scale and
        // stylus scale are turned off, so only a two-finger pinch zooms.
        val scaleGestureDetector = ScaleGestureDetector(context, scaleListener)
        scrollView.scaleGestureDetector = scaleGestureDetector
        scaleGestureDetector.isStylusScaleEnabled = false
        scaleGestureDetector.isQuickScaleEnabled = false
        // The root starts one screen wide, and updateViewWidths later adds the track width to it.
        screenHalfWidth = resources.displayMetrics.widthPixels / 2

        (rootFrameLayout.layoutParams as FrameLayout.LayoutParams).apply {
            width = screenHalfWidth * 2
        }.also { rootFrameLayout.layoutParams = it }

        (mainTrackView.layoutParams as FrameLayout.LayoutParams).apply {
            // The main track is arrowWidth wider on each side than its content (see
            // updateViewWidths), so its margins shrink by that amount to keep the content edge at
            // screenHalfWidth.
            leftMargin = screenHalfWidth - mainTrackView.arrowWidth
            rightMargin = screenHalfWidth - mainTrackView.arrowWidth
        }.also { mainTrackView.layoutParams = it }

        (timelineSecView.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = screenHalfWidth - timelineSecView.offset
        }.also { timelineSecView.layoutParams = it }

        (transitionBtnContainer.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = screenHalfWidth
        }.also { transitionBtnContainer.layoutParams = it }

        (layerLayout.layoutParams as LinearLayout.LayoutParams).apply {
            // Layer rows are inset 20dp less than half a screen on each side.
            leftMargin = screenHalfWidth - 20.dpToPx()
            rightMargin = screenHalfWidth - 20.dpToPx()
        }.also { layerLayout.layoutParams = it }

        layerLayout.setOnLayerLayoutListener(TimelineViewLayerListener(this))

        // Both this button and the full-screen play button call onClickPlayButton.
        binding.playButton.setOnClickListener {
            onClickPlayButton?.invoke()
        }

        binding.undo.setOnClickListener {
            onUndo.invoke()
        }

        binding.redo.setOnClickListener {
            onRedo.invoke()
        }

        binding.addTimelineIntro.setOnClickListener {
            onAddIntroItem.invoke(selectedLayerId)
        }

        binding.addTimelineOutro.setOnClickListener {
            onAddOutroItem.invoke(selectedLayerId)
        }

        mainTrackView.setListener { itemId ->
            onItemClick.invoke(itemId)
        }
        // A long-pressed main-track item's drag goes to the owner, which reorders the track.
        mainTrackView.touchCallback = DragTouchCallback { event, itemId -> onMainTrackItemLongClick.invoke(itemId, event) }
    }

    /**
     * Latest end among the main-track items, or zero when there are none. Layer items don't extend
     * it.
     */
    private val timelineDuration: Duration
        get() = mainTrackItems.maxOfOrNull { it.end } ?: Duration.ZERO

    /**
     * Builds the context-menu entries for one item, and the first matching case wins. The order is
     * deleteOnly, then layer items (move, duplicate, delete), then template items, then items that
     * can neither edit nor replace content. Otherwise the entries follow contentType. Move up and
     * move down get the negated top or bottom flag as their first argument.
     */
    fun createContextMenuItems(
        itemId: Int,
        isTopLayer: Boolean = false,
        isBottomLayer: Boolean = false,
        canDelete: Boolean = true,
        canDuplicate: Boolean,
        isLayer: Boolean = false,
        isTemplateItem: Boolean = false,
        isTemplateDeleteOnly: Boolean = false,
        isEditable: Boolean = false,
        canEditContent: Boolean = false,
        canReplaceContent: Boolean = false,
        contentType: ContentType? = null,
        deleteOnly: Boolean = false,
    ): List<ContextMenuItem> {
        val moveUp = ContextMenuItem(!isTopLayer, R.drawable.ic_layer_up) { onMoveLayerUp.invoke(itemId) }
        val moveDown = ContextMenuItem(!isBottomLayer, R.drawable.ic_layer_down) { onMoveLayerDown.invoke(itemId) }
        val duplicate = ContextMenuItem(canDuplicate, R.drawable.ic_duplicate_empty) { onDuplicateClick.invoke(itemId) }
        val delete = ContextMenuItem(canDelete, R.drawable.ic_delete_empty) { onItemRemoveClick.invoke(itemId) }
        val edit = ContextMenuItem(true, R.drawable.ic_edit_intro) { onItemEditClick.invoke(itemId) }
        val replace = ContextMenuItem(true, R.drawable.ic_replace_intro) { onItemReplaceClick.invoke(itemId) }
        if (deleteOnly) {
            return listOf(delete)
        }
        if (isLayer) {
            return listOf(moveUp, moveDown, duplicate, delete)
        }
        if (isTemplateItem) {
            if (isTemplateDeleteOnly) {
                return listOf(delete)
            }
            return listOf(replace, edit, delete)
        }
        // Items with neither content edit nor replace get duplicate and delete, plus edit only
        // when isEditable is set.
        if (!canEditContent && !canReplaceContent) {
            return buildList {
                add(duplicate)
                add(delete)
                if (isEditable) {
                    add(edit)
                }
            }
        }
        // Example: contentType EditableContent with canEditContent false gives [replace, delete].
        // A null or any other content type gives only [delete].
        return buildList {
            if (contentType == ReplaceableContent) {
                add(replace)
            } else if (contentType == EditableContent) {
                add(replace)
                if (canEditContent) {
                    add(edit)
                }
            }
            add(delete)
        }
    }

    /**
     * Writes the position to both time labels right away. The slider is set only after the
     * timeline parent is laid out, capped at valueTo so a position past the slider's maximum stays
     * within its range.
     */
    private fun setCaretPosition(position: Duration) {
        with(binding) {
            currentDurationFullScreen.text = formatTime(position)
            timelineCurrentDuration.text = formatTime(position)
            parentLayoutTimeline.doOnLayout {
                seekBar.value = min(position.inWholeMilliseconds.toFloat(), seekBar.valueTo)
            }
        }
    }

    /**
     * Pinching apart reports a scaleFactor above 1, so dividing shrinks scale and zooms in: scale
     * 1s with factor 2 becomes 0.5s.
     */
    private fun setNewScale(detector: ScaleGestureDetector) {
        scale /= detector.scaleFactor.toDouble()
        val maxScale = 273.toDuration(DurationUnit.SECONDS)
        val minScale = 0.03.toDuration(DurationUnit.SECONDS)
        // Keep the zoom within fixed bounds and never above a third of a non-empty timeline's
        // duration
        val durationCap = if (timelineDuration > Duration.ZERO) timelineDuration / 3 else maxScale
        // The duration cap is applied last, so it wins even below the minimum: a 60ms timeline
        // yields 20ms. With a 30s timeline, a computed 12s becomes 10s.
        scale = minOf(durationCap, minOf(maxScale, maxOf(scale, minScale)))
        refreshLayout()
    }

    /**
     * On a finger down with a layer item selected, hit-tests only the views in that item's row. If
     * any contains the point, the one with the highest z is reported as clicked and the gesture is
     * intercepted so child views don't receive it. Otherwise touches pass through.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            ev.rawX
            ev.rawY
            val touchPoint = Point(ev.x.toInt(), ev.rawY.toInt())
            val selectedLayerItem = layerLayout.selectedItem

            if (selectedLayerItem != null) {
                val layerItemView = layerLayout.getLayerFor(selectedLayerItem.layerId)
                // Every child of the row is cast to LayerItemView, so the row must hold only those
                // views.
                val touchedItems = layerItemView.children
                    .map { it as LayerItemView }
                    .filter { it.getBoundingBox().contains(touchPoint.x, touchPoint.y) }
                    .toList()
                if (touchedItems.isNotEmpty()) {
                    // Ties in z go to the later child, since the stable sort keeps child order and
                    // the list is then reversed.
                    val topItem = touchedItems.sortedWith(compareBy { it.z }).reversed().first()
                    layerLayout.layerLayoutListener?.onItemClick(topItem.timelineItemId)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Besides the normal layout, refreshes the gesture exclusion zones and, when the bounds
     * changed, visibleRect.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // From Android 10 on, 50dp strips at both edges are excluded from system back gestures, so
        // horizontal drags there reach the timeline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val timelineFrameLayout = binding.root
            val exclusionRects = listOf(
                Rect(0, 0, 50.dpToPx(), timelineFrameLayout.height),
                Rect(
                    timelineFrameLayout.width - 50.dpToPx(),
                    0,
                    timelineFrameLayout.width,
                    timelineFrameLayout.height
                )
            )
            systemGestureExclusionRects = exclusionRects
        }

        // visibleRect changes only when the bounds do. refreshLayout and seeks use the stored
        // value.
        if (changed) {
            visibleRect = getBoundingBox()
            expandRect(
                TimelineDimens.horizontalPadding * 2,
                visibleRect
            )
        }
    }

    /**
     * The argument is true in full-screen mode: the full-screen controller appears and the
     * timeline controls hide. setControlsVisible passes the inverse.
     */
    fun updateDurationViews(visible: Boolean) {
        binding.parentLayoutTimeline.visibility = if (visible) GONE else VISIBLE
        binding.fullScreenPlayerController.visibility = if (visible) VISIBLE else GONE
        val millisDuration = timelineDuration.inWholeMilliseconds
        // With an empty timeline the slider's range stays as it was. Otherwise valueTo becomes the
        // duration in milliseconds and the value is pulled down into range.
        if (millisDuration > 0L) {
            val valueTo = millisDuration.toFloat()
            binding.seekBar.valueTo = valueTo
            if (binding.seekBar.value > valueTo) {
                binding.seekBar.value = valueTo
            }
        }
        // Goes through whole milliseconds as an Int before formatting, so sub-millisecond parts
        // are dropped.
        val fullDuration = timelineDuration.inWholeMilliseconds.toInt()
            .toDuration(DurationUnit.MILLISECONDS)

        binding.durationFullScreen.text = formatTime(fullDuration)
    }

    /**
     * Hides a transition button when the selected item sits on either side of its transition.
     * first throws if a button has no matching transition, so the container must hold only buttons
     * for transitionItems.
     */
    fun updateTransitionButtons() {
        transitionBtnContainer.forEach {
            val transitionButtonView = it as TransitionButtonView
            val timelineItem = transitionItems.first { item -> item.id == transitionButtonView.itemId }
            it.visibility =
                if (timelineItem.previousItemId == selectedLayerId || timelineItem.nextItemId == selectedLayerId) GONE else VISIBLE
        }
    }

    /**
     * Re-applies the current scale to every part. Widths are set first so the track update and the
     * scroll sync use the new sizes. Transition buttons are updated now and again after the next
     * layout pass, once the new widths have taken effect.
     */
    fun refreshLayout() {
        updateViewWidths()
        mainTrackView.doOnLayout {
            mainTrackView.updateItemViews(scale, visibleRect)
        }
        // The Scale seek writes scrollX, which fires the scroll listener and recomputes
        // currentPosition from the new pixels.
        seekTo(currentPosition, SeekSource.Scale)
        mainTrackView.updateArrowPositions()
        post {
            updateTransitionButtons()
        }
        updateTransitionButtons()
        layerLayout.updateLayout(visibleRect, scale, true)
    }

    /**
     * Resizes the scrolled content to the main track's length at the current scale. With no
     * main-track items, every width is left unchanged.
     */
    fun updateViewWidths() {
        if (mainTrackItems.isEmpty()) return

        val mainTrackWidth = mainTrackItems.maxOf { it.end }.asPx(scale)
        (mainTrackView.layoutParams as FrameLayout.LayoutParams)
            .apply {
                width = mainTrackView.arrowWidth * 2 + mainTrackWidth
            }.also { mainTrackView.layoutParams = it }
        mainTrackView.updateLayoutMargins(scale)
        // The root is a full screen plus the track width. With half a screen on each side, the
        // track can scroll from its start to its end.
        val rfWidth = screenHalfWidth * 2 + mainTrackWidth
        (rootFrameLayout.layoutParams as FrameLayout.LayoutParams).apply {
            width = rfWidth
        }.also { rootFrameLayout.layoutParams = it }

        (timelineSecView.layoutParams as LinearLayout.LayoutParams).apply {
            width = timelineSecView.offset * 2 + mainTrackWidth
        }.also { timelineSecView.layoutParams = it }

        // Center each transition button between the start and end of its transition
        transitionBtnContainer.forEach {
            val transitionButtonView = it as TransitionButtonView
            val timelineItem = transitionItems.first { item -> item.id == transitionButtonView.itemId }
            // Start and end are treated as microseconds: start 2,000,000 and end 3,000,000 give a
            // midpoint of 2.5s, which is converted to pixels at the current scale.
            val startX = ((timelineItem.end - timelineItem.start) / 2 + timelineItem.start)
                .toDuration(DurationUnit.MICROSECONDS)
                .asPx(scale)
            (it.layoutParams as FrameLayout.LayoutParams).apply {
                // Subtracting half the button's layout width centers the button on that point. The
                // container itself begins at screenHalfWidth.
                this.leftMargin = startX - width / 2
            }.also { lp -> it.layoutParams = lp }
        }

        val introButton = binding.addTimelineIntro
        (introButton.layoutParams as FrameLayout.LayoutParams).apply {
            // The intro button sits left of the track start by 8dp plus the horizontal padding.
            this.leftMargin = screenHalfWidth - (8.dpToPx() + TimelineDimens.horizontalPadding)
        }.also { introButton.layoutParams = it }

        val outroButton = binding.addTimelineOutro
        (outroButton.layoutParams as FrameLayout.LayoutParams).apply {
            // The outro button sits 8dp past the timeline's end.
            this.leftMargin = timelineDuration.asPx(scale) + screenHalfWidth + 8.dpToPx()
        }.also { outroButton.layoutParams = it }
    }

    /**
     * Disabling turns off play, undo and redo. Enabling turns on only play, so undo and redo keep
     * whatever state setTimelineItems last gave them.
     */
    fun setControlLayoutEnabled(enable: Boolean) {
        with(binding) {
            if (!enable) {
                redo.isEnabled = false
                undo.isEnabled = false
            }
            playButton.isEnabled = enable
        }
    }

    fun setFullScreen(enter: Boolean) {
        binding.playFullScreenVideoBtn.setImageResource(if (!enter) R.drawable.ic_play else R.drawable.ic_pause)
    }

    fun setPlaybackState(playing: Boolean) {
        binding.playButton.setImageResource(if (playing) R.drawable.ic_pause_filled else R.drawable.ic_play_filled)
    }

    fun setRedwoodInitialState(redwoodInitialState: RedwoodInitialState) {
        binding.minimizeFullScreen.setImageResource(if (redwoodInitialState == PreviewInitialState) R.drawable.ic_edit else R.drawable.ic_screen_minimize)
    }

    /**
     * Every source first reports the position through onUpdateDuration.
     */
    fun seekTo(position: Duration, source: SeekSource) {
        onUpdateDuration.invoke(position)
        when (source) {
            // Scroll means the user moved the timeline. The position is stored and the owner is
            // told through onScrollFromUi.
            SeekSource.Scroll -> {
                currentPosition = position
                onScrollFromUi.invoke(position)
                setCaretPosition(position)
                updateSecView(false)
            }

            // Player means playback moved the position. The scroll listener is removed so the
            // programmatic scroll doesn't return as a Scroll seek, then put back after the scroll.
            SeekSource.Player -> {
                scrollView.setOnScrollChangeListener(null)
                currentPosition = position
                scrollView.doOnLayout {
                    scrollView.scrollTo(position.asPx(scale), 0)
                    scrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                        seekTo(scale * (scrollX / 40.dpToPx().toDouble()), SeekSource.Scroll)
                    }
                }
                setCaretPosition(position)
                mainTrackView.updateItemViews(scale, visibleRect)
                layerLayout.updateLayout(visibleRect, scale, false)
                updateSecView(false)
            }

            SeekSource.Scale -> {
                // Scale moves only the scroll offset. The listener, still attached, turns that
                // change into a Scroll seek.
                scrollView.scrollX = position.asPx(scale)
            }
        }
    }

    /**
     * Lays out the ruler ticks for the current scale, duration and visible area.
     */
    fun updateSecView(enableTouch: Boolean) {
        timelineSecView.layoutTicks(enableTouch, scale, timelineDuration, visibleRect)
    }

    /**
     * Copies the lists, so later changes by the caller don't reach the view. Transition buttons
     * are appended without clearing the container, so callers clear it first, as setItems does.
     */
    fun setTimelineItems(
        mainTrackItems: List<MainTrackItem>,
        layers: ArrayList<LayerItemUiModel>,
        transitionItems: ArrayList<TransitionSegment>,
        redoEnabled: Boolean,
        undoEnabled: Boolean,
        showIntroButton: Boolean,
        showOutroButton: Boolean,
    ) {
        this.transitionItems = ArrayList(transitionItems)
        layerItems = ArrayList(layers)
        this.mainTrackItems = ArrayList(mainTrackItems)
        val duration = timelineDuration

        layerLayout.setTimelineDuration(duration)
        // Held in a local so that, inside apply below, the assignment takes this view's scale
        // rather than layerLayout's own.
        val scale = this.scale
        // Layer views are rebuilt only when the two lists differ as sets of items. The same items
        // in any order keep the existing views and pool.
        if (!layerLayout.items.containsAll(layers) || !layers.containsAll(layerLayout.items)) {
            layerLayout.clearLayers()
            layerLayout.apply {
                itemViews.clear()
                viewPool.clear()
                this.items = ArrayList(layers)
                this.scale = scale
            }
        }
        layerLayout.updateLayout(visibleRect, this.scale, true)
        binding.redo.isEnabled = redoEnabled
        binding.undo.isEnabled = undoEnabled
        binding.timelineDuration.text = formatTime(timelineDuration)
        mainTrackView.setItems(this.mainTrackItems)
        this.transitionItems.forEach { transition ->
            val transitionButtonView = TransitionButtonView(context)
            transitionButtonView.setTransitionIcon(transition.icon)
            transitionButtonView.setOnClickListener {
                onClickTransitionIcon?.invoke(transition.id)
            }
            transitionButtonView.itemId = transition.id
            transitionBtnContainer.addView(transitionButtonView)
            (transitionButtonView.layoutParams as FrameLayout.LayoutParams).apply {
                // The dimension is truncated to whole pixels for both width and height.
                this.width = context.resources.getDimension(R.dimen.transition_button_size)
                    .toInt()
                this.height = context.resources.getDimension(R.dimen.transition_button_size)
                    .toInt()
            }.also { transitionButtonView.layoutParams = it }
        }
        // refreshLayout sets the positions, and the snap points are then rebuilt from the new
        // items.
        refreshLayout()
        updateLayoutSnap()

        binding.addTimelineIntro.isVisible = showIntroButton
        binding.addTimelineOutro.isVisible = showOutroButton
    }

    /**
     * Snap points are the current position plus the start and end of every main-track item and of
     * every layer item except the selected one. This keeps the selected item from being offered
     * its own edges. Duplicates are kept.
     */
    fun updateLayoutSnap() {
        with(snapPositions) {
            clear()
            add(currentPosition)
            layerItems.filter { it.id != selectedLayerId }.forEach {
                add(it.start)
                add(it.end)
            }
            mainTrackItems.forEach {
                add(it.start)
                add(it.end)
            }
        }
    }

    /**
     * Shows the editor's timeline (RedwoodViewModel.timelineItems): its items, transitions and undo
     * and redo, with the selected item highlighted on its track. The transition buttons are built
     * again for the transitions shown.
     */
    fun setItems(items: TimelineUiItems) {
        // Set before setTimelineItems, so the snap points and transition buttons already see the
        // new selection.
        selectedLayerId = items.selectedItemId
        // Clearing here lets setTimelineItems add exactly one button per transition.
        transitionBtnContainer.removeAllViews()
        setTimelineItems(
            ArrayList(items.mainTrack),
            ArrayList(items.layers),
            ArrayList(items.transitions),
            items.canRedo,
            items.canUndo,
            items.showIntro,
            items.showOutro,
        )
        // A main-track selection is shown on the main track. Otherwise the main track's selection
        // is cleared, layer elevations are reset, and the layer item view with this id is selected
        // if one exists.
        if (items.mainTrack.any { it.id == items.selectedItemId }) {
            mainTrackView.selectItem(items.selectedItemId)
        } else {
            mainTrackView.selectItem(-1)
            layerLayout.resetElevations()
            layerLayout.findItemViewById(items.selectedItemId)?.let { layerLayout.selectItemView(it) }
        }
        updateTransitionButtons()
    }

    /** The player's position: the caret follows it. */
    fun updateProgress(position: Duration, duration: Duration) {
        seekTo(position, SeekSource.Player)
    }

    /** With the editor's controls hidden (full screen) the full-screen player's bar shows instead. */
    fun setControlsVisible(visible: Boolean) {
        updateDurationViews(!visible)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Minutes don't wrap at an hour: 125s gives "02:05" and 3725s gives "62:05". The format
         * uses the default locale.
         */
        fun formatTime(duration: Duration): String =
            String.format("%02d:%02d", duration.inWholeMinutes, duration.inWholeSeconds % 60)
    }
}
