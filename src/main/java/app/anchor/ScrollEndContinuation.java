/*
 * Resumes AuthInteractor.awaitScrollEnd for the stored owner. It stores the resumed value, sets
 * the sign bit of label, and calls awaitScrollEnd again with itself.
 */
package app.anchor;

import rh0.Continuation;

public final class ScrollEndContinuation extends Continuation {
    public Object result;
    public int label;
    public final AuthInteractor owner;

    public ScrollEndContinuation(AuthInteractor authInteractor, Continuation continuation) {
        super(continuation);
        this.owner = authInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitScrollEnd(this);
    }
}
