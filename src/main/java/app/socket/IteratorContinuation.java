/*
 * Holds the resume state of a suspended PastSocketEventCollector.emit call. Besides the result and
 * label, it has fields for an iterator, an index, a count and a FlowCollector. On resumption it
 * records the result, sets the label's sign bit and re-enters emit with null and itself.
 */
package app.socket;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class IteratorContinuation extends ContinuationImpl {
    public int count;
    public FlowCollector emit;
    public Iterator iterator;
    public final PastSocketEventCollector owner;
    public Object result;
    public int index;
    public int label;

    public IteratorContinuation(PastSocketEventCollector pastSocketEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = pastSocketEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
