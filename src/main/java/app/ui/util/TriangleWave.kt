/*
 * Splits the input into three straight ramps joined at 0.25 and 0.75, and does not clamp values
 * outside 0..1.
 */
package app.ui.util

// Maps 0..1 to a triangle wave: 0 -> 1 -> -1 -> 0.
fun triangleWave(fraction: Float): Float {
    if (fraction <= 0.25f) {
        return fraction / 0.25f
    }
    if (fraction <= 0.75f) {
        // Falls from 1 to -1 with slope 4; for example, 0.5 gives 1 - 0.25*2/0.5 = 0.
        return 1 - (fraction - 0.25f) * 2 / 0.5f
    }
    return (fraction - 0.75f) / 0.25f - 1
}
