/*
 * Holds resumption state for owner.fetchVoiceClone: invokeSuspend stores the incoming result, sets
 * the sign bit of label and calls that method with 0L and this object.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerTimeoutContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public final WelraTroViewModel owner;

    public ControllerTimeoutContinuation(final WelraTroViewModel owner,
                                         final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchVoiceClone(0L, this);
    }
}
