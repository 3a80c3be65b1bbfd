package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A plain box of [width] by [height] that stands where something loads (an unspecified width is 120 dp). */
@Composable
fun ShimmerPlaceholder(width: Dp, height: Dp, shape: Shape) {
    Box(
        modifier = Modifier
            .width(if (width == Dp.Unspecified) 120.dp else width)
            .height(height)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), shape),
    )
}
