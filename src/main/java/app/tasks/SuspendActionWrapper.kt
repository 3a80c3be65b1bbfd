package app.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * The action always runs for every kind; only its return value is dropped.
 */
class SuspendActionWrapper(
    private val action: suspend () -> Any?,
    private val kind: Int
) {
    // Kind 0 hands back the action's result; any other kind discards it and returns Unit.
    suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> action()
            else -> {
                action()
                Unit
            }
        }
    }
}
