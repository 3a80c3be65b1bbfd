/*
 * Continuation that stores the value it is resumed with and hands itself back to
 * MultiplatformStore.intercept, which carries on from the saved label.
 */
package app.network.continuation;

public final class SuspendContinuation extends rh0.c_2 {
    public Object result;
    public int label;
    public final MultiplatformStore invoker;

    public SuspendContinuation(MultiplatformStore invoker, rh0.c_2 completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its low bits as they were.
        label |= Integer.MIN_VALUE;
        return invoker.intercept(this);
    }
}
