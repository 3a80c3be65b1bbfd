/*
 * Continuation frame for PastSocketsTransform.invokeSuspend that carries an iterator, an index, a
 * count and the downstream FlowCollector across suspensions, so a loop's progress survives each
 * suspension; resuming stores the result, sets label's sign bit and re-enters invokeSuspend.
 */
package app.feed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int index;
    public int count;
    public Object result;
    public int label;
    public FlowCollector collector;
    public final PastSocketsTransform owner;

    public IteratorContinuation(PastSocketsTransform pastSocketsTransform, Continuation continuation) {
        super(continuation);
        this.owner = pastSocketsTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
