/*
 * Continuation that re-enters SessionManager.saveUser. On resume, invokeSuspend stores the
 * incoming value in result, marks label, and calls saveUser with a null user and itself, returning
 * whatever that call returns.
 */
package app.network2;

import com.lanrovo.core.models.AuthUser;
import hm.PreferenceStore;

public final class AuthUserContinuation extends rh0.c_2 {

    public AuthUser user;

    public Object result;

    public int label;

    public PreferenceStore source;

    public int retryCount;

    public final SessionManager owner;

    public AuthUserContinuation(
            SessionManager owner,
            rh0.c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE only adds the sign bit and keeps the low bits, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveUser(null, this);
    }
}
