/*
 * Keeps the suspended state of a TransformingCollector.emit call. When resumed, it records the
 * resume value, sets the high bit of label, and re-enters emit with itself, passing null as the
 * value argument.
 */
package app.export;

import app.mapping.TransformingCollector;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public ProgressContinuation(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
