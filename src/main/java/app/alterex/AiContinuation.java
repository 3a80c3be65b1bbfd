/*
 * Keeps a suspended AbstractProjectGenerator.cacheProjectImage call's saved source, step and
 * resumed value. On resumption it stores the value, sets the sign bit of labelBits and re-enters
 * cacheProjectImage with itself.
 */
package app.alterex;

import data.PendingData;

import lj0.ContinuationImpl;

import app.timeline.AiContext;

public final class AiContinuation extends ContinuationImpl {
    public final AbstractProjectGenerator owner;
    public PendingData source;
    public AiContext step;
    public Object result;
    public int labelBits;

    public AiContinuation(AbstractProjectGenerator owner, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.cacheProjectImage(null, this);
    }
}
