/*
 * Suspended state for TimelineViewModel.checkQualities: an index, an iterator, a list and a
 * quality, plus the label and result slots.
 */
package app.redwood;

import app.media3.VideoQuality;

import java.util.Iterator;
import java.util.List;

public final class ProjectsContinuation extends rh0.c_2 {
    public int index;
    public Object result;
    public int label;
    public Iterator iterator;
    public List list;
    public final TimelineViewModel viewModel;
    public VideoQuality quality;

    public ProjectsContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value, sets the sign bit of label and calls checkQualities again
        // with this object, passing null for both other arguments.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.checkQualities(this.viewModel, null, null, this);
    }
}
