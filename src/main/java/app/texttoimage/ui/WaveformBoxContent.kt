@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.texttoimage.ui

import waveformdrawing.WaveformPaints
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
import app.audio.trimmer2.WaveformDrawer
import app.compose.lowered.InfiniteTransitionKt
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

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
    val onPlayPause: Function1<*, *>,
    val minRange: Long,
    val maxRange: Long,
    val onRangeChange: Function2<*, *, *>,
    val onSeek: Function1<*, *>,
    val onDragStart: Function1<*, *>,
    val onDragEnd: Function1<*, *>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int): Unit {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // When T reports nothing to do, W skips the body and the previous output stays.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val maxWidth = Constraints(scope.b).maxWidth
            val density = composer.consume(LocalDensity) as Density
            val widthChanged = composer.changed(maxWidth)
            val color = this.color
            val geometryChanged = widthChanged or composer.changed(color) or composer.changed(density)
            var rememberedGeometry = composer.rememberedValue()
            val empty = Composer.Empty
            // Geometry is rebuilt only when width, color or density change, or on first
            // composition. It then stays the same object, which keys the drawer below.
            if (geometryChanged || rememberedGeometry === empty) {
                val padding = density.l0(WaveformDimens.HorizontalPadding)
                // The content width never drops below 1. For example, maxWidth 20 with padding 12
                // gives 20 - 24 = -4, which is clamped to 1.
                var contentWidth = maxWidth - padding * 2.0f
                if (contentWidth < 1.0f) {
                    contentWidth = 1.0f
                }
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
                composer.updateRememberedValue(created)
                rememberedGeometry = created
            }
            val geometry = rememberedGeometry as WaveformGeometry
            val colors = this.colors
            val colorsChanged = composer.changed(colors)
            var rememberedPaints = composer.rememberedValue()
            // Paints are rebuilt only when the colors argument changes.
            if (colorsChanged || rememberedPaints === empty) {
                rememberedPaints = WaveformPaints(colors.primary, colors.secondary, colors.tertiary)
                composer.updateRememberedValue(rememberedPaints)
            }
            val paints = rememberedPaints as WaveformPaints
            val amplitudes = this.amplitudes
            // Non-empty amplitudes leave phase null. The two branches open distinct groups, so
            // switching between them does not carry animation state across.
            val isEmpty = amplitudes.isEmpty()
            var phase: y.e0_2? = null
            if (!isEmpty) {
                composer.startReplaceGroup(2025111863)
                composer.endReplaceGroup()
            } else {
                // Endless phase animation while no amplitudes are available
                composer.startReplaceGroup(2025135919)
                phase = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("waveformLoading", composer, 0, 0), 0.0f, 6.2831855f, infiniteRepeatable(tween(durationMillis = 1300, easing = LinearEasing)), "phase", composer, 29112, 0)
                composer.endReplaceGroup()
            }
            val alignment = Alignment.BottomStart
            val boxScope = BoxScopeInstance
            val modifier = Modifier
            val alignedModifier = boxScope.align(modifier, alignment)
            val fillWidth = Modifier.fillMaxWidth()
            val backgroundModifier = alignedModifier.x(fillWidth)
            val height = WaveformDimens.Height
            // The bordered background is emitted first, so the canvas with the same alignment,
            // width and height is drawn over it.
            BoxKt.Box((backgroundModifier.height(height.dp)).border(1.dp, Color(colors.border.toULong()), RoundedCornerShape(WaveformDimens.CornerRadius.dp)), composer, 0)
            val canvasModifier = (boxScope.align(modifier, alignment).then(fillWidth)).height(height.dp)
            // The drawer is keyed on every value it captures. Leaving one out would keep drawing
            // stale data after that value changes.
            val drawerChanged = composer.changed(phase) or composer.changed(isEmpty) or composer.changedInstance(amplitudes) or
                composer.changed(color) or composer.changed(startPosition) or composer.changed(endPosition) or
                composer.changed(playbackPosition) or composer.changed(geometry) or composer.changed(paints) or composer.changed(colors)
            var drawer = composer.rememberedValue()
            if (drawerChanged || drawer === empty) {
                val created = WaveformDrawer(
                    phase, isEmpty, amplitudes, color, startPosition, endPosition, playbackPosition, geometry, paints, colors,
                )
                composer.updateRememberedValue(created)
                drawer = created
            }
            CanvasKt.Canvas(canvasModifier, drawer as Function1<*, *>, composer, 0)
            // Controls receive the same geometry as the drawer, so their positions use the same
            // padding and widths.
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
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
