/*
 * Supplies two shared constraint callbacks: kind 0 passes m_2 values built from "parent" and
 * "wrap" to b and a, while every other kind ties the top and start anchors to the parent's through
 * n4.c_2.a and ae.e_2.C, and the companion holds one instance of each.
 */
package app.compose.slots

import app.constraints.m_2

class ConstraintLambda(private val kind: Int) : (n4.d_2) -> Unit {
    override fun invoke(constraint: n4.d_2) {
        when (kind) {
            0 -> {
                constraint.b(m_2(null, "parent"))
                constraint.a(m_2(null, "wrap"))
            }
            else -> {
                val top = constraint.g
                val parent = constraint.c
                n4.c_2.a(top, parent.g, 0.0f, 6)
                val start = constraint.i
                val startOwner = parent.f
                ae.e_2.C(start, startOwner, 0.0f, 6)
                ae.e_2.C(constraint.f, startOwner, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField
        val sizeConstraints = ConstraintLambda(0)

        @JvmField
        val anchorConstraints = ConstraintLambda(1)
    }
}
