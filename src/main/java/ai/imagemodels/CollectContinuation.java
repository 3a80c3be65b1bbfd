/*
 * Continuation object that carries a StockSearchFlow emit call across a suspension: invokeSuspend
 * stores the resumed result in value, sets the sign bit of state and calls emit on the same flow
 * again, passing itself.
 */
package ai.imagemodels;

import app.search.StockSearchFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final StockSearchFlow flow;
    public FlowCollector collector;
    public int index;

    public CollectContinuation(final StockSearchFlow $receiver, final Continuation completion) {
        super(completion);
        this.flow = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
