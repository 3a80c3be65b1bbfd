/*
 * Draw and update callback that dispatches on variant. Variant 0 shifts an item placement
 * animation by packedValue and invalidates it, variant 1 draws a horizontally centered bar from a
 * progress function, and any other value draws from a state's value. The constructor taking a p2_2
 * always selects the state path.
 */
package app.lazylist.anim

import app.runtime.p2_2

class CanvasDrawLambda : (Any?) -> Unit {
    val variant: Int
    val packedValue: Long
    val captured: Any?

    constructor(packedValue: Long, state: p2_2) {
        variant = 2
        this.packedValue = packedValue
        captured = state
    }

    constructor(captured: Any?, packedValue: Long, variant: Int) {
        this.variant = variant
        this.captured = captured
        this.packedValue = packedValue
    }

    override fun invoke(arg: Any?) {
        val target = captured
        when (variant) {
            0 -> {
                val animation = target as ItemPlacementAnimation
                // The value taken from arg is combined with packedValue before it becomes the
                // placement delta, and onInvalidate runs only after the delta is set.
                val delta = h4.j_2.c(((arg as y.c_2).d() as h4.j_2).a, packedValue)
                animation.setPlacementDelta(delta)
                animation.onInvalidate.invoke()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val progress = target as () -> Any?
                val drawScope = arg as r2.d_2
                // For example, a size width of 200 and a bar width of 8 give halfWidth 100,
                // halfBarWidth 4 and a left edge of 96, and the bar spans from top down to the
                // full height.
                val halfWidth = Float.fromBits((drawScope.f() shr 32).toInt()) / 2.0f
                val top = drawScope.j0(m90.m_2.f)
                val halfBarWidth = drawScope.j0(m90.m_2.g) / 2.0f
                val fraction = bl.s0_2.j((progress() as Number).toFloat(), 0.0f, 1.0f)
                // Offsets and sizes are packed as two floats in one long (x/width high, y/height low).
                val topLeft = ((halfWidth - halfBarWidth).toRawBits().toLong() shl 32) or
                    (top.toRawBits().toLong() and 0xffffffffL)
                val barHeight = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) - top
                val barSize = ((halfBarWidth * 2.0f).toRawBits().toLong() shl 32) or
                    (barHeight.toRawBits().toLong() and 0xffffffffL)
                r2.d_2.C0(drawScope, packedValue, topLeft, barSize, fraction, 112)
            }
            else -> {
                val state = target as p2_2
                val drawScope = arg as r2.d_2
                val fraction = bl.s0_2.j((state.getValue() as Number).toFloat(), 0.0f, 1.0f)
                // Offset and size are both passed as 0L here; only the fraction comes from the
                // state.
                r2.d_2.C0(drawScope, packedValue, 0L, 0L, fraction, 118)
            }
        }
    }
}
