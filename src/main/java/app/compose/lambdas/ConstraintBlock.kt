/*
 * Makes a function object that runs one of eight fixed call sequences on its receiver, selected by
 * branch. Most sequences use anchor as the reference. Branch 0 casts the receiver to n4.t_2 and
 * every other branch casts it to n4.d_2, so a receiver of the wrong type fails with
 * ClassCastException. Each step passes a pair of fields, a float and an int to ae.e_2.C or
 * n4.c_2.a. In every call a non-zero float comes with 4 and a zero float with 6.
 */
package app.compose.lambdas

class ConstraintBlock(
    val anchor: n4.e_2,
    val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (branch) {
            0 -> {
                val scope = receiver as n4.t_2
                ae.e_2.C(scope.c, anchor.i, 12f, 4)
                // The second pair takes scope.b.i from the receiver itself rather than from
                // anchor.
                ae.e_2.C(scope.d, scope.b.i, 0.0f, 6)
            }

            1 -> {
                val scope = receiver as n4.d_2
                val source = scope.f
                val target = anchor
                ae.e_2.C(source, target.f, 0.0f, 6)
                n4.c_2.a(scope.d, target.g, 0.0f, 6)
            }

            2 -> {
                val scope = receiver as n4.d_2
                val source = scope.i
                val target = anchor
                ae.e_2.C(source, target.i, 0.0f, 6)
                n4.c_2.a(scope.d, target.g, 0.0f, 6)
            }

            3 -> {
                val scope = receiver as n4.d_2
                val source = scope.d
                val target = anchor
                n4.c_2.a(source, target.d, 12f, 4)
                ae.e_2.C(scope.f, target.f, 0.0f, 6)
            }

            4 -> {
                val scope = receiver as n4.d_2
                // Branches 4 and 5 first pass an n4.m_2 built with "spread" to scope.b, and branch
                // 6 does the same with "parent".
                scope.b(n4.m_2(null, "spread"))
                val source = scope.d
                val target = anchor
                n4.c_2.a(source, target.d, 0.0f, 6)
                n4.c_2.a(scope.g, target.g, 0.0f, 6)
                ae.e_2.C(scope.i, scope.c.i, 0.0f, 6)
            }

            5 -> {
                val scope = receiver as n4.d_2
                scope.b(n4.m_2(null, "spread"))
                val source = scope.i
                val parent = scope.c
                val parentAnchor = parent.i
                // Every float in this branch is 6 except the scope.d call, which uses 10.
                val gap = 6f
                ae.e_2.C(source, parentAnchor, gap, 4)
                val otherSource = scope.f
                val target = anchor
                ae.e_2.C(otherSource, target.i, gap, 4)
                n4.c_2.a(scope.d, target.d, 10f, 4)
                n4.c_2.a(scope.g, parent.g, gap, 4)
            }

            6 -> {
                val scope = receiver as n4.d_2
                scope.b(n4.m_2(null, "parent"))
                ae.e_2.C(scope.i, anchor.i, 0.0f, 6)
            }

            else -> {
                // Makes the same calls as branch 3; ContentLambda reaches this arm with branch 7.
                val scope = receiver as n4.d_2
                val source = scope.d
                val target = anchor
                n4.c_2.a(source, target.d, 12f, 4)
                ae.e_2.C(scope.f, target.f, 0.0f, 6)
            }
        }
    }
}
