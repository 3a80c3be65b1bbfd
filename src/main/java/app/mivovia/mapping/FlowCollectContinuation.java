/*
 * Suspension frame for StockSearchFlow.collect. It keeps the collector and an int between
 * suspension points and re-enters collect with itself.
 */
package app.mivovia.mapping;

import app.flow.FlowEmitter;

import app.search.StockSearchFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowEmitter collector;
    public int I$0;
    public Object result;
    public int label;
    public final StockSearchFlow owner;

    public FlowCollectContinuation(StockSearchFlow stockSearchFlow, Continuation completion) {
        super(completion);
        this.owner = stockSearchFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags the frame as resumed after the result is stored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
