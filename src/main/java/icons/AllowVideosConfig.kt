package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * The icon of the account page's allow videos row (app/settings/items), made when first shown. Its
 * drawing is not in the tree: a plain placeholder, one solid square.
 */
object AllowVideosConfig {
    @JvmField
    val lazyValue: Lazy<ImageVector> = lazy {
        ImageVector.Builder("AllowVideos", 24.dp, 24.dp, 24f, 24f)
            .addPath(PathData { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 20f); lineTo(4f, 20f); close() }, fill = SolidColor(Color(0xFF5C6BC0)))
            .build()
    }
}
