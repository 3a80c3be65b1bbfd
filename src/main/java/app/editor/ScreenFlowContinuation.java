/*
 * Holds resume state for a suspended ReactiveFlowHandler.handle call: invokeSuspend saves the
 * result, sets the top bit of label and re-enters handle with a null value and this continuation.
 */
package app.editor;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class ScreenFlowContinuation extends ContinuationImpl {
    public Object result;
    public final ReactiveFlowHandler this$0;
    public int label;

    public ScreenFlowContinuation(ReactiveFlowHandler reactiveFlowHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = reactiveFlowHandler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
