/*
 * Measures an embedded view holder for the layout system by turning layout constraints into
 * Android MeasureSpecs. measure lays out at the minimum size when the holder has no child.
 * Otherwise it pushes non-zero minimums onto the first child, measures the holder with specs built
 * from the constraints and its layout params, and reports the measured size with a kind 1
 * placement callback. The four intrinsic queries each measure the holder with the other axis
 * UNSPECIFIED and return the resulting measured extent, so min and max intrinsics give the same
 * answer. Every path except the childless one requires holder.layoutParams to be set.
 */
package androidview

import android.view.View
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureScope
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import node.LayoutNode
import app.ui.density.Constraints

class AndroidViewMeasurePolicy(
    val holder: AndroidViewHolder,
    val layoutNode: LayoutNode
) : MeasurePolicy {

    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val holder = this.holder
        // With no child, constraints of 50..300 wide and 0..100 tall give a 50x0 layout, and the
        // placement callback ignores its scope.
        if (holder.childCount == 0) {
            // Set size to the constrained min width/height when there is no child View.
            return scope.layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap(),
                ViewActionLambda.measureHandler
            )
        }

        // Pass non-zero min constraints on to the child view.
        if (constraints.minWidth != 0) {
            (holder.getChildAt(0)).minimumWidth = constraints.minWidth
        }
        // Zero minimums are left alone, so a child's own minimum width or height is not reset to
        // 0.
        if (constraints.minHeight != 0) {
            (holder.getChildAt(0)).minimumHeight = constraints.minHeight
        }
        // Each spec combines the min/max range with the layout params' width or height; the !!
        // throws if the holder has no layout params.
        holder.measure(
            InteropViewHolder.getChildMeasureSpec(
                holder,
                constraints.minWidth,
                constraints.maxWidth,
                holder.layoutParams!!.width
            ),
            InteropViewHolder.getChildMeasureSpec(
                holder,
                constraints.minHeight,
                constraints.maxHeight,
                holder.layoutParams!!.height
            )
        )
        // The holder's measured size becomes the layout size, and kind 1 of AndroidViewLambda runs
        // during placement.
        return scope.layout(
            holder.measuredWidth,
            holder.measuredHeight,
            emptyMap(),
            AndroidViewLambda(holder, layoutNode, 1)
        )
    }

    /**
     * Width is bounded from 0 to the given width and height is left UNSPECIFIED, so the result is
     * the holder's natural height at that width.
     */
    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val holder = this.holder
        val layoutParams = holder.layoutParams!!
        holder.measure(
            InteropViewHolder.getChildMeasureSpec(holder, 0, width, layoutParams.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return holder.measuredHeight
    }

    /**
     * Same measurement as maxIntrinsicHeight, so both return the same height for a given width.
     */
    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val holder = this.holder
        val layoutParams = holder.layoutParams!!
        holder.measure(
            InteropViewHolder.getChildMeasureSpec(holder, 0, width, layoutParams.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return holder.measuredHeight
    }

    /**
     * Height is the bounded axis here and width is UNSPECIFIED, so the returned width is the
     * holder's natural width at that height.
     */
    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val holder = this.holder
        val layoutParams = holder.layoutParams!!
        holder.measure(
            widthMeasureSpec,
            InteropViewHolder.getChildMeasureSpec(holder, 0, height, layoutParams.height)
        )
        return holder.measuredWidth
    }

    /**
     * Same measurement as minIntrinsicWidth, so both return the same width for a given height.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val holder = this.holder
        val layoutParams = holder.layoutParams!!
        holder.measure(
            widthMeasureSpec,
            InteropViewHolder.getChildMeasureSpec(holder, 0, height, layoutParams.height)
        )
        return holder.measuredWidth
    }
}
