/*
 * Continuation frame for ExoPlayerInstance.process; it keeps the resumed value and a GestureHandle
 * across a suspension and re-enters process with itself.
 */
package app.ui6;

import app.coroutines.Continuation;
import app.gesture.GestureHandle;

public final class ScopeContinuation extends Continuation {
    public final ExoPlayerInstance this$0;
    public int label;
    public Object result;
    public GestureHandle handle;

    public ScopeContinuation(ExoPlayerInstance exoPlayerInstance, Continuation continuation) {
        super(continuation);
        this.this$0 = exoPlayerInstance;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Saved first so that process can read it after re-entry.
        this.result = value;
        // Flags the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
