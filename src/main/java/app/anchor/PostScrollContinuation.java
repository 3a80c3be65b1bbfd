/*
 * Resumes ScrollableHost.animateScroll for the stored owner. It stores the resumed value, sets the
 * sign bit of label, and calls animateScroll again with null arguments and itself as the
 * continuation.
 */
package app.anchor;

import app.scroll.ScrollableHost;
import rh0.Continuation;

public final class PostScrollContinuation extends Continuation {

    public Object result;

    public int label;
    
    public final ScrollableHost owner;

    public PostScrollContinuation(ScrollableHost owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateScroll(null, null, this);
    }

}
