/*
 * Resume state for a suspending call in TrimmerPlaybackAction. It stores the resumed value, flags
 * label, and re-enters the owner's invoke with itself as the continuation.
 */
package app.task;

import app.continuations.Continuation;
import app.suspend.ContinuationImpl;

public final class TrimmerLoadContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Only the sign bit of label is changed here; the OR keeps the other bits.
     */
    public int label;
    public final TrimmerPlaybackAction owner;

    public TrimmerLoadContinuation(TrimmerPlaybackAction owner, Continuation c) {
        this.owner = owner;
        super ( c );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        label |= Integer.MIN_VALUE;
        // The owner's result, possibly the suspension marker again, is returned unchanged.
        return owner.invoke ( null, this );
    }
}
