/*
 * Resumption record for a suspending function on SuspendDispatch: invokeSuspend keeps the value it
 * is resumed with in result, sets label's top bit, and calls back into the source with itself as
 * the continuation.
 */
package app.render.status;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.quaverio.SuspendDispatch;

public final class RenderStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch source;

    public RenderStatusContinuation(SuspendDispatch source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // Flag the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;

        return this.source.invokeSuspend(null, this);
    }
}
