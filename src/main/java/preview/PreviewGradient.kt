package preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The shade over a template's video, darkest at the bottom, so the details below stay readable. */
@Composable
fun PreviewGradient(modifier: Modifier?) {
    Box(
        (modifier ?: Modifier).fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.surface))),
    )
}
