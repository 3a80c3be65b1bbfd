/*
 * Suspension frame for SwitchingFlowCollector.emit. It keeps the value the call is resumed with
 * and a label, and on resumption calls emit again with itself.
 */
package app.editor.trimmer;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.music2.SwitchingFlowCollector;

public final class TrimmerLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;

    public TrimmerLoadContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the low bits unchanged, then calls emit with a null
        // value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
