/*
 * Forwards touches on a trim handle to TrimAreaView's start or end handler, together with the
 * stored offset, scale, position and callbacks.
 */
package app.binding2

import android.view.MotionEvent
import android.view.View
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView

// mode 0 uses the start handle's touch logic, any other mode the end handle's
class TrimAreaTouchListener(
    val trimView: TrimAreaView,
    val offset: kotlin.jvm.internal.b0_2,
    val scale: Double,
    val position: Int,
    val onChange: (Any?) -> Any?,
    val onDone: (Any?) -> Any?,
    val mode: Int
) : View.OnTouchListener {

    /**
     * Returns the handler's result unchanged, which tells Android whether the touch was consumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        when (mode) {
            0 -> TrimAreaView.handleStartTouch(trimView, offset, scale, position, onChange, onDone, view, event)
            else -> TrimAreaView.handleEndTouch(trimView, offset, scale, position, onChange, onDone, view, event)
        }
}
