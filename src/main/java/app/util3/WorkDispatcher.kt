/*
 * A singleton coroutine dispatcher that forwards both dispatch and the dispatch-needed check to
 * Dispatchers.Default, so coroutines sent to it run on Default's shared pool.
 */
package app.util3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object WorkDispatcher : CoroutineDispatcher() {

    val dispatcher = Dispatchers.Default

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        dispatcher.isDispatchNeeded(context)
}
