package app.templates2;

import functions.ValueCallback;

/**
 * Runs a named query whose results go to the given callback.
 */
public
interface SuspendingSource
{
    Object
    query(
            String name,
            ValueCallback callback,
            continuations.BaseContinuation continuation);
}
