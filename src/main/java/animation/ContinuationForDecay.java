package animation;

import animation.g_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForDecay extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final g_2 owner;

    public ContinuationForDecay(g_2 animatable, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = animatable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of continuationState, then passes this object back into owner.d with
        // null and zero arguments.
        continuationState |= Integer.MIN_VALUE;
        return owner.d(null, 0.0F, null, this);
    }
}
