/*
 * A one-argument function object that casts its argument to d_2 and passes the scope's f and g
 * fields, with the matching fields of its parent c, to ae.e_2.C and n4.c_2.a, then returns Unit.
 * Margined kinds pass ReferenceMediaDimens.margin with a trailing 4, and unmargined kinds pass
 * 0.0f with a trailing 6. The companion keeps one shared instance per kind, so callers such as
 * ReferenceImageContent reuse these objects instead of allocating new lambdas.
 */
package app.mivovia.reference

import dimens.ReferenceMediaDimens
import app.constraints.d_2
import app.constraints.m_2

// Kinds 0 and 2 link start and top to the parent with the item margin and wrap
// the content; kinds 1 and 3 link start and top to the parent without margin.
class ConstraintLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val constraintScope = p1 as d_2
                val start = constraintScope.f
                val parent = constraintScope.c
                val parentStart = parent.f
                val margin = ReferenceMediaDimens.margin
                ae.e_2.C(start, parentStart, margin, 4)
                n4.c_2.a(constraintScope.g, parent.g, margin, 4)
                // Each call builds two new m_2(null, "wrap") values, one passed to b and one to a.
                constraintScope.b(m_2(null, "wrap"))
                constraintScope.a(m_2(null, "wrap"))
                return Unit
            }
            1 -> {
                val constraintScope = p1 as d_2
                val parent = constraintScope.c
                ae.e_2.C(constraintScope.f, parent.f, 0.0f, 6)
                n4.c_2.a(constraintScope.g, parent.g, 0.0f, 6)
                return Unit
            }
            2 -> {
                val constraintScope = p1 as d_2
                val start = constraintScope.f
                val parent = constraintScope.c
                val parentStart = parent.f
                val margin = ReferenceMediaDimens.margin
                ae.e_2.C(start, parentStart, margin, 4)
                n4.c_2.a(constraintScope.g, parent.g, margin, 4)
                constraintScope.b(m_2(null, "wrap"))
                constraintScope.a(m_2(null, "wrap"))
                return Unit
            }
            else -> {
                val constraintScope = p1 as d_2
                val parent = constraintScope.c
                ae.e_2.C(constraintScope.f, parent.f, 0.0f, 6)
                n4.c_2.a(constraintScope.g, parent.g, 0.0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val zeroBounds = ConstraintLambda(1)
        @JvmField
        val wrapBounds = ConstraintLambda(0)
        @JvmField
        val wrapBoundsPadded = ConstraintLambda(2)
        @JvmField
        val zeroBoundsPadded = ConstraintLambda(3)
    }
}
