/*
 * Routes touches on a trim area's selection region to a static handleCenterTouch, passing the
 * view, helper, both b0_2 references, unit, state, extra and the event. Mode 0 targets
 * IntroTrimAreaView and casts each argument to that screen's types. Any other mode calls
 * TrimAreaView.handleCenterTouch with the arguments uncast. The handler's Boolean is returned as
 * whether the event was consumed.
 */
package app.trim.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.trimmer3.TrimFragmentAction
import app.trimmer3.TrimFragmentHandler
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import kotlin.jvm.internal.b0_2
import templates.di.ComposeLambda
import uj0.a_2
import uj0.c_2
import uj0.e_2

class TrimAreaTouchListener(
    val layout: FrameLayout,
    val helper: a_2,
    val startRef: b0_2,
    val endRef: b0_2,
    val unit: Double,
    val state: c_2,
    val extra: e_2,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                IntroTrimAreaView.handleCenterTouch(
                    layout as IntroTrimAreaView,
                    helper as TrimFragmentAction,
                    startRef, endRef, unit,
                    state as TrimFragmentHandler,
                    extra as ComposeLambda,
                    event
                )
            }
            else -> {
                TrimAreaView.handleCenterTouch(
                    layout as TrimAreaView,
                    helper, startRef, endRef, unit, state, extra, event
                )
            }
        }
    }
}
