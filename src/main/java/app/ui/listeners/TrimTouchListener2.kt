/*
 * Sends touches on a trim handle to TrimAreaView's static handlers. Kind 0 calls onLeftHandleTouch
 * and any other kind calls onRightHandleTouch, each receiving every stored argument plus the
 * touched view and event. The handler's Boolean becomes the consumed result.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import callbacks.ValueCallback
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import kotlin.jvm.internal.b0_2

class TrimTouchListener2(val view: TrimAreaView,
                        val state: b0_2,
                        val unit: Double,
                        val index: Int,
                        val startCallback: ValueCallback,
                        val endCallback: ValueCallback,
                        val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> TrimAreaView.onLeftHandleTouch(view, state, unit, index, startCallback, endCallback, v, event)
            else -> TrimAreaView.onRightHandleTouch(view, state, unit, index, startCallback, endCallback, v, event)
        }
    }
}
