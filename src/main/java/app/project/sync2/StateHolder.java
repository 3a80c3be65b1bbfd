/*
 * Keeps a map from string keys to lists in a mutable state flow that starts as an empty map, and
 * exposes it read-only through stateFlow.
 */
package app.project.sync2;

import java.util.ArrayList;
import java.util.Map;

import collections.EmptyMaps;
import collections.MapUtils;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.di10.ReadOnlyStateFlow;

public final class StateHolder {

    public final MutableStateFlow state;
    public final ReadOnlyStateFlow stateFlow;

    public StateHolder() {
        MutableStateFlow mutableStateFlow = FlowFactory.stateOf(EmptyMaps.EMPTY);
        this.state = mutableStateFlow;
        this.stateFlow = new ReadOnlyStateFlow(mutableStateFlow);
    }

    public final void putList(String key, ArrayList list) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Map map;
        // Retry until the updated copy replaces the value it was built from.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            // The current map is copied rather than changed, so anyone holding the old map never
            // sees it change. A put with a key that already exists replaces that key's list.
            map = MapUtils.copyToMutableMap((Map) value);
            map.put(key, list);
        } while (!mutableStateFlow.compareAndSet(value, map));
    }
}
