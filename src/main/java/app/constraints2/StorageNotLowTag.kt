/*
 * Holds the log tag for the storage-not-low tracker, built with WorkManager's
 * Logger.tagWithPrefix.
 */
package app.constraints2


object StorageNotLowTag {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker")
}
