@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.indicator

import app.painter.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that calls IndicatorBorder again. changed is not stored, so H always receives
 * 1174432817 together with defaults. The composer's i is ignored.
 */
class IndicatorBorderComposable(
    private val width: Float,
    private val modifier: Modifier,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val style: IndicatorStyle,
    private val startColor: b_2,
    private val endColor: b_2,
    private val onClick: (Float) -> Unit,
    private val onChange: (Float) -> Unit,
    changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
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
            updateChangedFlags(1174432817),
            updateChangedFlags(defaults),
        )
    }
}
