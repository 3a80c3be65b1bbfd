/*
 * Places the two measured children at their precomputed x positions at y 0, first then second,
 * passing 0f as the last argument, and returns lh0.e0_2.a.
 */
package app.audio.trimmer2

import app.ui3.m1
import app.ui3.n1_2

class TwoPlaceablePlacement(
    @JvmField val first: n1_2,
    @JvmField val firstX: Int,
    @JvmField val second: n1_2,
    @JvmField val secondX: Int,
) : ai0.c_2<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val placementScope = scope as m1
        placementScope.g(first, firstX, 0, 0f)
        placementScope.g(second, secondX, 0, 0f)
        return lh0.e0_2.a
    }
}
