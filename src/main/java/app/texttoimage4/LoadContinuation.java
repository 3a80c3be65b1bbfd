/*
 * Saved frame for TextToImageHistoryRepository.load. invokeSuspend keeps the resumed result in
 * f$0, sets the sign bit of label and re-enters load with null and this frame.
 */
package app.texttoimage4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object f$0;
    public int label;
    public final TextToImageHistoryRepository this$0;

    public LoadContinuation(TextToImageHistoryRepository textToImageHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = textToImageHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
