/*
 * Holds the log tag for the battery-not-low tracker, built with WorkManager's
 * Logger.tagWithPrefix.
 */
package app.constraints2


object BatteryNotLowTag {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker")
}
