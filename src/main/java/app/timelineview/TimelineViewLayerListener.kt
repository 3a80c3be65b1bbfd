package app.timelineview

import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayoutListener

/** TimelineView's listener on its layer rows: a tapped item is the timeline's item click. */
class TimelineViewLayerListener(val timelineView: TimelineView) : LayerLayoutListener {
    /** The timeline the rows belong to (the layer drag listener's name for it). */
    val host: TimelineView get() = timelineView

    override fun onItemClick(itemId: Int) {
        timelineView.onItemClick.invoke(itemId)
    }
}
