/*
 * Resumes StockFlowContinuation.emit on the flags object: invokeSuspend stores the resumed value
 * in result, sets the sign bit of count while keeping its lower bits, and calls emit with null and
 * this continuation.
 */
package mivovia.mapping;

import app.stock.StockFlowContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.stock.j_2;

public final class ProxyContinuation extends ContinuationImpl {
    public int count;
    public final StockFlowContinuation flags;
    public Object result;
    public j_2 delegate;
    public int state;

    public ProxyContinuation(StockFlowContinuation flags, Continuation delegate) {
        this.flags = flags;
        super(delegate);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.count |= Integer.MIN_VALUE;
        return this.flags.emit(null, this);
    }
}
