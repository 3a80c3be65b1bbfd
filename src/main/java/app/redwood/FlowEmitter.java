package app.redwood;

import app.music2.SwitchingFlowCollector;

/**
 * Feeds stateFlow to a collector wrapped in a SwitchingFlowCollector.
 */
public final class FlowEmitter implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final int type;

    public FlowEmitter(kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow, int type) {
        this.type = type;
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object b(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        int type = this.type;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.stateFlow;
        // Type 0 uses mode 17 and type 1 uses 18. Any other type uses 19. The subscription result
        // is dropped, and the method always returns COROUTINE_SUSPENDED.
        switch (type) {
            case 0:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 17), continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 18), continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 19), continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
