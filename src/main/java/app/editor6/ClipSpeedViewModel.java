/*
 * Captures, once at construction, the playback speed of the timeline speed item whose id equals
 * clipId; clipSpeed is final, so later timeline edits are not reflected in an existing instance.
 */
package app.editor6;

import editing.TimelineItem;
import app.timeline.TimelineManager;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ClipSpeedViewModel extends BaseViewModel {
    public final int clipId;
    public final TimelineManager timeline;
    public final float clipSpeed;
    
    public ClipSpeedViewModel(final int clipId, final TimelineManager timeline) {
        this.clipId = clipId;
        this.timeline = timeline;
        final ArrayList list = timeline.timeline.getSpeedItems();
        final int size = list.size();
        int i = 0;
        TimelineItem item = null;
        // Stops at the first matching id, so if ids repeat, the earliest speed item wins.
        while (i < size) {
            final Object next = list.get(i);
            i++;
            if (((TimelineItem)next).getId() == this.clipId) {
                item = (TimelineItem)next;
                break;
            }
        }
        // Construction fails with NoSuchElementException when no speed item matches, so callers
        // must pass an id present in getSpeedItems().
        if (item == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        this.clipSpeed = item.getSpeed();
    }
}
