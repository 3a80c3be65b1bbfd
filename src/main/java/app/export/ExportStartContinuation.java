/*
 * Holds the state of one suspended ReactiveFlowHandler.emitValue call across suspension points.
 * The spilled fields keep that call's values while it waits, and result receives the value it
 * resumes with. On resumption, invokeSuspend hands this same object back to emitValue.
 */
package app.export;

import app.editor.ReactiveFlowHandler;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import flow.FlowSink;

public final class ExportStartContinuation extends ContinuationImpl {
    public Object spilledValue;
    public FlowSink spilledCollector;
    public Long spilledLong;
    public int spilledInt;
    public Object result;
    public int label;
    public final ReactiveFlowHandler handler;

    public ExportStartContinuation(ReactiveFlowHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label before re-entering emitValue keeps the stored step number
        // in the low bits, and emitValue receives this same continuation to continue from it.
        this.label |= Integer.MIN_VALUE;
        return this.handler.emitValue(null, this);
    }
}
