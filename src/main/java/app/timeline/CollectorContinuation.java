/*
 * A continuation object for SuspendDispatch.emit. When resumed, it saves the incoming result, sets
 * the sign bit of label and calls emit again with a null value and itself as the continuation.
 */
package app.timeline;

import app.quaverio.SuspendDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch collector;

    public CollectorContinuation(SuspendDispatch collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low 31 bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.collector.emit(null, this);
        return invokeSuspend;
    }
}
