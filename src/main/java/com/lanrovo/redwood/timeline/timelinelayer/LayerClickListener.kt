package com.lanrovo.redwood.timeline.timelinelayer

import android.view.View

/**
 * LayerLayout's clicks beside its items: on the layout itself (0) or on a row's background (1 to
 * 4: pictures, texts, music, spoken texts). Each clears the selection (an item click of -1).
 */
class LayerClickListener(private val kind: Int, private val layout: LayerLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.layerLayoutListener?.onItemClick(-1)
    }
}
