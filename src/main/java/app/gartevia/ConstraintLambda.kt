/*
 * Supplies the two constraint blocks that FragmentContentLambda uses, as shared instances. Kind 0
 * ties anchors f, d and g of the n4.d_2 scope to the matching anchors of its parent. Any other
 * kind sets a spread setting with vBias 1, then ties d, g and i.
 */
package app.gartevia

import n4.m_2

class ConstraintLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // Links one horizontal and both vertical anchors to the parent.
                val constrainScope = scope as n4.d_2
                val horizontalAnchor = constrainScope.f
                val parent = constrainScope.c
                ae.e_2.C(horizontalAnchor, parent.f, 0.0f, 6)
                n4.c_2.a(constrainScope.d, parent.d, 0.0f, 6)
                n4.c_2.a(constrainScope.g, parent.g, 0.0f, 6)
            }
            else -> {
                val constrainScope = scope as n4.d_2
                // The spread setting and vBias are applied before d, g and i are linked, and every
                // link uses a zero margin.
                constrainScope.b(m_2(null, "spread"))
                if (!1.0f.isNaN()) {
                    constrainScope.b.K("vBias", r4.e_2(1.0f))
                }
                val verticalAnchor = constrainScope.d
                val parent = constrainScope.c
                n4.c_2.a(verticalAnchor, parent.d, 0.0f, 6)
                n4.c_2.a(constrainScope.g, parent.g, 0.0f, 6)
                ae.e_2.C(constrainScope.i, parent.i, 0.0f, 6)
            }
        }
        return Unit
    }

    companion object {
        /**
         * Holds no state beyond kind, so one instance serves every composition that reads it.
         */
        @JvmField
        val ALIGN_TO_PARENT: ConstraintLambda = ConstraintLambda(0)

        @JvmField
        val SPREAD_CHAIN: ConstraintLambda = ConstraintLambda(1)
    }
}
