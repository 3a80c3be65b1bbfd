/*
 * Resumes Mask.performFling for the stored owner by storing the resumed value, setting the sign
 * bit of label, and calling performFling with itself.
 */
package app.anchor;

import rh0.Continuation;

public final class ScrollContinuation extends Continuation {
    public Object result;
    public int label;
    public final Mask owner;

    public ScrollContinuation(Mask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return Mask.performFling(this.owner, this);
    }
}
