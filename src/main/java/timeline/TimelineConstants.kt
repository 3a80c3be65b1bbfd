package timeline

import app.collect.dpToPx

/**
 * The timeline's scale (com.lanrovo.redwood.core's asPx/asDuration): one scale step, a span of the
 * timeline's current zoom, is DEFAULT_DP_PER_SECOND pixels wide (40dp, as TimelineView's scroll
 * listener converts a scroll offset back to a time); endPadding is the room kept after the end.
 */
object TimelineConstants {
    val DEFAULT_DP_PER_SECOND: Int get() = 40.dpToPx
    val endPadding: Int get() = 20.dpToPx
}
