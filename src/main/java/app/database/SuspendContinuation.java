/*
 * State for Suspender.await across a suspension. On resume it saves the result, sets the sign bit
 * of label and calls await again with this object.
 */
package app.database;

import continuations.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Suspender this$0;

    public SuspendContinuation(Suspender suspender, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspender;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(this);
    }
}
