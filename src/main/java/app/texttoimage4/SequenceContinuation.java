/*
 * Saved frame for TextToImageHistoryRepository.refreshHistory. invokeSuspend keeps the resumed
 * result in f$0, sets the sign bit of label and calls refreshHistory again with this frame.
 */
package app.texttoimage4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SequenceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object f$0;
    public int label;
    public final TextToImageHistoryRepository this$0;

    public SequenceContinuation(TextToImageHistoryRepository textToImageHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = textToImageHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshHistory(this);
    }
}
