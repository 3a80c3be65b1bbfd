/*
 * Draws the waveform inside a width-constrained box: a bordered background, a canvas and the
 * playback controls, all the same height. Geometry is derived from the box's max width and the
 * density, and is remembered until width, color or density change; paints follow colors. With no
 * amplitudes an endless phase animation is passed to the drawer; otherwise phase stays null. The
 * drawer is rebuilt whenever a drawing input changes, and Controls gets the same geometry, so both
 * use the same padding and content width.
 */
package app.texttoimage.ui

import app.ui.layout.k2_2
import k3.j1
import waveformdrawing.WaveformPaints

/**
 * Content of the waveform's BoxWithConstraints: the bordered background, the waveform canvas and its controls.
 */
class ActionHandler(
    val color: Long,
    val colors: WaveformColors,
    val amplitudes: List<*>,
    val startPosition: Long,
    val endPosition: Long,
    val playbackPosition: Long,
    val isPlaying: Boolean,
    val onPlayPause: uj0.c_2<*, *>,
    val minRange: Long,
    val maxRange: Long,
    val onRangeChange: uj0.e_2<*, *, *>,
    val onSeek: uj0.c_2<*, *>,
    val onDragStart: uj0.c_2<*, *>,
    val onDragEnd: uj0.c_2<*, *>,
) : uj0.f_2<i0.x_2, u1.o_2, Int, fj0.f0_2> {

    /**
     * Only the scope parameter is tracked in dirty. When it is unchanged and skipping is allowed,
     * the whole body is skipped through W.
     */
    override fun invoke(scope: i0.x_2, composer: u1.o_2, changed: Int): fj0.f0_2 {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.g(scope)) 4 else 2
        }
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            // maxWidth is read from scope.b through h4.a_2.i and drives every horizontal measure
            // below.
            val maxWidth = h4.a_2.i(scope.b)
            val density = composer.k(j1.h) as h4.c_2
            val widthChanged = composer.d(maxWidth)
            val color = this.color
            val geometryChanged = widthChanged or composer.f(color) or composer.g(density)
            var rememberedGeometry = composer.O()
            val empty = u1.k.a
            if (geometryChanged || rememberedGeometry === empty) {
                // Padding is taken on both sides. Example: maxWidth 360 with padding 16 gives
                // contentWidth 328. Any result under 1 is raised to 1, so WaveformGeometry and
                // WaveformBarLayout never receive a smaller width.
                val padding = density.l0(WaveformDimens.HorizontalPadding)
                var contentWidth = maxWidth - padding * 2.0f
                if (contentWidth < 1.0f) {
                    contentWidth = 1.0f
                }
                // Padding is passed twice, only half of the bar spacing is stored, and the minimum
                // bar height is passed through wj0.a_2.y.
                val created = WaveformGeometry(
                    padding,
                    contentWidth,
                    color,
                    padding,
                    density.l0(WaveformDimens.BarWidth),
                    density.l0(WaveformDimens.BarSpacing) / 2.0f,
                    wj0.a_2.y(density.l0(WaveformDimens.BarMinHeight)),
                    WaveformBarLayout(padding, contentWidth, color),
                )
                composer.n0(created)
                rememberedGeometry = created
            }
            val geometry = rememberedGeometry as WaveformGeometry
            val colors = this.colors
            val colorsChanged = composer.g(colors)
            var rememberedPaints = composer.O()
            if (colorsChanged || rememberedPaints === empty) {
                rememberedPaints = WaveformPaints(colors.primary, colors.secondary, colors.tertiary)
                composer.n0(rememberedPaints)
            }
            val paints = rememberedPaints as WaveformPaints
            val amplitudes = this.amplitudes
            // Both branches open and close a group with c0 and r, so the slot structure matches
            // whichever branch runs.
            val isEmpty = amplitudes.isEmpty()
            var phase: y.e0_2? = null
            if (!isEmpty) {
                composer.c0(2025111863)
                composer.r(false)
            } else {
                // Endless phase animation while no amplitudes are available
                composer.c0(2025135919)
                // The phase animates from 0 to 6.2831855 (one full turn in radians), with 1300
                // passed to y.d_2.r. phase is non-null only while amplitudes is empty.
                phase = y.d_2.g(
                    y.d_2.p("waveformLoading", composer, 0),
                    0.0f,
                    6.2831855f,
                    y.d_2.o(y.d_2.r(1300, 0, y.x_2.c, 2), null, 6),
                    "phase",
                    composer,
                    29112,
                    0,
                )
                composer.r(false)
            }
            val alignment = i2.d_2.M
            val boxScope = i0.w_2.a
            val modifier = i2.n_2.g
            val alignedModifier = boxScope.a(modifier, alignment)
            val fillWidth = k2_2.a
            val backgroundModifier = alignedModifier.x(fillWidth)
            val height = WaveformDimens.Height
            // The background gets a border of width 1 in colors.border, with corners rounded by
            // WaveformDimens.CornerRadius, at the full width and WaveformDimens.Height.
            i0.s_2.a(
                a0.x_2.i(k2_2.b(backgroundModifier, height), 1, colors.border, r0.f_2.a(WaveformDimens.CornerRadius)),
                composer,
                0,
            )
            // The canvas uses the same alignment, full width and height as the background, so it
            // covers exactly the bordered area.
            val canvasModifier = k2_2.b(boxScope.a(modifier, alignment).x(fillWidth), height)
            // Any change to a drawing input, including playbackPosition alone, makes a new
            // WaveformDrawer and so a new draw lambda.
            val drawerChanged = composer.g(phase) or composer.h(isEmpty) or composer.i(amplitudes) or
                composer.f(color) or composer.f(startPosition) or composer.f(endPosition) or
                composer.f(playbackPosition) or composer.g(geometry) or composer.g(paints) or composer.g(colors)
            var drawer = composer.O()
            if (drawerChanged || drawer === empty) {
                val created = WaveformDrawer(
                    phase, isEmpty, amplitudes, color, startPosition, endPosition, playbackPosition, geometry, paints, colors,
                )
                composer.n0(created)
                drawer = created
            }
            a0.x_2.b(canvasModifier, drawer as uj0.c_2<*, *>, composer, 0)
            // Controls receives the remembered geometry rather than raw dimensions, so the
            // controls and the drawing agree on padding and content width.
            WaveformComposables.Controls(
                startPosition,
                endPosition,
                playbackPosition,
                isPlaying,
                onPlayPause,
                minRange,
                maxRange,
                geometry,
                colors,
                onRangeChange,
                onSeek,
                onDragStart,
                onDragEnd,
                composer,
                0,
            )
        } else {
            composer.W()
        }
        return fj0.f0_2.a
    }
}
