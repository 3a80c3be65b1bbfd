/*
 * Saved-state object for a suspended ReactiveFlowHandler.resume call; resuming it re-enters resume
 * with this continuation.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final ReactiveFlowHandler handler;
    public Object value;
    public int label;

    public StateContinuation(ReactiveFlowHandler reactiveFlowHandler, Continuation continuation) {
        super(continuation);
        this.handler = reactiveFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in Integer.MIN_VALUE marks the resumption while keeping the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.handler.resume(null, this);
    }
}
