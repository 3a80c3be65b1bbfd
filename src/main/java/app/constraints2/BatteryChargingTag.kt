/*
 * Holds the log tag for the battery-charging tracker, built with WorkManager's
 * Logger.tagWithPrefix.
 */
package app.constraints2


object BatteryChargingTag {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("BatteryChrgTracker")
}
