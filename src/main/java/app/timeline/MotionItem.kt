package app.timeline

import effects.MotionType

/**
 * A motion effect of type [motionType] lasting [durationUs].
 */
data class MotionItem(
    var motionType: MotionType,
    var durationUs: Long,
)
