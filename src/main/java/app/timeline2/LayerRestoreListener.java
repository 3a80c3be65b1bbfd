/*
 * One-shot layout listener that syncs a layer layout with a new scale and parent rectangle. It
 * keeps views only for items whose time range overlaps the visible part of the timeline. It stores
 * the scale and rectangle on the layout, optionally recycles every view, and turns the visible
 * pixel span into a microsecond range. Views for items outside that range are detached and
 * returned to the layout's view pool. Views are then taken from the pool for newly visible items,
 * and every remaining view receives the new scale and parent rectangle. The layout's itemViews
 * map, viewPool and items list are shared state that these steps read and change in order.
 */
package app.timeline2;

import android.graphics.Rect;
import android.view.View;

import com.lanrovo.redwood.core.GeometeryKt;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

import app.timeline.LayerItemUiModel;
import app.timeline.MainTrackViewEditingState;

import duration.TimeConstants;
import duration.TimeUnit2;
import duration.TimeUnits;

import imaging.ImageParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class LayerRestoreListener implements View.OnLayoutChangeListener {
    public final LayerLayout layout;
    public final long scale;
    public final Rect parentRect;
    public final boolean reset;

    public LayerRestoreListener(LayerLayout layerLayout, long n, Rect rect, boolean bl) {
        this.layout = layerLayout;
        this.scale = n;
        this.parentRect = rect;
        this.reset = bl;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Detaching before any work makes this run once per registration.
        view.removeOnLayoutChangeListener(this);
        ArrayList viewPool = this.layout.viewPool;
        LinkedHashMap map = this.layout.itemViews;
        long l = this.scale;
        this.layout.scale = l;
        Rect rect = this.parentRect;
        this.layout.parentBounds = rect;
        // A reset releases every mapped view to the pool and empties the map. The steps below then
        // recreate views only for visible items.
        if (this.reset) {
            ArrayList released = new ArrayList(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                ((LayerItemView)entry.getValue()).setUiItem(null);
                released.add((LayerItemView)entry.getValue());
            }
            viewPool.addAll(released);
            map.clear();
            this.layout.clearLayers();
        }
        // When the rectangles do not overlap, Android's Rect.intersect leaves visible equal to the
        // whole bounding box.
        Rect visible = new Rect();
        Rect boundingBox = GeometeryKt.getBoundingBox(this.layout);
        visible.set(boundingBox);
        visible.intersect(rect);
        int left = visible.left;
        int boundsLeft = boundingBox.left;
        // Both offsets are measured from the bounding box's left edge. For example, with box left
        // 100, visible left 150 and visible right 400, the start offset is 50 px and the end
        // offset is 300 px. Each is converted with scale l into a duration, then into
        // microseconds.
        int visibleWidth = visible.right - boundsLeft;
        long startDuration = GeometeryKt.asDuration_HG0u8IE(left - boundsLeft, l);
        TimeConstants constants = TimeUnits.CONSTANTS;
        TimeUnit2 unit = TimeUnit2.MICROSECONDS;
        long visibleStart = TimeUnits.toLong(startDuration, unit);
        long visibleEnd = TimeUnits.toLong(GeometeryKt.asDuration_HG0u8IE(visibleWidth, l), unit);
        LayerLayout.updateIconTranslation(this.layout, boundingBox);
        // Detach views whose items no longer overlap the visible range.
        ArrayList hidden = new ArrayList();
        // Hidden ids are gathered first and removed from the map afterwards, which keeps the map
        // unchanged while its entry set is iterated.
        entries:
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int id = ((Number)entry.getKey()).intValue();
            LayerItemView itemView = (LayerItemView)entry.getValue();
            ArrayList items = this.layout.items;
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object o = items.get(index);
                index++;
                LayerItemUiModel item = (LayerItemUiModel)o;
                if (item.id == id) {
                    TimeUnit2 micros = TimeUnit2.MICROSECONDS;
                    // Here the bounds are inclusive: an item is hidden only if it starts after
                    // visibleEnd or ends before visibleStart. An item that starts exactly at
                    // visibleEnd keeps its view if it already has one.
                    if (TimeUnits.toLong(item.start, micros) > visibleEnd || TimeUnits.toLong(item.end, micros) < visibleStart) {
                        this.layout.getLayerFor(itemView.getType()).removeView(itemView);
                        hidden.add(Integer.valueOf(id));
                    }
                    continue entries;
                }
            }
            // Every id in the map must match an item in layout.items, or this exception stops the
            // update.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Each detached view has its UI item cleared before it returns to the pool for reuse.
        int hiddenCount = hidden.size();
        int hiddenIndex = 0;
        while (hiddenIndex < hiddenCount) {
            Object o = hidden.get(hiddenIndex);
            hiddenIndex++;
            LayerItemView itemView = (LayerItemView)map.remove(Integer.valueOf(((Number)o).intValue()));
            if (itemView == null) continue;
            itemView.setUiItem(null);
            viewPool.add(itemView);
        }
        ImageParams params = this.layout.timeline;
        MainTrackViewEditingState state;
        long maxEnd;
        // Without a timeline or editing state, the limit falls back to visibleEnd, so the start <
        // maxEnd test adds nothing.
        if (params != null && (state = (MainTrackViewEditingState)params.state) != null) {
            maxEnd = TimeUnits.toLong(state.getMaxEndTime(), TimeUnit2.MICROSECONDS);
        } else {
            maxEnd = visibleEnd;
        }
        // Collect items that overlap the visible range and start before the track end.
        ArrayList items = this.layout.items;
        ArrayList visibleItems = new ArrayList();
        int itemCount = items.size();
        int itemIndex = 0;
        while (itemIndex < itemCount) {
            Object o = items.get(itemIndex);
            itemIndex++;
            LayerItemUiModel item = (LayerItemUiModel)o;
            long start = item.start;
            TimeUnit2 micros = TimeUnit2.MICROSECONDS;
            // These bounds are strict, unlike the hide test. With visibleStart 0 and visibleEnd
            // 5,000,000 µs, an item spanning 4,000,000–6,000,000 qualifies. An item starting at
            // 5,000,000 gets no new view.
            if (TimeUnits.toLong(start, micros) < visibleEnd && TimeUnits.toLong(item.end, micros) > visibleStart && TimeUnits.toLong(item.start, micros) < maxEnd) {
                visibleItems.add(o);
            }
        }
        int visibleCount = visibleItems.size();
        int visibleIndex = 0;
        while (visibleIndex < visibleCount) {
            Object o = visibleItems.get(visibleIndex);
            visibleIndex++;
            LayerItemUiModel item = (LayerItemUiModel)o;
            // Items that already have a mapped view keep it, so only newly visible items draw from
            // the pool.
            if (map.get(item.id) == null) {
                LayerItemView itemView = LayerLayout.obtainItemView(this.layout, item);
                map.put(item.id, itemView);
            }
        }
        // This pass covers both kept and newly obtained views, so all of them carry the same scale
        // and parent rectangle.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            LayerItemView itemView = (LayerItemView)entry.getValue();
            itemView.setScale_LRDsOJo(l);
            itemView.setParentRect(rect);
            LayerItemUiModel uiItem = itemView.uiItem;
            Collection entries;
            if (uiItem != null) {
                entries = uiItem.entries;
            } else {
                entries = null;
            }
            if (entries != null) {
                entries.isEmpty();
            }
        }
        LayerLayout.updateFlagVisibility(this.layout);
    }
}
