/*
 * Holds resumption state for owner.findAvatarForVoice: invokeSuspend stores the incoming result,
 * sets the sign bit of label and calls that method with null and this object.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerSourceLoadContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public rx.ItemModel source;
    public final WelraTroViewModel owner;

    public ControllerSourceLoadContinuation(final WelraTroViewModel owner,
                                            final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.findAvatarForVoice(null, this);
    }
}
