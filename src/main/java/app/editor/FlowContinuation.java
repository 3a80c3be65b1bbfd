/*
 * Holds resume state for a suspended TransformingCollector.emit call: invokeSuspend records the
 * result, sets the top bit of label and re-enters emit with a null value and this continuation.
 */
package app.editor;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import app.mapping.TransformingCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public final TransformingCollector this$0;
    public int label;

    public FlowContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
