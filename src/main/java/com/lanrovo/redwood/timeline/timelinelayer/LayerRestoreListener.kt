package com.lanrovo.redwood.timeline.timelinelayer

import android.graphics.Rect
import android.view.View
import kotlin.time.Duration

/**
 * Runs LayerLayout.updateLayout once, after the layout's next layout pass (updateLayout needs the
 * layout measured to know what is visible). It runs once the pass is over: while the pass calls
 * this listener the layout still counts as requested, and updateLayout would wait for another.
 */
class LayerRestoreListener(
    private val layout: LayerLayout,
    private val scale: Duration,
    private val parentRect: Rect,
    private val updateRequest: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        v.post { layout.updateLayout(parentRect, scale, updateRequest) }
    }
}
