/*
 * Each kind casts the receiver and reads state.value at call time, so every invocation uses the
 * current value rather than one captured at construction. Kinds 0, 1, 3 and 4 and the fallback
 * convert a Number to Float for a layer setter, and kinds 3 and 4 share the fallback's body. Kind
 * 2 fills with a color, and kind 5 returns a packed value.
 */
package app.mivovia.ui2

import app.ui.density.j_2
import p2.i0_2
import app.runtime.p2_2

/** One-argument lambdas reading [state]; [kind] picks the body. */
class GraphicsLayerUpdater(
    @JvmField val state: p2_2,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = receiver as i0_2
                layer.l((state.value as Number).toFloat())
                return Unit
            }
            1 -> {
                val layer = receiver as i0_2
                layer.j((state.value as Number).toFloat())
                // The second call gets eight times layer.X.b(), e.g. 2 gives 16.
                layer.e(layer.X.b() * 8)
                return Unit
            }
            2 -> {
                val drawScope = receiver as r2.d_2
                val color = (state.value as p2.r_2).a
                // A color equal to p2.r_2.h draws nothing.
                if (!p2.r_2.c(color, p2.r_2.h)) {
                    r2.d_2.C0(drawScope, color, 0L, 0L, 0.0f, 126)
                }
                return Unit
            }
            3 -> {
                (receiver as i0_2).c((state.value as Number).toFloat())
                return Unit
            }
            4 -> {
                (receiver as i0_2).c((state.value as Number).toFloat())
                return Unit
            }
            5 -> {
                // Pixel value in the high 32 bits, zero in the low 32 bits
                val packed = ((receiver as h4.c_2).w0((state.value as h4.f_2).g).toLong() shl 32) or (0L and 0xffffffffL)
                // Example: if w0 returns 12, the packed long is 12 shl 32, which is 51539607552.
                return j_2(packed)
            }
            else -> {
                (receiver as i0_2).c((state.value as Number).toFloat())
                return Unit
            }
        }
    }
}
