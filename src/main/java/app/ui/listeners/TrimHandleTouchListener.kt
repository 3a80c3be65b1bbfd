/*
 * Routes touches on a trim area's center region to one of two static handlers chosen by kind. Kind
 * 0 goes to TrimAreaView.onCenterTouch and any other value goes to
 * IntroTrimAreaView.onCenterTouch. The listener only holds what its constructor receives, and the
 * handler's Boolean becomes the consumed flag.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import callbacks.ActionCallback
import callbacks.SuspendFunction2
import callbacks.ValueCallback
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import kotlin.jvm.internal.b0_2
import app.navgraph.SwitchLambda
import app.task.TrimmerIndexedAction
import app.task.TrimmerValueAction

class TrimHandleTouchListener(val layout: FrameLayout,
                             val handler: ActionCallback,
                             val startState: b0_2,
                             val endState: b0_2,
                             val unit: Double,
                             val dragCallback: ValueCallback,
                             val seekCallback: SuspendFunction2,
                             val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // For any kind other than 0, the layout, handler, drag and seek callbacks are narrowed to
        // the intro types, so passing TrimAreaView-side objects with such a kind throws
        // ClassCastException.
        return when (kind) {
            0 -> TrimAreaView.onCenterTouch(layout as TrimAreaView, handler, startState, endState, unit, dragCallback, seekCallback, event)
            else -> IntroTrimAreaView.onCenterTouch(layout as IntroTrimAreaView, handler as TrimmerIndexedAction, startState, endState, unit, dragCallback as TrimmerValueAction, seekCallback as SwitchLambda, event)
        }
    }
}
