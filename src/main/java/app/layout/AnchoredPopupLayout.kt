package app.layout

import ai0.f_2
import app.flow.o1_2
import app.ui3.k
import app.ui3.n1_2
import app.ui3.v0_2
import app.ui3.y0_2
import app.ui.density.c_2
import o2.e_2

/**
 * Layout block that measures the content at the size held in [offset]
 * (converted to pixels with [density]), scaled by the factor that
 * [alignment] computes against the incoming maximum size.
 */
class AnchoredPopupLayout(
    @JvmField val density: c_2,
    @JvmField val alignment: k,
    @JvmField val offset: Long,
) : f_2<Any?, Any?, Any?, Any?> {

    /**
     * Measures the content at the size held in [offset], scaled against the incoming maximum, and
     * reports a layout exactly as large as the content that results.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        val measureScope = o as y0_2
        val measurable = o1 as v0_2
        val constraints = o3 as h4.a_2
        val offset = this.offset
        val width = e_2.e(offset)
        val density = this.density
        // Each half of [offset] is converted to pixels on its own and then repacked, so the two
        // axes never mix.
        val contentSize = r70.a_2.g(density.j0(width), density.j0(e_2.c(offset)))
        // The incoming maximum width and height become the target that [alignment] scales against.
        val maxSize = r70.a_2.g(h4.a_2.i(constraints.a).toFloat(), h4.a_2.h(constraints.a).toFloat())
        val scale = alignment.a(contentSize, maxSize)
        val constraintsValue = constraints.a
        val contentWidth = e_2.e(contentSize)
        // the scale factor packs x in the high and y in the low 32 bits
        val scaledWidth = ci0.a_2.y(Float.fromBits((scale shr 32).toInt()) * contentWidth)
        val contentHeight = e_2.c(contentSize)
        val placeableContent: n1_2 = measurable.D(
            h4.a_2.b(
                constraintsValue,
                0,
                scaledWidth,
                0,
                ci0.a_2.y(Float.fromBits((0xffffffffL and scale).toInt()) * contentHeight),
                5
            )
        )
        // The reported size is the placeable's own size, so it can differ from the incoming
        // maximum.
        return measureScope.i(placeableContent.g, placeableContent.r, mh0.s_2.g, o1_2(placeableContent, 12))
    }
}
