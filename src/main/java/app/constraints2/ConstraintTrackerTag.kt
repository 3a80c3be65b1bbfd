package app.constraints2

import app.logging.Logger2

object ConstraintTrackerTag {
    @JvmField
    val tag: String = Logger2.tagWithPrefix("ConstraintTracker")
}
