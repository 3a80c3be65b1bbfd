/*
 * Saves the lock and the resumed result for ProjectImageStore.reset across a suspension.
 * invokeSuspend records the result, flags label with the sign bit and re-enters reset with this
 * frame.
 */
package app.genai.projects;

import app.sync.SyncLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public SyncLock L$1;
    public Object L$0;
    public final ProjectImageStore this$0;

    public FlowContinuation(ProjectImageStore store, ContinuationImpl completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reset(this);
    }
}
