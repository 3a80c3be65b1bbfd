/*
 * With kind 0, tries to move focus into the hosted view from the focused element's bounds and
 * direction, and flags the event when that move fails. Any other kind does nothing to the event.
 */
package compose.bridge

import android.graphics.Rect
import focus.a_2

class FocusRestorer(
    private val host: s_2,
    private val kind: Int,
) : (a_2) -> Unit {
    override fun invoke(event: a_2) {
        when (kind) {
            0 -> {
                val view = k.c(host)
                // A view that is already focused, or holds focus in a child, needs no move.
                if (view.isFocused || view.hasFocus()) return
                val focusOwner = (j3.l.w(host) as k3.u_2).focusOwner
                val contentView = j3.l.x(host)
                val direction = n2.j_2.c(event.a)
                val contentViewPos = IntArray(2)
                contentView.getLocationOnScreen(contentViewPos)
                val viewPos = IntArray(2)
                view.getLocationOnScreen(viewPos)
                val focusedRect = n2.d_2.f((focusOwner as n2.q_2).c)?.let { n2.d_2.i(it) }
                // Focused bounds moved into this view's screen coordinates
                val bounds = focusedRect?.let {
                    // The offsets turn content-view coordinates into the view's own coordinates.
                    // For example, with the content view at screen (0,100), the view at (20,300)
                    // and a focused left/top of (50,400), the rect starts at (30,200). With no
                    // focused rect, bounds stays null.
                    Rect(
                        it.a.toInt() + contentViewPos[0] - viewPos[0],
                        it.b.toInt() + contentViewPos[1] - viewPos[1],
                        it.c.toInt() + contentViewPos[0] - viewPos[0],
                        it.d.toInt() + contentViewPos[1] - viewPos[1],
                    )
                }
                if (!n2.j_2.b(view, direction, bounds)) {
                    event.b = true
                }
            }
            else -> {
                // Only evaluates k.c(host) and discards the result.
                k.c(host)
            }
        }
    }
}
