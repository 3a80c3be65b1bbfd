/*
 * Holds the saved state of a suspended emit call on a TransformingCollector, so that call can be
 * resumed later.
 */
package app.editor;

import app.mapping.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public Object value;
    public int label;

    public SinkContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume result and sets the sign bit of label, leaving the lower bits intact.
        // It then re-enters emit with this object as the continuation.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
