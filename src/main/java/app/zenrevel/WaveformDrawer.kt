/*
 * Renders one bar per 2.5dp of canvas width, each 1dp wide and vertically centered. Each bar
 * samples the amplitude at its fractional position across the width. Bars whose fraction lies
 * inside the played window get the full active color, and the others a 30% alpha version. With no
 * amplitudes, the bars instead follow a sine of their x position shifted by phaseState, so
 * animating that state makes the wave move.
 */
package app.zenrevel

import androidx.compose.runtime.FloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sin

/**
 * Draws the waveform bars. Without amplitudes an animated placeholder wave is drawn;
 * otherwise bars inside the selected range use the active color.
 */
class WaveformDrawer(
    private val speed: Float,
    private val start: Double,
    private val end: Double,
    private val amplitudes: List<Float>,
    private val activeColor: Color,
    private val phaseState: FloatState
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        with(d) {
            // The played window is a fraction of the width compared against each bar's fraction.
            // With speed 100, start 10 and end 50, it runs from (2+10)/100 = 0.12 to (10+50-2)/100
            // = 0.58. A speed of zero or less makes the window 0 to 1.
            val playedStart = if (speed > 0f) (2 + start) / speed else 0.0
            val playedEnd = if (speed > 0f) (start + end - 2) / speed else 1.0
            val phaseRad = phaseState.floatValue
            val periodX = 2.5.dp.toPx()
            val barWidth = 1.dp.toPx()
            val cornerRadiusPx = 1.dp.toPx()
            val cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
            val barCount = floor(size.width / periodX).toInt()
            if (barCount > 0) {
                val gapFaded = activeColor.copy(alpha = 0.3f)
                for (i in 0 until barCount) {
                    val pxBackmostThick = i.toFloat()
                    val fraction = pxBackmostThick / barCount
                    val effectiveHeight: Float
                    val color: Color
                    if (amplitudes.isEmpty()) {
                        val phasePx = density * 35
                        // Evaluated as ((x·periodX) mod phasePx)·π/phasePx + phase, so each 35dp
                        // of width spans 0..π and gives one hump of |sin|. The hump is then scaled
                        // to 0.2..0.76 of the height before the 0.9 factor.
                        val angleRad = pxBackmostThick * periodX % phasePx * PI.toFloat() / phasePx + phaseRad
                        val h = abs(sin(angleRad)) * 0.7f * 0.8f + 0.2f
                        effectiveHeight = size.height * h * 0.9f
                        color = gapFaded
                    } else {
                        // The index is floor(count × fraction). With 10 amplitudes and 40 bars,
                        // bar 13 has fraction 0.325 and reads index 3.
                        var idx = floor(amplitudes.size * fraction).toInt()
                        val lastIdx = amplitudes.size - 1
                        if (idx > lastIdx) {
                            idx = lastIdx
                        }
                        // Amplitudes are clamped to 0.05..1, and the resulting height is raised to
                        // at least 2dp so quiet bars remain visible.
                        val clamped = amplitudes[idx].coerceIn(0.05f, 1.0f)
                        val heightPx = size.height * clamped * 0.9f
                        val minHeight = 2.dp.toPx()
                        effectiveHeight = if (heightPx < minHeight) minHeight else heightPx
                        val pxFraction = fraction.toDouble()
                        val isPlayed = playedStart <= pxFraction && pxFraction <= playedEnd
                        color = if (isPlayed) activeColor else gapFaded
                    }
                    val cy = (size.height - effectiveHeight) / 2.0f
                    drawRoundRect(
                        color = color,
                        topLeft = Offset(pxBackmostThick * periodX, cy),
                        size = Size(barWidth, effectiveHeight),
                        cornerRadius = cornerRadius
                    )
                }
            }
        }
    }
}
