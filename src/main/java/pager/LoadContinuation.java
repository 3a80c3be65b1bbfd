/*
 * Continuation state for StateHolder.load, keeping the resumed result and the locals that survive
 * suspension.
 */
package pager;

import app.coroutine.Transition2;

import continuations.ContinuationImpl;
import continuations.SuspendLambda;

import coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public int resumeFlags;
    public final StateHolder owner;
    public Object result;
    public Transition2 scope;
    public SuspendLambda continuation;

    public LoadContinuation(StateHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        // load is re-entered with null arguments and this object, so its progress has to come from
        // these fields and resumeFlags.
        return this.owner.load(null, null, this);
    }
}
