package app.constraints2

import app.logging.Logger2

object BatteryChargingTag {
    @JvmField
    val tag: String = Logger2.tagWithPrefix("BatteryChrgTracker")
}
