/*
 * Builds a composable modifier that paints a moving diagonal shimmer over the receiver's
 * background in the given shape. The gradient colour comes from baseColor or, if that is null,
 * from getVideoDuration applied to the current colour scheme. Seven alpha steps rise from 0.1 to 1
 * and fall back symmetrically, giving a bright band in the middle. An infinite linear transition
 * slides the gradient's end x from 0 to 500 plus durationMillis, then jumps back to 0. The result
 * is chained onto p1, so earlier modifiers are kept.
 */
package coroutine.resume

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import app.layout2.BoolLocal
import app.theme.getVideoDuration

class ShimmerModifier(
    private val baseColor: Color?,
    private val durationMillis: Int,
    private val shape: Shape
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(p1: Modifier): Modifier {
        val background = baseColor ?: getVideoDuration(BoolLocal.colorScheme.current)
        val shimmerColors = arrayOf(
            background.copy(alpha = 0.1f),
            background.copy(alpha = 0.3f),
            background.copy(alpha = 0.5f),
            background.copy(alpha = 1f),
            background.copy(alpha = 0.5f),
            background.copy(alpha = 0.3f),
            background.copy(alpha = 0.1f),
        )
        val colors = shimmerColors.toList()

        // Width in pixels of the gradient band, since the start point trails the end by this
        // amount.
        val shimmerSolidWidth = 500f
        val transition = rememberInfiniteTransition(label = "")
        // For example, with durationMillis 1000 the value runs linearly from 0 to 1500 in 1000 ms,
        // so the band travels from x between -500 and 0 to x between 1000 and 1500 before it
        // restarts.
        val translateAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = shimmerSolidWidth + durationMillis,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "Shimmer loading animation"
        )

        // The end sits 270 px lower than the start, which tilts the band; the gradient spans 500
        // px in x no matter what the animation value is.
        val brush = Brush.linearGradient(
            colors,
            start = Offset(translateAnimation - shimmerSolidWidth, 0f),
            end = Offset(translateAnimation, 270f)
        )

        return p1.background(brush, shape)
    }
}
