/*
 * Draws one layer item of a timeline row as a box whose left margin and width come from the item's
 * start and end times at the current scale. Its colors, flag icon and content come from the kind
 * of content. setItem stores the item, picks colors and icon, then recolors and lays out; showTrim
 * and hideTrim toggle the edge handles and recolor. A trim runs from beginTrim, which needs an
 * item and timelineDuration, to endTrim, which reports the trimmed item through the listener chain
 * and clears the session.
 */
package app.timeline2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.lanrovo.redwood.core.asPx
import com.lanrovo.jalvomex.R

import app.collect.dpToPx
import app.layers.LayerItemChangeHandler
import app.task.DragSession
import app.trim.TouchSide
import app.ui.binding.LayerItemLayoutBinding
import app.timeline.BitmapFrame
import app.timeline.BitmapSnapshot
import app.timeline.LayerContent
import app.timeline.LayerItemUiModel
import app.timeline.NamedFlag
import app.timeline.TextContent
import app.timeline.TextContent2
import app.timelineview.TimelineViewLayerListener

import app.timeline2.LayerItemClickListener

import kotlin.jvm.internal.Ref.FloatRef as b0_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LayerItemView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Extra width of 6dp, in pixels, added to every laid-out box on top of the item's span;
     * computed once, on first use.
     */
    private val trimBorderWidth by lazy {
        6.dpToPx()
    }
    /**
     * Inflates the layout into this view itself and keeps the binding public for callers.
     */
    val binding = LayerItemLayoutBinding.bind(View.inflate(context, R.layout.layer_item_layout, this))

    var itemChangeListener: DragCallback? = null
    internal var trimAction: DragSession? = null
    internal var dragStartX: Float = 0f
    internal var dragStartY: Float = 0f
    /**
     * Duration that asPx scales against in every pixel conversion here, so after changing it
     * updateLayoutParams must run to move and resize the box.
     */
    var scale: Duration = 1.toDuration(DurationUnit.SECONDS)
    var uiItem: LayerItemUiModel? = null
    /**
     * The time checkHapticFeedback compares against; that method only reads it and never stores a
     * new value.
     */
    internal var previousDuration: Duration? = null

    /**
     * Fill color, icon and stroke color for the current content kind; setItem sets them and
     * updateColors reads them, and they stay 0 and null until an item is set.
     */
    private var flagColor = 0
    private var flagIcon: Drawable? = null
    private var flagStrokeColor = 0

    /**
     * Item span (end minus start) in pixels at scale, or 0 with no item.
     */
    private val calculatedWidth: Int
        get() {
            return uiItem?.let {
                (it.end - it.start).asPx(scale)
            } ?: 0
        }

    internal var isTrimming = false

    init {
        // Clips the content to its background outline, while the next two lines let children draw
        // past this view's bounds and padding.
        binding.contentLayout.clipToOutline = true
        clipToPadding = false
        clipChildren = false
        setOnClickListener(LayerItemClickListener(13, this))

        // The last argument selects which edge the listener trims
        binding.leftArrow.setOnTouchListener(MultiModeTouchListener(this, b0_2(), 0))
        binding.rightArrow.setOnTouchListener(MultiModeTouchListener(this, b0_2(), 1))

        // Movement threshold for the content's drag listener, 5dp converted to pixels.
        val dragThreshold = 5.dpToPx()
        // Each listener gets its own fresh float holder, so the two handles and the content keep
        // separate values.
        binding.contentLayout.setOnTouchListener(LayerDragTouchListener(this, b0_2(), dragThreshold))
    }

    /**
     * Runs posted work on the main (UI) thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    fun showTrim() {
        setTrimVisible(visible = true)
    }

    fun hideTrim() {
        setTrimVisible(visible = false)
    }

    /**
     * Handles and background stay in layout while hidden (invisible), but the separator is removed
     * from layout while the handles show; recoloring follows because updateColors reads the left
     * handle's visibility.
     */
    private fun setTrimVisible(visible: Boolean) {
        binding.leftArrow.isInvisible = !visible
        binding.rightArrow.isInvisible = !visible

        binding.roundedBackground.isInvisible = !visible
        binding.separator.isGone = visible
        updateColors()
    }

    fun beginTrim(side: TouchSide) {
        // Throws if no item or no timelineDuration has been set.
        trimAction = DragSession(
            uiItem!!,
            side,
            timelineDuration!!
        )
    }

    fun endTrim() {
        // With no trim session in progress this does nothing.
        val action = trimAction ?: return
        val listener = itemChangeListener
        if (listener != null) {
            val item = action.current
            // The listener must be a LayerItemChangeHandler, or the cast throws; with no
            // layoutListener nothing is reported.
            val layoutListener = (listener as LayerItemChangeHandler).layerLayout.layoutListener
            if (layoutListener != null) {
                val timelineView = (layoutListener as TimelineViewLayerListener).timelineView
                // The trimmed item is reported first, then the context menu is closed.
                timelineView.onLayerItemTrim?.invoke(item)
                timelineView.onDeactivateContextMenu?.invoke()
            }
        }
        // Cleared even with no listener, so the next trim starts a new session.
        trimAction = null
    }

    /**
     * Returns -1 when no item is shown.
     */
    fun getTimelineItemId() = uiItem?.id ?: -1

    var timelineDuration: Duration? = null

    fun setOnItemChangeListener(listener: DragCallback) {
        itemChangeListener = listener
    }

    fun setParentRect(parentRect: Rect) {
    }

    fun snapToClosestItem(
        snapCandidates: List<Duration>,
        currentDuration: Duration
    ): Duration? {
        // Returns the first candidate whose pixel position lies in [candidate-14, candidate+15);
        // e.g. a candidate at 100px snaps a time at 86px to 114px, but not one at 115px.
        return snapCandidates.find { snapCandidate ->
            val currentDurationAsPx = currentDuration.asPx(scale)
            val snapCandidateDurationAsPx = snapCandidate.asPx(scale)
            currentDurationAsPx < snapCandidateDurationAsPx + 15 &&
                currentDurationAsPx >= snapCandidateDurationAsPx - 14
        }
    }

    fun checkHapticFeedback(newDuration: Duration) {
        val currentDurationAsPx = newDuration.asPx(scale)
        val previousDurationAsPx = previousDuration?.asPx(scale)

        // Compares whole pixels, so time changes smaller than one pixel give no feedback, and a
        // null previousDuration always fires.
        if (previousDurationAsPx == null || currentDurationAsPx != previousDurationAsPx) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }

    fun updateLayoutParams() {
        val item = uiItem ?: return
        // The view must sit in a FrameLayout, or this cast throws.
        val layoutParams = layoutParams as FrameLayout.LayoutParams

        layoutParams.leftMargin = item.start.asPx(scale)
        // Span width plus the fixed trim border; 0 plus the border with no item.
        layoutParams.width = calculatedWidth + trimBorderWidth

        // Reassigning the params makes the view lay itself out again.
        this.layoutParams = layoutParams
    }

    val type: LayerContent
        get() {
            // With no item this reports an empty BitmapFrame.
            return uiItem?.type ?: BitmapFrame(null)
        }

    fun setFlagVisible(isVisible: Boolean) {
        binding.flag.isVisible = isVisible
        val layoutParams = binding.flag.layoutParams as LayoutParams
        // The start margin is set to 3dp on every call, whether shown or hidden.
        layoutParams.marginStart = 3.dpToPx()
        binding.flag.layoutParams = layoutParams
    }

    fun setItem(item: LayerItemUiModel) {
        this.uiItem = item

        // Higher zIndex gives higher elevation, so that item draws above overlapping siblings.
        setElevation(item.zIndex.toFloat())
        setFlagVisible(false)

        // Each content kind sets stroke color, fill color and icon, then shows either the image or
        // the text view.
        when (val type = item.type) {
            is BitmapFrame -> {
                flagStrokeColor = context.getColor(R.color.g700)
                flagColor = context.getColor(R.color.g400)
                flagIcon = context.getDrawable(R.drawable.ic_flag_image)
                binding.contentImage.setImageBitmap(type.bitmap)
                binding.contentImage.isVisible = true
                binding.contentText.isVisible = false
            }
            is BitmapSnapshot -> {
                flagStrokeColor = context.getColor(R.color.r700)
                flagColor = context.getColor(R.color.r400)
                flagIcon = context.getDrawable(R.drawable.ic_flag_sticker)
                binding.contentImage.setImageBitmap(type.bitmap)
                binding.contentImage.isVisible = true
                binding.contentText.isVisible = false
            }
            is TextContent -> {
                flagStrokeColor = context.getColor(R.color.y700)
                flagColor = context.getColor(R.color.y300)
                flagIcon = context.getDrawable(R.drawable.ic_flag_text)
                binding.contentText.text = type.text
                binding.contentImage.isVisible = false
                binding.contentText.isVisible = true
            }
            is TextContent2 -> {
                flagStrokeColor = context.getColor(R.color.pink)
                flagColor = context.getColor(R.color.dark_pink)
                flagIcon = context.getDrawable(R.drawable.ic_flag_text_to_speech)
                binding.contentText.text = type.text
                binding.contentImage.isVisible = false
                binding.contentText.isVisible = true
            }
            is NamedFlag -> {
                // Enabled and disabled entries get different color sets and icons.
                if (type.enabled) {
                    flagStrokeColor = context.getColor(R.color.b700)
                    flagColor = context.getColor(R.color.b300)
                    flagIcon = context.getDrawable(R.drawable.ic_flag_speaker)
                } else {
                    flagStrokeColor = context.getColor(R.color.v700)
                    flagColor = context.getColor(R.color.v600)
                    flagIcon = context.getDrawable(R.drawable.ic_flag_sound)
                }
                binding.contentText.text = type.name
                binding.contentImage.isVisible = false
                binding.contentText.isVisible = true
            }
        }
        // Recolor only after the colors above are chosen, and lay out after uiItem is set, since
        // both read that state.
        updateColors()
        updateLayoutParams()
    }

    fun updateColors() {
        // Loads a fresh background each call, so its filter does not carry over from earlier
        // calls.
        val backgroundDrawable = context.getDrawable(R.drawable.layer_item_background)

        // Fill color while the handles show, stroke color otherwise.
        backgroundDrawable?.colorFilter = if (binding.leftArrow.isVisible) {
            PorterDuffColorFilter(flagColor, PorterDuff.Mode.SRC_IN)
        } else {
            PorterDuffColorFilter(flagStrokeColor, PorterDuff.Mode.SRC_IN)
        }
        binding.contentLayout.background = backgroundDrawable

        binding.pipe.setBackgroundColor(flagColor)
        (binding.flag.context.getDrawable(R.drawable.flag_bg_drawable) as GradientDrawable).apply {
            // mutate gives this copy its own state, so the color and stroke below do not change
            // other drawables from the same resource.
            mutate()
            setColor(flagColor)
            setStroke(1.dpToPx(), Color.BLACK)
            binding.flag.binding.flagStroke.background = this
        }

        // A second, separate copy for the outline, set up the same way as the stroke copy above.
        val flagBackground = binding.flag.context.getDrawable(R.drawable.flag_bg_drawable) as GradientDrawable
        flagBackground.mutate()
        flagBackground.setColor(flagColor)
        binding.flag.binding.flagBackground.background.colorFilter = PorterDuffColorFilter(flagColor, PorterDuff.Mode.SRC_IN)
        flagBackground.setStroke(1.dpToPx(), Color.BLACK)
        binding.flag.binding.flagOutline.background = flagBackground

        // The icon last chosen by setItem, or null if none is set yet.
        binding.flag.binding.flagImage.setImageDrawable(flagIcon)
    }

    /** The id of the item shown (-1 for none), as its row reads it. */
    @get:JvmName("timelineItemIdValue")
    val timelineItemId: Int
        get() = getTimelineItemId()

    /** Whether the item's flag shows (its row sets it). */
    var flagVisible: Boolean
        get() = binding.flag.isVisible
        /**
         * Named so the setter does not clash on the JVM with setFlagVisible(Boolean); the getter
         * above likewise avoids getTimelineItemId().
         */
        @JvmName("assignFlagVisible")
        set(value) = setFlagVisible(value)

    /** The visible part of the timeline (its row passes it on). */
    var parentRect: Rect = Rect()
        /**
         * Named so the setter does not clash with setParentRect(Rect) on the JVM.
         */
        @JvmName("assignParentRect")
        set(value) {
            field = value
            setParentRect(value)
        }

    /** The row's drag callback. */
    var onItemChangeListener: DragCallback?
        get() = itemChangeListener
        /**
         * Named so the setter does not clash with setOnItemChangeListener on the JVM.
         */
        @JvmName("assignOnItemChangeListener")
        set(value) {
            itemChangeListener = value
        }

    /** The item shown; setting one shows it (setItem). */
    var item: LayerItemUiModel?
        get() = uiItem
        /**
         * Named so the setter does not clash with setItem on the JVM.
         */
        @JvmName("assignItem")
        set(value) {
            // Null only clears the item; views, colors and layout keep showing the last one.
            if (value != null) setItem(value) else uiItem = null
        }

    /** The item as it is now, moved by a drag in progress. */
    var currentItem: LayerItemUiModel?
        get() = uiItem
        set(value) {
            // Stores the item without refreshing views, colors or layout.
            uiItem = value
        }

    /** The snap position the given time is close enough to (snapToClosestItem), or null. */
    fun findItemAt(snapCandidates: List<Duration>, currentDuration: Duration): Duration? =
        snapToClosestItem(snapCandidates, currentDuration)

    /** The handler that runs a long press of the item (LayerDragTouchListener). */
    val touchHandler: Handler
        get() = mainHandler
}
