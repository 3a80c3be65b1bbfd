package app.constraints2

import app.logging.Logger2

object StorageNotLowTag {
    @JvmField
    val tag: String = Logger2.tagWithPrefix("StorageNotLowTracker")
}
