package app.anchor;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public Object result;
    public int label;
    public final DragListener owner;

    public SuspendContinuation(DragListener dragListener, Continuation continuation) {
        super(continuation);
        this.owner = dragListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label with its sign bit and re-enters the owner's drag with a null argument and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.drag(null, this);
    }
}
