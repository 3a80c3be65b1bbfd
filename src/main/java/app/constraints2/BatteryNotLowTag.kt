package app.constraints2

import app.logging.Logger2

object BatteryNotLowTag {
    @JvmField
    val tag: String = Logger2.tagWithPrefix("BatteryNotLowTracker")
}
