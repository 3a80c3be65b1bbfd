package app.task

import app.timeline.LayerItemUiModel
import app.timeline.TrackTime
import app.trim.TouchSide
import kotlin.time.Duration

/**
 * A drag of a layer item on the timeline (LayerItemView.beginTrim): [item] is the item as the drag
 * began, [current] the item moved by the drag so far. Dragging the start edge moves the start, the
 * end edge the end, the whole item both; an edge stops where the item would get shorter than its
 * minimum or longer than its maximum, at 0 and at the timeline's end. A sound's track (the part of
 * its file played) moves with the edge dragged.
 */
class DragSession(
    val item: LayerItemUiModel,
    val side: TouchSide,
    val timelineDuration: Duration,
) {
    var current: LayerItemUiModel = item
        private set

    /** Moves the item by [offset] from where the drag began (not from the last move). */
    fun offsetBy(offset: Duration) {
        val start = item.start
        val end = item.end
        current = when (side) {
            TouchSide.LEFT -> {
                val lowest = maxOf(Duration.ZERO, end - item.maximumDuration)
                val newStart = (start + offset).coerceIn(lowest, end - item.minimumDuration)
                val delta = newStart - start
                item.copy(start = newStart, track = item.track?.let { TrackTime(it.startNanos + delta, it.endNanos) })
            }
            TouchSide.RIGHT -> {
                val highest = minOf(timelineDuration, start + item.maximumDuration)
                val newEnd = (end + offset).coerceIn(start + item.minimumDuration, maxOf(highest, start + item.minimumDuration))
                val delta = newEnd - end
                item.copy(end = newEnd, track = item.track?.let { TrackTime(it.startNanos, it.endNanos + delta) })
            }
            TouchSide.BOTH -> {
                val length = end - start
                val newStart = (start + offset).coerceIn(Duration.ZERO, maxOf(Duration.ZERO, timelineDuration - length))
                item.copy(start = newStart, end = newStart + length)
            }
        }
    }
}
