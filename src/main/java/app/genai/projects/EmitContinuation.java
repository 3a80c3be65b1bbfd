package app.genai.projects;

import app.genai.TrackedGenAiGeneration;
import app.progress.ProgressUpdate;
import app.sync.SyncLock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for emit. It keeps the generation, progress update, lock and store across a
 * suspension, so handling continues with the same objects.
 */
public final class EmitContinuation extends ContinuationImpl {
    public TrackedGenAiGeneration L$1;
    public Object L$0;
    public int label;
    public ProgressUpdate L$2;
    public SyncLock L$3;
    public ProjectImageStore L$4;
    public final ImageProgressReducer this$0;

    public EmitContinuation(ImageProgressReducer reducer, Continuation completion) {
        super(completion);
        this.this$0 = reducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit marks this frame as resumed, so emit continues from its label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
