/*
 * A continuation object for RenderStatusCollector.emit. When resumed, it stores the result, sets
 * the sign bit of label and calls emit again with null and itself. It also carries collector,
 * event and index fields, which this class never assigns.
 */
package app.timeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public pi0.i_2 collector;
    public TemplateRendererEvent event;
    public int index;
    public Object result;
    public int label;
    public final RenderStatusCollector owner;

    public StateContinuation(RenderStatusCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
