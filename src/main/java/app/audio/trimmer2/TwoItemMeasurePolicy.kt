/*
 * Measures the first two children, maps each value linearly onto the padded track and centres each
 * label there within the container before resolving overlap. It reports the full constraint width
 * and the taller child's height, and TwoPlaceablePlacement puts both at the resulting x positions.
 */
package app.audio.trimmer2

import app.analytics.s0_2
import app.ui3.n1_2
import app.ui3.v0_2
import app.ui3.w0_2
import app.ui3.x0_2
import app.ui3.y0_2

/**
 * Places two labels at the track positions of [leftValue] and [rightValue]
 * out of [totalValue], pushing them apart when they would overlap.
 */
class TwoItemMeasurePolicy(
    @JvmField val leftValue: Long,
    @JvmField val totalValue: Long,
    @JvmField val rightValue: Long,
) : w0_2 {
    override fun b(scope: y0_2, measurables: List<v0_2>, constraints: Long): x0_2 {
        val padding = scope.j0(WaveformDimens.horizontalPadding)
        // Floored at 1 so narrow constraints never give a zero or negative track.
        var trackWidth = h4.a_2.i(constraints) - padding * 2.0f
        if (trackWidth < 1.0f) {
            trackWidth = 1.0f
        }
        var placedLeft = 0
        // Needs at least two measurables; any beyond the second are not measured.
        val first: n1_2 = measurables[0].D(h4.a_2.b(constraints, 0, 0, 0, 0, 14))
        val second: n1_2 = measurables[1].D(h4.a_2.b(constraints, 0, 0, 0, 0, 14))
        val left = leftValue.toFloat()
        val total = totalValue
        // A total below 1 is used as 1 to avoid dividing by zero; e.g. 3000 of 10000 on a 300 px
        // track with 16 px padding gives 106.
        val leftTimeX = left / (if (total < 1L) 1L else total) * trackWidth + padding
        val rightTimeX = rightValue.toFloat() / (if (total < 1L) 1L else total) * trackWidth + padding
        val leftWidth = first.g
        val rightWidth = second.g
        val containerWidth = h4.a_2.i(constraints)
        val minGapPx = scope.w0(WaveformDimens.labelGap)
        val leftX = ci0.a_2.y(leftTimeX - leftWidth / 2.0f)
        val leftSpace = containerWidth - leftWidth
        var clampedLeft = s0_2.k(leftX, 0, if (leftSpace < 0) 0 else leftSpace)
        val rightX = ci0.a_2.y(rightTimeX - rightWidth / 2.0f)
        val rightSpace = containerWidth - rightWidth
        var clampedRight = s0_2.k(rightX, 0, if (rightSpace < 0) 0 else rightSpace)
        // Positive when the right label starts less than minGapPx after the left label ends.
        val requiredGap = leftWidth + clampedLeft + minGapPx - clampedRight
        if (requiredGap > 0) {
            // The deficit is split, the left label moving back by half rounded down and the right
            // forward by the rest: a deficit of 7 moves them by 3 and 4.
            val shiftLeft = requiredGap / 2
            clampedLeft -= shiftLeft
            clampedRight = requiredGap - shiftLeft + clampedRight
            // Overflow past the container edge shifts both labels left by the same amount, keeping
            // their spacing.
            val overflowRight = rightWidth + clampedRight - containerWidth
            if (overflowRight > 0) {
                clampedLeft -= overflowRight
                clampedRight -= overflowRight
            }
            // A negative left position is not applied: placedLeft stays 0 and the right label
            // moves right by the same amount.
            if (clampedLeft < 0) {
                clampedRight -= clampedLeft
            } else {
                placedLeft = clampedLeft
            }
        } else {
            placedLeft = clampedLeft
        }
        val width = h4.a_2.i(constraints)
        val height = Math.max(first.r, second.r)
        val placement = TwoPlaceablePlacement(first, placedLeft, second, clampedRight)
        return scope.i(width, height, mh0.s_2.g, placement)
    }
}
