/*
 * Lets a composition callback rerun IndicatorBackground with the saved arguments. It forwards the
 * composer and passes `$changed` through u1.p_2.H with its lowest bit set.
 */
package app.ui.indicator

import app.coroutine2.o_2
import app.painter.b_2

class IndicatorBackgroundComposable(
    private val minWidth: Float,
    private val maxWidth: Float,
    private val spacing: Float,
    private val style: IndicatorStyle,
    private val startColor: b_2,
    private val endColor: b_2,
    private val `$changed`: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, i: Int) {
        IndicatorBackground(
            minWidth,
            maxWidth,
            spacing,
            style,
            startColor,
            endColor,
            composer,
            u1.p_2.H(`$changed` or 1),
        )
    }
}
