package app.coroutine.jobs;

import rh0.ContinuationImpl;

/**
 * Suspension frame for GenAiStylesRepository.findSuggestedStyle. L$0 holds a String across
 * suspension, and result holds the value delivered on resume.
 */
public final class ResumableContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final GenAiStylesRepository this$0;

    public ResumableContinuation(GenAiStylesRepository genAiStylesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = genAiStylesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed only on resume, after the sign bit is set in label.
        return this.this$0.findSuggestedStyle(null, this);
    }
}
