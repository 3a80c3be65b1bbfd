/*
 * Hosts a circular progress indicator with a text label, inflated from the
 * percent_progress_indicator layout into this FrameLayout. The constructor fails fast if either
 * child is missing and keeps both in a ControlPanel binding.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.jalvomex.R
import androidx.viewbinding.ViewBindings
import ui.panel.ControlPanel

class PercentProgressIndicator : FrameLayout {

    private val binding: ControlPanel

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        // Inflating with this view as root returns the root itself, so the cast to FrameLayout
        // below holds.
        val view = View.inflate(context, R.layout.percent_progress_indicator, this)
        val layout = view as FrameLayout

        // Looks up a child the layout must contain, failing with its resource name otherwise
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val progress = requireChild(R.id.progress) as CircularProgressIndicator
        val progressText = requireChild(R.id.progressText) as TextView
        binding = ControlPanel(layout, layout, progress, progressText)
    }
}
