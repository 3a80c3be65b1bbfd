package app.flow3;

import app.adapter.FlowStepAdapter;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Suspension frame for FlowStepAdapter.dispatch. result holds the resumed value, and label holds
 * the step plus the resume flag.
 */
public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStepAdapter this$0;

    public ServiceCallContinuation(FlowStepAdapter flowStepAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // null is passed only on resume, after label gets its sign bit.
        return this.this$0.dispatch(null, this);
    }
}
