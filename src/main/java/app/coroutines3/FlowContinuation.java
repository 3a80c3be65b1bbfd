/*
 * Continuation frame for TransformingCollector.emit. When resumed, it stores the result, sets the
 * sign bit of label and calls emit again with a null value and itself, so emit carries on from the
 * saved frame.
 */
package app.coroutines3;

import app.mapping.TransformingCollector;

import jj0.Continuation;

import lj0.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformingCollector owner;

    public FlowContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        this.owner = transformingCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
