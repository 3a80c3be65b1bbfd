/*
 * Suspension frame for SwitchingFlowCollector.emit. It stores the value it is resumed with and
 * calls emit again with itself as the continuation.
 */
package app.editor.trimmer;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.music2.SwitchingFlowCollector;

public final class TrimmerSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingFlowCollector collector;

    public TrimmerSaveContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set, so the low bits stay as they were for emit to read.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
