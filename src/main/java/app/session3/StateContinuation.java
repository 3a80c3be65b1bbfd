/*
 * Resumes its owner by storing the resumed value in result, setting the top bit of flags, and
 * calling owner.process again with itself as the continuation.
 */
package app.session3;

import jj0.Continuation;

import lj0.ContinuationImpl;

import welredor.Pluggable;

public final class StateContinuation extends ContinuationImpl {
    public final Pluggable owner;

    public Object result;
    public int flags;

    public StateContinuation(Pluggable owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR sets bit 31 and leaves every lower bit of flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
