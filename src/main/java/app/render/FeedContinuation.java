/*
 * Keeps the TransformingCollector and resume state; each invokeSuspend stores the incoming value,
 * sets label's sign bit and calls feed.e with null and itself.
 */
package app.render;

import app.mapping.TransformingCollector;

public final class FeedContinuation extends lj0.c_2 {
    public final TransformingCollector feed;
    public Object result;
    public int label;

    public FeedContinuation(TransformingCollector feed, jj0.c_2 continuation) {
        super(continuation);
        this.feed = feed;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.feed.e(null, this);
    }
}
