/*
 * Lets a LayerItemView be moved as a whole along the timeline. A down records the raw x in the
 * shared dragState and the local x and y on the layer, begins a trim on both sides, and posts a
 * delayed TouchEventRunnable on the layer's touchHandler. While isTrimming is set, moves and the
 * up are handed to the item-change listener. Otherwise a move offsets the trim action by the raw-x
 * distance, converted through the layer's scale, and then applies snapping and relayout. Up and
 * cancel drop pending callbacks and clear isTrimming, and gestures of 200 ms or less end as a
 * click.
 */
package app.timeline2

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.media.picker.DelegatingCallback
import app.sdk.config.TouchEventRunnable
import app.window.ImageCropCallback
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import app.timeline.LayerItemUiModel
import geometry.ComponentResolver
import kotlin.jvm.internal.Ref
import trimming.TouchSide

/**
 * Touch listener that moves a whole [LayerItemView] (both edges at once).
 */
class LayerDragTouchListener(private val layer: LayerItemView, private val dragState: Ref.FloatRef, private val dragThreshold: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val b = layer.binding
        // The posted runnable only runs if nothing removes it within these 500 ms: a move past
        // dragThreshold while not trimming, an up or a cancel.
        val delay = 500L
        val handler = layer.touchHandler
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keep the gesture when the trim handles are shown or the item is already being dragged
                layer.parent.requestDisallowInterceptTouchEvent(
                    (b.trimmers as FrameLayout).visibility == View.VISIBLE || layer.isTrimming
                )
                dragState.element = event.rawX
                layer.beginTrim(TouchSide.BOTH)
                layer.dragStartX = event.x
                layer.dragStartY = event.y
                // The runnable gets its own copy because the framework may recycle the original
                // event after onTouch returns.
                val clonedEvent = MotionEvent.obtain(event)
                val dragRunnable = TouchEventRunnable(layer, 16, clonedEvent)
                handler.postDelayed(dragRunnable, delay)
            }

            MotionEvent.ACTION_MOVE -> {
                val distX = Math.abs(event.x - layer.dragStartX)
                val distY = Math.abs(event.y - layer.dragStartY)
                // Movement beyond dragThreshold pixels on either axis counts as leaving the press.
                // When isTrimming is not set, this drops every pending callback and message on the
                // handler, so the delayed runnable never fires.
                if (distX > dragThreshold || distY > dragThreshold) {
                    if (!layer.isTrimming) {
                        handler.removeCallbacksAndMessages(null)
                        layer.isTrimming = false
                    }
                }
                // While isTrimming is set, each move goes to the listener and is consumed here, so
                // the offset path and layer.onTouchEvent are skipped.
                if (layer.isTrimming) {
                    layer.itemChangeListener?.let { listener ->
                        (listener as DelegatingCallback).updateStartDuringTyping(layer, event)
                    }
                    return true
                }
                // The offset path needs an active trim action, visible trim handles and a gesture
                // older than 200 ms. Otherwise the move is reported as not handled.
                if (
                    layer.trimAction == null ||
                    (b.trimmers as FrameLayout).visibility != View.VISIBLE ||
                    (event.eventTime - event.downTime) <= 200
                ) {
                    return false
                }
                // Distance is measured from the raw x saved at the down, not from the previous
                // move. For example, a down at 300 and a move at 345.6 pass 45.6 px to
                // ComponentResolver.roundToInt.
                val distanceMovedPx = ComponentResolver.roundToInt(event.rawX - dragState.element)
                layer.trimAction!!.offsetBy(
                    asDuration(
                        distanceMovedPx,
                        layer.scale
                    )
                )
                // The model is read back from the trim action after offsetting, so the layout
                // update at the end of this branch reflects the new position.
                layer.uiItem = layer.trimAction!!.current as LayerItemUiModel
                layer.itemChangeListener?.let { listener ->
                    // Access parent's callback
                    val layerLayout =
                        (listener as DelegatingCallback).target as LayerLayout
                    layerLayout.layerLayoutListener?.let { timelineCallback ->
                        ((timelineCallback as ImageCropCallback).host as TimelineView).apply {
                            // Snapping runs only when the timeline has snap positions, and it uses
                            // the Move selector.
                            if (this.snapPositions.isNotEmpty()) {
                                (binding.layerLayout as LayerLayout).applySnapping(
                                    this.snapPositions,
                                    ItemSelector.Move
                                )
                            }
                        }
                    }
                }
                layer.updateLayoutParams()
            }

            MotionEvent.ACTION_UP -> {
                if (layer.isTrimming) {
                    layer.itemChangeListener?.let { listener ->
                        (listener as DelegatingCallback).updateStartDuringTyping(layer, event)
                    }
                }
                handler.removeCallbacksAndMessages(null)
                layer.isTrimming = false
                // A gesture of 200 ms or less becomes a click and returns false before endTrim is
                // reached. The trim begun at the down is ended only for longer gestures.
                if ((event.eventTime - event.downTime) <= 200) {
                    layer.performClick()
                    return false
                }
                layer.endTrim()
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacksAndMessages(null) // Cancel any pending delayed callback.
                layer.isTrimming = false       // Reset trimming state.
            }
        }
        // Any event that was not returned early also goes to the layer's own onTouchEvent, and
        // that result is returned.
        return layer.onTouchEvent(event)
    }
}
