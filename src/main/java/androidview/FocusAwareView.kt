/*
 * Builds a d0_2 node whose callback refers to this object's onFocusStateChange, passes it to g1
 * and keeps it as focusTarget. In q0, j3.l.r fills a Ref with a p0_2 container. When
 * focusTarget.l1().a() holds, the container replaces the one in focusCleanup.
 */
package androidview

import app.fragment.f1_2
import app.fragment.i_2
import kotlin.jvm.internal.Ref
import app.lazylist.anim.p0_2
import n2.d0_2

class FocusAwareView : j3.k(), f1_2, i_2 {
    @JvmField
    var focusCleanup: p0_2? = null

    @JvmField
    val focusTarget: d0_2

    init {
        val node = d0_2(
            0,
            a0.h1(
                2, this, FocusAwareView::class.java, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                21,
            ),
            9,
        )
        g1(node)
        focusTarget = node
    }

    override fun q0() {
        // The container is captured inside an observed-reads block
        val containerRef = Ref.ObjectRef<Any?>()
        j3.l.r(this, c90.d_2(containerRef, 12, this))
        val container = containerRef.element as p0_2?
        if (focusTarget.l1().a()) {
            // The old holder's b() runs before the new container's a(). A null container still
            // clears focusCleanup. When the check fails, the previous holder is kept untouched.
            focusCleanup?.b()
            container?.a()
            focusCleanup = container
        }
    }
}
