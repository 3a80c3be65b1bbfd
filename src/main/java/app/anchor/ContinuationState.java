package app.anchor;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label and re-enters AnimationState.animate with null arguments.
        this.label |= Integer.MIN_VALUE;
        return AnimationState.animate(null, null, this);
    }
}
