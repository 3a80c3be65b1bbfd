package search.ui

import app.ui.density.f_2
import app.ui.density.j_2
import app.color.k0_2
import app.color.s_2
import app.coroutine2.q2_2

/** Block bound to an animated state; [variant] selects what is applied to the target. */
class SearchBlock(
    @JvmField val state: q2_2,
    @JvmField val variant: Int
) : (Any?) -> Any {

    /**
     * target must be the type cast for the chosen variant, or the cast throws ClassCastException.
     */
    override fun invoke(target: Any?): Any {
        when (variant) {
            0 -> {
                val layer = target as k0_2
                // state.value must be a Number. Any numeric type is converted to Float.
                layer.i((state.value as Number).toFloat())
                layer.e(layer.X.b() * 8)
                return Unit
            }
            1 -> {
                val layer = target as k0_2
                layer.k((state.value as Number).toFloat())
                return Unit
            }
            2 -> {
                val drawScope = target as r2.d_2
                val color = (state.value as s_2).a
                // Nothing is drawn for an unspecified color
                if (!s_2.c(color, s_2.h)) {
                    r2.d_2.E0(drawScope, color, 0L, 0L, 0f, 126)
                }
                return Unit
            }
            // Variants 3 and 4 apply the same value as the default branch. Any variant outside 0-5
            // ends up there.
            3 -> {
                (target as k0_2).c((state.value as Number).toFloat())
                return Unit
            }
            4 -> {
                (target as k0_2).c((state.value as Number).toFloat())
                return Unit
            }
            5 -> {
                // Horizontal offset in pixels packed into the high 32 bits, vertical offset zero
                val packed = ((target as h4.c_2).x0((state.value as f_2).g).toLong() shl 32) or (0L and 0xffffffffL)
                return j_2(packed)
            }
            else -> {
                (target as k0_2).c((state.value as Number).toFloat())
                return Unit
            }
        }
    }
}
