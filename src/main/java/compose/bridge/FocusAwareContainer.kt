/*
 * Keeps at most one o0_2 handle. Each time s0 runs, it fetches a candidate handle through j3.l.r
 * into a holder and may swap it in.
 */
package compose.bridge

import app.dispatch.h1
import j3.f1_2
import kotlin.jvm.internal.e0_2
import m0.o0_2
import focus.d0_2

class FocusAwareContainer : j3.k(), f1_2, j3.i_2 {
    private var focusHandle: o0_2? = null
    private val focusState: d0_2 = d0_2(
        0,
        h1(
            2,
            this, FocusAwareContainer::class.java,
            "onFocusStateChange",
            "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V",
            0,
            10,
        ),
        9,
    )

    init {
        g1(focusState)
    }

    override fun s0() {
        val focusEvent = e0_2()
        j3.l.r(this, d3.c_2(focusEvent, 10, this))
        // The handle is swapped only when the focusState check passes. The old handle gets b() and
        // the new one gets a(), and a null on either side is skipped.
        val nextHandle = focusEvent.g as o0_2?
        if (focusState.l1().a()) {
            focusHandle?.b()
            nextHandle?.a()
            focusHandle = nextHandle
        }
    }
}
