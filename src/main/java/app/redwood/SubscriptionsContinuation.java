package app.redwood;

import app.timeline.Timeline;

import java.util.Map;

/**
 * Resume frame for TimelineViewModel.updateSubscriptions. timeline and subscriptionMap survive
 * each suspension.
 */
public final class SubscriptionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Timeline timeline;
    public Map subscriptionMap;
    public Object result;
    public final TimelineViewModel viewModel;

    public SubscriptionsContinuation(TimelineViewModel timelineViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.updateSubscriptions(this.viewModel, null, null, this);
    }
}
