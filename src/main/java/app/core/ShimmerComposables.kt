/*
 * Shows a 48 dp indeterminate progress indicator. The keyframes from WorkSpecQuery mode 0 drive an
 * endlessly repeating angle, and a remembered CanvasAnimLambda draws the rings from that angle and
 * a remembered radii list.
 */
package app.core

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui6.z_2
import java.util.ArrayList

val IndicatorSize = 48.dp

/**
 * Indeterminate loading indicator: six circles of growing radius that rotate
 * around the centre, each one more opaque than the one before.
 */
@Composable
fun shimmer(
    modifier: Modifier = Modifier,
    color: Color = z_2.a.current.a,
    durationMillis: Int = 1200,
) {
    val transition = rememberInfiniteTransition(label = "infiniteTransition")
    val keyframesBlock = remember { WorkSpecQuery(durationMillis, 0) }
    val keyframesConfig = KeyframesSpec.KeyframesSpecConfig<Float>()
    keyframesBlock(keyframesConfig)
    // With the default 1200 ms the angle runs 0 → 0.4 at 120 ms → 7.2 at 960 ms → 8 at 1200 ms.
    // The draw multiplies this by 45, so 8 becomes 360 degrees: each cycle is one full turn and
    // the repeat starts where the last ended.
    val angle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(KeyframesSpec(keyframesConfig)),
        label = "angle",
    )
    val radii = remember { ArrayList<Float>() }
    // The angle State is read inside the draw lambda, so each animation frame redraws the canvas;
    // a new colour rebuilds the lambda.
    val drawIndicator = remember(radii, angle, color) { CanvasAnimLambda(radii, angle, color) }
    Canvas(modifier.progressSemantics().size(IndicatorSize)) {
        drawIndicator(this)
    }
}
