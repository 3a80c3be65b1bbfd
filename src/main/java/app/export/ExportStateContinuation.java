/*
 * Holds the state of a suspended ReactiveFlowHandler.emitValue call. invokeSuspend stores the
 * resume value in result, sets the high bit of label, and passes this object back into emitValue
 * so that the call can continue.
 */
package app.export;

import app.editor.ReactiveFlowHandler;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class ExportStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReactiveFlowHandler handler;

    public ExportStateContinuation(ReactiveFlowHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.emitValue(null, this);
    }
}
