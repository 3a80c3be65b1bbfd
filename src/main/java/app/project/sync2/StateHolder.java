package app.project.sync2;

import java.util.ArrayList;
import java.util.Map;

import collections.EmptyMaps;
import collections.MapUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds a map of named lists in a state flow, exposed to readers as a read-only flow.
 */
public final class StateHolder {

    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public StateHolder() {
        // The state starts as an empty map.
        MutableStateFlow mutableStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyMaps.EMPTY);
        this.state = mutableStateFlow;
        this.stateFlow = new kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
    }

    /**
     * Adds or replaces the list stored under key.
     */
    public final void putList(String key, ArrayList list) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Map map;
        // Retry until the updated copy replaces the value it was built from.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            // The map is copied rather than changed in place, so readers holding the old value
            // never see it change.
            map = MapUtils.copyToMutableMap((Map) value);
            map.put(key, list);
        } while (!mutableStateFlow.compareAndSet(value, map));
    }
}
