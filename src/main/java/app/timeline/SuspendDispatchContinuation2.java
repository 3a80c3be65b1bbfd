/*
 * Second resume state for SuspendDispatch.invokeSuspend, the same in shape as
 * SuspendDispatchContinuation and likewise passing itself back on resumption.
 */
package app.timeline;

import app.quaverio.SuspendDispatch;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl2;

public final class SuspendDispatchContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SuspendDispatch dispatch;

    public SuspendDispatchContinuation2(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.dispatch = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label with the sign bit flags a resumption; the null first argument leaves the
        // dispatch to rely on this object.
        this.label |= Integer.MIN_VALUE;
        return this.dispatch.invokeSuspend(null, this);
    }
}
