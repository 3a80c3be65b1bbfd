/*
 * A three-argument function object that always returns Unit, with kind choosing how the arguments
 * are read. Kind 0 reads p2 as the composer and p3 as an Int of change bits, and leaves p1 unused.
 * Kinds 1 and 2 read p1 as a path builder and p2 as an e_2 whose Long field a packs a width (high
 * 32 bits) and a height (low 32 bits) as float bits.
 */
package app.mivovia.reference

import app.coroutine.x_2
import app.compose5.j2_2
import app.ui.modifier.n_2
import o2.e_2
import app.ui6.y_2
import app.ui6.z_2
import p2.h_2
import p2.k
import app.runtime.o_2
import unnamed.AddIcon

// Kind 0 draws the add icon centred in a card of [size]; kinds 1 and 2 build the
// parts of a shape left and right of the x position [size].
class CardContentLambda(
    val kind: Int,
    val size: Float,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                // composer.S gets bit 0 of changed and whether the 0x11 bits differ from 16:
                // changed = 16 or 18 gives 0 and false, changed = 2 gives 0 and true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val iconSize = 32f
                    // Centres the 32-unit icon: for size 80 the offset is (80 - 32) / 2 = 24 on
                    // each side.
                    val offset = (this.size - iconSize) / 2
                    val modifier = j2_2.j(i0.c_2.D(n_2.g, offset), iconSize)
                    val icon = AddIcon.get()
                    val tint = (composer.j(z_2.a) as y_2).u
                    x_2.d(icon, null, modifier, k(tint, 5), composer, 48, 56)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val pathBuilder = p1 as h_2
                val packedSize = p2 as e_2
                // Points are (0,0), (size,0), (size,height), (0,height); with size 30 and a packed
                // 100 by 50, kind 1 spans x 0 to 30 and kind 2 below spans x 30 to 100.
                pathBuilder.g(0.0f, 0.0f)
                pathBuilder.f(this.size, 0.0f)
                pathBuilder.f(this.size, Float.fromBits((packedSize.a and 0xffffffffL).toInt()))
                pathBuilder.f(0.0f, Float.fromBits((packedSize.a and 0xffffffffL).toInt()))
                pathBuilder.d()
            }
            else -> {
                val pathBuilder = p1 as h_2
                val packedSize = p2 as e_2
                pathBuilder.g(this.size, 0.0f)
                // The width is the high 32 bits of a, reinterpreted as a float.
                pathBuilder.f(Float.fromBits((packedSize.a shr 32).toInt()), 0.0f)
                val packed = packedSize.a
                val width = Float.fromBits((packed shr 32).toInt())
                val heightBits = (packed and 0xffffffffL).toInt()
                pathBuilder.f(width, Float.fromBits(heightBits))
                pathBuilder.f(this.size, Float.fromBits(heightBits))
                pathBuilder.d()
            }
        }
        return Unit
    }
}
