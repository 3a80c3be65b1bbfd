/*
 * Continuation for UserSessionManager.hasEnoughSpace. On resume it saves the value, sets the sign
 * bit of label and calls hasEnoughSpace(null, this), passing back what it returns.
 */
package app.network2;

import app.util2.AppHelpers;

public final class ResultContinuation extends rh0.c_2 {

    public AppHelpers result;

    public int label;

    public Object value;

    public final UserSessionManager owner;

    public ResultContinuation(
            UserSessionManager owner,
            rh0.c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasEnoughSpace(null, this);
    }
}
