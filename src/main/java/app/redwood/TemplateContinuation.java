package app.redwood;

import app.media3.VideoQuality;
import app.redwood.params.ScreenAdd;

/**
 * Suspended state for TimelineViewModel.applyTemplate: a ScreenAdd, a quality and a start and end
 * time, plus the label and result slots.
 */
public final class TemplateContinuation extends rh0.c_2 {
    public long endTime;
    public Object result;
    public int label;
    public ScreenAdd screenAdd;
    public VideoQuality quality;
    public long startTime;
    public final TimelineViewModel viewModel;

    public TemplateContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value, sets the sign bit of label and calls applyTemplate again with
        // this object, passing null for both other arguments.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.applyTemplate(this.viewModel, null, null, this);
    }
}
