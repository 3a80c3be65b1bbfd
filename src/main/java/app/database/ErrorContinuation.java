/*
 * Keeps the saved int, object and throwable of PlayerImpl.getError across a suspension. On resume
 * it stores the result, sets the sign bit of label and calls getError again with null arguments.
 */
package app.database;

import continuations.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Throwable L$1;
    public int label;
    public Object result;
    public final PlayerImpl this$0;

    public ErrorContinuation(PlayerImpl playerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getError(null, null, this);
    }
}
