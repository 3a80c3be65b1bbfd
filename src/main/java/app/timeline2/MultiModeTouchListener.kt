/*
 * Routes touches by the constructor's mode. Modes 0 and 1 drag the left or right trim edge of a
 * LayerItemView, and any other value handles press-and-drag on a MainTrackView item. In the trim
 * modes, a down stores the raw x in the shared Ref.FloatRef and begins a one-sided trim. Moves
 * then offset the trim action by the raw-x distance, converted through the layer's scale, relayout
 * and notify the item-change listener, and an up or cancel ends the trim. In track mode, a down
 * posts a delayed DelayedTouchRunnable, and events reach touchCallback only while
 * trackView.isDragging is true.
 */
package app.timeline2

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.DelayedTouchRunnable
import app.media.picker.DelegatingCallback
import app.timeline.LayerItemUiModel
import app.timeline.MainTrackItem
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import geometry.ComponentResolver
import kotlin.jvm.internal.Ref
import trimming.TouchSide

/**
 * Shared touch listener: mode 0 drags the left trim edge of a [LayerItemView],
 * mode 1 the right trim edge, any other mode handles touches on a [MainTrackView] item.
 */
class MultiModeTouchListener(private val target: ConstraintLayout, private val state: Any, private val mode: Int = 2) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // target and state are cast according to mode, so a mismatch throws ClassCastException.
        // For example, mode 0 with a MainTrackView target fails on the first event.
        return when(mode)
        {
            0 -> {
                val layer = target as LayerItemView
                val dragState = state as Ref.FloatRef
                // Unless an earlier return fires, a trim mode reports the event as handled only
                // while the trim handles are visible.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Trim-edge drags always stop the parent from intercepting, regardless of
                        // handle visibility.
                        layer.parent.requestDisallowInterceptTouchEvent(true)
                        dragState.element = event.rawX
                        layer.beginTrim(TouchSide.LEFT)
                        // Only the left-edge mode consumes the down outright. The right-edge mode
                        // falls through to the handle-visibility result.
                        return true
                    }

                    MotionEvent.ACTION_CANCEL -> layer.endTrim()

                    MotionEvent.ACTION_UP -> {
                        layer.endTrim()
                        // A gesture of 200 ms or less counts as a tap: the trim is ended first,
                        // then the click fires and false is returned.
                        if ((event.eventTime - event.downTime) <= 200) {
                            layer.performClick()
                            return false
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Without an active trim action, the move is reported as not handled and
                        // nothing is offset.
                        val trimAction = layer.trimAction ?: return false
                        // Offsets are taken from the raw x saved at the down, not from the last
                        // move. For example, a down at 500 and a move at 470.2 pass -29.8 px to
                        // ComponentResolver.roundToInt.
                        trimAction.offsetBy(
                            asDuration(
                                ComponentResolver.roundToInt(event.rawX - dragState.element),
                                layer.scale
                            )
                        )
                        layer.uiItem = trimAction.current as LayerItemUiModel
                        layer.updateLayoutParams()
                        // The listener is notified only after the model and layout have been
                        // updated.
                        layer.itemChangeListener?.let { listener ->
                            (listener as DelegatingCallback).onTrimUpdated()
                        }
                    }
                }
                (layer.binding.trimmers as FrameLayout).visibility == View.VISIBLE
            }
            1 -> {
                val layer = target as LayerItemView
                val dragState = state as Ref.FloatRef
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        layer.parent.requestDisallowInterceptTouchEvent(true)
                        dragState.element = event.rawX
                        // Unlike the left-edge mode, there is no early return here, so the down is
                        // consumed only when the handles are visible.
                        layer.beginTrim(TouchSide.RIGHT)
                    }

                    MotionEvent.ACTION_CANCEL -> layer.endTrim()

                    MotionEvent.ACTION_UP -> {
                        layer.endTrim()
                        if ((event.eventTime - event.downTime) <= 200) {
                            layer.performClick()
                            return false
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val trimAction = layer.trimAction ?: return false
                        trimAction.offsetBy(
                            asDuration(
                                ComponentResolver.roundToInt(event.rawX - dragState.element),
                                layer.scale
                            )
                        )
                        layer.uiItem = trimAction.current as LayerItemUiModel
                        layer.updateLayoutParams()
                        layer.itemChangeListener?.let { listener ->
                            (listener as DelegatingCallback).onTrimUpdated()
                        }
                    }
                }
                (layer.binding.trimmers as FrameLayout).visibility == View.VISIBLE
            }
            else -> {
                val trackView = target as MainTrackView
                val handler = trackView.touchHandler
                val item = state as MainTrackItem
                // The position is read from the item on every event, so every forwarded event
                // carries the item's current position.
                val position = item.position
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // isDragging starts false at each down, and this listener only ever clears
                        // it. The branches below forward events only while it is true.
                        trackView.isDragging = false
                        trackView.downX = event.x
                        trackView.downY = event.y
                        val clonedEvent = MotionEvent.obtain(event)
                        // The cloned event goes to the runnable, which runs after 500 ms unless a
                        // move beyond 20 px, an up or a cancel removes all pending handler
                        // callbacks first.
                        handler.postDelayed(DelayedTouchRunnable(trackView, item, clonedEvent, 19), 500L)
                    }

                    MotionEvent.ACTION_UP -> {
                        // An up always clears pending callbacks. If a drag is active, the up is
                        // forwarded too.
                        handler.removeCallbacksAndMessages(null)
                        if (trackView.isDragging) {
                            trackView.touchCallback?.onDragTouch(event, position)
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Slop here is a fixed 20 px on either axis. For example, dx 25 with dy 3
                        // is enough to cancel.
                        val distX = Math.abs(event.x - trackView.downX)
                        val distY = Math.abs(event.y - trackView.downY)
                        // Moving too far before the delayed callback fired cancels it
                        if ((distX > 20f || distY > 20f) && !trackView.isDragging) {
                            handler.removeCallbacksAndMessages(null)
                            trackView.isDragging = false
                        }
                        if (trackView.isDragging) {
                            trackView.touchCallback?.onDragTouch(event, position)
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // A cancel clears pending callbacks like an up does, and is forwarded only
                        // during an active drag.
                        handler.removeCallbacksAndMessages(null)
                        if (trackView.isDragging) {
                            trackView.touchCallback?.onDragTouch(event, position)
                        }
                    }
                }
                // The event counts as handled only while a drag is active, so a down always
                // reports false.
                trackView.isDragging
            }
        }
    }
}
