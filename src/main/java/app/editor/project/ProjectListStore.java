package app.editor.project;

import java.util.ArrayList;
import java.util.Map;

public final class ProjectListStore {
    public final ok0.q1_2 stateFlow;
    public final ok0.b1_2 stateStore;

    public ProjectListStore() {
        this.stateFlow = ok0.o_2.c(gj0.t_2.g);
        this.stateStore = new ok0.b1_2(stateFlow);
    }

    /**
     * Replaces any list already stored under key.
     */
    public final void putEntries(String key, ArrayList entries) {
        ok0.q1_2 flow;
        Object current;
        Map updated;
        // retry until the state is swapped without a concurrent change
        do {
            // The value is reread on every attempt, so each retry rebuilds the update from the
            // newest state.
            flow = this.stateFlow;
            current = flow.getValue();
            updated = gj0.y_2.I((Map) current);
            updated.put(key, entries);
        } while (!flow.k(current, updated));
    }
}
