package app.sync;

import ek0.b_2;
import kotlin.coroutines.Continuation;

public interface SyncSource {

    b_2 stateFlow();

    Boolean isReady();

    Double progress();

    /**
     * Suspend-style call that may return the coroutine suspended marker instead of the loaded
     * state.
     */
    Object loadState(Continuation continuation);
}
