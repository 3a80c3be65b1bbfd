/*
 * Resumes StoreCollector.collect after a suspension. invokeSuspend keeps the resume value in the
 * value field, sets label's sign bit, and re-enters collect with a null collector and this frame.
 */
package aimodels;

import app.dispatch.StoreCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int L$1;
    public Object value;
    public int label;
    public final StoreCollector store;

    public StateFlowContinuation(StoreCollector storeCollector, Continuation continuation) {
        super(continuation);
        store = storeCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only the sign bit changes here, so the step number in the low bits stays as it was.
        label |= Integer.MIN_VALUE;
        return store.collect(null, this);
    }
}
