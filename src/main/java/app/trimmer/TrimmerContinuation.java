/*
 * Continuation that lets a suspended TransformingCollector.emit resume itself through
 * invokeSuspend, keeping the resumed value and state label.
 */
package app.trimmer;

import app.mapping.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrimmerContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final TransformingCollector owner;

    public TrimmerContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit. Because emit is given a null value,
        // on resume it must take its state from result and label here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
