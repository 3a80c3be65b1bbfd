/*
 * Hosts the tooltip composable of the waveform slider. Tooltip records in dirty bits which
 * parameters took their upper check bit. It keeps holders for the shown text, the arrow position
 * and a positioned flag in composer slots, and runs effects keyed on text, visible and the tooltip
 * state. It then passes an AnchorPositionProvider and the TooltipBody content to xa_2.b. Whether
 * the body runs or composer.V is called, it registers a RestartLambda with the original arguments.
 */
package app.audio.trimmer2

import k3.k1
import app.ui6.ab_2
import app.ui6.xa_2
import app.runtime.a1_2
import app.runtime.m1
import app.runtime.u0_2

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
        modifier: i2.q_2,
        visible: Boolean,
        text: String?,
        offsetPx: Float,
        yOffset: Int,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-294258086)
        // Each parameter takes two bits, the upper one (4, 32, 256, 2048, 16384) when its composer
        // check returns true and the lower one otherwise.
        val dirty = changed or
                (if (composer.f(modifier)) 4 else 2) or
                (if (composer.g(visible)) 32 else 16) or
                (if (composer.f(text)) 256 else 128) or
                (if (composer.c(offsetPx)) 2048 else 1024) or
                (if (composer.d(yOffset)) 16384 else 8192)
        // The second argument is false only when every parameter took its lower bit, which sums to
        // 9362, and bit 0 of dirty is clear.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            val density = composer.j(k1.h) as h4.c_2
            val tooltipState: ab_2 = xa_2.c(48, 5, composer)
            var textSlot = composer.N()
            val empty = u1.k.a
            // The text holder starts as null, is created once, and is passed with text to the
            // StateEffect below.
            if (textSlot === empty) {
                textSlot = u1.p_2.y(null)
                composer.m0(textSlot)
            }
            val currentText = textSlot as u0_2<*>
            // True exactly when text took its upper bit in this call.
            val textChanged = (dirty and 0x380) == 256
            var textEffect = composer.N()
            if (textChanged || textEffect === empty) {
                textEffect = ai.reference.tasks.StateEffect(text, currentText, null, 19)
                composer.m0(textEffect)
            }
            u1.p_2.f(textEffect as ai0.e_2<*, *, *>, text, composer)
            // (dirty and 0x70) == 32 is the same test for visible.
            val visibleChanged = ((dirty and 0x70) == 32) or composer.h(tooltipState)
            var visibleEffect = composer.N()
            if (visibleChanged || visibleEffect === empty) {
                visibleEffect = app.icons.TooltipVisibilityEffect(visible, tooltipState, null, 2)
                composer.m0(visibleEffect)
            }
            u1.p_2.f(visibleEffect as ai0.e_2<*, *, *>, visible, composer)
            var arrowSlot = composer.N()
            // The arrow holder starting at 0 and the positioned flag starting false are created
            // once; AnchorPositionProvider writes both on each positioning pass, and the same
            // holders go to TooltipBody.
            if (arrowSlot === empty) {
                arrowSlot = a1_2(0)
                composer.m0(arrowSlot)
            }
            val arrowState = arrowSlot as a1_2
            var positionedSlot = composer.N()
            if (positionedSlot === empty) {
                positionedSlot = u1.p_2.y(false)
                composer.m0(positionedSlot)
            }
            val positionedState = positionedSlot as u0_2<Boolean>
            val isVisible = tooltipState.b()
            val stateChanged = composer.h(tooltipState)
            var stateEffect = composer.N()
            if (stateChanged || stateEffect === empty) {
                stateEffect = ai.reference.tasks.StateEffect(tooltipState, positionedState, null, 20)
                composer.m0(stateEffect)
            }
            u1.p_2.f(stateEffect as ai0.e_2<*, *, *>, isVisible, composer)
            // The provider is rebuilt when the density check returns true, when offsetPx or
            // yOffset took their upper bit, or on first run.
            val providerChanged = composer.f(density) or
                    ((dirty and 0x1c00) == 2048) or
                    ((0xe000 and dirty) == 16384)
            var providerSlot = composer.N()
            if (providerChanged || providerSlot === empty) {
                providerSlot = AnchorPositionProvider(density, offsetPx, arrowState, yOffset, positionedState)
                composer.m0(providerSlot)
            }
            // The flags argument moves dirty's 0xE bits, which hold modifier's pair, into 0x1c00
            // on top of constant bits.
            xa_2.b(
                providerSlot as AnchorPositionProvider,
                c2.g_2.d(1996200079, app.mivovia.ui.TooltipBody(arrowState, positionedState, currentText, 7), composer),
                tooltipState,
                modifier,
                false,
                WaveformParts.tooltipAnchor,
                composer,
                ((dirty shl 9) and 0x1c00) or 0x6180030,
                176
            )
        } else {
            composer.V()
        }
        // The restart block is registered whether or not the body ran and carries the original
        // changed value, not dirty.
        val scope: m1? = composer.s()
        if (scope != null) {
            scope.d = app.compose.lambda.RestartLambda(modifier, visible, text, offsetPx, yOffset, changed)
        }
    }
}
