package app.pagination;

import app.dispatch4.b_2;
import kotlin.coroutines.Continuation;

/**
 * Boxed Double and Boolean returns let implementations report no value as null.
 */
public interface SessionSource {
    Double getTimeoutSeconds();

    Boolean isEnabled();

    Object fetchConfig(Continuation $completion);

    b_2 getSessionState();
}
