/*
 * Suspended state for TimelineViewModel.updateSubscriptions: a timeline and a subscription map,
 * plus the label and result slots.
 */
package app.redwood;

import app.timeline.Timeline;

import java.util.Map;

public final class SubscriptionsContinuation extends rh0.c_2 {
    public int label;
    public Timeline timeline;
    public Map subscriptionMap;
    public Object result;
    public final TimelineViewModel viewModel;

    public SubscriptionsContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value, sets the sign bit of label and calls updateSubscriptions
        // again with this object, passing null for both other arguments.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.updateSubscriptions(this.viewModel, null, null, this);
    }
}
