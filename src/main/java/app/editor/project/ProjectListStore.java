package app.editor.project;

import java.util.ArrayList;
import java.util.Map;

public final class ProjectListStore {
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow stateStore;

    public ProjectListStore() {
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.EmptyMap.INSTANCE);
        this.stateStore = new kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    /**
     * Replaces any list already stored under key.
     */
    public final void putEntries(String key, ArrayList entries) {
        kotlinx.coroutines.flow.MutableStateFlow flow;
        Object current;
        Map updated;
        // retry until the state is swapped without a concurrent change
        do {
            // The value is reread on every attempt, so each retry rebuilds the update from the
            // newest state.
            flow = this.stateFlow;
            current = flow.getValue();
            updated = kotlin.collections.MapsKt.toMutableMap((Map) current);
            updated.put(key, entries);
        } while (!flow.k(current, updated));
    }
}
