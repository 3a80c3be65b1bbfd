/*
 * Keeps the locals of ProjectImageStore.launchProjectJob (a generation, a lock and a long) alive
 * while it is suspended. invokeSuspend stores the resumed result in L$0 and calls launchProjectJob
 * again with this frame.
 */
package app.genai.projects;

import app.genai.TrackedGenAiGeneration;
import app.sync.SyncLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public TrackedGenAiGeneration L$1;
    public SyncLock L$2;
    public long J$0;
    public final ProjectImageStore this$0;

    public CollectContinuation(ProjectImageStore store, ContinuationImpl completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchProjectJob(null, this);
    }
}
