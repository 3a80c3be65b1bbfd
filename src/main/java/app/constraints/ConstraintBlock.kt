/*
 * Applies one of two fixed setups to a d_2 scope, chosen by the integer kind. Kind 0 hands m_2
 * values built from "parent" and "wrap" to the scope's b and a. Any other kind makes three calls
 * that pair scope.g, scope.i and scope.f with members of scope.c, each passing 0f and 6.
 */
package app.constraints

import n4.c_2
import n4.d_2
import n4.m_2

class ConstraintBlock(

    private val kind: Int

) : Function1<d_2, Unit> {

    override fun invoke(scope: d_2) {

        // Only 0 is matched, so ConstraintBlock(5) takes the else branch and behaves exactly like
        // CENTER_BLOCK.
        when (kind) {

            0 -> {

                scope.b(
                    m_2(null, "parent")
                )

                scope.a(
                    m_2(null, "wrap")
                )
            }

            else -> {

                c_2.a(
                    scope.g,
                    scope.c.g,
                    0f,
                    6
                )

                ae.e_2.C(
                    scope.i,
                    scope.c.f,
                    0f,
                    6
                )

                ae.e_2.C(
                    scope.f,
                    scope.c.f,
                    0f,
                    6
                )
            }
        }
    }

    companion object {

        /**
         * Each instance holds nothing but its kind, so these two shared objects can be passed to
         * every scope.
         */
        val PARENT_BLOCK =
            ConstraintBlock(0)

        val CENTER_BLOCK =
            ConstraintBlock(1)
    }
}
