/*
 * Resumption object for owner.c. invokeSuspend stores the resumed value, marks its state and calls
 * owner.c again with placeholder arguments and itself.
 */
package animation;

import animation.g_2;

public final class ContinuationForAnimate extends rh0.c_2 {
    public ai0.c_2 block;
    public Object result;
    public int continuationState;
    public final g_2 owner;

    public ContinuationForAnimate(g_2 owner, rh0.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin suspend convention of flagging a resume rather
        // than a fresh call.
        continuationState = continuationState | -2147483648;
        return owner.c(null, 0.0F, null, this);
    }
}
