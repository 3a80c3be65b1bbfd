/*
 * A vertical filter panel with three sort options, trending, newest and rating, each a row holding
 * a checkbox image and a label. The constructor inflates the layout, confirms that every required
 * child exists and keeps them in a binding. It then reads a theme flag from the styled attribute,
 * which picks the background and the label colors, and clears all checkboxes. Tapping a row only
 * reports that option's key to sortByListener; checkbox images change only when the caller assigns
 * sortBy or calls refreshCheckboxes.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.SortByBinding
import com.bumptech.glide.FilterStyles
import com.lanrovo.jalvomex.R
import styleable.Styleables as DesignStyleable
import androidx.viewbinding.ViewBindings

class SortByView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: SortByBinding
    private var lightTheme = false

    /**
     * Receives "trending", "newest" or "rating" when the matching row is tapped; nothing is sent
     * while it is null.
     */
    var sortByListener: ((String) -> Unit)? = null

    /**
     * Kept equal to sortBy by its setter.
     */
    private var currentSortBy: String = "trending"
    /**
     * Only the three known keys mark a row: for example, assigning "newest" turns the newest
     * checkbox violet. Any other string is stored but changes no image. Other rows keep their
     * images, so only refreshCheckboxes clears them. The "trending" initializer does not run this
     * setter, so nothing starts checked.
     */
    var sortBy: String = "trending"
        set(value) {
            field = value
            currentSortBy = value
            when (value) {
                "trending" -> {
                    setItemChecked(binding.trendingCheckbox as ImageView, binding.trendingText as TextView)
                }
                "newest" -> {
                    setItemChecked(binding.newestCheckbox as ImageView, binding.newestText as TextView)
                }
                "rating" -> {
                    setItemChecked(binding.ratingCheckbox as ImageView, binding.ratingText as TextView)
                }
            }
        }

    init {
        inflate(context, R.layout.filter_sort_by, this)

        // A missing child view fails the same way as a generated binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup uses a plain cast, so a child that has the right id but another view type
        // throws ClassCastException, not the NullPointerException below.
        val newest = ViewBindings.findChildViewById<android.view.View>(this, R.id.newest) as LinearLayout?
            ?: throw missingView(R.id.newest)
        val newestCheckbox = ViewBindings.findChildViewById<android.view.View>(this, R.id.newestCheckbox) as ImageView?
            ?: throw missingView(R.id.newestCheckbox)
        val newestText = ViewBindings.findChildViewById<android.view.View>(this, R.id.newestText) as TextView?
            ?: throw missingView(R.id.newestText)
        val rating = ViewBindings.findChildViewById<android.view.View>(this, R.id.rating) as LinearLayout?
            ?: throw missingView(R.id.rating)
        val ratingCheckbox = ViewBindings.findChildViewById<android.view.View>(this, R.id.ratingCheckbox) as ImageView?
            ?: throw missingView(R.id.ratingCheckbox)
        val ratingText = ViewBindings.findChildViewById<android.view.View>(this, R.id.ratingText) as TextView?
            ?: throw missingView(R.id.ratingText)
        // sort_by_layout is only required to exist; it is not kept or passed to the binding.
        if (ViewBindings.findChildViewById<android.view.View>(this, R.id.sort_by_layout) as LinearLayout? == null) {
            throw missingView(R.id.sort_by_layout)
        }
        val trending = ViewBindings.findChildViewById<android.view.View>(this, R.id.trending) as LinearLayout?
            ?: throw missingView(R.id.trending)
        val trendingCheckbox = ViewBindings.findChildViewById<android.view.View>(this, R.id.trendingCheckbox) as ImageView?
            ?: throw missingView(R.id.trendingCheckbox)
        val trendingText = ViewBindings.findChildViewById<android.view.View>(this, R.id.trendingText) as TextView?
            ?: throw missingView(R.id.trendingText)

        // The binding takes the root and the nine children found above, which the setters and
        // refreshCheckboxes later read back.
        binding = SortByBinding(
            this,
            newest,
            newestCheckbox,
            newestText,
            rating,
            ratingCheckbox,
            ratingText,
            trending,
            trendingCheckbox,
            trendingText
        )

        // Set after inflation, so the inflated children stack top to bottom.
        orientation = VERTICAL

        // The styled attribute selects the text colors and the background variant.
        attrs?.let {
            context.obtainStyledAttributes(it, DesignStyleable.SortByView).apply {
                // Attribute index 0 of the SortByView styleable; false when the attribute is
                // absent.
                lightTheme = getBoolean(0, false)
                // The TypedArray is released right after the one read, before lightTheme is used
                // below.
                recycle()
            }
            // Runs only when attrs is non-null; without attrs lightTheme stays false and the
            // background is left unchanged.
            background = FilterStyles.panelBackground(this, lightTheme)
        }

        // Every checkbox starts empty, with the label color chosen by lightTheme.
        refreshCheckboxes()

        // The click only reports the key and does not change any checkbox.
        trending.setOnClickListener {
            sortByListener?.invoke("trending")
        }
        newest.setOnClickListener {
            sortByListener?.invoke("newest")
        }
        rating.setOnClickListener {
            sortByListener?.invoke("rating")
        }
    }

    /**
     * Refresh check boxes.
     */
    fun refreshCheckboxes() {

        // Resets all three rows to the empty checkbox image and the theme's label color.
        setItemUnchecked(binding.trendingCheckbox as ImageView, binding.trendingText as TextView)
        setItemUnchecked(binding.newestCheckbox as ImageView, binding.newestText as TextView)
        setItemUnchecked(binding.ratingCheckbox as ImageView, binding.ratingText as TextView)
    }

    /**
     * The label color depends only on lightTheme: white when it is set, otherwise n600_old.
     */
    private fun setItemUnchecked(imageView: ImageView, textView: TextView) {
        imageView.setImageResource(R.drawable.ic_checkbox_empty_new)
        if (lightTheme) {
            textView.setTextColor(context.getColor(R.color.white))
        } else {
            textView.setTextColor(context.getColor(R.color.n600_old))
        }
    }

    /**
     * Only the image differs from setItemUnchecked; the label color follows the same lightTheme
     * rule.
     */
    private fun setItemChecked(imageView: ImageView,textView: TextView) {
        imageView.setImageResource(R.drawable.ic_checkbox_violet)
        if (lightTheme) {
            textView.setTextColor(context.getColor(R.color.white))
        } else {
            textView.setTextColor(context.getColor(R.color.n600_old))
        }
    }
}
