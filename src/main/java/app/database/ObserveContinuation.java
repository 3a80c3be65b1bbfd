/*
 * Keeps the collector and label of TransitionBinding.observe across a suspension. On resume it
 * stores the incoming result, sets the sign bit of label while keeping its low bits, and re-enters
 * observe with a null value and this object.
 */
package app.database;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.di10.FlowCollector;

public final class ObserveContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int label;
    public Object result;
    public final TransitionBinding this$0;

    public ObserveContinuation(TransitionBinding transitionBinding, Continuation continuation) {
        super(continuation);
        this.this$0 = transitionBinding;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observe(null, this);
    }
}
