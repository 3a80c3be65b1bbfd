package app.dispatch2

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import app.timeline.MainTrackItem
import com.lanrovo.redwood.timeline.maintrack.MainTrackView

/**
 * The long press of a main-track item (MultiModeTouchListener posts it 500 ms after the touch went
 * down): the drag starts, with the press's own event as its first touch. [kind] is the body of the
 * merged runnable the listener names (19, the only one here).
 */
class DelayedTouchRunnable(
    private val trackView: MainTrackView,
    private val item: MainTrackItem,
    private val event: MotionEvent,
    private val kind: Int,
) : Runnable {
    override fun run() {
        trackView.isDragging = true
        trackView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        trackView.touchCallback?.onDragTouch(event, item.position)
    }
}
