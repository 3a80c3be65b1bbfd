/*
 * Both kinds cast the receiver to a constrain scope and link some of its anchors to the same-named
 * anchors of that scope's parent. Each pair goes through ae.e_2.C or n4.c_2.a: kind 0 links the f
 * and d pairs, and kind 1 links the g, f and i pairs. Neither kind holds state, so every caller
 * can share the two companion instances.
 */
package app.mivovia.ui2

/** `constrainAs` blocks linking anchors to the matching anchors of the parent. */
class ConstraintLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val constrainScope = receiver as n4.d_2
                val topAnchor = constrainScope.f
                val parent = constrainScope.c
                ae.e_2.C(topAnchor, parent.f, 0.0f, 6)
                n4.c_2.a(constrainScope.d, parent.d, 0.0f, 6)
            }
            else -> {
                val constrainScope = receiver as n4.d_2
                val endAnchor = constrainScope.g
                val parent = constrainScope.c
                n4.c_2.a(endAnchor, parent.g, 0.0f, 6)
                ae.e_2.C(constrainScope.f, parent.f, 0.0f, 6)
                ae.e_2.C(constrainScope.i, parent.i, 0.0f, 6)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val startTopConstraints = ConstraintLambda(0)

        @JvmField
        val endBottomConstraints = ConstraintLambda(1)
    }
}
