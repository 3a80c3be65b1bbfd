/*
 * Marker key with no members; ContextElement uses one shared instance of it.
 */
package app.templates2;

import coroutines.CoroutineKey;

public final class EmptyContextKey
        implements CoroutineKey
{
}
