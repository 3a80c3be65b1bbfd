/*
 * Returns a0.x_2.f applied to the input modifier, a b0_2 gradient and alignment. The base color is
 * brush.a, or u_2.u of composer.j(z_2.a) when brush is null. Seven colors derived from that base
 * form the gradient. An animated float runs from 0 to durationMillis + 500, restarting each cycle,
 * and slides the gradient's start and end points horizontally on every recomposition.
 */
package app.save

import ai0.f_2
import app.templates2.u_2
import app.ui.modifier.q_2
import mh0.l
import app.ui6.y_2
import app.ui6.z_2
import p2.b0_2
import p2.l0_2
import p2.r_2
import app.runtime.o_2
import app.player5.d_2
import app.player5.p0_2

class ShimmerModifier(
    private val brush: r_2?,
    private val durationMillis: Int,
    private val alignment: l0_2
) : f_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as q_2
        val composer = p2 as o_2
        composer.b0(329172031)
        val baseColor: Long
        if (brush == null) {
            composer.b0(-1493254909)
            baseColor = u_2.u(composer.j(z_2.a) as y_2)
            composer.q(false)
        } else {
            composer.b0(-1493255994)
            composer.q(false)
            baseColor = brush.a
        }

        // Factors rise 0.1, 0.3, 0.5 to 1.0 and then fall back in mirror order, so the 1.0 entry
        // sits in the middle of the seven.
        val colors: Array<r_2> = arrayOf(
            r_2(r_2.b(0.1f, baseColor)),
            r_2(r_2.b(0.3f, baseColor)),
            r_2(r_2.b(0.5f, baseColor)),
            r_2(r_2.b(1.0f, baseColor)),
            r_2(r_2.b(0.5f, baseColor)),
            r_2(r_2.b(0.3f, baseColor)),
            r_2(r_2.b(0.1f, baseColor))
        )
        val colorList = l.K(colors)

        val transition = d_2.p("", composer, 0)
        val animatedFloat = d_2.g(
            transition,
            0f,
            (durationMillis + 500).toFloat(),
            d_2.o(d_2.r(durationMillis, 2, y.x_2.c), p0_2.Restart, 4),
            "Shimmer loading animation",
            composer,
            28728,
            0
        )

        // offsets are packed as x in the high 32 bits and y in the low 32 bits
        val xValue = animatedFloat.y_3.value as Number
        // Start trails the animated x by 500 at y = 0, and end sits at the animated x with y =
        // 270. With durationMillis = 1000 and a value of 700, that gives (200, 0) to (700, 270);
        // at value 0 the start is at x = -500.
        val startOffset = (java.lang.Float.floatToRawIntBits(xValue.toFloat() - 500).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
        val xValue2 = animatedFloat.y_3.value as Number
        val endOffset = (java.lang.Float.floatToRawIntBits(xValue2.toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(270.0f).toLong() and 0xffffffffL)

        val shimmer = a0.x_2.f(modifier, b0_2(colorList, null, startOffset, endOffset, 0), alignment, 4)
        composer.q(false)
        return shimmer
    }
}
