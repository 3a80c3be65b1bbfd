/*
 * Continuation for SwitchingFlowCollector.emit that saves nothing beyond value and state.
 * invokeSuspend records the resumed result, sets the sign bit of state and calls emit on the same
 * collector with itself.
 */
package app.projects;

import app.music2.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object value;
    public final SwitchingFlowCollector source;
    public int state;

    public ObserveContinuation(final SwitchingFlowCollector $receiver, final Continuation completion) {
        super(completion);
        this.source = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
