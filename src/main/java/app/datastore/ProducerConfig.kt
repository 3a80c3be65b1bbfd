/*
 * Immutable holder bundling a suspend function, flow, ResultBase channel and caller context.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext

internal class ProducerConfig(
    public val context: suspend (Any?) -> Any?,
    public val flow: mi0.q_2<*>,
    public val channel: ResultBase,
    public val callerContext: CoroutineContext
)
