/*
 * Resumption object for owner.d. invokeSuspend saves the resumed value, sets the sign bit of
 * continuationState as the resume marker, and calls owner.d again with placeholder arguments and
 * itself.
 */
package animation;

import animation.g_2;

import rh0.c_2;

public final class ContinuationForDecay extends c_2 {
    public Object result;
    public int continuationState;
    public final g_2 owner;

    public ContinuationForDecay(g_2 animatable, c_2 continuation) {
        super(continuation);
        this.owner = animatable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        continuationState |= Integer.MIN_VALUE;
        return owner.d(null, 0.0F, null, this);
    }
}
