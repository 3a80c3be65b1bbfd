package app.sdk.config

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import app.listener.LayerItemChangeCallback
import app.timeline2.LayerItemView

/**
 * The long press of a layer item (LayerDragTouchListener posts it 500 ms after the touch went
 * down): the item's drag starts, with the press's own event as its first touch. [kind] is the body
 * of the merged runnable the listener names (16, the only one here).
 */
class TouchEventRunnable(
    private val layer: LayerItemView,
    private val kind: Int,
    private val event: MotionEvent,
) : Runnable {
    override fun run() {
        layer.isTrimming = true
        layer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        (layer.itemChangeListener as? LayerItemChangeCallback)?.updateStartDuringTyping(layer, event)
    }
}
