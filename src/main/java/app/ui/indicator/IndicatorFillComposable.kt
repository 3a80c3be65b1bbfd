/*
 * Lets a composition callback rerun IndicatorFill with the saved width, modifier, stroke, corner
 * radius, colors and callbacks. It forwards the composer and passes a fixed constant through
 * u1.p_2.H as the flag argument.
 */
package app.ui.indicator

import app.combinators.q_2
import app.coroutine2.o_2
import app.painter.b_2

class IndicatorFillComposable(
    private val width: Float,
    private val modifier: q_2,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val startColor: b_2,
    private val endColor: b_2,
    private val onClick: (Float) -> Unit,
    private val onChange: (Float) -> Unit,
    changed: Int,
) : Function2<o_2, Int, Unit> {
  override fun invoke(composer: o_2, i: Int) {
    IndicatorFill(
        width,
        modifier,
        strokeWidth,
        cornerRadius,
        startColor,
        endColor,
        onClick,
        onChange,
        composer,
        u1.p_2.H(1207987249),
    )
  }
}
