/*
 * Suspension frame for SuspendDispatch. Unlike its siblings, it accepts any Continuation as its
 * parent, not only a ContinuationImpl.
 */
package app.texttoimage3;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.quaverio.SuspendDispatch;

public final class StepContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final SuspendDispatch step;

    public StepContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.step = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // Stores the resumed value and ORs Integer.MIN_VALUE into state, so 3 becomes 0x80000003,
        // then re-enters invokeSuspend with null.
        return this.step.invokeSuspend(null, this);
    }
}
