/*
 * Suspension state for AbstractProjectGenerator.saveItem, with slots for a flag, a timestamp and a
 * RecorderHost. On resumption it stores the value, sets the sign bit of labelBits and calls
 * saveItem(null, null, 0, 0L, false, this).
 */
package app.alterex;

import app.timeline.RecorderHost;

import lj0.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public final AbstractProjectGenerator owner;

    public ProgressContinuation(AbstractProjectGenerator owner, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.saveItem(null, null, 0, 0L, false, this);
    }


    public boolean flag;
    public long timestamp;
    public RecorderHost step;
}
