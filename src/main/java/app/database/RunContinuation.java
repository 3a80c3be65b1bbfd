/*
 * Carries the saved int and the label of DatabaseImpl.run across a suspension. On resume it stores
 * the result, sets the sign bit of label and re-enters run with null arguments.
 */
package app.database;

import continuations.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public Object result;
    public final DatabaseImpl this$0;

    public RunContinuation(DatabaseImpl databaseImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = databaseImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
