/*
 * Maps a press position to one of five indicator slots and publishes it, first through
 * onPositionChanged and then into the shared FloatRef that IndicatorPlacementCoroutine's tap
 * callback reads.
 */
package app.ui.indicator

import com.google.android.gms.internal.measurement.h4_2
import app.compose.ui.n2_2
import kotlin.jvm.internal.Ref
import app.coroutine2.u0_2

class IndicatorPositionCoroutine(
    private val spacing: Float,
    private val indicatorWidth: Float,
    private val layoutDirection: h4.m_2,
    private val onPositionChanged: (Float) -> Unit,
    private val positionState: Ref.FloatRef,
    private val containerSize: u0_2<o2.e_2>,
) : suspend (n2_2, o2.b_2) -> Unit {

    override suspend fun invoke(scope: n2_2, offset: o2.b_2) {
        val position = offset.a

        val coords = h4_2.g(
            java.lang.Float.intBitsToFloat((position shr 32).toInt()),
            -1.0f,
            o2.e_2.e(containerSize.getValue().a),
        )
        var index = 0.0f

        if (coords > 0.0f) {
            // Slots are 2*spacing+indicatorWidth wide; with spacing 4 and width 12, x 30 gives
            // slot 2, while x at or below 0, or at or beyond 100, leaves 0.
            val unit = 2 * spacing + indicatorWidth
            val divider = 5
            for (i in 1..divider) {
                val iF = i + 0.0f
                if (coords < (unit * iF)) {
                    index = iF
                    break
                }
            }
        }

        if (layoutDirection == h4.m_2.Rtl) {
            // Equals 6 - index, so slot 2 becomes 4 and an index of 0 becomes 6.
            index = 1 + (5 - index)
        }

        onPositionChanged(index)
        positionState.element = index
    }
}
