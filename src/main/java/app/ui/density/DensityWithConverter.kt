/*
 * Holds density and font scale as plain values and passes scaled-pixel conversions to the supplied
 * converter, throwing for any non-Sp unit.
 */
package app.ui.density

import app.ui.density.c_2
import app.ui.density.o_2
import app.ui.density.p_2
import ui.fontscale.a_2
import app.ui.compose4.s0_2

data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    val converter: a_2
): c_2 {
    override fun b(): Float = density

    override fun f0(): Float = fontScale

    // 4294967296L is the Sp unit type of a packed text unit
    override fun r(value: Float): Long = s0_2.C(converter
        .a(value), 4294967296L)

    /**
     * Any other unit type fails with IllegalStateException thrown by error().
     */
    override fun z(textUnit: Long): Float = if (!p_2.a(o_2.b(textUnit), 4294967296L)) {
        error("Only Sp can convert to Px")
    } else {
        converter
            .b(o_2.c(textUnit))
    }
}
