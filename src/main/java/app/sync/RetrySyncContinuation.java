/*
 * Resumable frame for WelraTroGenerationState.retry. On resume it saves the value, sets the top
 * bit of labelBits and calls retry(this) on owner.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetrySyncContinuation extends ContinuationImpl {

    public final WelraTroGenerationState owner;

    public Object result;
    public int labelBits;
    /**
     * source is separate from owner and is not used within this class.
     */
    public WelraTroGenerationState source;

    public RetrySyncContinuation(WelraTroGenerationState welraTroGenerationState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroGenerationState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.retry(this);
    }
}
