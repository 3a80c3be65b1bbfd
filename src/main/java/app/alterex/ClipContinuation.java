/*
 * Suspension state for QuaveRioTimeline.fetchItems; invokeSuspend saves the resumed value and
 * re-enters that method with a null first argument and this object.
 */
package app.alterex;

import lj0.ContinuationImpl;

/**
 * Holds the result and labelBits of a suspended QuaveRioTimeline.fetchItems call.
 */
public final class ClipContinuation extends ContinuationImpl {
    public final QuaveRioTimeline owner;

    public ClipContinuation(QuaveRioTimeline quaveRioTimeline, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = quaveRioTimeline;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit of labelBits and leaves the other bits as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }
}
