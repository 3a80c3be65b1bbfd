@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.audio.trimmer2

import app.ui6.ab_2
import app.ui6.xa_2
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity

object WaveformSlider {

    /** Space kept between the tooltip and the anchor. */
    @JvmField
    val tooltipMargin: Float = 4f

    /**
     * Tooltip that shows [text] while [visible], positioned by an
     * [AnchorPositionProvider] at [offsetPx] from the anchor.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Tooltip(
        modifier: Modifier,
        visible: Boolean,
        text: String?,
        offsetPx: Float,
        yOffset: Int,
        composer: Composer,
        changed: Int
    ) {
        // Each parameter adds a 3-bit group to dirty: the higher bit (4, 32, 256, 2048, 16384)
        // when the composer reports a change, the lower bit (2, 16, 128, 1024, 8192) when the
        // value matches. OR-ing in [changed] keeps the bits the caller supplied.
        composer.startRestartGroup(-294258086)
        val dirty = changed or
                (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(visible)) 32 else 16) or
                (if (composer.changed(text)) 256 else 128) or
                (if (composer.changed(offsetPx)) 2048 else 1024) or
                (if (composer.changed(yOffset)) 16384 else 8192)
        // 0x2493 is bit 0 plus the lower bit of each of the five groups; a result of exactly 9362
        // means every parameter matched, so the body may be skipped.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val density = composer.consume(LocalDensity) as Density
            val tooltipState: ab_2 = xa_2.c(48, 5, composer)
            var textSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (textSlot === empty) {
                // Remembered once for this position, then handed to StateEffect together with
                // [text].
                textSlot = mutableStateOf(null)
                composer.updateRememberedValue(textSlot)
            }
            val currentText = textSlot as MutableState<*>
            // 0x380 masks the text group; 256 means the composer saw a new text.
            val textChanged = (dirty and 0x380) == 256
            var textEffect = composer.rememberedValue()
            if (textChanged || textEffect === empty) {
                textEffect = ai.reference.tasks.StateEffect(text, currentText, null, 19)
                composer.updateRememberedValue(textEffect)
            }
            EffectsKt.LaunchedEffect(text, textEffect as Function2<*, *, *>, composer, 0)
            // The visibility effect is rebuilt when [visible] changes or a different tooltip state
            // is returned.
            val visibleChanged = ((dirty and 0x70) == 32) or composer.changedInstance(tooltipState)
            var visibleEffect = composer.rememberedValue()
            if (visibleChanged || visibleEffect === empty) {
                visibleEffect = app.icons.TooltipVisibilityEffect(visible, tooltipState, null, 2)
                composer.updateRememberedValue(visibleEffect)
            }
            EffectsKt.LaunchedEffect(visible, visibleEffect as Function2<*, *, *>, composer, 0)
            // arrowState and positionedState are remembered once, so they survive every rebuild of
            // the position provider.
            var arrowSlot = composer.rememberedValue()
            if (arrowSlot === empty) {
                arrowSlot = mutableIntStateOf(0)
                composer.updateRememberedValue(arrowSlot)
            }
            val arrowState = arrowSlot as MutableIntState
            var positionedSlot = composer.rememberedValue()
            if (positionedSlot === empty) {
                positionedSlot = mutableStateOf(false)
                composer.updateRememberedValue(positionedSlot)
            }
            val positionedState = positionedSlot as MutableState<Boolean>
            val isVisible = tooltipState.b()
            val stateChanged = composer.changedInstance(tooltipState)
            var stateEffect = composer.rememberedValue()
            if (stateChanged || stateEffect === empty) {
                stateEffect = ai.reference.tasks.StateEffect(tooltipState, positionedState, null, 20)
                composer.updateRememberedValue(stateEffect)
            }
            EffectsKt.LaunchedEffect(isVisible, stateEffect as Function2<*, *, *>, composer, 0)
            // The provider is rebuilt when density, offsetPx (mask 0x1c00, bit 2048) or yOffset
            // (mask 0xe000, bit 16384) change.
            val providerChanged = composer.changed(density) or
                    ((dirty and 0x1c00) == 2048) or
                    ((0xe000 and dirty) == 16384)
            var providerSlot = composer.rememberedValue()
            if (providerChanged || providerSlot === empty) {
                providerSlot = AnchorPositionProvider(density, offsetPx, arrowState, yOffset, positionedState)
                composer.updateRememberedValue(providerSlot)
            }
            // Shifting dirty by 9 moves the modifier's change bits (2 and 4) into the 0x1c00 group
            // of this call's flag word.
            xa_2.b(
                providerSlot as AnchorPositionProvider,
                composableLambda(composer, 1996200079, true, app.mivovia.ui.TooltipBody(arrowState, positionedState, currentText, 7)),
                tooltipState,
                modifier,
                false,
                WaveformParts.tooltipAnchor,
                composer,
                ((dirty shl 9) and 0x1c00) or 0x6180030,
                176
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda passes the original [changed], not dirty, so the flags are computed
        // again on the next run.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(app.compose.lambda.RestartLambda(modifier, visible, text, offsetPx, yOffset, changed))
        }
    }
}
