/*
 * Contract for a source that exposes a duration, readiness, progress and a suspending loadState.
 */
package app.sync;

import kotlin.time.Duration;
import kotlin.coroutines.Continuation;

public interface SyncSource {

    Duration stateFlow();

    Boolean isReady();

    Double progress();

    Object loadState(Continuation continuation);
}
