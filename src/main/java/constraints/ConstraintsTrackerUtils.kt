package constraints

import app.util3.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import spec.WorkSpec
import app.coroutine2.SuspendTask
import tracker.WorkConstraintsTracker

/**
 * Helpers for tracking the constraints of a given [WorkSpec].
 */
object ConstraintsTrackerUtils {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

    /**
     * Launches a coroutine that tracks the constraints of a [WorkSpec] and reports them to the
     * [ConstraintsListener].
     *
     * @param workSpec WorkSpec to monitor.
     * @param dispatcher [CoroutineDispatcher] used to launch coroutines.
     * @param listener [ConstraintsListener] monitoring the constraints
     * @return [Job] for monitoring constraints on [WorkSpec].
     */
    fun WorkConstraintsTracker.trackConstraints(
        workSpec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: ConstraintsListener
    ): Job {
        // Each call builds a new scope that nothing else holds, so the returned Job is the only
        // handle for stopping this tracking.
        return CoroutineScope(dispatcher).launch(block = SuspendTask(this, workSpec, listener, null, 8))
    }
}
