/*
 * Declares one drag call that takes a scope, two nullable Floats, a block and a
 * ContinuationForFling, and returns an untyped result.
 */
package animation;

import app.anchor.s2_2;

public interface DragHandler {

    Object performDrag(s2_2 dragScope, Float first, Float second, ai0.c_2 block, ContinuationForFling continuation);
}
