package app.listener

import android.view.MotionEvent
import app.timeline2.DragCallback
import app.timeline2.LayerItemView
import app.timelineview.TimelineViewLayerListener
import com.lanrovo.redwood.timeline.timelinelayer.DragMode
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout

/**
 * A layer row's part in dragging its items (LayerLayout gives it to each item view): while an edge
 * is dragged the item snaps to the timeline's snap positions and the flags are laid out again;
 * a long-pressed item's touches go to the timeline's long-click listener (the owner reorders the
 * layers from them).
 */
class LayerItemChangeCallback(val layerLayout: LayerLayout) : DragCallback {
    val target: LayerLayout get() = layerLayout

    private val timelineListener: TimelineViewLayerListener?
        get() = layerLayout.layerLayoutListener as? TimelineViewLayerListener

    fun onTrimUpdated() {
        val timelineView = timelineListener?.timelineView ?: return
        if (timelineView.snapPositions.isNotEmpty()) {
            layerLayout.applySnapping(timelineView.snapPositions, DragMode.Trim)
        }
        layerLayout.updateFlagVisibility()
    }

    fun updateStartDuringTyping(layer: LayerItemView, event: MotionEvent) {
        timelineListener?.timelineView?.onLayerItemLongClick?.invoke(layer.getTimelineItemId(), event)
    }
}
