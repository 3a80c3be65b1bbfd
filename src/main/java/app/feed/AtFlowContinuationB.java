/*
 * Second continuation frame for SuspendDispatch.invokeSuspend; resuming saves the result, sets the
 * high bit of label, and calls invokeSuspend again with this frame so its state machine continues.
 */
package app.feed;

import app.quaverio.SuspendDispatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AtFlowContinuationB extends ContinuationImpl {
    public Object result;
    public final SuspendDispatch owner;
    public int label;

    public AtFlowContinuationB(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
