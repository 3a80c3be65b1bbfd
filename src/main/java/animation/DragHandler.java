package animation;

import app.anchor.s2_2;

public interface DragHandler {

    /**
     * Takes its continuation last and returns a plain Object result.
     */
    Object performDrag(s2_2 dragScope, Float first, Float second, kotlin.jvm.functions.Function1 block, ContinuationForFling continuation);
}
