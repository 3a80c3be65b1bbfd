package app.datastore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred

/**
 * All fields are vals, set once at construction and never reassigned.
 */
internal class ProducerConfig(
    public val context: suspend (Any?) -> Any?,
    public val flow: Deferred<*>,
    public val channel: ResultBase,
    public val callerContext: CoroutineContext
)
