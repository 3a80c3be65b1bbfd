/*
 * Holds resumption state for WelraTroViewModel.selectVoiceForGender: invokeSuspend stores the
 * incoming result, sets the sign bit of label and re-enters that method with owner, null and this
 * object.
 */
package welratro.viewmodel;

import app.welratro.model.WelraTroModel;

import lj0.ContinuationImpl;

public final class ControllerRequestContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * track, request and source are not written in this class.
     */
    public rx.ItemModel track;
    public rx.StreamQueue request;
    public WelraTroModel source;
    public final WelraTroViewModel owner;

    public ControllerRequestContinuation(final WelraTroViewModel owner,
                                         final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.selectVoiceForGender(owner, null, this);
    }
}
