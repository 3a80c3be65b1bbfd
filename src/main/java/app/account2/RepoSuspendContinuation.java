/*
 * Resumes UserSessionManager.isSessionExpired: invokeSuspend saves the incoming result and flags
 * suspendState with Integer.MIN_VALUE, leaving its other bits intact. It then calls
 * isSessionExpired(null, this) and returns that result unchanged.
 */
package app.account2;

import app.session.SessionRequest;

public final class RepoSuspendContinuation extends lj0.c_2 {
    public SessionRequest request;
    public final UserSessionManager repository;
    public Object result;
    public int suspendState;

    public RepoSuspendContinuation(UserSessionManager manager, jj0.c_2 continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.repository.isSessionExpired(null, this);
    }
}
