/*
 * Holds the resume state of FlowStepAdapter.collectFlow. When resumed, it stores the delivered
 * result, marks the label, and calls collectFlow again with itself as the continuation.
 */
package app.adapter;

import continuations.Completion;
import coroutines.Continuation;

public final class SuspendedInvocation extends Continuation {
    public final FlowStepAdapter owner;
    public Object result;
    public int label;

    public SuspendedInvocation(FlowStepAdapter owner, Completion completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // coroutines.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.collectFlow(null, this);
    }
}
