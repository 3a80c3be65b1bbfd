/*
 * Resumable state object for SuspendSource.suspend. It keeps the last result and a label, and each
 * invokeSuspend call passes itself back into the owner's suspend method.
 */
package app.coroutines4;

import app.continuation.impl.ContinuationImpl;
import app.flow.ValueCollector;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ValueCollector collector;
    public final SuspendSource owner;

    public SuspendContinuation(SuspendSource outer, ContinuationImpl completion) {
        super(completion);
        owner = outer;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        // ORing Integer.MIN_VALUE sets only the top bit and keeps the lower ones, so a label of 1
        // becomes 0x80000001 before owner.suspend sees it.
        label = label | Integer.MIN_VALUE;
        return owner.suspend(this);
    }
}
