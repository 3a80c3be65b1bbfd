/*
 * Holds resumption state for TransformingCollector.emit: invokeSuspend stores the incoming result,
 * sets the sign bit of label and re-enters emit on the same collector with null and this object.
 */
package welratro.viewmodel;

import app.mapping.TransformingCollector;

import jj0.Continuation;

import lj0.ContinuationImpl;

public final class FlowEmitContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector flow;

    public FlowEmitContinuation(final TransformingCollector flow,
                                final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
