/*
 * One-argument function that only checks its argument's type and returns Unit. Kind 0 expects
 * p2.i0_2 and other kinds expect m1, so a mismatched argument throws ClassCastException.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(first: Any?): Any? {
        when (kind) {
            0 -> {
                first as p2.i0_2
                return Unit
            }
            else -> {
                first as m1
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val UNIT = UnitLambda(1, 0)

        @JvmField
        val PLACEMENT_UNIT = UnitLambda(1, 1)
    }
}
