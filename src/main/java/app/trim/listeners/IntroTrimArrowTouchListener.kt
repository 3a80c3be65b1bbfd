/*
 * Forwards touches on an intro trim arrow to IntroTrimAreaView's static handlers and returns their
 * result as the consumed flag.
 */
package app.trim.listeners

import android.view.MotionEvent
import android.view.View
import app.trimmer3.TrimFragmentHandler
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import kotlin.jvm.internal.b0_2
import uj0.c_2

class IntroTrimArrowTouchListener(
    val view: IntroTrimAreaView,
    val touchRef: b0_2,
    val unit: Double,
    val pixelX: Int,
    val model: TrimFragmentHandler,
    val state: c_2,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            // Mode 0 is the left arrow and any other mode the right; state is cast to
            // TrimFragmentHandler on every touch.
            0 -> IntroTrimAreaView.handleLeftArrowTouch(view, touchRef, unit, pixelX, model, state as TrimFragmentHandler, v, event)
            else -> IntroTrimAreaView.handleRightArrowTouch(view, touchRef, unit, pixelX, model, state as TrimFragmentHandler, v, event)
        }
    }
}
