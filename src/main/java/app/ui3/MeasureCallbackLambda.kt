/*
 * Placement callback for a single placeable that places it at offset 0, 0 in the m1 scope it
 * receives. Kind 0 uses m1.m with null and 12, and kinds 2 and 3 use m1.l. Kinds 1, 4, 5 and every
 * other value use m1.h, so several kinds produce identical calls.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class MeasureCallbackLambda(
    @JvmField val placeable: n1_2,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(first: Any?): Any? {
        when (kind) {
            0 -> {
                m1.m(first as m1, placeable, 0, 0, null, 12)
                return Unit
            }
            1 -> {
                m1.h(first as m1, placeable, 0, 0)
                return Unit
            }
            2 -> {
                m1.l(first as m1, placeable, 0, 0)
                return Unit
            }
            3 -> {
                m1.l(first as m1, placeable, 0, 0)
                return Unit
            }
            4 -> {
                m1.h(first as m1, placeable, 0, 0)
                return Unit
            }
            5 -> {
                m1.h(first as m1, placeable, 0, 0)
                return Unit
            }
            else -> {
                m1.h(first as m1, placeable, 0, 0)
                return Unit
            }
        }
    }
}
