package app.ui.indicator

import com.google.android.gms.internal.measurement.h4_2
import app.compose.ui.n2_2
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

class IndicatorPositionCoroutine(
    private val spacing: Float,
    private val indicatorWidth: Float,
    private val layoutDirection: LayoutDirection,
    private val onPositionChanged: (Float) -> Unit,
    private val positionState: Ref.FloatRef,
    private val containerSize: MutableState<Size>,
) : suspend (n2_2, Offset) -> Unit {

    override suspend fun invoke(scope: n2_2, offset: Offset) {
        val position = offset.packedValue

        // The x coordinate is the high 32 bits of offset.a, clamped to -1..e(container size).
        val coords = h4_2.g(
            java.lang.Float.intBitsToFloat((position shr 32).toInt()),
            -1.0f,
            Size(containerSize.getValue().a).width,
        )
        var index = 0.0f

        // index is the first i in 1..5 with coords < i × (2·spacing + indicatorWidth). With
        // spacing 4 and indicatorWidth 12, coords 45 gives 3. At 100 or more it stays 0.
        if (coords > 0.0f) {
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

        // Mirrors the index as 6 - index, so 1 becomes 5, 5 becomes 1, and 0 becomes 6.
        if (layoutDirection == LayoutDirection.Rtl) {
            index = 1 + (5 - index)
        }

        onPositionChanged(index)
        positionState.element = index
    }
}
