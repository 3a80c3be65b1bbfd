/*
 * Suspension state for WelraTroTimelinePresenter.generateClip, with slots for a list, a count, a
 * long offset and a flag. On resumption it saves the value, sets the sign bit of labelBits and
 * calls generateClip(null, 0L, null, this).
 */
package app.alterex;

import java.util.List;

import lj0.ContinuationImpl;

public final class LoopContinuation extends ContinuationImpl {

    public final WelraTroTimelinePresenter owner;

    public LoopContinuation(WelraTroTimelinePresenter welraTroTimelinePresenter, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroTimelinePresenter;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.generateClip(null, 0L, null, this);
    }

    public long offset;
    public List items;
    public int count;
    public boolean flag;
}
