/*
 * Resume state for RenderStatusCollector.emit; invokeSuspend re-enters emit with this object.
 */
package app.timeline;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl2;

public final class RenderStatusCollectorContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final RenderStatusCollector collector;

    public RenderStatusCollectorContinuation(RenderStatusCollector renderStatusCollector, Continuation continuation) {
        super(continuation);
        this.collector = renderStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and emit receives null for its value, so it must rely
        // on this object's state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
