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
{
    /** The item before the transition (the timeline's transition buttons name it so). */
    val previousItemId: Int get() = startTimelineId

    /** The item after the transition. */
    val nextItemId: Int get() = endTimelineId

    /** Where the transition starts and ends, in microseconds. */
    val start: Long get() = startUs

    val end: Long get() = endUs

    /** The kind of transition, whose icon its button shows. */
    val icon: TransitionType get() = transitionType
}
