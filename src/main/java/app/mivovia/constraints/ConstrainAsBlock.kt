/*
 * A constraint lambda that attaches a reference to its parent. Kind 0 applies a "spread" dimension
 * and links f, d and g to the parent. Any other kind links d, g and i without setting a dimension.
 */
package app.mivovia.constraints

import app.constraints.e_2
import app.constraints.m_2

/** Constraint blocks that attach a reference to the sides of the parent. */
class ConstrainAsBlock(val kind: Int) : (n4.d_2) -> Unit {
    override fun invoke(scope: n4.d_2) {
        when (kind) {
            0 -> {
                scope.b(m_2(null, "spread"))
                val parent: e_2 = scope.c
                ae.e_2.C(scope.f, parent.f, 0.0f, 6)
                n4.c_2.a(scope.d, parent.d, 0.0f, 6)
                n4.c_2.a(scope.g, parent.g, 0.0f, 6)
            }
            else -> {
                val parent: e_2 = scope.c
                n4.c_2.a(scope.d, parent.d, 0.0f, 6)
                n4.c_2.a(scope.g, parent.g, 0.0f, 6)
                ae.e_2.C(scope.i, parent.i, 0.0f, 6)
            }
        }
    }

    companion object {
        /**
         * These shared instances capture nothing, so callers can cache one object for every
         * composition instead of creating a new one.
         */
        val spreadBlock = ConstrainAsBlock(0)
        val parentBlock = ConstrainAsBlock(1)
    }
}
