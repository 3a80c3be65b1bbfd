package app.redwood;

import app.adapter.FlowStepAdapter;

/**
 * Suspended state for FlowStepAdapter.g: a label, a result slot and the adapter to resume.
 */
public final class StepContinuationI extends rh0.c_2 {
    public int label;
    public Object result;
    public final FlowStepAdapter adapter;

    public StepContinuationI(FlowStepAdapter flowStepAdapter, ph0.c_2 continuation) {
        super(continuation);
        this.adapter = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets the sign bit of label and calls g on the adapter again
        // with null and this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.g(null, this);
    }
}
