package app.session2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs one session for the given source. The call may suspend through the continuation.
 */
public interface SessionRunner {
    Object run(SessionSource uiSession, SuspendLambda continuation);
}
