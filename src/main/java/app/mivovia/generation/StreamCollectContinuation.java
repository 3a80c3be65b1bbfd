/*
 * Suspension frame for SwitchingFlowCollector.emit. It stores the resumed result and re-enters
 * emit with itself.
 */
package app.mivovia.generation;

import app.music2.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamCollectContinuation extends ContinuationImpl {
    public final /* synthetic */ SwitchingFlowCollector this$0;
    public int label;
    public Object result;

    public StreamCollectContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation completion) {
        super(completion);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, not fresh, when emit reads
        // it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
