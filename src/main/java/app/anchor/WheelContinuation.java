/*
 * Resumes ScopedNode.resolveOffset for the stored scope. It records the resumed value, sets the
 * sign bit of label, and calls resolveOffset again with zero offsets and itself.
 */
package app.anchor;

import rh0.Continuation;

public final class WheelContinuation extends Continuation {
    public long J$0;
    public Object result;
    public int label;
    public final ScopedNode scope;

    public WheelContinuation(ScopedNode scopedNodeVar, Continuation continuation) {
        super(continuation);
        this.scope = scopedNodeVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.resolveOffset(0L, 0L, this);
    }
}
