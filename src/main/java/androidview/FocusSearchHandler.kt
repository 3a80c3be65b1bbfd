/*
 * Focus-search callback for an interop view. For id 0, when neither the view nor a descendant
 * holds focus, it takes the direction from n2.j_2.c(focusScope.a). It also shifts the focused
 * node's bounds from host-screen into view-screen coordinates. It passes both, with the view, to
 * n2.j_2.b and sets focusScope.b when that returns false. Any other id only fetches the interop
 * view.
 */
package androidview

import android.graphics.Rect
import android.view.View
import kotlin.jvm.internal.Lambda

class FocusSearchHandler(@JvmField val target: FocusGroupNode, @JvmField val id: Int) : Lambda<Unit>(1), (n2.a_2) -> Unit {

    override fun invoke(focusScope: n2.a_2) {
        when (id) {
            0 -> {
                val target = this.target
                val view: View = InteropViewHelper.getInteropView(target)
                // If the view already has focus, nothing is computed and focusScope is left
                // unchanged.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (j3.l.w(target) as k3.v_2).focusOwner
                    val hostView = j3.l.x(target)
                    val focusDirection = n2.j_2.c(focusScope.a)
                    // getLocationOnScreen writes x into index 0 and y into index 1 of each array.
                    val hostLocation = IntArray(2)
                    hostView.getLocationOnScreen(hostLocation)
                    val viewLocation = IntArray(2)
                    view.getLocationOnScreen(viewLocation)
                    val focusedNode = n2.d_2.f((focusOwner as n2.q_2).c)
                    val focusedBounds = if (focusedNode != null) n2.d_2.i(focusedNode) else null
                    // Moves the focused bounds from host coordinates into the view's coordinates
                    val previouslyFocused = if (focusedBounds != null) {
                        // Example: host at y 100, view at y 300, focused top 50 gives 50 + 100 -
                        // 300 = -150 as the rect's top.
                        Rect(
                            focusedBounds.a.toInt() + hostLocation[0] - viewLocation[0],
                            focusedBounds.b.toInt() + hostLocation[1] - viewLocation[1],
                            focusedBounds.c.toInt() + hostLocation[0] - viewLocation[0],
                            focusedBounds.d.toInt() + hostLocation[1] - viewLocation[1],
                        )
                    } else {
                        // With no focused node, or no bounds for it, null is passed as the
                        // previous rect.
                        null
                    }
                    if (!n2.j_2.b(view, focusDirection, previouslyFocused)) {
                        focusScope.b = true
                    }
                }
            }
            else -> InteropViewHelper.getInteropView(target)
        }
    }
}
