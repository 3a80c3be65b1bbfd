/*
 * Holds resumption state for owner.selectVoiceFromLibrary: invokeSuspend stores the result, sets
 * the sign bit of label and calls that method with 0 and null for its first two arguments.
 */
package welratro.viewmodel;

import java.util.List;

import lj0.ContinuationImpl;

public final class ControllerListContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * name, items and position are not written in this class.
     */
    public String name;
    public List items;
    public int position;
    public final WelraTroViewModel owner;

    public ControllerListContinuation(final WelraTroViewModel owner,
                                      final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.selectVoiceFromLibrary(0, null, this);
    }
}
