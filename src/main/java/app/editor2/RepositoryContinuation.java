/*
 * Holds the paused state of FlowStepAdapter.rebuildCases, keeping only the label and the last
 * result between suspension and resumption.
 */
package app.editor2;

import app.adapter.FlowStepAdapter;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowStepAdapter this$0;

    public RepositoryContinuation(FlowStepAdapter flowStepAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the sign bit lets rebuildCases recognize this object as its resumed state and
        // reuse it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.rebuildCases(null, this);
    }
}
