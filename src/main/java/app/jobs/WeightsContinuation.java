/*
 * Saved state for a suspended FlagHolder.computeWeights call, keeping the weights and indices
 * arrays and the label between resumptions.
 */
package app.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeightsContinuation extends ContinuationImpl {
    /**
     * Kept because computeWeights is an instance method, so resuming needs the same FlagHolder it
     * started on.
     */
    public final FlagHolder holder;
    public int label;
    public float[] weights;
    public int[] indices;
    public Object result;

    public WeightsContinuation(final FlagHolder holder, final ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.computeWeights(null, null, 0L, 0L, false, 0L, 0, this);
    }
}
