package app.timelineview

import app.timeline2.LayerHost
import app.timeline2.LayerType
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayoutListener

/**
 * TimelineView's listener on its layer rows: a tapped item is the timeline's item click, a tapped
 * row asks the timeline for a new layer of its kind.
 */
class TimelineViewLayerListener(val timelineView: TimelineView) : LayerLayoutListener, LayerHost {
    /** The timeline the rows belong to (the layer drag listener's name for it). */
    val host: TimelineView get() = timelineView

    /** The same timeline under the name the rows' click listener uses. */
    val timeline: TimelineView get() = timelineView

    override fun onItemClick(itemId: Int) {
        timelineView.onItemClick.invoke(itemId)
    }

    /** A row's background was tapped: a new layer of [type]. */
    fun onAddLayer(type: LayerType) {
        timelineView.onAddLayer.invoke(type)
    }
}
