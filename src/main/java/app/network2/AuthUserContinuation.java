package app.network2;

import com.lanrovo.lanrovo.auth.model.AuthUser;
import hm.PreferenceStore;

/**
 * Frame for SessionManager.saveUser; user, source and retryCount survive here across suspensions.
 */
public final class AuthUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AuthUser user;

    public Object result;

    public int label;

    public PreferenceStore source;

    public int retryCount;

    public final SessionManager owner;

    public AuthUserContinuation(
            SessionManager owner,
            kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resuming stores the result, marks label's sign bit, and re-enters saveUser.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveUser(null, this);
    }
}
