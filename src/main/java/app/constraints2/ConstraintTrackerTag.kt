/*
 * Holds the log tag shared by constraint trackers, built with WorkManager's Logger.tagWithPrefix.
 */
package app.constraints2


object ConstraintTrackerTag {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("ConstraintTracker")
}
