/*
 * Holds the suspension state for SuspendDispatch.emit. Each resume saves the result, sets the sign
 * bit of label and calls emit again with null and this object.
 */
package app.editor.callbacks2;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.quaverio.SuspendDispatch;

public final class ExportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch collector;

    public ExportContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.collector = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is passed straight back to the resumer.
        return this.collector.emit(null, this);
    }
}
