/*
 * Wraps a CoroutineWorker as a suspend function of a CoroutineScope. For any kind other than 0 it
 * returns whatever worker.a() produces.
 */
package app.util3

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class CoroutineWorkerTask(
    private val worker: CoroutineWorker,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // The first kind has no implementation and always fails
            0 -> throw IllegalStateException("Not implemented")
            else -> worker.a()
        }
    }
}
