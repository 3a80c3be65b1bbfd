/*
 * Continuation that stores the outcome it is resumed with and then re-enters the owning
 * FlowStepAdapter's resume, passing itself as the continuation.
 */
package app.actions;

import app.adapter.FlowStepAdapter;
import app.callbacks.SuspendCallback;

import app.suspend.Continuation;

public final class ResumeContinuation extends Continuation {
    public Object value;
    public final FlowStepAdapter owner;
    public int result;

    public ResumeContinuation(FlowStepAdapter flowStepAdapter, SuspendCallback completion) {
        super(completion);
        this.owner = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Sets the top bit of result and keeps the lower bits.
        result = result | 0x80000000;
        return owner.resume(null, this);
    }
}
