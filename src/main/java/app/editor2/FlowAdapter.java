/*
 * Wraps an upstream FlowTransform as a Flow. Its collect puts a wrapper around the downstream
 * collector and delegates to the upstream, with classId choosing the wrapper.
 */
package app.editor2;

import coroutines.Continuation;
import flow.Flow;
import app.di10.FlowCollector;
import app.quaverio.FlowTransform;
import app.quaverio.SuspendDispatch;
import intrinsics.CoroutineSingletons;
import app.music2.SwitchingFlowCollector;
import stdlib.Unit;

public final class FlowAdapter implements Flow {

    public final int classId;

    public final FlowTransform upstream;

    public FlowAdapter(FlowTransform flowTransform, int i) {
        this.classId = i;
        this.upstream = flowTransform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // classId 0 selects SuspendDispatch with 11. Any other value, not only 1, selects
        // SwitchingFlowCollector with 20.
        switch (this.classId) {
            case 0:
                Object result = this.upstream.collect(new SuspendDispatch(flowCollector, 11), continuation);
                // The suspension marker is returned as it is so the caller suspends. Any other
                // finished result is replaced by Unit, so the upstream's own return value is never
                // passed on.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = this.upstream.collect(new SwitchingFlowCollector(flowCollector, 20), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
