/*
 * Supplies coroutine contexts: the shared default is Dispatchers.IO, beside the main dispatcher, a
 * single-thread executor dispatcher that runs its tasks one at a time, and a cached-pool
 * dispatcher that adds threads on demand.
 */
package app.network2

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class AppDispatchers : SharedAccess {
    override fun getDefaultContext(): CoroutineContext = Dispatchers.IO
    val mainContext: CoroutineDispatcher = Dispatchers.Main
    val ioDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val networkDispatcher: ExecutorCoroutineDispatcher =
        Executors.newCachedThreadPool().asCoroutineDispatcher()
}
