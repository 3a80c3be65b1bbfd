/*
 * Carries the state of a suspended SwitchingFlowCollector.emit; invokeSuspend records the resumed
 * value in result and calls emit again with a null value and this continuation.
 */
package app.subscription2;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.music2.SwitchingFlowCollector;

public final class SubscriptionContinuation extends ContinuationImpl {
    public Object result;
    public final SwitchingFlowCollector this$0;
    public int label;

    public SubscriptionContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE changes just the sign bit of label and leaves its other bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
