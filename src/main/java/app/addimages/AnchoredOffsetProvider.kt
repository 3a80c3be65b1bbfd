/*
 * Converts an anchor point given in window coordinates into the popup's offset inside the layout
 * recorded by AddImagesPopup, choosing one of two vertical placements from the isLtr flag.
 */
package app.addimages

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Computes the popup offset from [anchor], relative to the layout held in [sizeState].
 */
class AnchoredOffsetProvider(
    val anchor: Offset?,
    val isLtr: Boolean,
    val startMargin: Int,
    val contentHeight: Int,
    val verticalMargin: Int,
    val sizeState: MutableState<LayoutCoordinates?>,
    val scrollState: MutableIntState,
) : (Density) -> IntOffset {

    /**
     * Subtracts the layout's window position from anchor, then adds the margins. For example, with
     * the layout at window y 100, anchor (40, 500), startMargin 0, contentHeight 20 and
     * verticalMargin 32, the result is (72, 380) when isLtr is true. With isLtr false and
     * scrollState at 300, it is (72, 120).
     */
    override fun invoke(md: Density): IntOffset {
        val anchorSize = sizeState.value
        var xOffset = 0
        var yOffset = 0

        // The offset falls back to (0, 0) while the layout is unrecorded or detached, or when
        // anchor is null.
        if (anchorSize != null && anchorSize.isAttached && anchor != null) {
            val centerPosition = anchor - anchorSize.localToWindow(Offset.Zero)
            yOffset = if (isLtr) {
                centerPosition.y.roundToInt() + startMargin - contentHeight
            } else {
                // Places the popup above the anchor, using the measured popup height.
                centerPosition.y.roundToInt() + contentHeight - scrollState.intValue
            }

            xOffset = centerPosition.x.roundToInt() + verticalMargin
        }

        return IntOffset(xOffset, yOffset)
    }
}
