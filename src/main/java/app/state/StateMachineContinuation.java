/*
 * Continuation frame for BringIntoViewRequesterRegistry.bringIntoView. It keeps the resumed value
 * and the loop locals (index, rect, items, size) across suspensions, and it re-enters that method
 * with itself.
 */
package app.state;

import app.coroutines.Continuation;
import app.geometry.RectF2;

public final class StateMachineContinuation extends Continuation {
    public final BringIntoViewRequesterRegistry this$0;
    public int label;
    public Object result;
    public int index;
    public RectF2 rect;
    public Object[] items;
    public int size;

    public StateMachineContinuation(BringIntoViewRequesterRegistry bringIntoViewRequesterRegistry, Continuation continuation) {
        super(continuation);
        this.this$0 = bringIntoViewRequesterRegistry;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stored before re-entry so bringIntoView can read the outcome of the step that suspended.
        this.result = value;
        // Flags the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bringIntoView(null, this);
    }
}
