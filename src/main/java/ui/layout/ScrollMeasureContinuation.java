/*
 * Resumption record for BoxScope.scroll: on resume it saves the result, marks the label and calls
 * scroll again with this object as the continuation.
 */
package ui.layout;

import app.coroutine.Transition2;

import continuations.ContinuationImpl;

import continuations.SuspendLambda;

import coroutines.Continuation;

public final class ScrollMeasureContinuation extends ContinuationImpl {
    public final BoxScope owner;
    public int label;
    public Transition2 state;
    public SuspendLambda context;
    public Object result;

    public ScrollMeasureContinuation(BoxScope boxScope, Continuation continuation) {
        super(continuation);
        this.owner = boxScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one; both
        // other arguments to scroll are null.
        this.label |= Integer.MIN_VALUE;
        BoxScope boxScope = this.owner;
        return boxScope.scroll(null, null, this);
    }
}
