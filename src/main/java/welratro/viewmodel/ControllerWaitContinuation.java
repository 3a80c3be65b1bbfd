/*
 * Holds resumption state for owner.getAvatars: invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls that method with this object as its only argument.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerWaitContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public final WelraTroViewModel owner;

    public ControllerWaitContinuation(final WelraTroViewModel owner,
                                      final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getAvatars(this);
    }
}
