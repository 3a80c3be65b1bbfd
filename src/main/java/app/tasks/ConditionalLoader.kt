/*
 * When disabled, only the suspend check runs; when enabled, a block built from all four callbacks
 * runs in the current coroutine context, and load returns true either way.
 */
package app.tasks

import androidx.lifecycle.w0_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class ConditionalLoader(
    private val enabled: Boolean,
    private val check: suspend () -> Any?,
    private val onEnabled: suspend () -> Any?,
    private val onDisabled: suspend () -> Any?,
    private val scope: suspend (Any?) -> Any?
) {
    suspend fun load(): Boolean {
        if (!enabled) {
            check()
            return true
        }

        withContext(
            coroutineContext,
            w0_2(onEnabled, onDisabled, check, scope, null, 5)
        )

        return true
    }
}
