/*
 * Sets the contract for a scroll target: scroll runs a suspend block under a MutatePriority,
 * dispatchDelta applies a raw delta, and canScroll reports whether scrolling is possible. Both
 * direction checks default to true.
 */
package app.anchor;

import ai0.SuspendFunction2;
import app.coroutine.MutatePriority;
import ph0.Continuation;

public interface ScrollController {
    
    Object scroll(MutatePriority priority, SuspendFunction2 block, Continuation continuation);
    
    boolean canScroll();
    
    default boolean canScrollForward() {
        return true;
    }
    
    default boolean canScrollBackward() {
        return true;
    }
    
    float dispatchDelta(float delta);
}
