/*
 * Holds the block, a string, the Session2 in use and the label of PlayerImpl.query across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls query again
 * with null arguments and this object.
 */
package app.database;

import continuations.ContinuationImpl;

import functions.ValueCallback;

public final class ExecuteContinuation extends ContinuationImpl {
    public ValueCallback L$0;
    public String L$2;
    public Session2 session;
    public int label;
    public Object result;
    public final PlayerImpl this$0;

    public ExecuteContinuation(PlayerImpl playerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.query(null, null, this);
    }
}
