/*
 * Holds the resume state of a suspended TransformingCollector.emit call. On resumption it stores
 * the result, sets the label's sign bit, for example turning 2 into -2147483646, and re-enters
 * emit with itself.
 */
package app.socket;

import app.mapping.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowOwnerContinuation extends ContinuationImpl {
    public final TransformingCollector owner;
    public Object result;
    public int label;

    public FlowOwnerContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
