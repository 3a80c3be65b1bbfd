/*
 * Suspended state for TimelineViewModel.updateRenderState: a mutex, an index, a start time, a
 * timeline and two object slots.
 */
package app.redwood;

import app.timeline.Timeline;

public final class RenderStateContinuation extends rh0.c_2 {
    public vi0.c_2 mutex;
    public int index;
    public long startTime;
    public Object result;
    public int label;
    public Object state;
    public Timeline timeline;
    public Object value;
    public final TimelineViewModel viewModel;

    public RenderStateContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value, sets the sign bit of label and calls updateRenderState again
        // with this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.updateRenderState(this.viewModel, this);
    }
}
