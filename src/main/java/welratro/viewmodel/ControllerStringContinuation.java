/*
 * Holds resumption state for owner.importMediaUrl: invokeSuspend stores the incoming result, sets
 * the sign bit of label and calls that method with null and this object, returning its result.
 */
package welratro.viewmodel;

import lj0.ContinuationImpl;

public final class ControllerStringContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public final WelraTroViewModel owner;

    public ControllerStringContinuation(final WelraTroViewModel owner,
                                        final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        final Object importMediaUrl = owner.importMediaUrl(null, this);
        return importMediaUrl;
    }
}
