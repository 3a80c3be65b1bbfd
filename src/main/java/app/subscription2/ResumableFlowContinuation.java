/*
 * Keeps the suspended state of SubscriptionViewModel.resolveDuration; on resumption it stores the
 * incoming value and calls that static method again with the view model and itself.
 */
package app.subscription2;

import continuations.ContinuationImpl;

public final class ResumableFlowContinuation extends ContinuationImpl {
    public Object result;
    public final SubscriptionViewModel this$0;
    public int label;

    public ResumableFlowContinuation(SubscriptionViewModel subscriptionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; all other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionViewModel.resolveDuration(this.this$0, this);
    }
}
