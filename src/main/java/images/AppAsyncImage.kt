package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The app's image loaded from an address or a device uri (missing from the tree; written from the
 * avatar generator's parts, which call it): once loaded, [onImageLoaded] gets its width over its height.
 */
@Composable
fun AppAsyncImage(
    modifier: Modifier,
    model: Any?,
    contentScale: ContentScale,
    contentDescription: String?,
    onImageLoaded: (Float) -> Unit,
) {
    AsyncImage(
        model, contentDescription, modifier, contentScale = contentScale,
        onSuccess = { success ->
            val size = success.painter.intrinsicSize
            if (size.height > 0f) onImageLoaded(size.width / size.height)
        },
    )
}
