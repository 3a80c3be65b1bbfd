/*
 * Continuation frame for RenderSessionManager.renderProject that keeps the collector, the current
 * timeline item and a timestamp across suspension points; on resumption it records the result,
 * flags label and re-enters renderProject with itself.
 */
package app.feed;

import app.timeline.TimelineManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import redwood.GeneratingData;

public final class CollectDraftsContinuation extends ContinuationImpl {
    public GeneratingData collector;
    public TimelineManager item;
    public Object result;
    public final RenderSessionManager owner;
    public long timestamp;
    public int label;

    public CollectDraftsContinuation(RenderSessionManager renderSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RenderSessionManager.renderProject(this.owner, null, this);
    }
}
