package app.network.continuation;

/**
 * Re-entry point. It records the result, sets the top bit of label, then hands this continuation
 * back to intercept.
 */
public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MultiplatformStore invoker;

    public SuspendContinuation(MultiplatformStore invoker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return invoker.intercept(this);
    }
}
