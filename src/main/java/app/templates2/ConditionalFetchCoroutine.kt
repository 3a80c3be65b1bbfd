/*
 * When condition is false only loader runs. Otherwise saver, refresher, loader and reporter go
 * into x0_2, which runs as the withContext block in the caller's context. Both paths return true.
 */
package app.templates2

import androidx.lifecycle.x0_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class ConditionalFetchCoroutine {

    suspend fun fetchConditionally(
        condition: Boolean,
        loader: suspend () -> Unit,
        saver: suspend () -> Unit,
        refresher: suspend () -> Unit,
        reporter: suspend (Throwable) -> Unit
    ): Boolean {
        if (!condition) {
            loader()
            return true
        } else {
            withContext(coroutineContext, x0_2(saver, refresher, loader, reporter, null, 7))
        }
        return true
    }
}
