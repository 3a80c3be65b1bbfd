/*
 * Supplies a three-argument modifier function. When enabled, it chains a mode-0 GradientLineDrawer
 * onto n_2.g through g_2.d; otherwise it returns n_2.g as is. The drawer read from composer.N() is
 * reused unless sizePx or color reports a change or that slot holds k.a. In those cases a new
 * drawer is built and handed to composer.m0.
 */
package app.save

import ai0.f_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import k3.k1
import m2.g_2
import app.runtime.k
import app.runtime.o_2

class DrawBehindModifier(
    private val sizeDp: Float,
    private val color: Long,
    private val enabled: Boolean
) : f_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as q_2
        val composer = p2 as o_2
        composer.b0(1412248424)
        val density = composer.j(k1.h) as h4.c_2
        // sizePx serves both as the drawer's line width and as one of the two keys in the change
        // check below.
        val sizePx = density.j0(sizeDp)
        var drawModifier: q_2 = n_2.g
        if (enabled) {
            composer.b0(-1206696853)
            // both inputs are always compared, so no short-circuit here
            val changed = composer.c(sizePx) or composer.e(color)
            var drawer = composer.N()
            if (changed || drawer == k.a) {
                drawer = GradientLineDrawer(sizePx, 0, color)
                composer.m0(drawer)
            }
            drawModifier = g_2.d(drawModifier, drawer as ai0.c_2)
            composer.q(false)
        } else {
            composer.b0(-1206368160)
            composer.q(false)
        }
        composer.q(false)

        return drawModifier
    }
}
