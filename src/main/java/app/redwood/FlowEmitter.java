/*
 * Collects a state flow through a SwitchingFlowCollector that wraps the caller's collector; the
 * mode number given to that wrapper, 17, 18 or 19, is chosen by type.
 */
package app.redwood;

import app.music2.SwitchingFlowCollector;

public final class FlowEmitter implements pi0.h_2 {
    public final pi0.q1_2 stateFlow;
    public final int type;

    public FlowEmitter(pi0.q1_2 mutableStateFlow, int type) {
        this.type = type;
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object b(pi0.i_2 flowCollector, ph0.c_2 continuation) {
        int type = this.type;
        pi0.q1_2 mutableStateFlow = this.stateFlow;
        // type 0 picks 17, type 1 picks 18 and any other value picks 19. Each case returns the
        // suspension marker whatever b returned.
        switch (type) {
            case 0:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 17), continuation);
                return qh0.a_2.COROUTINE_SUSPENDED;
            case 1:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 18), continuation);
                return qh0.a_2.COROUTINE_SUSPENDED;
            default:
                mutableStateFlow.b(new SwitchingFlowCollector(flowCollector, 19), continuation);
                return qh0.a_2.COROUTINE_SUSPENDED;
        }
    }
}
