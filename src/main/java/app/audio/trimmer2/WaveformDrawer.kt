/*
 * Draws one rounded bar per amplitude, or 64 placeholder bars while loading, spread evenly across
 * trackWidth from metrics.startX and centred vertically. Each bar's time is the middle of its
 * slot, and that time picks the played, selected or inactive colour. Two horizontal lines at the
 * top and bottom edges then span the selection through metrics.timeToX. Offsets and sizes are
 * packed as two float bit patterns.
 */
package app.audio.trimmer2

import app.analytics.s0_2
import app.ui6.v3_2
import app.runtime.p2_2

/**
 * Canvas block that draws the waveform bars, colored by selection and
 * playback position, and the lines framing the selected range.
 */
class WaveformDrawer(
    phase: y.e0_2<*, *>?,
    @JvmField val isLoading: Boolean,
    @JvmField val amplitudes: List<*>,
    @JvmField val durationMs: Long,
    @JvmField val selectionStartMs: Long,
    @JvmField val selectionEndMs: Long,
    @JvmField val positionMs: Long,
    @JvmField val metrics: WaveformMetrics,
    @JvmField val barColors: app.trim.BarColors,
    @JvmField val colors: WaveformSliderColors,
) : ai0.c_2<Any?, Any?> {

    /**
     * Stored as p2_2 from the y.e0_2 given to the constructor; it is null when not loading, which
     * reads as 0.
     */
    @JvmField
    val phase: p2_2<*>? = phase

    override fun invoke(o: Any?): Any? {
        val drawScope = o as r2.d_2
        val phase = this.phase
        val phaseValue = if (phase != null) (phase.value as Number).toFloat() else 0.0f
        val isLoading = this.isLoading
        val amplitudes = this.amplitudes
        // While loading, the bar count is fixed at 64 regardless of amplitudes.
        val barCount = if (isLoading) 64 else amplitudes.size
        val heightOf = v3_2(isLoading, phaseValue, amplitudes)
        val metrics = this.metrics
        val startX = metrics.startX
        val timeToX = metrics.timeToX
        val trackWidth = metrics.trackWidth
        val verticalPadding = drawScope.j0(WaveformDimens.barVerticalPadding)
        val barColors = this.barColors
        val selectionStart = selectionStartMs
        val selectionEnd = selectionEndMs
        if (barCount > 0) {
            val count = barCount.toFloat()
            // Each bar fills 60% of its slot and has fully rounded ends: trackWidth 320 over 64
            // bars gives slot 5, bar 3 and radius 1.5.
            val slotWidth = trackWidth / count
            val barWidth = slotWidth * 0.6f
            val cornerRadius = barWidth / 2.0f
            // centerY is half the float held in the low 32 bits of drawScope.f(), the same value
            // the bottom line uses.
            val centerY = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) / 2.0f
            val availableHeight = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) - verticalPadding * 2.0f
            // When padding leaves less than barWidth, maxHeight falls back to barWidth so bars are
            // never shorter than they are wide.
            val maxHeight = if (availableHeight < barWidth) barWidth else availableHeight
            for (index in 0 until barCount) {
                val position = index.toFloat()
                // Bar time is the middle of its slot: bar 0 of 64 over 10000 ms falls at 78 ms.
                val barTime = (durationMs * ((position + 0.5f) / count)).toLong()
                // Selection bounds are inclusive; bars inside it up to the playback position get
                // the played colour and later ones the selected colour.
                val color = if (selectionStart <= barTime && barTime <= selectionEnd) {
                    if (barTime <= positionMs) barColors.playedColor else barColors.selectedColor
                } else {
                    barColors.inactiveColor
                }
                // The heightOf result passes through s0_2.j with 0 and 1 before scaling and is
                // raised to barWidth, so a zero amplitude still draws a round dot.
                var barHeight = s0_2.j((heightOf.invoke(index) as Number).toFloat(), 0.0f, 1.0f) * maxHeight
                if (barHeight < barWidth) {
                    barHeight = barWidth
                }
                val top = centerY - barHeight / 2.0f
                // x centres the bar in its slot, so startX 16, slot 5 and bar 3 put bar 2 at 27;
                // offsets pack x high and y low, and sizes pack width high and height low.
                val topLeft = ((slotWidth - barWidth) / 2.0f + (position * slotWidth + startX)).toRawBits().toLong() shl 32 or
                        (top.toRawBits().toLong() and 0xffffffffL)
                val size = (barHeight.toRawBits().toLong() and 0xffffffffL) or (barWidth.toRawBits().toLong() shl 32)
                val radius = (cornerRadius.toRawBits().toLong() and 0xffffffffL) or (cornerRadius.toRawBits().toLong() shl 32)
                r2.d_2.K0(drawScope, color, topLeft, size, radius, 0.0f, 240)
            }
        }
        val lineExtend = drawScope.j0(WaveformDimens.cornerRadius)
        // Selection lines reach past both selection times by drawScope.j0(cornerRadius).
        val lineStart = (timeToX.invoke(selectionStart) as Number).toFloat() - lineExtend
        val lineEnd = (timeToX.invoke(selectionEnd) as Number).toFloat() + lineExtend
        val lineColor = colors.selectionLineColor
        val strokeWidth = drawScope.j0(2f)
        // The top line runs at y halfStroke and the bottom line at the height minus halfStroke.
        val halfStroke = strokeWidth / 2.0f
        // top line
        r2.d_2.y(
            drawScope,
            lineColor,
            (lineStart.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL),
            (lineEnd.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL),
            strokeWidth,
            0,
            496
        )
        // bottom line
        val bottomStartY = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) - halfStroke
        val bottomStart = (lineStart.toRawBits().toLong() shl 32) or (bottomStartY.toRawBits().toLong() and 0xffffffffL)
        val bottomEndY = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) - halfStroke
        val bottomEndX = lineEnd.toRawBits().toLong()
        r2.d_2.y(
            drawScope,
            lineColor,
            bottomStart,
            (bottomEndY.toRawBits().toLong() and 0xffffffffL) or (bottomEndX shl 32),
            strokeWidth,
            0,
            496
        )
        return lh0.e0_2.a
    }
}
