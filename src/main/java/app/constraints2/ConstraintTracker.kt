package app.constraints2

import android.content.Context
import app.concurrent.ExecutorDispatcher
import app.imagepipeline.DispatchRunnable
import app.util.ListUtils

/**
 * Holds the last known state of type [T] and, when it changes, notifies the registered
 * listeners through the task executor.
 *
 * @param T the state emitted by this tracker.
 */
abstract class ConstraintTracker<T>(
    context: Context,
    val taskExecutor: ExecutorDispatcher,
) {
    /**
     * Only the application context is kept, so a tracker never holds on to an activity.
     */
    val appContext: Context = context.applicationContext

    val lock = Any()
    val listeners = LinkedHashSet<Any>()
    var currentState: T? = null

    abstract fun startTracking()

    abstract fun stopTracking()

    abstract fun readState(): T?

    fun setState(newState: T?) {
        synchronized(lock) {
            val currentState = this.currentState
            // A null current state always dispatches, even when newState is also null; an equal
            // non-null state is ignored.
            if (currentState == null || currentState != newState) {
                this.currentState = newState
                val listeners: List<Any> = ListUtils.toList(this.listeners)
                // Listeners are notified later on the main executor, not inside setState or under
                // the lock.
                taskExecutor.mainExecutor.execute(DispatchRunnable(listeners, 15, this))
                return
            }
        }
    }
}
