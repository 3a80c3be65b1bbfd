/*
 * Places a slider's thumb, track and label through m1.l, with offsets set by orientation and by
 * progress read from progressState. Vertically the thumb sits at the origin, and the y offsets of
 * the track and label shrink as progress grows. Horizontally only the track and thumb are placed,
 * both shifted along x.
 */
package app.text

import app.ui3.m1
import app.ui3.n1_2
import app.ui3.y0_2
import app.ui.modifier.d_2
import app.ui.modifier.g_2
import app.runtime.p2_2

internal class SliderLayoutBlock(
    val isVertical: Boolean,
    val thumbPlaceable: n1_2,
    val trackPlaceable: n1_2,
    val layoutWidth: Int,
    val horizontalAlignment: g_2,
    val density: y0_2,
    val maxHeight: Int,
    val labelPlaceable: n1_2,
    val progressState: p2_2
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val scope = p1 as m1
        if (isVertical) {
            m1.l(
                scope,
                thumbPlaceable,
                0,
                0
            )
            val trackThickness = trackPlaceable.r
            // Example: layoutWidth 300, trackPlaceable.r 200 and fraction 0.5 put the track at y
            // 300 - 100 = 200, and toInt truncates any remainder.
            val progress = SliderLayoutDefaults.fraction(progressState)
            m1.l(
                scope,
                trackPlaceable,
                0,
                layoutWidth - (trackThickness * progress).toInt()
            )
            // Slider is vertical
            val labelOffset = when (horizontalAlignment) {
                d_2.S -> {
                    density.w0(SliderLayoutDefaults.edgePadding)
                }
                // Centered: maxHeight 100 and labelPlaceable.g 40 give 30.
                d_2.T -> {
                    (maxHeight - labelPlaceable.g) / 2
                }
                else -> {
                    // Any other alignment gives maxHeight less the label's g less the padding, so
                    // 100 - 40 - 8 = 52 when the padding yields 8.
                    maxHeight - labelPlaceable.g - density.w0(SliderLayoutDefaults.edgePadding)
                }
            }
            // Position the label above the slider
            val labelY = layoutWidth - labelPlaceable.r - density.w0(SliderLayoutDefaults.edgePadding)
            m1.l(
                scope,
                labelPlaceable,
                labelOffset,
                labelY - ((progressState.value as Number).toFloat() * trackPlaceable.r).toInt()
            )
        } else {
            // Slider is horizontal
            val offset = (trackPlaceable.g * (-(1 - SliderLayoutDefaults.fraction(progressState)))).toInt()
            // Example: trackPlaceable.g 200 and fraction 0.25 give 200 × -0.75 = -150, so the
            // track starts 150 to the left.
            m1.l(
                scope,
                trackPlaceable,
                offset,
                0
            )
            // Thumb x uses the raw value, not fraction, so 0.25 × 200 = 50.
            val offset2 = ((progressState.value as Number).toFloat() * trackPlaceable.g).toInt()
            m1.l(
                scope,
                thumbPlaceable,
                offset2,
                0
            )
        }
        return Unit
    }
}
