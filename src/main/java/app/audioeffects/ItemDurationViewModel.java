/*
 * Finds the layer whose id equals itemId in the timeline and keeps its opacity, read once at
 * construction.
 */
package app.audioeffects;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import app.timeline.Layer;
import app.timeline.TimelineManager;
import app.viewmodel.ScopedViewModel;

public final class ItemDurationViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final int itemId;
    public final float opacity;

    public ItemDurationViewModel(int i, TimelineManager timelineManager) {
        this.itemId = i;
        this.timelineManager = timelineManager;
        ArrayList layers = timelineManager.timeline.getLayers();
        int size = layers.size();
        Layer match = null;
        // The linear scan stops at the first matching id, so if layers share an id the earliest
        // one wins.
        for (int index = 0; index < size; index++) {
            Layer layer = (Layer) layers.get(index);
            if (layer.getId() == this.itemId) {
                match = layer;
                break;
            }
        }
        // If no layer has itemId, construction throws NoSuchElementException, so this view model
        // must be created for an existing layer.
        if (match == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // opacity is a snapshot, and later changes to the layer do not show here.
        this.opacity = match.getOpacity();
    }
}
