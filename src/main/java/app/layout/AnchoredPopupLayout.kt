@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.layout

import kotlin.Function3
import app.flow.o1_2
import app.ui3.n1_2
import app.ui3.v0_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureScope
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size

/**
 * Layout block that measures the content at the size held in [offset]
 * (converted to pixels with [density]), scaled by the factor that
 * [alignment] computes against the incoming maximum size.
 */
class AnchoredPopupLayout(
    @JvmField val density: Density,
    @JvmField val alignment: ContentScale,
    @JvmField val offset: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Measures the content at the size held in [offset], scaled against the incoming maximum, and
     * reports a layout exactly as large as the content that results.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        val measureScope = o as MeasureScope
        val measurable = o1 as v0_2
        val constraints = o3 as Constraints
        val offset = this.offset
        val width = Size(offset).width
        val density = this.density
        // Each half of [offset] is converted to pixels on its own and then repacked, so the two
        // axes never mix.
        val contentSize = r70.a_2.g(density.j0(width), density.j0(Size(offset).height))
        // The incoming maximum width and height become the target that [alignment] scales against.
        val maxSize = r70.a_2.g(Constraints(constraints.value).maxWidth.toFloat(), Constraints(constraints.value).maxHeight.toFloat())
        val scale = alignment.a(contentSize, maxSize)
        val constraintsValue = constraints.value
        val contentWidth = Size(contentSize).width
        // the scale factor packs x in the high and y in the low 32 bits
        val scaledWidth = (Float.fromBits((scale shr 32).toInt()) * contentWidth).roundToInt()
        val contentHeight = Size(contentSize).height
        val placeableContent: n1_2 = measurable.D(
            h4.a_2.b(
                constraintsValue,
                0,
                scaledWidth,
                0,
                (Float.fromBits((0xffffffffL and scale).toInt()) * contentHeight).roundToInt(),
                5
            )
        )
        // The reported size is the placeable's own size, so it can differ from the incoming
        // maximum.
        return measureScope.i(placeableContent.g, placeableContent.r, emptyMap<Nothing, Nothing>(), o1_2(placeableContent, 12))
    }
}
