/*
 * Holds resumption state for owner.selectVoiceById: invokeSuspend stores the result, sets the sign
 * bit of label and calls that method with null for its first argument and this object.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerIntegerContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public Integer count;
    public final WelraTroViewModel owner;

    public ControllerIntegerContinuation(final WelraTroViewModel owner,
                                         final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.selectVoiceById(null, this);
    }
}
