/*
 * Computes where a tooltip popup goes relative to its anchor and the window. Each call to E also
 * hands the arrow offset to arrowState.p and sets visibleState to true, so both shared holders are
 * updated as a side effect of positioning.
 */
package app.audio.trimmer2

import app.analytics.s0_2
import app.ui.density.c_2
import app.ui.density.k
import app.ui.density.m_2
import app.runtime.a1_2
import app.runtime.u0_2

class AnchorPositionProvider(
    @JvmField val density: c_2,
    @JvmField val verticalOffsetPx: Float,
    @JvmField val arrowState: a1_2,
    @JvmField val yOffset: Int,
    @JvmField val visibleState: u0_2<Boolean>
) : l4.d0_2 {

    /**
     * Sizes arrive packed with width in the high 32 bits and height in the low 32 bits, and the
     * result uses the same packing for x and y.
     */
    override fun E(
        anchorBounds: k,
        windowSize: Long,
        layoutDirection: m_2,
        popupContentSize: Long
    ): Long {

        // keep minimum safe margin
        val margin = density.w0(WaveformSlider.tooltipMargin)

        // horizontal anchor point
        val idealX =
            ci0.a_2.y(verticalOffsetPx) + anchorBounds.a

        // popup width and height
        val popupWidth =
            (popupContentSize shr 32).toInt()

        val popupHeight =
            popupContentSize.toInt()

        // Negative when the popup is wider than the window; the upper bound passed below then
        // becomes 0.
        val safeWidth =
            (windowSize shr 32).toInt() - popupWidth

        // horizontal position
        val x =
            s0_2.k(
                idealX - popupWidth / 2,
                0,
                if (safeWidth < 0) 0 else safeWidth
            )

        // arrow exact position
        val arrowX =
            idealX - x

        arrowState.p(arrowX)
        visibleState.value = true

        // vertical position (above the anchor bottom, shifted by yOffset)
        val y =
            anchorBounds.b +
                    yOffset -
                    popupHeight -
                    margin

        // final safety clamp
        val clampedY =
            if (y >= 0) y else 0

        // Masking y with 0xFFFFFFFF keeps its sign bits out of x; e.g. anchor b 500, yOffset 10,
        // popup height 80 and a margin of 4 give y 426.
        return

            (x.toLong()
                    shl 32)

                .or(
                    clampedY.toLong()
                        and
                            0xFFFFFFFFL
                )
    }
}
