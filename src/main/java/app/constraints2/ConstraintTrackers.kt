package app.constraints2

import android.content.Context
import app.concurrent.ExecutorDispatcher

/**
 * The container for all ConstraintTracker classes. This should be used as a central location to
 * request specific [ConstraintTracker]s.
 */
class ConstraintTrackers(context: Context, taskExecutor: ExecutorDispatcher) {
    val context: Context
    val batteryChargingTracker: ConstraintTracker<*>
    val batteryNotLowTracker: BroadcastConstraintTracker
    val networkTracker: ConstraintTracker<*>
    val storageNotLowTracker: ConstraintTracker<*>

    /**
     * Every tracker gets the application context; only the context field keeps the caller's own
     * context.
     */
    init {
        batteryChargingTracker =
            BroadcastConstraintTracker(context.applicationContext, taskExecutor, 0)
        batteryNotLowTracker =
            BroadcastConstraintTracker(context.applicationContext, taskExecutor, 1)
        // reading the tag initialises its holder before the network tracker is built
        val networkTag = NetworkTrackerTag.tag
        networkTracker = NetworkTracker(context.applicationContext, taskExecutor)
        storageNotLowTracker =
            BroadcastConstraintTracker(context.applicationContext, taskExecutor, 2)
        // Assigned after all trackers exist, so none of them can see this field while being built.
        this.context = context
    }
}
