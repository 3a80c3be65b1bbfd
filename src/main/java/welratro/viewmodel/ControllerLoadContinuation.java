/*
 * Holds resumption state for WelraTroViewModel.selectVoice: invokeSuspend stores the incoming
 * result, sets the sign bit of label and re-enters that method with owner, null and this.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerLoadContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public rx.ItemModel source;
    public final WelraTroViewModel owner;

    public ControllerLoadContinuation(final WelraTroViewModel owner,
                                      final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.selectVoice(owner, null, this);
    }
}
