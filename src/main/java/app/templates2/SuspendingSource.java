/*
 * Suspending query by name that takes a Function1 callback and a Kotlin continuation.
 */
package app.templates2;

import kotlin.jvm.functions.Function1;

public
interface SuspendingSource
{
    Object
    query(
            String name,
            Function1 callback,
            kotlin.coroutines.Continuation continuation);
}
