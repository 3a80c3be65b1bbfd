/*
 * Holds three reusable constrainAs blocks. Each links anchors of the constrained item to the
 * matching anchors of its parent reference, with margins passed as float arguments.
 */
package app.ui.constraint

import n4.d_2
import n4.m_2

/**
 * Constraint blocks passed to constrainAs.
 */
class ConstraintBlocks {

    companion object {
        /**
         * Sets spread on one dimension and preferWrap on the other before linking three anchors.
         */
        val SpreadConstraints: (d_2) -> Unit = { scope ->
            scope.b(m_2(null, "spread"))
            scope.a(m_2(null, "preferWrap"))
            ae.e_2.C(scope.f, scope.c.f, 0.0f, 6)
            n4.c_2.a(scope.d, scope.c.d, 12f, 4)
            n4.c_2.a(scope.g, scope.c.g, 30f, 4)
        }

        val MarginConstraints: (d_2) -> Unit = { scope ->
            ae.e_2.C(scope.f, scope.c.f, 8f, 4)
            n4.c_2.a(scope.h, scope.c.h, 8f, 4)
        }

        val EdgeConstraints: (d_2) -> Unit = { scope ->
            n4.c_2.a(scope.e, scope.c.e, 0.0f, 6)
            ae.e_2.C(scope.f, scope.c.f, 0.0f, 6)
        }
    }

}
