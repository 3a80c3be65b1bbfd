/*
 * Coroutine scope that cancels its context's job when closed, so AutoCloseable handling such as
 * use ends its coroutines.
 */
package app.coroutine4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }
}
