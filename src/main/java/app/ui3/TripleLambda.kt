/*
 * Three-argument function with two bodies chosen by kind. Kind 0 hashes the second argument's T,
 * builds a modifier from captured through i2.a_2.c, and writes both into the composer taken from
 * the first argument, between c0(509942095) and q(false). Any other kind measures the second
 * argument with the third argument's a, reports a layout of the placeable's own g by r size, and
 * places it through c6.v0_2 with captured.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class TripleLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val updaterComposer = (first as u1.b2_2).a
                val composer = second as u1.o_2
                (third as Number).toInt()
                val hashCode = java.lang.Long.hashCode(composer.T)
                val modifier = i2.a_2.c(captured as i2.q_2, composer)
                updaterComposer.c0(509942095)
                u1.p_2.E(j3.g_2.d, modifier, updaterComposer)
                u1.p_2.v(updaterComposer, hashCode, j3.g_2.g)
                updaterComposer.q(false)
                Unit
            }
            else -> {
                val scope = first as y0_2
                val placeable = (second as v0_2).D((third as h4.a_2).a)
                val width = placeable.g
                val height = placeable.r
                val placementBlock = c6.v0_2(placeable, 18, captured as x.b0_2)
                scope.i(width, height, mh0.s_2.g, placementBlock)
            }
        }
    }
}
