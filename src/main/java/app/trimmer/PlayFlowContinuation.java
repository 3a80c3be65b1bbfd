/*
 * Continuation that lets a suspended TrimmerFlowCollector.emit resume itself through
 * invokeSuspend.
 */
package app.trimmer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final TrimmerFlowCollector owner;

    public PlayFlowContinuation(TrimmerFlowCollector trimmerFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = trimmerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit. Because emit is called here with a
        // null value, on resume it can only recover its state from result and label on this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
