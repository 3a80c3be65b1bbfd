/*
 * Places a transition between two timeline items over a span in microseconds. start and end read
 * and write startUs and endUs, and items are ordered by their start.
 */
package app.timeline

import app.transition.TransitionType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds

data class TransitionTimelineItem(
    var startUs: Long,
    var endUs: Long,
    override val id: Int,
    var startTimelineId: Int,
    val endTimelineId: Int,
    var transitionType: TransitionType
) : TimedItem {
    override var start: Long
        get() = startUs
        set(value) {
            startUs = value
        }

    override var end: Long
        get() = endUs
        set(value) {
            endUs = value
        }

    override fun compareTo(other: TimedItem): Int = compareByStart(other)

    /**
     * The clone is a shallow data-class copy, so transitionType is the same reference.
     */
    override fun clone(): TimedItem = copy()

    /** How long the transition lasts, from its start to its end. */
    val spanDuration: Duration get() = (endUs - startUs).microseconds
}
