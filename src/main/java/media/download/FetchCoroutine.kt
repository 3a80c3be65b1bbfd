package media.download

import androidx.room.coroutines.RawConnectionAccessor
import app.progress.FetchResult
import app.progress.Progress
import app.tasks.SuspendActionWrapper
import kotlinx.coroutines.CoroutineScope
import mi0.a0_2

/**
 * Kind 0 reports download progress, kind 1 passes its input on, kind 2 starts a coroutine in
 * the given scope, any other kind passes on the raw database connection.
 */
class FetchCoroutine(
    private val action: (Any?) -> Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val fetchResult = input as FetchResult
                // Results other than Progress are dropped, so the action only ever receives the
                // percentage.
                if (fetchResult is Progress) {
                    action.invoke(fetchResult.progress)
                }
                Unit
            }

            1 -> {
                action.invoke(input)
                Unit
            }

            2 -> a0_2.A(input as CoroutineScope, null, null, SuspendActionWrapper(action, null, 1), 3)

            else -> action.invoke((input as RawConnectionAccessor).rawConnection)
        }
    }
}
