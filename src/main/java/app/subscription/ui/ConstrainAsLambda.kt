/*
 * Constraint block chosen by kind, with shared TOP and BOTTOM instances: invoke casts its argument
 * to d_2 and ties anchors of that d_2 to the same anchors of its c member, always with a 0.0f
 * offset, then returns f0_2.a.
 */
package app.subscription.ui

import fj0.f0_2
import n4.d_2

class ConstrainAsLambda(@JvmField val kind: Int) : uj0.c_2 {
    companion object {
        @JvmField
        val TOP = ConstrainAsLambda(0)

        @JvmField
        val BOTTOM = ConstrainAsLambda(1)
    }

    override fun invoke(constrainAs: Any?): Any {
        // Kind 0 (TOP) links only f and d; every other kind, including BOTTOM's 1, links g, f and
        // i instead.
        when (kind) {
            0 -> {
                constrainAs as d_2
                val a = constrainAs.f;
                val a2 = constrainAs.c.f
                ae.e_2.C(a, a2, 0.0f, 6)
                n4.c_2.a(constrainAs.d, constrainAs.c.d, 0.0f, 6)
            }
            else -> {
                constrainAs as d_2
                val a3 = constrainAs.g;
                val a4 = constrainAs.c.g
                n4.c_2.a(a3, a4, 0.0f, 6)
                ae.e_2.C(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                ae.e_2.C(constrainAs.i, constrainAs.c.i, 0.0f, 6)
            }
        }
        return f0_2.a
    }
}
