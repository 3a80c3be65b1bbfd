@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.indicator

import app.painter.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that calls IndicatorFill again. changed is unused, and H always receives the
 * constant 1207987249.
 */
class IndicatorFillComposable(
    private val width: Float,
    private val modifier: Modifier,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val startColor: b_2,
    private val endColor: b_2,
    private val onClick: (Float) -> Unit,
    private val onChange: (Float) -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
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
        updateChangedFlags(1207987249),
    )
  }
}
