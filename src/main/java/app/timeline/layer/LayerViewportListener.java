/*
 * Recycles timeline layer item views after a layout pass so that only items overlapping the
 * visible window keep a view. It stores the new scale and parent rect on the LayerLayout and can
 * optionally return every view to the pool first. It then turns the visible pixel span into a
 * microsecond window, drops views whose items fall outside it, creates views for visible items
 * that lack one, and pushes the scale and rect into every remaining view. The itemViews map (layer
 * id to view) and the itemPool list belong to LayerLayout and are changed here in place.
 */
package app.timeline.layer;

import android.graphics.Rect;
import android.view.View;

import app.dispatch4.DurationCompanion;
import app.dispatch4.Duration2;
import app.dispatch4.DurationUnit;

import app.timeline.LayerItem;
import app.timeline.MainTrackEditingState;

import com.lanrovo.redwood.core.GeometeryKt;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class LayerViewportListener implements View.OnLayoutChangeListener {
    public final Rect bounds;
    public final LayerLayout layer;
    public final boolean reset;
    public final long scale;

    public LayerViewportListener(LayerLayout layerLayout, long j, Rect rect, boolean z) {
        this.layer = layerLayout;
        this.scale = j;
        this.bounds = rect;
        this.reset = z;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MainTrackEditingState mainTrackEditingState;
        // Runs once per registration; removing itself first keeps later layout passes from
        // repeating the work.
        view.removeOnLayoutChangeListener(this);
        LayerLayout layerLayout = this.layer;
        ArrayList arrayList = layerLayout.itemPool;
        LinkedHashMap linkedHashMap = layerLayout.itemViews;
        long j = this.scale;
        layerLayout.scale = j;
        Rect rect = this.bounds;
        layerLayout.parentRect = rect;
        if (this.reset) {
            // return every shown item view to the pool
            ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                ((LayerItemView) entry.getValue()).setUiItem(null);
                arrayList2.add((LayerItemView) entry.getValue());
            }
            arrayList.addAll(arrayList2);
            linkedHashMap.clear();
            // After a reset the map is empty, so every visible item below gets its view from
            // obtainItemView.
            layerLayout.clearLayers();
        }
        Rect rect2 = new Rect();
        Rect boundingBox = GeometeryKt.getBoundingBox(layerLayout);
        rect2.set(boundingBox);
        // The visible part is the bounding box clipped to the given rect. Rect.intersect leaves
        // rect2 unchanged when the two do not overlap, and then the whole box counts as visible.
        rect2.intersect(rect);
        // Pixel offsets are measured from the box's left edge and converted to time with scale j,
        // giving the window start j2 and end j3 in microseconds. For example, a box starting at
        // x=100 with visible part x=300..700 converts 200 and 600 pixels.
        long asDuration_HG0u8IE = GeometeryKt.asDuration_HG0u8IE(rect2.left - boundingBox.left, j);
        DurationCompanion durationCompanion = Duration2.Companion;
        DurationUnit durationUnit = DurationUnit.MICROSECONDS;
        long j2 = Duration2.toLong(asDuration_HG0u8IE, durationUnit);
        long j3 = Duration2.toLong(GeometeryKt.asDuration_HG0u8IE(rect2.right - boundingBox.left, j), durationUnit);
        LayerLayout.updateStartMargin(layerLayout, boundingBox);
        // collect the views whose items left the visible range
        ArrayList arrayList3 = new ArrayList();
        // Each shown view must have a LayerItem with the same layerId in uiItems; otherwise
        // NoSuchElementException is thrown.
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry2.getKey()).intValue();
            LayerItemView layerItemView = (LayerItemView) entry2.getValue();
            Iterator it = layerLayout.uiItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object next = it.next();
                if (((LayerItem) next).layerId == intValue) {
                    LayerItem layerItem = (LayerItem) next;
                    long j4 = layerItem.start;
                    DurationUnit durationUnit2 = DurationUnit.MICROSECONDS;
                    // A view is dropped only when its item lies wholly outside the window. An item
                    // ending exactly at j2 or starting exactly at j3 keeps its view.
                    if (Duration2.toLong(j4, durationUnit2) > j3 || Duration2.toLong(layerItem.end, durationUnit2) < j2) {
                        layerLayout.getLayerForType(layerItemView.getType()).removeView(layerItemView);
                        arrayList3.add(Integer.valueOf(intValue));
                    }
                    break;
                }
            }
        }
        // Map entries are removed after the loop, because removing them while iterating entrySet
        // would throw ConcurrentModificationException.
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            LayerItemView layerItemView2 = (LayerItemView) linkedHashMap.remove(Integer.valueOf(((Number) it2.next()).intValue()));
            if (layerItemView2 != null) {
                layerItemView2.setUiItem(null);
                arrayList.add(layerItemView2);
            }
        }
        // items starting after the end of the main track are not shown
        PreferenceStore preferenceStore = layerLayout.timeline;
        long j6;
        // With no timeline state the limit falls back to j3, which the start < j3 test below
        // already enforces.
        if (preferenceStore != null && (mainTrackEditingState = (MainTrackEditingState) preferenceStore.state) != null) {
            j6 = Duration2.toLong(mainTrackEditingState.getTotalDuration(), DurationUnit.MICROSECONDS);
        } else {
            j6 = j3;
        }
        Iterable iterable = layerLayout.uiItems;
        ArrayList arrayList4 = new ArrayList();
        for (Object obj : iterable) {
            LayerItem layerItem2 = (LayerItem) obj;
            long j7 = layerItem2.start;
            DurationUnit durationUnit3 = DurationUnit.MICROSECONDS;
            // This test is stricter than the removal test. With a window of 500..2000 µs, an item
            // spanning 0..500 gets no new view, though an existing view for it would have been
            // kept above.
            if (Duration2.toLong(j7, durationUnit3) < j3 && Duration2.toLong(layerItem2.end, durationUnit3) > j2 && Duration2.toLong(layerItem2.start, durationUnit3) < j6) {
                arrayList4.add(obj);
            }
        }
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            LayerItem layerItem3 = (LayerItem) it3.next();
            // Only items with no view get one, so views kept from the previous pass are reused as
            // they are.
            if (linkedHashMap.get(layerItem3.layerId) == null) {
                LayerItemView createItemViews = LayerLayout.obtainItemView(layerLayout, layerItem3);
                linkedHashMap.put(layerItem3.layerId, createItemViews);
            }
        }
        // Every view, whether kept or new, receives the current scale and parent rect.
        for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            LayerItemView layerItemView3 = (LayerItemView) entry3.getValue();
            layerItemView3.setScale_LRDsOJo(j);
            layerItemView3.setParentRect(rect);
            LayerItem layerItem4 = layerItemView3.uiItem;
            Collection list = layerItem4 != null ? layerItem4.audioData : null;
            if (list != null) {
                list.isEmpty();
            }
        }
        // Runs last, so flag visibility reflects the final set of views.
        LayerLayout.updateFlagVisibility(layerLayout);
    }
}
