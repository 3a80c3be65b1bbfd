/*
 * Saved frame for TextToImageHistoryRepository.pollItemStatus, which also keeps a HistoryItem2 in
 * f$1 across the suspension. invokeSuspend stores the result in f$0, sets the sign bit of label
 * and re-enters pollItemStatus.
 */
package app.texttoimage4;

import app.ai.HistoryItem2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public HistoryItem2 f$1;
    public Object f$0;
    public final TextToImageHistoryRepository this$0;

    public ResultContinuation(TextToImageHistoryRepository textToImageHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = textToImageHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pollItemStatus(null, this);
    }
}
