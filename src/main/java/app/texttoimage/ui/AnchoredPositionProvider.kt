package app.texttoimage.ui

import com.google.android.gms.internal.measurement.h4_2
import app.coroutine2.a1_2
import app.coroutine2.u0_2

/**
 * Positions the tooltip above its anchor, centred horizontally on the anchor's left edge plus
 * [horizontalOffset] and clamped to the window. Stores the arrow offset inside the popup and
 * marks the popup as positioned.
 */
class AnchoredPositionProvider(
    val density: h4.c_2,
    val horizontalOffset: Float,
    val arrowOffset: a1_2,
    val offset: Int,
    val visibilityState: u0_2<Boolean>,
) : l4.d0_2 {

    override fun n(
        anchorBounds: h4.k,
        windowSize: Long,
        layoutDirection: h4.m_2,
        popupContentSize: Long,
    ): Long {
        val spacingToAnchorPx = density.x0(TooltipSpacing)
        val anchorLeft = anchorBounds.a
        val anchorCenterX = wj0.a_2.y(horizontalOffset) + anchorLeft
        // Sizes are packed with width in the high 32 bits and height in the low 32 bits.
        val popupWidth = (popupContentSize shr 32).toInt()
        val freeWidth = (windowSize shr 32).toInt() - popupWidth
        // When the popup is wider than the window, its x position is pinned to 0.
        val maxX = if (freeWidth < 0) 0 else freeWidth
        // Example: anchorCenterX 100, popupWidth 80 and window width 400 give x 60 and an arrow
        // offset of 40.
        val x = h4_2.h(anchorCenterX - popupWidth / 2, 0, maxX)
        arrowOffset.o(anchorCenterX - x)
        // Positioning also writes the arrow offset and marks the popup positioned, each time it
        // runs.
        visibilityState.setValue(true)
        // This is anchorBounds.b plus offset, minus popup height and spacing. A negative y is
        // clamped to 0.
        val y = anchorBounds.b + offset - (popupContentSize and 0xffffffffL).toInt() - spacingToAnchorPx
        return (x.toLong() shl 32) or ((if (y >= 0) y else 0).toLong() and 0xffffffffL)
    }
}
