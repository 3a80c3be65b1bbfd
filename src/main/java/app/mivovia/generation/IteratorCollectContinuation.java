/*
 * Suspension frame for PastSocketsTransform.emit. It keeps an iterator, a FlowEmitter and int
 * counters in fields, so emit can continue from them after a suspension point.
 */
package app.mivovia.generation;

import app.feed.PastSocketsTransform;

import app.flow.FlowEmitter;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorCollectContinuation extends ContinuationImpl {
    public Iterator L$0;
    public FlowEmitter L$1;
    public int L$2;
    public int I$0;
    public int label;
    public Object result;
    public final PastSocketsTransform this$0;

    public IteratorCollectContinuation(PastSocketsTransform pastSocketsTransform, Continuation completion) {
        super(completion);
        this.this$0 = pastSocketsTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set after storing the resumed result. This marks the frame as
        // resumed before emit is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
