/*
 * Resumes UserSessionManager.refreshPushToken: invokeSuspend records the result and ORs
 * Integer.MIN_VALUE into suspendState, so 2 becomes -2147483646. It then re-calls
 * refreshPushToken(false, this).
 */
package app.account2;

public final class RepoBooleanContinuation extends lj0.c_2 {
    public boolean checked;
    public final UserSessionManager repository;
    public Object result;
    public int suspendState;

    public RepoBooleanContinuation(UserSessionManager manager, jj0.c_2 continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.repository.refreshPushToken(false, this);
    }
}
