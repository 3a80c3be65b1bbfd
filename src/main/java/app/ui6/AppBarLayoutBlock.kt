/*
 * Places an app bar's measured items when invoked with a Placer. bottomPlaceable goes at the
 * origin first. The other items are centered or aligned in a row whose vertical room is totalWidth
 * minus the end item's height and whose horizontal room is totalHeight, and the end item goes just
 * below that room. The label held in layoutDirectionScope is blended between two positions on each
 * axis, using horizontalPadding as the fraction. Null items are skipped.
 */
package app.ui6

import dimension.Direction
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import layout.MeasureContext
import layout.MeasuredItem
import layout.Placer
import mathutil.Interpolation
import app.compose5.LayoutDefaults
import textfield.FieldLayout

class AppBarLayoutBlock(
    val layoutSpec: FieldMeasurePolicy,
    val totalWidth: Int,
    val totalHeight: Int,
    val leadingPlaceable: MeasuredItem?,
    val titlePlaceable: MeasuredItem?,
    val trailingPlaceable: MeasuredItem?,
    val actionPlaceable: MeasuredItem?,
    val navigationPlaceable: MeasuredItem,
    val layoutDirectionScope: Ref.ObjectRef<MeasuredItem?>,
    val subtitlePlaceable: MeasuredItem?,
    val bottomPlaceable: MeasuredItem,
    val endPlaceable: MeasuredItem?,
    val measureScope: MeasureContext,
    val horizontalPadding: Float
) : Function1<Placer, Unit> {
    override fun invoke(scope: Placer) {
        val centerPlaceable = layoutDirectionScope.element
        val density = measureScope.density()
        val layoutDirection = measureScope.layoutDirection
        val spec = layoutSpec
        val paddingPx = measureScope.dpToPx(spec.iconPadding)
        val c = spec.position
        val e = spec.padding
        Placer.placeAt(scope, bottomPlaceable, 0, 0)
        // endW is the end item's height, so totalWidth 64 and an end height of 8 leave an inset of
        // 56.
        val endW = endPlaceable?.height ?: 0
        val inset = totalWidth - endW
        val baselineOffset = (e.top() * density).roundToInt()
        leadingPlaceable?.let {
            // The item is centered in inset: with an inset of 56 and a height of 24, (56 - 24) / 2
            // gives a y of 16.
            Placer.placeRelativeAt(scope, it, 0, Math.round((1 + 0.0f) * ((inset - it.height) / 2.0f)))
        }
        val w = totalHeight
        centerPlaceable?.let { label ->
            val center = if (spec.centered) {
                Math.round((1 + 0.0f) * ((inset - label.height) / 2.0f))
            } else {
                baselineOffset
            }
            val x = Interpolation.lerpInt(center, -(label.height / 2), horizontalPadding)
            val a = LayoutDefaults.startPadding(e, layoutDirection) * density
            val b = LayoutDefaults.endPadding(e, layoutDirection) * density
            val leadingStart = if (leadingPlaceable == null) {
                a
            } else {
                // Only the padding beyond iconPadding is added, floored at zero: a width of 48
                // with a of 16 and paddingPx of 12 gives 52, while a of 8 gives 48.
                leadingPlaceable.width + if (a - paddingPx < 0.0f) 0.0f else a - paddingPx
            }
            val trailingStart = if (titlePlaceable == null) {
                b
            } else {
                titlePlaceable.width + if (b - paddingPx < 0.0f) 0.0f else b - paddingPx
            }
            // These take the start-side values: a and leadingStart in Ltr, and b and trailingStart
            // otherwise.
            val f5 = if (layoutDirection == Direction.Ltr) a else b
            val f6 = if (layoutDirection == Direction.Ltr) leadingStart else trailingStart
            val alignment = FieldLayout.baseFraction
            // Any position other than ColorsProvider throws before the label is placed.
            if (c !is ColorsProvider) {
                throw IllegalArgumentException("Unknown position: $c")
            }
            // Blend the label between its two horizontal alignments.
            val f7 = c.alignment.align(label.width, w - (leadingStart + trailingStart).roundToInt(), layoutDirection) + f6
            val f8 = FieldLayout.collapsedAlignment(c).align(label.width, w - (a + b).roundToInt(), layoutDirection)
            // One offset aligns the label between the side items and the other aligns it between
            // the bare paddings; horizontalPadding blends the two.
            val y = Interpolation.lerpFloat(f7, f5 + f8, horizontalPadding).roundToInt()
            scope.placeRelativeWithZIndex(label, y, x, 0.0f)
        }
        trailingPlaceable?.let {
            val leadW = leadingPlaceable?.width ?: 0
            Placer.placeRelativeAt(scope, it, leadW, FieldMeasurePolicy.placeableY(0, spec, inset, baselineOffset, centerPlaceable, it))
        }
        // navigationPlaceable and subtitlePlaceable share this start offset, which falls after the
        // leading and trailing items.
        val l = (leadingPlaceable?.width ?: 0) + (trailingPlaceable?.width ?: 0)
        Placer.placeRelativeAt(
            scope,
            navigationPlaceable,
            l,
            FieldMeasurePolicy.placeableY(0, spec, inset, baselineOffset, centerPlaceable, navigationPlaceable)
        )
        subtitlePlaceable?.let {
            Placer.placeRelativeAt(scope, it, l, FieldMeasurePolicy.placeableY(0, spec, inset, baselineOffset, centerPlaceable, it))
        }
        actionPlaceable?.let {
            // The action item sits just before the title item, and the title item is flush with
            // the end edge.
            Placer.placeRelativeAt(scope, it, w - (titlePlaceable?.width ?: 0) - it.width, FieldMeasurePolicy.placeableY(0, spec, inset, baselineOffset, centerPlaceable, it))
        }
        titlePlaceable?.let {
            Placer.placeRelativeAt(scope, it, w - it.width, Math.round((1 + 0.0f) * ((inset - it.height) / 2.0f)))
        }
        endPlaceable?.let {
            Placer.placeRelativeAt(scope, it, 0, inset)
        }
    }
}
