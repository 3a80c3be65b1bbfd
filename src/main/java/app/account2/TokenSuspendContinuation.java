/*
 * Resumes DragCallback.loadToken: invokeSuspend records the result, ORs Integer.MIN_VALUE into
 * state, and re-calls loadToken(null, null, this), returning its value directly.
 */
package app.account2;

public final class TokenSuspendContinuation extends lj0.c_2 {
    public final DragCallback service;
    public Object result;
    public int state;
    public String token;

    public TokenSuspendContinuation(DragCallback dragCallback, jj0.c_2 continuation) {
        super(continuation);
        this.service = dragCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.loadToken(null, null, this);
    }
}
