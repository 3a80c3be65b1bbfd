/*
 * Suspension state for TextToImageTimeline.fetchItems; invokeSuspend saves the resumed value, sets
 * the sign bit of labelBits and re-enters fetchItems with a null first argument and itself.
 */
package app.alterex;

import lj0.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final TextToImageTimeline owner;
    public Object result;
    public int labelBits;

    public RetryContinuation(TextToImageTimeline textToImageTimeline, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = textToImageTimeline;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }
}
