package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image fetched from its address (the avatar picker's tiles), scaled as asked. */
@Composable
fun RemoteImage(modifier: Modifier = Modifier, url: String, contentScale: ContentScale, contentDescription: String?) {
    AsyncImage(url, contentDescription, modifier, contentScale = contentScale)
}
