@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.save

import kotlin.Function3
import app.templates2.u_2
import p2.b0_2
import app.player5.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background
import app.compose.lowered.MaterialThemeKt
import app.compose.lowered.InfiniteTransitionKt
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

class ShimmerModifier(
    private val brush: Color?,
    private val durationMillis: Int,
    private val alignment: Shape
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        composer.startReplaceGroup(329172031)
        val baseColor: Long
        // Without a brush the base color comes from the z_2.a value; with one, brush.a is used.
        if (brush == null) {
            composer.startReplaceGroup(-1493254909)
            baseColor = u_2.u(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1493255994)
            composer.endReplaceGroup()
            baseColor = brush.value.toLong()
        }

        // Seven stops, symmetric around the 1.0 stop, so the band fades the same way on both
        // sides.
        val colors: Array<Color> = arrayOf(
            Color(baseColor.toULong()).copy(alpha = 0.1f),
            Color(baseColor.toULong()).copy(alpha = 0.3f),
            Color(baseColor.toULong()).copy(alpha = 0.5f),
            Color(baseColor.toULong()).copy(alpha = 1.0f),
            Color(baseColor.toULong()).copy(alpha = 0.5f),
            Color(baseColor.toULong()).copy(alpha = 0.3f),
            Color(baseColor.toULong()).copy(alpha = 0.1f)
        )
        val colorList = listOf(colors)

        val transition = InfiniteTransitionKt.rememberInfiniteTransition("", composer, 0, 0)
        // Runs from 0 to durationMillis + 500 and restarts. With 1000 ms the start x moves from
        // -500 to 1000 and the end x from 0 to 1500, so the 500-wide band enters and leaves fully.
        val animatedFloat = InfiniteTransitionKt.animateFloat(transition, 0f, (durationMillis + 500).toFloat(), infiniteRepeatable(tween(durationMillis, 0, LinearEasing), p0_2.Restart), "Shimmer loading animation", composer, 28728, 0)

        // offsets are packed as x in the high 32 bits and y in the low 32 bits
        val xValue = animatedFloat.y_3.value as Number
        val startOffset = (java.lang.Float.floatToRawIntBits(xValue.toFloat() - 500).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
        val xValue2 = animatedFloat.y_3.value as Number
        // The start y is 0 and the end y is 270, so the gradient runs at a slant.
        val endOffset = (java.lang.Float.floatToRawIntBits(xValue2.toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(270.0f).toLong() and 0xffffffffL)

        val shimmer = modifier.background(b0_2(colorList, null, startOffset, endOffset, 0), alignment)
        composer.endReplaceGroup()
        return shimmer
    }
}
