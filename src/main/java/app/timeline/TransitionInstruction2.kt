/*
 * Holds one transition's timeline ids, start and end times in microseconds, and its type.
 */
package app.timeline

import app.transition.TransitionType

class TransitionInstruction2(
    val timelineId: Int,
    val startTimelineId: Int,
    val endTimelineId: Int,
    val startUs: Long,
    val endUs: Long,
    val transitionType: TransitionType
)
