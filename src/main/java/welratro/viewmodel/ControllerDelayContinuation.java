/*
 * Holds resumption state for WelraTroViewModel.fetchProjectMedia: invokeSuspend stores the
 * incoming result, marks label and re-enters that method with this object as its continuation.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerDelayContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public long delay;
    public final WelraTroViewModel owner;

    public ControllerDelayContinuation(final WelraTroViewModel owner,
                                       final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 2
        // becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return WelraTroViewModel.fetchProjectMedia(owner, 0L, this);
    }
}
