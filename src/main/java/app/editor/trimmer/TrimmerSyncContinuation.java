/*
 * Suspension frame for TrimmerFlowCollector.emit. It stores the value it is resumed with and its
 * label, then calls emit again passing itself.
 */
package app.editor.trimmer;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class TrimmerSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrimmerFlowCollector collector;

    public TrimmerSyncContinuation(TrimmerFlowCollector trimmerFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = trimmerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, keeping the low bits, before calling emit with a null value and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
