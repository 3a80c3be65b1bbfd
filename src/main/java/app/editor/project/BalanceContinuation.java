/*
 * Saves the state of GenAiPriceCoefficientsSerializer.fetchBalance across a suspension. On resume
 * it stores the value, sets label's sign bit and calls fetchBalance again with 0L and this object.
 */
package app.editor.project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GenAiPriceCoefficientsSerializer owner;

    public BalanceContinuation(GenAiPriceCoefficientsSerializer owner, ContinuationImpl n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBalance(0L, this);
    }
}
