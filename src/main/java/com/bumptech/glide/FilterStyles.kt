package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrovo.jalvomex.R
import util.ComponentResolver

/** The filter views' shared styling (AspectRatioView, SortByView name it). */
object FilterStyles {

    /** The background of a filter panel, its corners rounded when [rounded]. */
    @JvmStatic
    fun panelBackground(view: View, rounded: Boolean): Drawable = ComponentResolver.createBackground(view, rounded)

    /**
     * One option of a filter panel in its selected or unselected look: the selected one on the
     * violet frame, its text and icon white; an unselected one on the panel's dark frame, greyed.
     */
    @JvmStatic
    fun styleOption(view: View, frame: LinearLayout, text: TextView, icon: ImageView, selected: Boolean, rounded: Boolean) {
        val context = view.context
        frame.background = context.getDrawable(if (selected) R.drawable.radius_background_violet else R.drawable.shape_filter_ratio_dark)
        text.setTextColor(context.getColor(if (selected) R.color.white else R.color.n600_old))
        icon.alpha = if (selected) 1f else 0.6f
    }
}
