/*
 * Composes a tooltip driven by a text and a visibility flag. The shown text, arrow offset,
 * positioned flag and position provider live in composer slots. Each is created once and rebuilt
 * only when its inputs change. Three keyed effects copy text into the shown text, use
 * EffectCoroutine variant 0 to show or dismiss the tooltip, and sync the positioned flag with the
 * tooltip state. AnchoredPositionProvider places the popup and writes the arrow offset that
 * TooltipContent reads.
 */
package app.texttoimage.ui

import effects.EffectBlock
import k3.j1
import app.layout2.na_2
import app.layout2.qa_2
import tooltip.TooltipContent
import app.coroutine2.a1_2
import app.coroutine2.m1
import app.coroutine2.u0_2

/**
 * Spacing between the anchor and the popup, converted to pixels by density.x0 in
 * AnchoredPositionProvider.
 */
val TooltipSpacing: Float = 4f

/**
 * Tooltip showing [text] above the anchor while [visible] is true.
 */
@Suppress("UNCHECKED_CAST")
fun PromptField(
    modifier: i2.q_2,
    visible: Boolean,
    text: String?,
    anchorOffset: Float,
    verticalOffset: Int,
    composer: u1.o_2,
    changed: Int,
) {
    composer.e0(-294258086)
    // Each parameter adds two bits to dirty: the higher value when the composer reports it
    // changed, the lower one otherwise. The checks below test these bits to decide what to
    // rebuild.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.h(visible)) 32 else 16) or
        (if (composer.g(text)) 256 else 128) or (if (composer.d(anchorOffset)) 2048 else 1024) or
        (if (composer.e(verticalOffset)) 16384 else 8192)
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val density = composer.k(j1.h) as h4.c_2
        val tooltipState: qa_2 = na_2.c(48, 5, composer)
        // A slot read by O is compared with the empty marker u1.k.a. Only on first composition is
        // a new state created and stored with n0, so the same instance survives recomposition.
        var rememberedText = composer.O()
        val empty = u1.k.a
        if (rememberedText === empty) {
            rememberedText = u1.p_2.y(null)
            composer.n0(rememberedText)
        }
        val shownText = rememberedText as u0_2<String?>
        // True only when the changed bit for text is set, so the text effect is recreated and
        // restarted whenever text changes.
        val textChanged = (dirty and 0x380) == 256
        var textEffect = composer.O()
        if (textChanged || textEffect === empty) {
            textEffect = EffectBlock(text, shownText, null, 20)
            composer.n0(textEffect)
        }
        u1.p_2.g(text, composer, textEffect as uj0.e_2<*, *, *>)
        // A changed visible bit or a different tooltip state rebuilds this effect. Keying it on
        // visible restarts it with the new value.
        val visibilityChanged = ((dirty and 0x70) == 32) or composer.i(tooltipState)
        var visibilityEffect = composer.O()
        if (visibilityChanged || visibilityEffect === empty) {
            visibilityEffect = EffectCoroutine(visible, tooltipState, null, 0)
            composer.n0(visibilityEffect)
        }
        u1.p_2.g(visible, composer, visibilityEffect as uj0.e_2<*, *, *>)
        var rememberedArrowOffset = composer.O()
        if (rememberedArrowOffset === empty) {
            rememberedArrowOffset = a1_2(0)
            composer.n0(rememberedArrowOffset)
        }
        val arrowOffset = rememberedArrowOffset as a1_2
        var rememberedPositioned = composer.O()
        if (rememberedPositioned === empty) {
            rememberedPositioned = u1.p_2.y(false)
            composer.n0(rememberedPositioned)
        }
        val isPositioned = rememberedPositioned as u0_2<Boolean>
        val tooltipVisible = tooltipState.b()
        val stateChanged = composer.i(tooltipState)
        var positionedEffect = composer.O()
        if (stateChanged || positionedEffect === empty) {
            positionedEffect = EffectBlock(tooltipState, isPositioned, null, 21)
            composer.n0(positionedEffect)
        }
        u1.p_2.g(tooltipVisible, composer, positionedEffect as uj0.e_2<*, *, *>)
        // The provider is rebuilt when density, anchorOffset or verticalOffset change. arrowOffset
        // and isPositioned are slot-stable instances, so they need no check.
        val providerChanged = composer.g(density) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384)
        var positionProvider = composer.O()
        if (providerChanged || positionProvider === empty) {
            val created = AnchoredPositionProvider(density, anchorOffset, arrowOffset, verticalOffset, isPositioned)
            composer.n0(created)
            positionProvider = created
        }
        na_2.b(
            positionProvider as AnchoredPositionProvider,
            c2.f_2.d(1996200079, TooltipContent(arrowOffset, isPositioned, shownText, 3), composer),
            tooltipState,
            modifier,
            false,
            WaveformComposables.TooltipAnchor,
            composer,
            ((dirty shl 9) and 0x1c00) or 0x6180030,
            176,
        )
    } else {
        composer.W()
    }
    // Stores a restart lambda with the same arguments, so the composer can rerun PromptField on
    // its own.
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = PromptFieldRestart(modifier, visible, text, anchorOffset, verticalOffset, changed)
    }
}
