/*
 * Runs with the box scope, composer and change bits, and calls composer.V instead of its body when
 * composer.S returns false. Otherwise it derives pixel metrics from the box's max width and
 * density, and caches those metrics, the bar colours and the draw block in composer slots keyed on
 * their inputs. It then emits a bordered box, a canvas drawn by WaveformDrawer and
 * WaveformParts.SelectionControls, which receives the range, position and callbacks.
 */
package app.audio.trimmer2

import app.compose5.j2_2
import app.compose5.y_2
import k3.k1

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
    @JvmField val onRangeChange: ai0.c_2<*, *>,
    @JvmField val minRangeMs: Long,
    @JvmField val maxRangeMs: Long,
    @JvmField val onSeek: ai0.e_2<*, *, *>,
    @JvmField val onStartChange: ai0.c_2<*, *>,
    @JvmField val onEndChange: ai0.c_2<*, *>,
    @JvmField val onPositionChange: ai0.c_2<*, *>,
) : ai0.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val boxScope = o as y_2
        val composer = o1 as u1.o_2
        var changed = o2 as Int
        // When the bits under 6 of changed are unset, they are filled with 4 or 2 from
        // composer.f(boxScope) before the skip check.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(boxScope)) 4 else 2)
        }
        // composer.S gets false as its second argument only when changed masked by 0x13 equals 18.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val maxWidth = h4.a_2.i(boxScope.b).toFloat()
            val density = composer.j(k1.h) as h4.c_2
            val widthChanged = composer.c(maxWidth)
            val durationMs = this.durationMs
            val metricsChanged = widthChanged or composer.e(durationMs) or composer.f(density)
            var metricsSlot = composer.N()
            val empty = u1.k.a
            // Metrics are rebuilt only when a width, duration or density check returns true or the
            // slot still holds u1.k.a, so the drawer and the selection controls share one instance
            // while those inputs stay the same.
            if (metricsChanged || metricsSlot === empty) {
                val padding = density.j0(WaveformDimens.horizontalPadding)
                // e.g. a width of 320 with padding 16 leaves a track of 288; the floor of 1 keeps
                // the drawer's slot width positive.
                var trackWidth = maxWidth - padding * 2.0f
                if (trackWidth < 1.0f) {
                    trackWidth = 1.0f
                }
                val newMetrics = WaveformMetrics(
                    padding,
                    trackWidth,
                    durationMs,
                    padding,
                    density.j0(WaveformDimens.indicatorWidth),
                    density.j0(WaveformDimens.handleSize) / 2.0f,
                    ci0.a_2.y(density.j0(WaveformDimens.labelOffset)),
                    TimeToOffset(padding, trackWidth, durationMs)
                )
                composer.m0(newMetrics)
                metricsSlot = newMetrics
            }
            val metrics = metricsSlot as WaveformMetrics
            val colors = this.colors
            val colorsChanged = composer.f(colors)
            var barColorsSlot = composer.N()
            // Bar colours have their own slot and are rebuilt only when composer.f(colors) returns
            // true or on first run.
            if (colorsChanged || barColorsSlot === empty) {
                barColorsSlot = app.trim.BarColors(colors.inactiveBarColor, colors.playedBarColor, colors.selectedBarColor)
                composer.m0(barColorsSlot)
            }
            val barColors = barColorsSlot as app.trim.BarColors
            val amplitudes = this.amplitudes
            // An empty amplitude list counts as loading, and the drawer then draws 64 placeholder
            // bars.
            val isLoading = amplitudes.isEmpty()
            // phase stays null when amplitudes exist, and WaveformDrawer reads that as 0.
            var phase: y.e0_2<*, *>? = null
            if (!isLoading) {
                composer.b0(2025111863)
                composer.q(false)
            } else {
                composer.b0(2025135919)
                // loading animation: phase runs over a full circle
                phase = y.d_2.g(
                    y.d_2.p("waveformLoading", composer, 0),
                    0.0f,
                    6.2831855f,
                    y.d_2.o(y.d_2.r(1300, 2, y.x_2.c), null, 6),
                    "phase",
                    composer,
                    29112,
                    0
                )
                composer.q(false)
            }
            val alignment = i2.d_2.M
            val boxScopeInstance = i0.w_2.a
            val modifierCompanion = i2.n_2.g
            val alignedModifier = boxScopeInstance.a(modifierCompanion, alignment)
            val fillWidth = j2_2.a
            val filledModifier = alignedModifier.x(fillWidth)
            val trackHeight = WaveformDimens.trackHeight
            // The first box gets colors.borderColor, a width of 1f and a shape from cornerRadius
            // at trackHeight over the full width; the canvas modifier is built the same way, so
            // both cover the same area.
            i0.s_2.a(
                a0.x_2.h(
                    j2_2.b(filledModifier, trackHeight),
                    1f,
                    colors.borderColor,
                    r0.f_2.a(WaveformDimens.cornerRadius)
                ),
                composer,
                0
            )
            val canvasModifier = j2_2.b(boxScopeInstance.a(modifierCompanion, alignment).x(fillWidth), trackHeight)
            val selectionStartMs = this.selectionStartMs
            val selectionEndMs = this.selectionEndMs
            val positionMs = this.positionMs
            // A check on every value the draw block captures, including phase and both colour
            // objects, so a change to any of them yields a new WaveformDrawer.
            val drawChanged = composer.f(phase) or
                    composer.g(isLoading) or
                    composer.h(amplitudes) or
                    composer.e(durationMs) or
                    composer.e(selectionStartMs) or
                    composer.e(selectionEndMs) or
                    composer.e(positionMs) or
                    composer.f(metrics) or
                    composer.f(barColors) or
                    composer.f(colors)
            var drawSlot = composer.N()
            if (drawChanged || drawSlot === empty) {
                drawSlot = WaveformDrawer(
                    phase, isLoading, amplitudes, durationMs, selectionStartMs, selectionEndMs,
                    positionMs, metrics, barColors, colors
                )
                composer.m0(drawSlot)
            }
            a0.x_2.b(canvasModifier, drawSlot as ai0.c_2<*, *>, composer, 0)
            // SelectionControls receives the same metrics instance as the drawer along with all
            // the callbacks.
            WaveformParts.SelectionControls(
                selectionStartMs, selectionEndMs, positionMs, enabled, onRangeChange, minRangeMs, maxRangeMs,
                metrics, colors, onSeek, onStartChange, onEndChange, onPositionChange, composer, 0
            )
        } else {
            composer.V()
        }
        return lh0.e0_2.a
    }
}
