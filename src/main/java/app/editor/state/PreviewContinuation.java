/*
 * Continuation that records the resumed result, marks label, and re-enters FlowTransform.emit with
 * itself as the continuation.
 */
package app.editor.state;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.favorites.FlowTransform;

public final class PreviewContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowTransform source;

    public PreviewContinuation(FlowTransform source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set and the low bits stay, so a label of 1 becomes Integer.MIN_VALUE
        // + 1.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }

}
