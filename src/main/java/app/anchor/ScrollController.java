package app.anchor;

import kotlin.jvm.functions.Function2;
import app.coroutine.MutatePriority;
import kotlin.coroutines.Continuation;

public interface ScrollController {
    
    Object scroll(MutatePriority priority, Function2 block, Continuation continuation);
    
    boolean canScroll();
    
    /**
     * Both directions count as scrollable unless an implementation overrides them.
     */
    default boolean canScrollForward() {
        return true;
    }
    
    default boolean canScrollBackward() {
        return true;
    }
    
    float dispatchDelta(float delta);
}
