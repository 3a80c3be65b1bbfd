/*
 * Holds the log tag for broadcast-receiver-based constraint trackers, built with WorkManager's
 * Logger.tagWithPrefix.
 */
package app.constraints2


object BroadcastReceiverTag {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
