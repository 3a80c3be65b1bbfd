package app.account2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * state exposes mutableState. Both start with null.
 */
public final class AuthStateHolder {
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public AuthStateHolder() {

        mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        state = new kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableState);

    }
}
