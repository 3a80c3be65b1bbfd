/*
 * Inflates the layer flag layout into this FrameLayout and exposes the generated binding publicly,
 * so callers can reach its child views.
 */
package com.lanrovo.redwood.timeline.timelinelayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lanrovo.jalvomex.R
import app.binding.LayerFlagLayoutBinding

class LayerFlagLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding = LayerFlagLayoutBinding.bind(View.inflate(context, R.layout.layer_flag_layout, this))
}
