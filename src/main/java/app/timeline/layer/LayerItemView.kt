/*
 * Draws one timeline layer item as a horizontal bar and turns touches on it into LayerCallback
 * calls. Its left margin and width come from the item's start and end, converted to pixels with
 * the scale. setItem stores the item, picks colors, icon and content from its type, then runs
 * applyColors and updateLayout. Two edge handles trim the start or the end, and the content area
 * drags the bar with translationX. All three block parent interception while a finger is down and
 * report as the gesture moves and when it ends; trims end through endTrim, which reports the item
 * captured by beginTrim.
 */
package app.timeline.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.binding.ChannelHeaderBinding

import app.timeline.FlagType
import app.timeline.ImageFlagType
import app.timeline.LayerItem
import app.timeline.NamedFlag
import app.timeline.StickerFlagType
import app.timeline.TextFlagType
import app.timeline.TextItemContent

import app.timeline.trim.PendingTrim
import app.timeline.trim.TrimEdge

import app.util.dp

import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.pxToMicro
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import com.lanrovo.jalvomex.R

import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * LayerItemView is a custom ConstraintLayout used to represent an item in the timeline.
 * It provides trimming functionality and supports different item types like image, text, and named items.
 */
class LayerItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Passed to every asPx and pxToMicro conversion here, so it sets both the bar's geometry and
     * how finger movement maps to time; updateLayout must run again for the bar to follow a
     * change.
     */
    var scale: Duration = 1.seconds
    var uiItem: LayerItem? = null
    /**
     * Sent as the position on selection, with Duration.ZERO when null, and captured by beginTrim,
     * which needs it to be non-null.
     */
    var timelineDuration: Duration? = null

    private var itemChangeListener: LayerCallback? = null

    /**
     * Two density-independent pixels truncated to whole pixels, e.g. density 2.75 gives 5; added
     * to every width this view sets.
     */
    private val trimBorderWidthLazy: Int by lazy { (2 * context.resources.displayMetrics.density).toInt() }
    private var selected: Boolean = false
    /**
     * Set by beginTrim and cleared by endTrim; while it is null, endTrim reports nothing.
     */
    private var pendingTrim: PendingTrim? = null
    /**
     * Last position given to performHapticOnChange, compared in pixels against the next one.
     */
    private var lastHapticTime: Duration? = null

    private val binding: ChannelHeaderBinding

    init {
        val view = View.inflate(context, R.layout.layer_item_layout, this)
        // binding must be assigned before setupView, because setupView and its listeners read it.
        binding = ChannelHeaderBinding.bind(view)
        setupView()
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun setupView() {
        binding.contentLayout.clipToOutline = true
        clipToPadding = false
        clipChildren = false

        // Click listener for selection
        binding.root.setOnClickListener {
            // Selection is only reported while selected is false, and a click with no bound item
            // does nothing.
            if (!selected) {
                val position = timelineDuration ?: Duration.ZERO

                itemChangeListener?.onLayerItemSelected(
                    uiItem ?: return@setOnClickListener,
                    position
                )
            }
        }

        // Setup trim listeners
        setupTrimLeftListener()
        setupTrimRightListener()
        setupDragListener()
    }

    /**
     * Binds the given item and updates the content, colors and layout of the view.
     */
    fun setItem(item: LayerItem) {
        uiItem = item
        elevation = item.zIndex
        // The flag starts hidden on every bind.
        setFlagVisible(false)
        val flagData = item.type
        // Each branch only stores the two colors and the icon and shows either the image or the
        // text child; the stored values take effect in applyColors below.
        when (flagData) {
            is ImageFlagType -> {
                primaryColor = context.getColor(R.color.g700)
                secondaryColor = context.getColor(R.color.g400)
                flagIcon = context.getDrawable(R.drawable.ic_flag_image)
                binding.contentImage.setImageBitmap(flagData.bitmap)
                binding.contentImage.visibility = VISIBLE
                binding.contentText.isVisible = false
            }

            is StickerFlagType -> {
                primaryColor = context.getColor(R.color.r700)
                secondaryColor = context.getColor(R.color.r400)
                flagIcon = context.getDrawable(R.drawable.ic_flag_sticker)

                binding.contentImage.setImageBitmap(flagData.bitmap)
                binding.contentImage.visibility = VISIBLE
                binding.contentText.isVisible = false

            }

            is TextFlagType -> {
                primaryColor = context.getColor(R.color.y700)
                secondaryColor = context.getColor(R.color.y300)
                flagIcon = context.getDrawable(R.drawable.ic_flag_text)

                binding.contentText.text = flagData.text
                binding.contentImage.visibility = GONE
                binding.contentText.isVisible = true

            }

            is NamedFlag -> {
                if (flagData.enabled) {
                    primaryColor = context.getColor(R.color.b700)
                    secondaryColor = context.getColor(R.color.b300)
                    flagIcon = context.getDrawable(R.drawable.ic_flag_speaker)
                } else {
                    primaryColor = context.getColor(R.color.v700)
                    secondaryColor = context.getColor(R.color.v600)
                    flagIcon = context.getDrawable(R.drawable.ic_flag_sound)
                }

                binding.contentText.text = flagData.name
                binding.contentImage.visibility = GONE
                binding.contentText.isVisible = true

            }

            is TextItemContent -> {
                primaryColor = context.getColor(R.color.pink)
                secondaryColor = context.getColor(R.color.dark_pink)
                flagIcon = context.getDrawable(R.drawable.ic_flag_text_to_speech)

                binding.contentText.text = flagData.text
                binding.contentImage.visibility = GONE
                binding.contentText.isVisible = true
            }
        }

        // Runs after the branch so the new colors apply; the geometry then follows the new start
        // and end.
        applyColors()
        updateLayout()
    }

    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var flagIcon: Drawable? = null

    fun applyColors() {
        // A new background drawable is fetched on each call and tinted with SRC_IN, so the shape
        // keeps its alpha but takes one color: secondary while the left handle is visible, primary
        // otherwise.
        val drawable : Drawable? = context.getDrawable(R.drawable.layer_item_background)
        drawable?.colorFilter =
            if (binding.leftArrow.isVisible) PorterDuffColorFilter(
                secondaryColor,
                PorterDuff.Mode.SRC_IN
            ) else PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)

        binding.contentLayout.background = drawable
        binding.pipe.setBackgroundColor(secondaryColor)
        binding.flag.setBackground(
            backgroundColor = secondaryColor,
            borderColor = Color.BLACK,
            icon = flagIcon
        )
    }

    /**
     * The bound item's length in pixels, or 0 with no item; unlike updateLayout it adds no trim
     * border.
     */
    private val calculatedWidth: Int
        get() {
            val item = uiItem ?: return 0
            val duration = (item.end - item.start)
            return duration.asPx(scale)
        }

    fun setOnItemChangeListener(listener: LayerCallback) {
        this.itemChangeListener = listener
    }

    private val trimBorderWidth: Int get() = trimBorderWidthLazy

    /**
     * Updates the width and left margin of this view to match the UI item's properties.
     */
    fun updateLayout() {
        val item = uiItem ?: return
        // The cast needs this view's layoutParams to be FrameLayout.LayoutParams, or it throws.
        // Example: a length worth 200 px with a 5 px border gives a width of 205 px, and
        // leftMargin places the bar at the start's pixel offset.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        (layoutParams).width = (item.end - item.start).asPx(scale) + trimBorderWidth
        layoutParams.leftMargin = item.start.asPx(scale)
        setLayoutParams(layoutParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTrimLeftListener() {
        // Holds the rawX of the last accepted move, not of the last event.
        var lastRawX = 0f

        binding.leftArrow.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = event.rawX
                    // Keeps the parent from taking over the gesture until the finger lifts.
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val item = uiItem ?: return@setOnTouchListener false
                    val deltaPx = event.rawX - lastRawX
                    val totalDurationMicro = (item.end - item.start)
                    // With totalDurationMicro equal to end minus start, this minimum is item.end,
                    // so a left trim never moves the end.
                    val clampedEnd = minOf(
                        item.end,
                        item.start + totalDurationMicro
                    )
                    // The new start is uiItem's start plus the delta, never before lowerLimit;
                    // uiItem itself is not changed here. Example: start 5s, end 8s, lowerLimit 2s
                    // and a delta worth -4s give max(1s, 2s) = 2s, leaving 6s.
                    val limitedStart = maxOf(item.start + deltaPx.pxToMicro(scale), item.lowerLimit)

                    // A move that would leave less than one second is ignored and lastRawX stays,
                    // so the next delta counts from the last accepted point; e.g. a delta worth
                    // +2.5s on the item above leaves 0.5s and is dropped.
                    if (item.end - limitedStart >= 1.seconds) {
                        performHapticOnChange(limitedStart)
                        itemChangeListener?.onTrimChanging(
                            item.copy(start = limitedStart, end = clampedEnd)
                        )
                        lastRawX = event.rawX
                        // The width changes by as much as the margin moves, so the right edge
                        // stays fixed on screen.
                        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                            width = (item.end - limitedStart).asPx(scale) + trimBorderWidth
                            leftMargin = limitedStart.asPx(scale)
                        }
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    // The gesture ends with performClick, then endTrim reports any trim begun with
                    // beginTrim.
                    performClick()
                    endTrim()
                    true
                }

                else -> false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTrimRightListener() {
        var lastRawX = 0f

        binding.rightArrow.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = event.rawX
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val item = uiItem ?: return@setOnTouchListener false
                    val deltaPx = event.rawX - lastRawX
                    // The current width, border included, turned back into time as the starting
                    // length.
                    val width = layoutParams.width
                    val durationBeyondVisible = item.layerDuration
                    // Any move whose delta is worth more than item.layerDuration is skipped
                    // entirely.
                    if (deltaPx.pxToMicro(scale) <= durationBeyondVisible) {
                        val durationMicro = width.pxToMicro(scale)
                        val newDurationMicro = durationMicro + deltaPx.pxToMicro(scale)
                        // Capping at end minus start lets this handle shorten the bar but not
                        // extend it past uiItem's end. Example, ignoring the border: start 2s, end
                        // 6s and a delta worth -1.5s give 2.5s, so newEnd is 4.5s.
                        val limitedDuration = minOf(
                            newDurationMicro,
                            item.end - item.start
                        ) // Limit to duration users can see
                        // Raising newEnd to at least start plus one second makes the first check
                        // below always hold; the second rejects ends past start plus
                        // layerDuration.
                        val newEnd = maxOf(
                            item.start + limitedDuration,
                            item.start + 1.seconds
                        ) // Ensure at least 1 second

                        if (newEnd - (item.start) >= 1.seconds &&
                            newEnd <= item.start + durationBeyondVisible
                        ) {
                            performHapticOnChange(newEnd)
                            itemChangeListener?.onTrimChanging(
                                item.copy(end = newEnd)
                            )
                            // Only the width changes, so the left edge stays fixed.
                            layoutParams = (layoutParams).apply {
                                this.width = (newEnd - item.start).asPx(scale) + trimBorderWidth
                            }
                            lastRawX = event.rawX
                        }
                    }
                    true
                }


                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    performClick()
                    endTrim()
                    true
                }

                else -> false
            }
        }
    }

    fun beginTrim(edge: TrimEdge) {
        // Throws if no item or timelineDuration is set; the snapshot is the item as it was before
        // the trim.
        val item = uiItem!!
        val position = timelineDuration!!
        pendingTrim = PendingTrim(
            item = item,
            edge = edge,
            position = position
        )
    }

    fun endTrim() {
        val trimState = pendingTrim ?: return

        // Reports the item captured in beginTrim, not the trimmed copies sent through
        // onTrimChanging.
        itemChangeListener?.onTrimmingChanged(trimState.item)

        pendingTrim = null
    }

    // Shows the trim handles
    fun showTrim() {
        setTrimVisible(true)
    }

    // Hides the trim handles
    fun hideTrim() {
        setTrimVisible(false)
    }

    private fun setTrimVisible(visible: Boolean) {
        // INVISIBLE keeps the handles' space in the layout, so toggling them does not shift the
        // content.
        binding.leftArrow.visibility = if (visible) VISIBLE else INVISIBLE
        binding.rightArrow.visibility = if (visible) VISIBLE else INVISIBLE
        binding.roundedBackground.visibility = if (visible) VISIBLE else INVISIBLE
        binding.separator.isVisible = !visible
        // Must follow the visibility changes, since applyColors reads leftArrow's visibility to
        // choose the tint.
        applyColors()
    }

    fun setParentRect(parentRect: Rect) {
        // No-op
    }

    /**
     * Last raw pointer position of the drag gesture; each move's horizontal delta is measured from
     * it.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private fun setupDragListener() {
        val contentLayout = binding.contentLayout
        var isDragging = false
        // Movement within this many pixels of the down point, in either axis, does not start a
        // drag.
        val touchSlop = 5.dp

        var initialTouchX = 0f
        var initialTouchY = 0f

        contentLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                    isDragging = false
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Until the slop is crossed this delta is thrown away while lastTouchX still
                    // advances, so the bar does not jump by the slop distance when dragging
                    // starts.
                    val deltaX = event.rawX - lastTouchX

                    // Activate drag if movement exceeds touch slop
                    if (!isDragging && (abs(event.rawX - initialTouchX) > touchSlop || abs(event.rawY - initialTouchY) > touchSlop)) {
                        isDragging = true
                    }

                    if (isDragging) {
                        val currentItem = uiItem ?: return@setOnTouchListener false
                        // With no bound item or no LayerLayout parent, the move is refused and the
                        // last touch point does not advance.
                        val parentLayout = parent as? LayerLayout ?: return@setOnTouchListener false

                        // Move view horizontally (allow dragging beyond bounds)
                        translationX += deltaX

                        // Find current track and notify drag
                        val indices = parentLayout.getCurrentTrackIndices()

                        // Calculate new start time based on view's actual left position
                        val newStartMicro = (this.left.pxToMicro(scale) + translationX.pxToMicro(
                            scale
                        )) - currentItem.lowerLimit
                        // position is the shifted left edge measured from lowerLimit, and now is
                        // the left edge without translation; e.g. left worth 3s, translationX
                        // worth 1s and lowerLimit 2s give a position of 2s.
                        itemChangeListener?.onDragChanged(
                            item = currentItem,
                            now = this.left.pxToMicro(scale),
                            position = newStartMicro,
                            startIndex = indices.first,
                            endIndex = indices.second
                        )

                    }
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    performClick()
                    isDragging = false

                    // Calculate new start time based on final view position
                    val finalStartMicro =
                        left.pxToMicro(scale) + translationX.pxToMicro(scale) - uiItem!!.lowerLimit
                    // Fires on every lift or cancel, even a tap that never crossed the slop, where
                    // translationX is 0; uiItem must be bound or the !! throws. translationX is
                    // reset only after this call, so the callback still sees the dragged offset.
                    itemChangeListener?.onDragFinished(this@LayerItemView, left.pxToMicro(scale), finalStartMicro)

                    // Reset translationX, let layout system handle position
                    translationX = 0f
                    true
                }

                else -> false
            }
        }
    }

    fun performHapticOnChange(position: Duration) {
        // Positions are compared in pixels at the current scale, so two times in one pixel give no
        // feedback; the first call always gives feedback.
        val newPos = position.asPx(scale)
        val oldPos = lastHapticTime?.asPx(scale)
        if (oldPos == null || newPos != oldPos) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        // Stored even when no feedback fires and never cleared here, so it carries over between
        // gestures.
        lastHapticTime = position
    }

    fun setFlagVisible(visible: Boolean) {
        binding.flag.isVisible = visible
        (binding.flag.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The 3 dp start margin is applied again on every call, and reassigning the params
            // requests a new layout.
            marginStart = 3.dp
            binding.flag.layoutParams = this
        }
    }

    fun findItemAt(items: List<Duration>, position: Duration): Duration? {
        val itemWidth = 15
        // Returns the first entry whose pixel position lies in [itemPx - 14, itemPx + itemWidth),
        // or null if none does; e.g. an entry at 100 px matches positions from 86 px up to 114 px.
        val posPx = position.asPx(scale)
        return items.find { item ->
            val itemPx = item.asPx(scale)
            posPx >= itemPx - 14 && posPx < itemPx + itemWidth
        }
    }

    /**
     * -1 when no item is bound.
     */
    val timelineItemId: Int
        get() = uiItem?.layerId ?: -1

    /**
     * Falls back to an image type with no bitmap when no item is bound.
     */
    val type: FlagType
        get() = uiItem?.type ?: ImageFlagType(null)
}
