package com.lanrovo.redwood.timeline.timelinelayer

import android.view.View
import app.timeline2.LayerType
import app.timelineview.TimelineViewLayerListener

/**
 * LayerLayout's clicks beside its items (moved out of the merged app/timeline2/LayerClickListener,
 * whose type is [kind]): on the layout itself (0) the timeline's item click of -1 (nothing
 * selected); on a row's background (1 to 3) a new layer of the row's kind, a picture, a text or a
 * sound; any other kind a spoken text. Nothing happens while the layout has no listener.
 */
class LayerClickListener(private val kind: Int, private val layout: LayerLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = layout.layerLayoutListener as? TimelineViewLayerListener ?: return
        when (kind) {
            0 -> listener.timeline.onItemClick.invoke(-1)
            1 -> listener.onAddLayer(LayerType.Image)
            2 -> listener.onAddLayer(LayerType.Text)
            3 -> listener.onAddLayer(LayerType.Music)
            else -> listener.onAddLayer(LayerType.TextToSpeech)
        }
    }
}
