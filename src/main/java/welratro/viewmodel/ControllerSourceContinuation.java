/*
 * Holds resumption state for WelraTroViewModel.prepareProjectInput: invokeSuspend stores the
 * incoming result in value, sets the sign bit of label and re-enters that method with owner and
 * null.
 */
package welratro.viewmodel;

import ai.generation.QuaveRioItemModel;

import lj0.ContinuationImpl;

public final class ControllerSourceContinuation
        extends ContinuationImpl {
    public final WelraTroViewModel owner;
    public Object value;
    public int label;
    /**
     * source and index are not written in this class.
     */
    public QuaveRioItemModel source;
    public int index;

    public ControllerSourceContinuation(final WelraTroViewModel owner,
                                        final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.prepareProjectInput(owner, null, this);
    }
}
