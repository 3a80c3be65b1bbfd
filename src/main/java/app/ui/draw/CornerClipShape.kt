/*
 * One function class serves three roles selected by kind. Kinds 0 and 1 feed four corner points
 * into a path, and any other kind passes an icon, a 32-unit modifier and a tint to x_2.d, with
 * padding derived from radius. For the path kinds, the size argument packs width in its high 32
 * bits and height in its low 32 bits, and Float.fromBits decodes them.
 */
package app.ui.draw

import app.dispatch.x_2
import app.ui.layout.k2_2
import app.combinators.n_2
import app.layout2.v_2
import app.layout2.w_2
import app.coroutine2.o_2

class CornerClipShape(
    val kind: Int,
    val radius: Float,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                // Rectangle from the left edge to the radius; the size keeps the height in its low 32 bits.
                val path = first as p2.h_2
                val size = second as o2.e_2
                // The points go in the order (0,0), (radius,0), (radius,height), (0,height), and
                // d() follows them.
                path.g(0.0f, 0.0f)
                val radius = this.radius
                path.f(radius, 0.0f)
                path.f(radius, Float.fromBits((size.a and 0xffffffffL).toInt()))
                path.f(0.0f, Float.fromBits((size.a and 0xffffffffL).toInt()))
                path.d()
            }
            1 -> {
                // Rectangle from the radius to the right edge; the width sits in the high 32 bits.
                val path = first as p2.h_2
                val size = second as o2.e_2
                val radius = this.radius
                // The points here are (radius,0), (width,0), (width,height), (radius,height), so
                // kinds 0 and 1 split the width at radius.
                path.g(radius, 0.0f)
                path.f(Float.fromBits((size.a shr 32).toInt()), 0.0f)
                val packedSize = size.a
                val width = Float.fromBits((packedSize shr 32).toInt())
                val heightBits = (packedSize and 0xffffffffL).toInt()
                path.f(width, Float.fromBits(heightBits))
                path.f(radius, Float.fromBits(heightBits))
                path.d()
            }
            else -> {
                val composer = second as o_2
                val changed = third as Int
                // The body runs unless changed and 0x11 equals 16. For example, changed 16 goes to
                // W(), while 17 or 0 runs the body.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val iconSize = 32f
                    // For a radius of 48 this gives (48 - 32) / 2 = 8; a radius below 32 makes it
                    // negative.
                    val padding = (this.radius - iconSize) / 2
                    val modifier = k2_2.j(i0.c_2.D(n_2.g, padding), iconSize)
                    val icon = unnamed.b_2.a()
                    val tint = (composer.k(w_2.a) as v_2).u
                    x_2.d(icon, null, modifier, p2.l(tint, 5), composer, 48, 56)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
        return Unit
    }
}
