package app.render;

import app.mapping.TransformingCollector;

/**
 * Re-enters feed.e with this object, which keeps result and label between calls.
 */
public final class FeedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransformingCollector feed;
    public Object result;
    public int label;

    public FeedContinuation(TransformingCollector feed, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.feed = feed;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.feed.e(null, this);
    }
}
