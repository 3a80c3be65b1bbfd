package app.network2;

import app.di10.b1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowChannelHolder {

    public final MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Field initializers run in declaration order, so state must come first. Otherwise events
     * would wrap null.
     */
    public final b1_2 events = new b1_2(state);

    public FlowChannelHolder() {
    }
}
