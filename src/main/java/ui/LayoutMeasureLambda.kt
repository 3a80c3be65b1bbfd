/*
 * Measure block that measures its single child with the given constraints and reports a layout of
 * the resulting size, placing the child through PlaceBlock. Width and height are packed into one
 * Long and unpacked again before calling layout.
 */
package ui

import animation.MutableTransitionState
import kotlin.jvm.internal.Lambda
import layout.MeasureScope
import layout.Measurable
import layout.PlaceBlock
import unit.Constraints

class LayoutMeasureLambda(val isVisible: (Any?) -> Boolean, val showState: MutableTransitionState<Any?>) : Lambda<Any?>(3), Function3<MeasureScope, Measurable, Constraints, Any?> {
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): Any? {
        val placeable = measurable.measure(constraints.value)
        // Width in the upper 32 bits, height in the lower 32 bits
        val size = if (measureScope.isLookingAhead) {
            // During lookahead, a target state rejected by isVisible collapses the size to zero,
            // which unpacks to width 0 and height 0.
            if (!isVisible(showState.targetState)) 0L
            else (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        } else (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        // E.g. width 200 and height 100 pack to (200 shl 32) or 100; shifting right gives back 200
        // and masking the low 32 bits gives 100.
        val x = (size shr 32).toInt()
        val y = (0xffffffffL and size).toInt()
        return measureScope.layout(x, y, emptyMap(), PlaceBlock(placeable, 4))
    }
}
