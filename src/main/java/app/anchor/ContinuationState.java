/*
 * Resumes AnimationState.animate after a suspension. It stores the resumed value, sets the sign
 * bit of label, and calls animate again with null arguments and itself.
 */
package app.anchor;

import rh0.Continuation;

public final class ContinuationState extends Continuation {
    public Object result;
    public int label;

    public ContinuationState(ph0.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationState.animate(null, null, this);
    }
}
