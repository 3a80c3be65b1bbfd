/*
 * Inflates speed_layout into this FrameLayout and wraps the root and its SpeedView in a
 * ContainerBinding. Construction fails at once if the layout lacks speedView.
 */
package com.lanrovo.redwood.toolbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindings.ContainerBinding
import com.lanrovo.jalvomex.R
import views.ViewLookup

class SpeedLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: ContainerBinding

    init {
        val view = View.inflate(context, R.layout.speed_layout, this)
        val speedView = ViewLookup.findChildViewById(view, R.id.speedView) as SpeedView?
        if (speedView == null) {
            val resourceName = view.resources.getResourceName(R.id.speedView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // View.inflate with this as root returns this FrameLayout, so the cast holds.
        binding = ContainerBinding(view as FrameLayout, speedView)
    }
}
