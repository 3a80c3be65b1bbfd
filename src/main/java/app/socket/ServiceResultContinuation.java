/*
 * Holds the owner, the latest resumed result and a step label for a suspended
 * TransformingCollector.emit call. On resumption it sets the label's sign bit and re-enters emit
 * with null and itself.
 */
package app.socket;

import app.mapping.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceResultContinuation extends ContinuationImpl {
    public final TransformingCollector owner;
    public Object result;
    public int label;

    public ServiceResultContinuation(TransformingCollector transformingCollector, Continuation continuation) {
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
