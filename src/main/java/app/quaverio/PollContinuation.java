/*
 * A continuation that keeps the outcome of a suspended step in result and state, and when resumed
 * re-enters SuspendDispatch.invokeSuspend, passing itself.
 */
package app.quaverio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public final SuspendDispatch owner;

    public Object result;
    public int state;

    public PollContinuation(SuspendDispatch owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption.
        this.state |= 0x80000000;
        return this.owner.invokeSuspend(null, this);
    }
}
