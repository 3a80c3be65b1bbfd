/*
 * Holds one adjustable setting and its range, and turns how far its value sits from the default
 * into a signed whole number.
 */
package toolbox

import kotlin.math.roundToInt

data class AdjustItem(
        val type: AdjustKind,
        val icon: Int,
        val title: Int,
        val range: ClosedFloatingPointRange<Float>,
        val defaultValue: Float,
        val value: Float,
        val isSelected: Boolean
) {
    val isModified = defaultValue != value

    // Signed distance from the default value, reaching ±50 at the ends of the range
    fun getPercent(): Int {
        return if (!isModified) 0 else {
            // With range 0..100 and default 50, value 75 gives 25/50*50 = 25, while value 25
            // divides by the negative span start minus default, giving -25.
            val percent = if (value > defaultValue) {
                (value - defaultValue) / (range.endInclusive - defaultValue) * 50
            } else {
                (defaultValue - value) / (range.start - defaultValue) * 50
            }
            percent.roundToInt()
        }
    }
}
