/*
 * Holds one adjustment slider's state and turns its current value into a signed score relative to
 * its default, reaching 50 or -50 at the range bounds.
 */
package app.toolbox

import androidx.annotation.StringRes
import kotlin.math.roundToInt

data class AdjustItem(
    val type: AdjustType,
    val icon: Int,
    @StringRes
    val title: Int,
    val range: ClosedFloatingPointRange<Float>,
    val defaultValue: Float,
    val value: Float,
    val isSelected: Boolean,
) {
    val isModified = defaultValue != value

    // Distance from the default relative to the range bound on that side, scaled to 50
    fun percentage() = if (!isModified) 0 else {
        val diff = if (value > defaultValue) {
            var toAdd = value - defaultValue
            toAdd /= (range.endInclusive - defaultValue)
            (toAdd * 50).roundToInt()
        } else {
            var toAdd = defaultValue - value
            // Dividing by the negative lower span makes results below the default negative: range
            // -1..1, default 0, value -0.5 gives 0.5 / -1 * 50 = -25.
            toAdd /= (range.start - defaultValue)
            (toAdd * 50).roundToInt()
        }
        diff
    }
}
