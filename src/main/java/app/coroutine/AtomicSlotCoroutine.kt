package app.coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] on [receiver] as this guard's current mutation, holding the guard's mutex
 * for the whole run.
 */
internal suspend fun <T, R> MutationGuard.runMutation(
    receiver: T,
    priority: MutationPriority,
    block: suspend T.() -> R,
): R = coroutineScope {
    // The mutation is tied to this scope's Job.
    val mutation = Mutation(priority, coroutineContext[Job]!!)
    startMutation(mutation)
    mutex.withLock {
        try {
            receiver.block()
        } finally {
            // Clear the slot only while it still holds this mutation.
            val slot = currentMutation
            // Leaves the slot alone once another mutation has replaced this one.
            while (!slot.compareAndSet(mutation, null) && slot.get() === mutation) {
            }
        }
    }
}
