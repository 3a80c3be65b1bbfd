/*
 * Lets a composition callback rerun IndicatorBorder with the saved width, modifier, stroke, corner
 * radius, style, colors and callbacks, forwarding the composer.
 */
package app.ui.indicator

import app.combinators.q_2
import app.coroutine2.o_2
import app.painter.b_2

class IndicatorBorderComposable(
    private val width: Float,
    private val modifier: q_2,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val style: IndicatorStyle,
    private val startColor: b_2,
    private val endColor: b_2,
    private val onClick: (Float) -> Unit,
    private val onChange: (Float) -> Unit,
    changed: Int,
    private val defaults: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, i: Int) {
        // The first flag argument is a fixed constant and the second is the saved defaults, each
        // passed through u1.p_2.H.
        IndicatorBorder(
            width,
            modifier,
            strokeWidth,
            cornerRadius,
            style,
            startColor,
            endColor,
            onClick,
            onChange,
            composer,
            u1.p_2.H(1174432817),
            u1.p_2.H(defaults),
        )
    }
}
