package app.transition

import app.timeline.Frame
import app.timeline.MainTrackViewEditingState
import kotlin.time.Duration

/**
 * What MainTrackView tells its owner (TimelineView): an item tapped; a trim of the selected item
 * starting and finishing, with scrolling off meanwhile; and what it asks: the current time when a
 * trim starts and the thumbnail frame of an item at a time of its media.
 */
fun interface TrackTouchCallback {
    fun onItemClick(itemId: Int)

    fun setScrollEnabled(enabled: Boolean) {}

    fun getCurrentTime(): Long = 0L

    fun onEditStarted(state: MainTrackViewEditingState) {}

    fun onEditFinished(state: MainTrackViewEditingState) {}

    fun getFrame(itemId: Int, time: Duration): Frame? = null
}
