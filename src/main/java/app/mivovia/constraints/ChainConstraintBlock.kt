/*
 * A constraint lambda that places a reference between two anchors, linking its f side to
 * leftAnchor.i and its i side to rightAnchor.f. The kind value chooses between a variant that adds
 * a bounded "spread" dimension, a vBias and links to the parent, and a plain "parent" variant.
 */
package app.mivovia.constraints

import fk.q_2
import app.constraints.e_2
import app.constraints.m_2

/** Places a reference between [leftAnchor] (above) and [rightAnchor] (below). */
class ChainConstraintBlock(
    val leftAnchor: e_2,
    val rightAnchor: e_2,
    val kind: Int,
) : (n4.d_2) -> Unit {
    override fun invoke(scope: n4.d_2) {
        when (kind) {
            0 -> {
                // Kind 0 builds a "spread" dimension, sets limits of 240 and 80 on its two
                // sub-values, and clears their other field before applying it.
                val dimension = m_2(null, "spread")
                val maxLimit: q_2 = dimension.c
                maxLimit.r = h4.f_2(240f)
                maxLimit.y = null
                val minLimit: q_2 = dimension.b
                minLimit.r = h4.f_2(80f)
                minLimit.y = null
                scope.a(dimension)
                // This condition on the constant 1.0 is always true, so vBias 1.0 is always
                // written.
                if (!1.0f.isNaN()) {
                    scope.b.L("vBias", r4.e_2(1.0f))
                }
                ae.e_2.C(scope.f, leftAnchor.i, 0.0f, 6)
                val parent: e_2 = scope.c
                n4.c_2.a(scope.d, parent.d, 0.0f, 6)
                n4.c_2.a(scope.g, parent.g, 0.0f, 6)
                ae.e_2.C(scope.i, rightAnchor.f, 0.0f, 6)
            }
            else -> {
                // Any kind other than 0 applies a "parent" dimension and only the two anchor
                // links, with no links to the parent's sides.
                scope.b(m_2(null, "parent"))
                ae.e_2.C(scope.f, leftAnchor.i, 0.0f, 6)
                ae.e_2.C(scope.i, rightAnchor.f, 0.0f, 6)
            }
        }
    }
}
