/*
 * Suspension frame for TrimmerFlowCollector.emit. It keeps the resumed value and label and calls
 * emit again with itself on resumption.
 */
package app.editor.trimmer;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class TrimmerUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TrimmerFlowCollector collector;

    public TrimmerUpdateContinuation(TrimmerFlowCollector trimmerFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = trimmerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label changes here. emit is then called with a null value and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
