@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.audio.trimmer2

import androidx.compose.ui.Alignment
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.compose.lowered.CanvasKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import app.compose.lowered.InfiniteTransitionKt
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.math.roundToInt

/**
 * BoxWithConstraints content of the waveform slider: the bordered track,
 * the waveform bars (animated while [amplitudes] is empty) and the controls below.
 */
class WaveformBoxContent(
    @JvmField val durationMs: Long,
    @JvmField val colors: WaveformSliderColors,
    @JvmField val amplitudes: List<*>,
    @JvmField val selectionStartMs: Long,
    @JvmField val selectionEndMs: Long,
    @JvmField val positionMs: Long,
    @JvmField val enabled: Boolean,
    @JvmField val onRangeChange: Function1<*, *>,
    @JvmField val minRangeMs: Long,
    @JvmField val maxRangeMs: Long,
    @JvmField val onSeek: Function2<*, *, *>,
    @JvmField val onStartChange: Function1<*, *>,
    @JvmField val onEndChange: Function1<*, *>,
    @JvmField val onPositionChange: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val boxScope = o as BoxWithConstraintsScope
        val composer = o1 as Composer
        var changed = o2 as Int
        // When the caller left the boxScope bits (mask 6) unset, the composer is asked directly
        // whether boxScope changed.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // 0x13 covers bit 0 plus the lower bits of the first two groups; a result of 18 means
        // nothing changed, so the body may be skipped.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val maxWidth = Constraints(boxScope.b).maxWidth.toFloat()
            val density = composer.consume(LocalDensity) as Density
            val widthChanged = composer.changed(maxWidth)
            val durationMs = this.durationMs
            // Metrics depend only on the width, the duration and the density, so they are rebuilt
            // only when one of these changes.
            val metricsChanged = widthChanged or composer.changed(durationMs) or composer.changed(density)
            var metricsSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (metricsChanged || metricsSlot === empty) {
                val padding = density.j0(WaveformDimens.horizontalPadding)
                // Padding is taken from both sides: a maxWidth of 300 with padding 16 gives 268.
                // The width never drops below 1, so later divisions by trackWidth stay finite.
                var trackWidth = maxWidth - padding * 2.0f
                if (trackWidth < 1.0f) {
                    trackWidth = 1.0f
                }
                // TimeToOffset receives the same padding and width as the metrics, so time-to-x
                // mapping matches the drawn track.
                val newMetrics = WaveformMetrics(
                    padding,
                    trackWidth,
                    durationMs,
                    padding,
                    density.j0(WaveformDimens.indicatorWidth),
                    density.j0(WaveformDimens.handleSize) / 2.0f,
                    density.j0(WaveformDimens.labelOffset).roundToInt(),
                    TimeToOffset(padding, trackWidth, durationMs)
                )
                composer.updateRememberedValue(newMetrics)
                metricsSlot = newMetrics
            }
            val metrics = metricsSlot as WaveformMetrics
            val colors = this.colors
            val colorsChanged = composer.changed(colors)
            var barColorsSlot = composer.rememberedValue()
            if (colorsChanged || barColorsSlot === empty) {
                barColorsSlot = app.trim.BarColors(colors.inactiveBarColor, colors.playedBarColor, colors.selectedBarColor)
                composer.updateRememberedValue(barColorsSlot)
            }
            val barColors = barColorsSlot as app.trim.BarColors
            val amplitudes = this.amplitudes
            // An empty amplitude list is treated as loading, and an animated phase replaces the
            // real bars.
            val isLoading = amplitudes.isEmpty()
            var phase: y.e0_2<*, *>? = null
            if (!isLoading) {
                // The two branches open groups with different keys, so the composer keeps the
                // phase animation's slots separate from the loaded branch.
                composer.startReplaceGroup(2025111863)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2025135919)
                // loading animation: phase runs over a full circle
                phase = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("waveformLoading", composer, 0, 0), 0.0f, 6.2831855f, infiniteRepeatable(tween(1300, 0, LinearEasing)), "phase", composer, 29112, 0)
                composer.endReplaceGroup()
            }
            val alignment = Alignment.BottomStart
            val boxScopeInstance = BoxScopeInstance
            val modifierCompanion = Modifier
            val alignedModifier = boxScopeInstance.align(modifierCompanion, alignment)
            val fillWidth = Modifier.fillMaxWidth()
            val filledModifier = alignedModifier.x(fillWidth)
            val trackHeight = WaveformDimens.trackHeight
            // The border box and the canvas share the same alignment, full width and track height.
            // The border is emitted first, so the canvas draws over it.
            BoxKt.Box((filledModifier.height(trackHeight.dp)).border(1f.dp, Color(colors.borderColor.toULong()), RoundedCornerShape(WaveformDimens.cornerRadius.dp)), composer, 0)
            val canvasModifier = (boxScopeInstance.align(modifierCompanion, alignment).then(fillWidth)).height(trackHeight.dp)
            val selectionStartMs = this.selectionStartMs
            val selectionEndMs = this.selectionEndMs
            val positionMs = this.positionMs
            // phase is compared as an object here; its animated value is read inside
            // WaveformDrawer when drawing.
            val drawChanged = composer.changed(phase) or
                    composer.changed(isLoading) or
                    composer.changedInstance(amplitudes) or
                    composer.changed(durationMs) or
                    composer.changed(selectionStartMs) or
                    composer.changed(selectionEndMs) or
                    composer.changed(positionMs) or
                    composer.changed(metrics) or
                    composer.changed(barColors) or
                    composer.changed(colors)
            var drawSlot = composer.rememberedValue()
            if (drawChanged || drawSlot === empty) {
                drawSlot = WaveformDrawer(
                    phase, isLoading, amplitudes, durationMs, selectionStartMs, selectionEndMs,
                    positionMs, metrics, barColors, colors
                )
                composer.updateRememberedValue(drawSlot)
            }
            CanvasKt.Canvas(canvasModifier, drawSlot as Function1<*, *>, composer, 0)
            // The controls get the same metrics as the canvas, so handles and bars map time to x
            // identically.
            WaveformParts.SelectionControls(
                selectionStartMs, selectionEndMs, positionMs, enabled, onRangeChange, minRangeMs, maxRangeMs,
                metrics, colors, onSeek, onStartChange, onEndChange, onPositionChange, composer, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
