/*
 * Measures one child so that its size is the offset, converted to pixels, scaled by the factors
 * the ContentFit returns for fitting that size into the incoming maximum constraints. The layout
 * then takes the child's measured size. density, alignment and offset are fixed at construction,
 * so each call depends only on the constraints passed in.
 */
package layout

import collections.EmptyMapping

import functions.ComposeFunction

import geometry.PackedSize

import measure.ContentFit
import measure.Measurable
import measure.MeasureDefaults
import measure.MeasureScope
import measure.Placeable

import numbers.Rounding

import placement.PlacementBlock

import app.ui.density.ConfigProvider
import units.SizeConstraints

import app.util2.AppUtils

class OffsetMeasureBlock(
    val density: ConfigProvider,
    val alignment: ContentFit,
    val offset: Long
) : ComposeFunction {
    override fun invoke(measureScope: Any?, measurable: Any?, constraints: Any?): Any? {
        val scope = measureScope as MeasureScope
        val target = measurable as Measurable
        val limits = constraints as SizeConstraints
        val width = PackedSize.width(offset)
        // Width and height are converted separately and repacked as two floats, the source size
        // given to scaleFactor.
        val paddingOffset = AppUtils.packFloatPair(density.toPx(width), density.toPx(PackedSize.height(offset)))
        val deltaSize = AppUtils.packFloatPair(
            SizeConstraints.maxWidth(limits.value).toFloat(),
            SizeConstraints.maxHeight(limits.value).toFloat()
        )
        // If the offset converts to 200 by 100 pixels and both factors are 0.5, maxWidth becomes
        // 100 and maxHeight 50.
        val alignedOffset = alignment.scaleFactor(paddingOffset, deltaSize)
        val measureFlags = MeasureDefaults.flags
        // the high and low 32 bits of alignedOffset hold the horizontal and vertical factors
        val maxWidth = Rounding.roundToInt(Float.fromBits((alignedOffset shr 32).toInt()) * PackedSize.width(paddingOffset))
        val maxHeight = Rounding.roundToInt(Float.fromBits((alignedOffset and 0xffffffffL).toInt()) * PackedSize.height(paddingOffset))
        // The child is measured against a copy of the incoming constraints bounded by the scaled
        // width and height.
        val placeable: Placeable = target.measure(SizeConstraints.copy(limits.value, 0, maxWidth, 0, maxHeight, 5))
        // The layout uses the placeable's size rather than maxWidth and maxHeight, so a child
        // smaller than its bounds also shrinks the layout.
        return scope.layout(placeable.width, placeable.height, EmptyMapping.instance, PlacementBlock(placeable, 12))
    }
}
