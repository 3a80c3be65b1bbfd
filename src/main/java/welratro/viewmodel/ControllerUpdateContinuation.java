/*
 * Holds resumption state for WelraTroViewModel.startAvatarGeneration: invokeSuspend stores the
 * incoming result in value, sets the sign bit of label and re-enters that method with owner, null
 * and this.
 */
package welratro.viewmodel;

import app.avatar.generator.WelraTroGeneratorState;

import lj0.ContinuationImpl;

public final class ControllerUpdateContinuation
        extends ContinuationImpl {
    public Object value;
    public int label;
    /**
     * track and index are not written in this class.
     */
    public WelraTroGeneratorState track;
    public int index;
    public final WelraTroViewModel owner;

    public ControllerUpdateContinuation(final WelraTroViewModel owner,
                                        final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.startAvatarGeneration(owner, null, this);
    }
}
