/*
 * Applies one of a few fixed constraint actions to a scope, chosen by kind. Kind 0 links g to the
 * scope's c.g. Kinds 1 and 3 first apply "preferWrap" and then link both g and d. Every other kind
 * applies "parent" through scope.b.
 */
package app.compose.lambdas

class ConstrainAction(@JvmField val kind: Int) : kotlin.jvm.functions.Function1<n4.d_2, Unit> {
    override fun invoke(scope: n4.d_2) {
        when (kind) {
            0 -> n4.c_2.a(scope.g, scope.c.g, 0f, 6)
            1 -> {
                scope.a(n4.m_2(null, "preferWrap"))
                n4.c_2.a(scope.g, scope.c.g, 0f, 6)
                n4.c_2.a(scope.d, scope.c.d, 0f, 6)
            }
            2 -> scope.b(n4.m_2(null, "parent"))
            3 -> {
                scope.a(n4.m_2(null, "preferWrap"))
                n4.c_2.a(scope.g, scope.c.g, 0f, 6)
                n4.c_2.a(scope.d, scope.c.d, 0f, 6)
            }
            else -> scope.b(n4.m_2(null, "parent"))
        }
    }

    /**
     * The companion holds one shared instance for each kind from 0 to 4. The pairs 1/3 and 2/4
     * behave identically.
     */
    companion object {
        @JvmField
        val LINK_START = ConstrainAction(0)

        @JvmField
        val WRAP_BETWEEN = ConstrainAction(1)

        @JvmField
        val PARENT_SIZE = ConstrainAction(2)

        @JvmField
        val WRAP_BETWEEN_ALT = ConstrainAction(3)

        @JvmField
        val PARENT_SIZE_ALT = ConstrainAction(4)
    }
}
