/*
 * Frame for the suspended EventFlow.e call; resuming records the result, sets label's top bit and
 * re-enters flow.e with a null first argument and itself.
 */
package app.sync4;

import welredor.EventFlow;

public final class SuspendContinuation extends lj0.c_2 {

    public Object result;

    public int label;

    public final EventFlow flow;

    public SuspendContinuation(EventFlow flow, jj0.c_2 completion) {
        this.flow = flow;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.e(null, this);
    }
}
