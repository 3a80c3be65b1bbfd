/*
 * Suspension state for FlowStepAdapter.emit. Resuming saves the result, marks label's top bit and
 * re-enters emit with a null value and this object.
 */
package app.editor.callbacks2;

import app.adapter.FlowStepAdapter;
import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStepAdapter adapter;

    public SaveContinuation(FlowStepAdapter flowStepAdapter, Continuation continuation) {
        super(continuation);
        this.adapter = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit's return value goes straight back to whoever resumed this continuation.
        return this.adapter.emit(null, this);
    }
}
