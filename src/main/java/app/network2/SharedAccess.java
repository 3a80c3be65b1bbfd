package app.network2;

import kotlin.coroutines.CoroutineContext;

public interface SharedAccess {
    /**
     * Interface fields are implicitly static and final, so implementers reach the singleton
     * without naming SharedHolder.
     */
    SharedHolder sharedInstance = SharedHolder.instance;

    /** The context the app's repositories do their work in (AppDispatchers: Dispatchers.IO). */
    CoroutineContext getDefaultContext();

    /** The context of the session's calls: the same as the default context. */
    default CoroutineContext getDispatcher() {
        return getDefaultContext();
    }

    /** The context of blocking work (billing, files): the same as the default context. */
    default CoroutineContext getIoContext() {
        return getDefaultContext();
    }
}
