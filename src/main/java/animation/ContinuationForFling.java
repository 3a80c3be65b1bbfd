/*
 * Resumption object for the static g_2.b. invokeSuspend saves the resumed value, sets the sign bit
 * of continuationState, and calls g_2.b with owner, placeholder arguments and itself.
 */
package animation;

import animation.g_2;

import rh0.c_2;

public final class ContinuationForFling extends c_2 {
    public Object result;
    public int continuationState;
    public final g_2 owner;

    public ContinuationForFling(g_2 animatable, c_2 continuation) {
        super(continuation);
        this.owner = animatable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        return g_2.b(owner, null, 0.0F, 0.0F, null, this);
    }
}
