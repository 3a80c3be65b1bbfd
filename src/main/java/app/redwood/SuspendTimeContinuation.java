package app.redwood;

/**
 * Suspended state for TimelineViewModel.suspendFor, keeping only a label and a result slot.
 */
public final class SuspendTimeContinuation extends rh0.c_2 {
    public int label;
    public Object result;
    public final TimelineViewModel viewModel;

    public SuspendTimeContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets the sign bit of label and re-enters suspendFor with a
        // duration of 0 and this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.suspendFor(this.viewModel, 0L, this);
    }
}
