@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.indicator

import app.painter.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that calls IndicatorBackground again with the captured arguments. The composer's
 * own i is ignored.
 */
class IndicatorBackgroundComposable(
    private val minWidth: Float,
    private val maxWidth: Float,
    private val spacing: Float,
    private val style: IndicatorStyle,
    private val startColor: b_2,
    private val endColor: b_2,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Bit 1 is set on `$changed` before it passes through H.
        IndicatorBackground(
            minWidth,
            maxWidth,
            spacing,
            style,
            startColor,
            endColor,
            composer,
            updateChangedFlags(`$changed` or 1),
        )
    }
}
