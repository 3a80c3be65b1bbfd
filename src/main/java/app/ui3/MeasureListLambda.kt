/*
 * Placement callback over a list of placeables that places each one at 0, 0 in the given m1 scope,
 * in list order. Kind 0 uses m1.m, kinds 1 and 2 use m1.l, and any other kind uses m1.h. Every
 * element must be an n1_2, or the cast throws ClassCastException.
 */
package app.ui3

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class MeasureListLambda(
    @JvmField val placeables: ArrayList<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(first: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as m1
                val placeables = this.placeables
                val size = placeables.size
                for (i in 0 until size) {
                    m1.m(scope, placeables[i] as n1_2, 0, 0, null, 12)
                }
                return Unit
            }
            1 -> {
                val scope = first as m1
                val placeables = this.placeables
                val size = placeables.size
                for (i in 0 until size) {
                    m1.l(scope, placeables[i] as n1_2, 0, 0)
                }
                return Unit
            }
            2 -> {
                val scope = first as m1
                val placeables = this.placeables
                // Kind 2 walks from 0 through the index returned by wj0.b_2.n, inclusive. A value
                // of 2 places indices 0, 1 and 2, and a negative value places nothing.
                val lastIndex = wj0.b_2.n(placeables)
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        m1.l(scope, placeables[i] as n1_2, 0, 0)
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            else -> {
                val scope = first as m1
                val placeables = this.placeables
                val size = placeables.size
                for (i in 0 until size) {
                    m1.h(scope, placeables[i] as n1_2, 0, 0)
                }
                return Unit
            }
        }
    }
}
