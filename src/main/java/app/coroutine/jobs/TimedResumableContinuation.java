/*
 * Keeps the frame of a suspended GenAiStylesRepository.findSystemStyle call. On resume it stores
 * the result, flags the label and re-enters findSystemStyle with 0L and itself as continuation.
 * J$0, label and result hold the call's state between suspensions.
 */
package app.coroutine.jobs;

import rh0.ContinuationImpl;

public final class TimedResumableContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    public final GenAiStylesRepository this$0;

    public TimedResumableContinuation(GenAiStylesRepository genAiStylesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = genAiStylesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findSystemStyle(0L, this);
    }
}
