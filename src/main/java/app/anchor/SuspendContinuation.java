/*
 * Resumes DragListener.drag for the stored owner. It records the resumed value, sets the sign bit
 * of label, and calls drag again with a null argument and itself.
 */
package app.anchor;

import rh0.Continuation;

public final class SuspendContinuation extends Continuation {
    public Object state;
    public Object result;
    public int label;
    public final DragListener owner;

    public SuspendContinuation(DragListener dragListener, ph0.Continuation continuation) {
        super(continuation);
        this.owner = dragListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drag(null, this);
    }
}
