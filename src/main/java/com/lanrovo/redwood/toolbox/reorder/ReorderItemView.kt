/*
 * Renders one reorderable timeline item. Construction inflates the layout and wraps its required
 * children in a binding. setParams then fills in the image, an mm:ss duration label and, for intro
 * or outro items, extra styling. animateScaleType changes the image scale type and drives a 0-to-1
 * animator whose frames go to a ReorderSizeUpdater.
 */
package com.lanrovo.redwood.toolbox.reorder

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.reorder.ReorderItemBinding
import com.lanrovo.jalvomex.R
import kotlin.time.DurationUnit
import app.reorder.ReorderItem
import app.reorder.ReorderSizeUpdater
import app.reorder.ReorderStyle

class ReorderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Read once per view from dimension resources and truncated to whole pixels by toInt.
     */
    val itemSize: Int = context.resources.getDimension(R.dimen.reorder_item_size).toInt()
    val layerItemWidth: Int = context.resources.getDimension(R.dimen.reorder_layer_item_width).toInt()
    val layerItemHeight: Int = context.resources.getDimension(R.dimen.reorder_layer_item_height).toInt()
    /**
     * Stays -1 until setParams copies the item's id; only this class can change it.
     */
    var timelineId: Int = -1
        private set
    val binding: ReorderItemBinding

    init {
        // Inflating with this as root attaches the layout to this FrameLayout and returns this
        // view as the root.
        val view = inflate(context, R.layout.list_raw_reorder, this)

        // Looks up a required child of the inflated layout, failing on the first missing one
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val border = requireChild<View>(R.id.border)
        val container = requireChild<FrameLayout>(R.id.container)
        val image = requireChild<ImageView>(R.id.image)
        val lockView = requireChild<FrameLayout>(R.id.lock_view)
        val templateName = requireChild<TextView>(R.id.template_name)
        val text = requireChild<TextView>(R.id.text)
        binding = ReorderItemBinding(view, border, container, image, lockView, templateName, text)
        // Keeps the container's children drawn inside its outline.
        container.clipToOutline = true
    }

    /**
     * Sets the scale type at once, then runs a 0-to-1 animator over animationDuration ms. The
     * updater gets 0 for FULLY and 1 for CROP.
     */
    fun animateScaleType(style: ReorderStyle, animationDuration: Long) {
        when (style) {
            ReorderStyle.FULLY -> {
                (binding.optionName as ImageView).scaleType = ImageView.ScaleType.FIT_START

                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = animationDuration
                    addUpdateListener(ReorderSizeUpdater(this@ReorderItemView, 0))
                }.start()
            }

            ReorderStyle.CROP -> {
                (binding.optionName as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP

                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = animationDuration
                    addUpdateListener(ReorderSizeUpdater(this@ReorderItemView, 1))
                }.start()
            }
        }
    }

    fun setParams(reorderItem: ReorderItem) {
        timelineId = reorderItem.timelineId
        (binding.optionName as ImageView).setImageBitmap(reorderItem.bitmap)

        // Whole seconds are split into minutes and seconds, and each part below 10 gets a leading
        // zero: 125 s gives 02:05, 754 s gives 12:34, and minutes are not capped, so 6000 s gives
        // 100:00.
        val min = reorderItem.duration.toLong(DurationUnit.SECONDS) / 60
        val sec = reorderItem.duration.toLong(DurationUnit.SECONDS) % 60
        (binding.withWatermark as TextView).text =
            if (min < 10 && sec < 10) {
                "0$min:0$sec"
            } else if (min < 10) {
                "0$min:$sec"
            } else if (sec < 10) {
                "$min:0$sec"
            } else {
                "$min:$sec"
            }

        // Only intro or outro items get the icon, text colour and template name, and for them
        // templateType must be non-null or the !! throws.
        if (reorderItem.isIntroOrOutro()) {
            binding.premiumIcon.visibility = View.VISIBLE
            (binding.withWatermark as TextView).setTextColor(resources.getColor(R.color.n900_old, null))
            (binding.recommendedBadge as TextView).text = reorderItem.templateType!!.name
        }
    }

    companion object {
        /**
         * Zero, which differs from the -1 that timelineId holds before setParams runs.
         */
        const val DEFAULT_TIMELINE_ID: Int = 0
    }

    /** Shows the item as a layer or as a main-track item (animateScaleType), over [duration] ms. */
    fun switchType(style: ReorderStyle, duration: Long) = animateScaleType(style, duration)
}
