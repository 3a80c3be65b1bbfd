/*
 * Holds the state of ProjectImageStore.resolveProjectIds while it is suspended: two ints, a long,
 * an Iterator and a generation. invokeSuspend saves the result in L$0, sets the sign bit of label
 * and calls resolveProjectIds with this frame.
 */
package app.genai.projects;

import app.genai.TrackedGenAiGeneration;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public Object L$0;
    public int label;
    public Iterator L$1;
    public TrackedGenAiGeneration L$2;
    public int I$1;
    public final ProjectImageStore this$0;

    public IteratorContinuation(ProjectImageStore store, ContinuationImpl completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveProjectIds(this);
    }
}
