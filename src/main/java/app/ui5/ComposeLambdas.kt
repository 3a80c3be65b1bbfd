package app.ui5

import ae.e_2
import app.constraints.ConstrainScope
import app.constraints.DimensionDescription
import app.constraints.c_2
import x.h_2
import x.k0_2
import app.player5.d_2

/** Shared single-argument lambdas, selected by [__lambdaId]. */
class ComposeLambdas(@JvmField val __lambdaId: Int) : (Any?) -> Any? {
    /**
     * Any id other than 0 or 1 runs the anchor-pinning branch, so a new shared lambda needs its
     * own case ahead of else.
     */
    override fun invoke(arg: Any?): Any? = when (__lambdaId) {
        0 -> run {
            // Width and height both prefer wrapping their content.
            val scope = arg as ConstrainScope
            scope.b(DimensionDescription(null, "preferWrap"))
            scope.a(DimensionDescription(null, "preferWrap"))
            Unit
        }
        1 -> run {
            // Cross-fade: slow fade in, quicker fade out.
            arg as x.r_2
            h_2.c(k0_2.b(d_2.r(1500, 6, null), 2), k0_2.c(d_2.r(500, 6, null), 2))
        }
        else -> run {
            // Pins the reference to two anchors of the parent.
            val scope = arg as ConstrainScope
            val topAnchor = scope.f
            val parent = scope.c
            e_2.C(topAnchor, parent.f, 0.0f, 6)
            c_2.a(scope.g, parent.g, 0.0f, 6)
            Unit
        }
    }

    /**
     * One instance per id lets callers store these in composition and get the same object back on
     * every pass.
     */
    companion object {
        @JvmField
        val WRAP_CONSTRAINTS = ComposeLambdas(0)

        @JvmField
        val TRANSITION_SPEC = ComposeLambdas(1)

        @JvmField
        val CHAIN_BLOCK = ComposeLambdas(2)
    }
}
