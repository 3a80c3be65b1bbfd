package app.timeline

import app.animation.MotionType

/**
 * A motion effect of type [motionType] lasting [durationUs].
 */
data class MotionItem(
    var motionType: MotionType,
    var durationUs: Long,
) {
    companion object {
        fun copyOf(item: MotionItem): MotionItem = item.copy()
    }
}
