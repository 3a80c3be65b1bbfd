package app.timeline2

import android.view.View
import app.listener.LayerItemChangeCallback
import app.timeline.NamedFlag
import app.timeline.TextContent2
import app.timelineview.TimelineViewLayerListener

/**
 * A tap on a layer item (moved out of the merged welredor.ViewClickListener, its kind 13; [kind] is
 * that number): the item is selected on the timeline, and the timeline's context menu for it opens
 * with whether it is the top or the bottom of the layers it overlaps in time (a sound's row has no
 * order) and whether a copy of it fits before the main track ends.
 */
class LayerItemClickListener(private val kind: Int, private val itemView: LayerItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val layerLayout = (itemView.itemChangeListener as? LayerItemChangeCallback)?.layerLayout ?: return
        val item = layerLayout.items.firstOrNull { it.id == itemView.timelineItemId } ?: return
        val content = item.type
        val isFlag = content is NamedFlag
        val isTopLayer: Boolean
        val isBottomLayer: Boolean
        if (!isFlag) {
            // Layers overlap when one spans the other's start or end or lies wholly inside it.
            val overlapping = layerLayout.items.filter { other ->
                other.id != item.id && other.type !is NamedFlag &&
                    (other.start < item.start && other.end > item.start ||
                        other.start < item.end && other.end > item.end ||
                        other.start >= item.start && other.end <= item.end)
            }.map { it.zIndex }
            isTopLayer = overlapping.none { it > item.zIndex }
            isBottomLayer = overlapping.none { it < item.zIndex }
        } else {
            isTopLayer = false
            isBottomLayer = false
        }
        val timelineView = (layerLayout.layerLayoutListener as? TimelineViewLayerListener)?.timelineView ?: return
        val endsBeforeMainTrack = timelineView.mainTrackItems.lastOrNull()?.let { item.end < it.end } ?: false
        timelineView.onActivateContextMenu?.invoke(
            item.id,
            itemView,
            timelineView.createContextMenuItems(
                item.id,
                isTopLayer = isTopLayer,
                isBottomLayer = isBottomLayer,
                canDuplicate = endsBeforeMainTrack && content !is TextContent2,
                isLayer = true,
            ),
        )
        timelineView.onItemClick.invoke(item.id)
    }
}
