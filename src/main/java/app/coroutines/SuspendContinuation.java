/*
 * Resumable state for a suspended ZoomController.refresh call. When resumed, invokeSuspend stores
 * the incoming result, changes the label, and calls refresh again on the same target with null and
 * this object, returning whatever refresh returns.
 */
package app.coroutines;

import continuations.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ZoomController owner;
    /**
     * Fixed at construction, so every resume re-enters refresh on this same controller.
     */
    public final ZoomController target;

    public SuspendContinuation(ZoomController target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering refresh.
        this.label |= -2147483648;
        return this.target.refresh(null, this);
    }
}
