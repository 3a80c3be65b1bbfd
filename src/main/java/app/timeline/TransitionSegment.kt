package app.timeline

import app.transition.TransitionType

/**
 * Read-only transition between items startTimelineId and endTimelineId.
 */
class TransitionSegment(
    val id: Int,
    val startTimelineId: Int,
    val endTimelineId: Int,
    val startUs: Long,
    val endUs: Long,
    val transitionType: TransitionType
)
