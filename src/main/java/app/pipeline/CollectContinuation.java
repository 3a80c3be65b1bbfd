/*
 * Continuation for FlowTransform.emit: resuming stores the result, sets the top bit of label to
 * mark the call as a resumption, and re-enters emit with a null value and itself.
 */
package app.pipeline;

import app.favorites.FlowTransform;
import jj0.Continuation;
import lj0.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransform owner;

    public CollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.owner = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
