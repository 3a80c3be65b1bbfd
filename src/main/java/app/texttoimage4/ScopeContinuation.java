/*
 * Saved frame for SwitchingFlowCollector.emit. invokeSuspend stores the resumed result in f$0,
 * marks label with the sign bit and calls emit again with null and this frame.
 */
package app.texttoimage4;

import app.music2.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {
    public Object f$0;
    public int label;
    public final SwitchingFlowCollector this$0;

    public ScopeContinuation(SwitchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
