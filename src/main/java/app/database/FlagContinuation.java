/*
 * Saves the boolean and the session of PlayerImpl.getFlag across a suspension. On resume it
 * records the result, sets the sign bit of label and re-enters getFlag with false and this object.
 */
package app.database;

import continuations.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean L$0;
    public Session2 session;
    public int label;
    public Object result;
    public final PlayerImpl this$0;

    public FlagContinuation(PlayerImpl playerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFlag(false, this);
    }
}
