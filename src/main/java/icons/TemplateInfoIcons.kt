package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

// The icons of a template's details (its scenes, exports and length). Their drawings are not in
// the tree: plain placeholders, one solid shape each.

val ScenesIcon: ImageVector = placeholder("Scenes", Color(0xFF26A69A))

val ExportsIcon: ImageVector = placeholder("Exports", Color(0xFFFFA726))

val DurationIcon: ImageVector = placeholder("Duration", Color(0xFF42A5F5))

private fun placeholder(name: String, color: Color): ImageVector =
    ImageVector.Builder(name, 16.dp, 16.dp, 16f, 16f)
        .addPath(PathData { moveTo(2f, 2f); lineTo(14f, 2f); lineTo(14f, 14f); lineTo(2f, 14f); close() }, fill = SolidColor(color))
        .build()
