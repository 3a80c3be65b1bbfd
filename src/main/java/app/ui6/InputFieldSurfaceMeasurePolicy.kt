/*
 * Measures an input field, a surface and an optional content slot, moving them from a collapsed
 * size toward the full constraints as the progress animatable's value changes. Children are found
 * by layoutId "InputField", "Surface" and "Content". The input field is measured first, and its
 * placed width then fixes the width of both the surface and the content. Placing is handed to
 * IndicatorPlacement, which receives every placeable, offset and fraction computed here.
 */
package app.ui6

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

internal class InputFieldSurfaceMeasurePolicy(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val density: s1.e0_2,
    private val expandedState: u1.u0_2,
    private val scaleState: u1.z0_2,
    private val overlayState: u1.u0_2,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val expFraction = (progress.d() as Number).toFloat()
        val inputField =
            measurables.first { it.layoutId == "InputField" }
        val surface =
            measurables.first { it.layoutId == "Surface" }
        val content =
            measurables.firstOrNull { it.layoutId == "Content" }
        val topInset = density.a(this)
        val collapsedTop = VerticalPadding.roundToPx() + topInset
        val bottomPadding = VerticalPadding.roundToPx()
        val measuredWidth = constraints.constrainWidth(inputField.B(constraints.maxHeight))
        val measuredHeight = constraints.constrainHeight(inputField.T(constraints.maxWidth))
        // The shrunk targets are 90% of the maximum size, rounded; for example, a 400 px max width
        // gives 360.
        val shrunkWidth = (constraints.maxWidth * 0.9f).roundToInt()
        val shrunkHeight = (constraints.maxHeight * 0.9f).roundToInt()
        val currentValue = expandedState.getValue() as c.b_2?
        val scale = scaleState.n()
        // Fraction of the open animation; only set while a value is present.
        var open = 0f
        // open stays 0 without a value and for a zero or negative scale. A NaN scale gives 1, and
        // a positive scale divides the progress by it, e.g. 0.3 / 0.6 = 0.5.
        if (currentValue != null) {
            if (scale.isNaN()) {
                open = 1f
            } else if (!(scale <= 0f)) {
                open = expFraction / scale
            }
        }
        // Size is derived in two stages: first from the collapsed size, open and the shrunk size,
        // then from that result, expFraction and the maximum size.
        val startWidth = rh.l.t(measuredWidth, open, shrunkWidth)
        val inputFieldBottom = collapsedTop + measuredHeight
        val startHeight = rh.l.t(inputFieldBottom, open, shrunkHeight)
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        val width = rh.l.t(startWidth, expFraction, maxWidth)
        val height = rh.l.t(startHeight, expFraction, maxHeight)
        val inputFieldY = rh.l.t(collapsedTop, expFraction, 0)
        val contentPadding = rh.l.t(0, expFraction, bottomPadding)
        // The field keeps exactly measuredHeight and may be anywhere from width to maxWidth wide;
        // its actual width becomes layoutWidth.
        val inputFieldPlaceable = inputField.measure(Constraints(width, maxWidth, measuredHeight, measuredHeight))
        val layoutWidth = inputFieldPlaceable.width
        // The surface spans from the field's y offset down to the layout height, so a larger
        // inputFieldY leaves it shorter.
        val surfaceHeight = height - inputFieldY
        val surfacePlaceable = surface.measure(Constraints.fixed(layoutWidth, surfaceHeight))
        val contentPlaceable = if (content != null) {
            // Bounded height leaves content the space below the collapsed field and padding,
            // floored at 0: with max 800, collapsedTop 40, field height 56 and padding 16, that is
            // 688.
            val contentMaxHeight = if (constraints.hasBoundedHeight) {
                val remaining = constraints.maxHeight - (inputFieldBottom + bottomPadding)
                if (remaining < 0) 0 else remaining
            } else {
                constraints.maxHeight
            }
            content.measure(Constraints(layoutWidth, layoutWidth, 0, contentMaxHeight))
        } else {
            null
        }
        return layout(
            layoutWidth,
            height,
            emptyMap(),
            IndicatorPlacement(
                this,
                constraints,
                expandedState,
                expFraction,
                open,
                overlayState,
                height,
                surfacePlaceable,
                inputFieldY,
                inputFieldPlaceable,
                collapsedTop,
                contentPlaceable,
                contentPadding,
            ),
        )
    }
}
