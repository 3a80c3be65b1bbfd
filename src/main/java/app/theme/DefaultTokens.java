/*
 * Supplies two overridable coroutine dispatchers: Dispatchers.Default from primaryToken and
 * Dispatchers.IO from secondaryToken.
 */
package app.theme;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;


public interface DefaultTokens {
    default CoroutineDispatcher primaryToken() {
        return Dispatchers.getDefault();
    }

    default CoroutineDispatcher secondaryToken() {
        return Dispatchers.getIO();
    }
}
