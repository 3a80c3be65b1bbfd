package app.editor.project;

import java.util.ArrayList;
import java.util.Map;

public final class ProjectListStore {
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow stateStore;

    public ProjectListStore() {
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(java.util.Collections.emptyMap());
        this.stateStore = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    /** The store as the editor's cache (NewMusicFragment reads cache.waveforms). */
    public final ProjectListStore getCache() {
        return this;
    }

    /** The lists stored, by key: the tracks' waveforms by their file's path. */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.StateFlow<Map<String, java.util.List<Float>>> getWaveforms() {
        return (kotlinx.coroutines.flow.StateFlow<Map<String, java.util.List<Float>>>) stateStore;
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
        } while (!flow.compareAndSet(current, updated));
    }
}
