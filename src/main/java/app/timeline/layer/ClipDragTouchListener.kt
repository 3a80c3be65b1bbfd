/*
 * Turns touches on a timeline layer clip into a tap, a long press or a drag that moves the clip.
 * On down it stores the raw X in the shared dragState, starts a trim on both edges, records the
 * local touch point and schedules a delayed runnable on the clip's main handler. If the finger
 * moves past touchSlop first, that runnable is cancelled. Once the clip is selected, moves and the
 * final up go to the listener's long-click callback. Otherwise, a move after 200 ms applies the
 * raw-X offset since down as a duration and snaps the other selected layers.
 */
package app.timeline.layer

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.bridge.MultiTypeHolder
import app.callback.TimelineCallback
import app.dispatch.DispatchRunnable
import app.trim.TrimEdge
import app.util.roundedDelta
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout

class ClipDragTouchListener(
    val clipView: LayerItemView,
    val dragState: kotlin.jvm.internal.Ref.FloatRef,
    val touchSlop: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val binding = clipView.binding
        val handler = clipView.mainHandler

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (clipView.selected) {
                    clipView.itemChangeListener?.onLayerLongClick(clipView, event)
                }
                // This clears every pending callback on the clip's handler, so the delayed
                // long-press runnable cannot fire once the finger is lifted.
                handler.removeCallbacksAndMessages(null)
                clipView.selected = false
                // For example, down at 1000 ms and up at 1150 ms gives 150, which counts as a tap.
                // The listener then returns false without calling endTrim or forwarding to
                // onTouchEvent.
                if ((event.eventTime - event.downTime) <= 200) {
                    clipView.performClick()
                    return false
                } else {
                    clipView.endTrim()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacksAndMessages(null)
                clipView.selected = false
            }

            MotionEvent.ACTION_MOVE -> {
                val slop = touchSlop.toFloat()
                val dx = kotlin.math.abs(event.x - clipView.lastTouchX)
                val dy = kotlin.math.abs(event.y - clipView.lastTouchY)

                // The test is against the down position, not the previous move, so the slop check
                // covers total movement since the finger landed.
                if ((dx > slop || dy > slop) && !clipView.selected) {
                    handler.removeCallbacksAndMessages(null)
                    clipView.selected = false
                }

                if (clipView.selected) {
                    clipView.itemChangeListener?.onLayerLongClick(clipView, event)
                    return true
                }

                // A drag needs a trim started on down, a visible header and a touch held longer
                // than 200 ms. Earlier moves return false and are not forwarded.
                if (clipView.pendingTrim == null ||
                    !binding.headerBackground.isVisible ||
                    (event.eventTime - event.downTime) <= 200) {
                    return false
                }

                // The offset is measured from the down position, so each move passes the total
                // distance so far. For example, down at rawX 300 and a move to 345 gives 45 px,
                // which is converted at the clip's scale.
                val deltaPx = (event.rawX - dragState.element).roundedDelta()
                val pending = clipView.pendingTrim!!
                pending.applyDuration(deltaPx.asDuration(clipView.scale))
                clipView.uiItem = clipView.pendingTrim!!.item

                // Move the other selected layers along with this one
                clipView.itemChangeListener?.let { listener ->
                    ((listener as MultiTypeHolder).target as LayerLayout).layerListener?.let { layerListener ->
                        ((layerListener as TimelineCallback).target as TimelineView).let { host ->
                            val selectedLayers = host.selectedLayers
                            // Each cast in this chain throws ClassCastException if the listener
                            // objects are not of these types.
                            if (selectedLayers.isNotEmpty()) {
                                (host.layerContainer.layout as LayerLayout).applySnapping(selectedLayers, DragMode.Move)
                            }
                        }
                    }
                }
                clipView.updateLayout()
            }

            MotionEvent.ACTION_DOWN -> {
                // The parent is stopped from intercepting only when the header is visible or the
                // clip is already selected. Otherwise the parent may still take the gesture.
                clipView.parent.requestDisallowInterceptTouchEvent(
                    binding.headerBackground.isVisible || clipView.selected
                )
                dragState.element = event.rawX
                clipView.beginTrim(TrimEdge.BOTH)
                clipView.lastTouchX = event.x
                clipView.lastTouchY = event.y
                // The runnable runs after this dispatch ends, so it gets its own copy of the event
                // rather than the one the framework reuses.
                val evt = MotionEvent.obtain(event)
                // Long press fires after 500 ms unless the finger moves away
                handler.postDelayed(DispatchRunnable(clipView, 18, evt), 500L)
            }
        }

        // Every event that reaches this point is also passed to the clip's own handling, and its
        // result decides whether the event is consumed.
        return clipView.onTouchEvent(event)
    }
}
