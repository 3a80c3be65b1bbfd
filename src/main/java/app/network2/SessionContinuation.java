/*
 * Continuation for FlowStepAdapter.loadSubscriptions. A resume stores the value in result, sets
 * the sign bit of label and re-enters loadSubscriptions(null, this), returning its result.
 */
package app.network2;

import app.adapter.FlowStepAdapter;

public final class SessionContinuation extends rh0.c_2 {

    public Object result;

    public int label;

    public final FlowStepAdapter owner;

    public SessionContinuation(
            FlowStepAdapter owner,
            ph0.c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSubscriptions(null, this);
    }
}
