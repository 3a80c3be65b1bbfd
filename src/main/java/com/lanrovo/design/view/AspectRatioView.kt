/*
 * Renders a four-option aspect ratio picker (all, square, portrait, landscape) with one option
 * styled as selected. init inflates the layout, requires every looked-up view, builds binding,
 * gives each option a click listener, reads isRounded from XML and draws all options unselected.
 * Setting aspectRatio stores the value in both ratio fields and styles the matching option through
 * highlightItem. Both styling methods depend on binding and isRounded, so they work only after
 * init.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FilterAspectRatioBinding
import app.compose.findViewByIdRecursive
import app.listeners.AspectRatioOptionClickListener
import styleable.Styleables as StyleableAttrs
import com.bumptech.glide.FilterStyles
import com.lanrovo.jalvomex.R

class AspectRatioView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once, after all lookups in init. The aspectRatio setter and both styling methods
     * read it.
     */
    val binding: FilterAspectRatioBinding
    /**
     * Read from XML during init. Changing it later restyles nothing until a styling method runs
     * again, and the background stays as it was built in init.
     */
    var isRounded: Boolean = false
    var aspectRatioListener: ((String?) -> Unit)? = null

    /**
     * Every assignment through the aspectRatio setter writes the same value here. Writing this
     * field directly leaves aspectRatio and the highlighted option unchanged.
     */
    var selectedAspectRatio = "all"

    /**
     * The default "all" is stored without running the setter, so no option is highlighted after
     * construction until aspectRatio is assigned.
     */
    var aspectRatio: String = "all"
        set(value) {
            field = value
            selectedAspectRatio = value
            // Only "square", "all", "portrait" and "landscape" highlight an option. Any other
            // string is still stored in both fields but styles nothing. The setter does not
            // unselect the other options, so calling updateItemStates first leaves exactly one
            // highlighted.
            when (value) {
                "square" -> highlightItem(binding.layout1x1, binding.image1x1, binding.text1x1)
                "all" -> highlightItem(binding.allLayout, binding.allImage, binding.allText)
                "portrait" -> highlightItem(binding.layout9x16, binding.image9x16, binding.text9x16)
                "landscape" -> highlightItem(binding.layout16x9, binding.image16x9, binding.text16x9)
            }
        }

    init {
        // Because this view is passed as the root, the inflated views are attached here and the
        // returned root is this view, so every lookup searches this view's hierarchy.
        val root = View.inflate(context, R.layout.filter_aspect_ratio, this)
        val allImage = root.findViewByIdRecursive<ImageView>(R.id.all_image)
        // Every lookup follows the same rule. A missing view stops construction with a
        // NullPointerException naming its resource, and because the checks run in this order, the
        // first missing ID is the one reported.
        if (allImage == null) {
            val resourceName = root.resources.getResourceName(R.id.all_image)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val allLayout = root.findViewByIdRecursive<LinearLayout>(R.id.all_layout)
        if (allLayout == null) {
            val resourceName = root.resources.getResourceName(R.id.all_layout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val allText = root.findViewByIdRecursive<TextView>(R.id.all_text)
        if (allText == null) {
            val resourceName = root.resources.getResourceName(R.id.all_text)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val aspectRatio1x1 = root.findViewByIdRecursive<LinearLayout>(R.id.aspect_ratio_1_1)
        if (aspectRatio1x1 == null) {
            val resourceName = root.resources.getResourceName(R.id.aspect_ratio_1_1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val aspectRatio16x9 = root.findViewByIdRecursive<LinearLayout>(R.id.aspect_ratio_16_9)
        if (aspectRatio16x9 == null) {
            val resourceName = root.resources.getResourceName(R.id.aspect_ratio_16_9)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val aspectRatio9x16 = root.findViewByIdRecursive<LinearLayout>(R.id.aspect_ratio_9_16)
        if (aspectRatio9x16 == null) {
            val resourceName = root.resources.getResourceName(R.id.aspect_ratio_9_16)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val aspectRatioAll = root.findViewByIdRecursive<LinearLayout>(R.id.aspect_ratio_all)
        if (aspectRatioAll == null) {
            val resourceName = root.resources.getResourceName(R.id.aspect_ratio_all)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val textView = root.findViewByIdRecursive<TextView>(R.id.aspect_ratio_text)
        if (textView == null) {
            val resourceName = root.resources.getResourceName(R.id.aspect_ratio_text)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val image1x1 = root.findViewByIdRecursive<ImageView>(R.id.image_1_1)
        if (image1x1 == null) {
            val resourceName = root.resources.getResourceName(R.id.image_1_1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val image16x9 = root.findViewByIdRecursive<ImageView>(R.id.image_16_9)
        if (image16x9 == null) {
            val resourceName = root.resources.getResourceName(R.id.image_16_9)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val image9x16 = root.findViewByIdRecursive<ImageView>(R.id.image_9_16)
        if (image9x16 == null) {
            val resourceName = root.resources.getResourceName(R.id.image_9_16)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val frame1x1 = root.findViewByIdRecursive<LinearLayout>(R.id.layout_1_1)
        if (frame1x1 == null) {
            val resourceName = root.resources.getResourceName(R.id.layout_1_1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val frame16x9 = root.findViewByIdRecursive<LinearLayout>(R.id.layout_16_9)
        if (frame16x9 == null) {
            val resourceName = root.resources.getResourceName(R.id.layout_16_9)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val frame9x16 = root.findViewByIdRecursive<LinearLayout>(R.id.layout_9_16)
        if (frame9x16 == null) {
            val resourceName = root.resources.getResourceName(R.id.layout_9_16)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val rengSeekBarLayout = root.findViewByIdRecursive<LinearLayout>(R.id.rengSeekBarLayout)
        if (rengSeekBarLayout == null) {
            val resourceName = root.resources.getResourceName(R.id.rengSeekBarLayout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val text1x1 = root.findViewByIdRecursive<TextView>(R.id.text_1_1)
        if (text1x1 == null) {
            val resourceName = root.resources.getResourceName(R.id.text_1_1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val text16x9 = root.findViewByIdRecursive<TextView>(R.id.text_16_9)
        if (text16x9 == null) {
            val resourceName = root.resources.getResourceName(R.id.text_16_9)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val text9x16 = root.findViewByIdRecursive<TextView>(R.id.text_9_16)
        if (text9x16 == null) {
            val resourceName = root.resources.getResourceName(R.id.text_9_16)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This view is the binding's root. The other views are passed in the order the constructor
        // takes them, so reordering these arguments would change which views the setter and the
        // styling methods touch.
        binding = FilterAspectRatioBinding(
            this,
            allImage, allLayout, allText,
            aspectRatio1x1, aspectRatio16x9, aspectRatio9x16, aspectRatioAll,
            image1x1, image16x9, image9x16,
            frame1x1, frame16x9, frame9x16,
            text1x1, text16x9, text9x16,
        )

        // Each option container gets its own listener with a distinct index: 0 for all, 1 for
        // 16x9, 2 for 9x16 and 3 for 1x1.
        aspectRatioAll.setOnClickListener(AspectRatioOptionClickListener(this, 0))
        aspectRatio16x9.setOnClickListener(AspectRatioOptionClickListener(this, 1))
        aspectRatio9x16.setOnClickListener(AspectRatioOptionClickListener(this, 2))
        aspectRatio1x1.setOnClickListener(AspectRatioOptionClickListener(this, 3))

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AspectRatioView)
            // Index 0 is the styleable's first attribute, and an absent attribute gives false.
            // Recycling hands the TypedArray back for reuse, so it must not be read afterwards.
            isRounded = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }

        // Built after isRounded is read, so the background matches the attribute's value.
        background = FilterStyles.panelBackground(this, isRounded)

        // Every option starts unselected, including "all", even though aspectRatio holds "all".
        updateItemStates()
    }

    // Draws every option in its unselected state
    fun updateItemStates() {
        // Passes false and the current isRounded for each option. The ratio fields keep their
        // values, so the stored ratio can differ from what is highlighted.
        FilterStyles.styleOption(this, binding.allLayout, binding.allText, binding.allImage, false, isRounded)
        FilterStyles.styleOption(this, binding.layout16x9, binding.text16x9, binding.image16x9, false, isRounded)
        FilterStyles.styleOption(this, binding.layout9x16, binding.text9x16, binding.image9x16, false, isRounded)
        FilterStyles.styleOption(this, binding.layout1x1, binding.text1x1, binding.image1x1, false, isRounded)
    }

    fun highlightItem(frame: LinearLayout, icon: ImageView, text: TextView) {
        // Restyles only the option whose container, icon and label are passed, drawing it as
        // selected with the current isRounded.
        FilterStyles.styleOption(this, frame, text, icon, true, isRounded)
    }

}
