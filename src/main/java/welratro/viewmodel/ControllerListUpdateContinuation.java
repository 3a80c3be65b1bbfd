/*
 * Holds resumption state for WelraTroViewModel.syncProjectMedia: invokeSuspend stores the incoming
 * result, sets the sign bit of label and re-enters that method with owner, null and this object.
 */
package welratro.viewmodel;

import java.util.ArrayList;

import lj0.ContinuationImpl;

public final class ControllerListUpdateContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * items, version and changed are not written in this class.
     */
    public ArrayList items;
    public long version;
    public boolean changed;
    public final WelraTroViewModel owner;

    public ControllerListUpdateContinuation(final WelraTroViewModel owner,
                                            final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.syncProjectMedia(owner, null, this);
    }
}
