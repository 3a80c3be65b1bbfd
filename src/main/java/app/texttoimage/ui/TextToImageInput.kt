@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.texttoimage.ui

import effects.EffectBlock
import app.layout2.na_2
import app.layout2.qa_2
import tooltip.TooltipContent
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

/**
 * Gap passed through density.x0 when AnchoredPositionProvider computes y.
 */
val TooltipSpacing: Float = 4f

/**
 * Tooltip showing [text] above the anchor while [visible] is true.
 */
@Suppress("UNCHECKED_CAST")
fun PromptField(
    modifier: Modifier,
    visible: Boolean,
    text: String?,
    anchorOffset: Float,
    verticalOffset: Int,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-294258086)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(visible)) 32 else 16) or
        (if (composer.changed(text)) 256 else 128) or (if (composer.changed(anchorOffset)) 2048 else 1024) or
        (if (composer.changed(verticalOffset)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val density = composer.consume(LocalDensity) as Density
        val tooltipState: qa_2 = na_2.c(48, 5, composer)
        var rememberedText = composer.rememberedValue()
        val empty = Composer.Empty
        // shownText is created once with null and is only updated by the variant 20 effect.
        if (rememberedText === empty) {
            rememberedText = mutableStateOf(null)
            composer.updateRememberedValue(rememberedText)
        }
        val shownText = rememberedText as MutableState<String?>
        // True when the text bits of dirty match the value set above for a changed text.
        val textChanged = (dirty and 0x380) == 256
        var textEffect = composer.rememberedValue()
        if (textChanged || textEffect === empty) {
            textEffect = EffectBlock(text, shownText, null, 20)
            composer.updateRememberedValue(textEffect)
        }
        EffectsKt.LaunchedEffect(text, textEffect as Function2<*, *, *>, composer, 0)
        // The effect restarts when visible changes or a different tooltipState is returned.
        val visibilityChanged = ((dirty and 0x70) == 32) or composer.changedInstance(tooltipState)
        var visibilityEffect = composer.rememberedValue()
        if (visibilityChanged || visibilityEffect === empty) {
            // The argument order (Boolean first) selects the constructor that stores flag before
            // target.
            visibilityEffect = EffectCoroutine(visible, tooltipState, null, 0)
            composer.updateRememberedValue(visibilityEffect)
        }
        EffectsKt.LaunchedEffect(visible, visibilityEffect as Function2<*, *, *>, composer, 0)
        var rememberedArrowOffset = composer.rememberedValue()
        if (rememberedArrowOffset === empty) {
            rememberedArrowOffset = mutableIntStateOf(0)
            composer.updateRememberedValue(rememberedArrowOffset)
        }
        val arrowOffset = rememberedArrowOffset as MutableIntState
        // Starts false. AnchoredPositionProvider sets it to true once positioning runs.
        var rememberedPositioned = composer.rememberedValue()
        if (rememberedPositioned === empty) {
            rememberedPositioned = mutableStateOf(false)
            composer.updateRememberedValue(rememberedPositioned)
        }
        val isPositioned = rememberedPositioned as MutableState<Boolean>
        val tooltipVisible = tooltipState.b()
        val stateChanged = composer.changedInstance(tooltipState)
        var positionedEffect = composer.rememberedValue()
        if (stateChanged || positionedEffect === empty) {
            positionedEffect = EffectBlock(tooltipState, isPositioned, null, 21)
            composer.updateRememberedValue(positionedEffect)
        }
        EffectsKt.LaunchedEffect(tooltipVisible, positionedEffect as Function2<*, *, *>, composer, 0)
        // The provider is rebuilt on density, anchorOffset or verticalOffset changes. arrowOffset
        // and isPositioned are remembered once, so every provider shares them with TooltipContent.
        val providerChanged = composer.changed(density) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384)
        var positionProvider = composer.rememberedValue()
        if (providerChanged || positionProvider === empty) {
            val created = AnchoredPositionProvider(density, anchorOffset, arrowOffset, verticalOffset, isPositioned)
            composer.updateRememberedValue(created)
            positionProvider = created
        }
        na_2.b(
            positionProvider as AnchoredPositionProvider,
            composableLambda(composer, 1996200079, true, TooltipContent(arrowOffset, isPositioned, shownText, 3)),
            tooltipState,
            modifier,
            false,
            WaveformComposables.TooltipAnchor,
            composer,
            ((dirty shl 9) and 0x1c00) or 0x6180030,
            176,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // On restart, PromptField re-runs with the same arguments and the original changed value.
        scope.updateScope(PromptFieldRestart(modifier, visible, text, anchorOffset, verticalOffset, changed))
    }
}
