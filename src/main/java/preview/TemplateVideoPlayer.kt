package preview

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import videopreview.VideoPreview

/**
 * A template's preview video on the page's player: it plays while the page is active and pauses
 * when it is not; nothing plays before the preview is known.
 */
@Composable
fun TemplateVideoPlayer(modifier: Modifier, player: ExoPlayer?, isActive: Boolean, preview: VideoPreview?) {
    LaunchedEffect(player, preview, isActive) {
        if (player == null || preview == null) return@LaunchedEffect
        if (player.currentMediaItem?.localConfiguration?.uri?.toString() != preview.path) {
            player.setMediaItem(MediaItem.fromUri(preview.path))
            player.prepare()
        }
        player.playWhenReady = isActive
    }
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier.aspectRatio(16f / 9f),
        update = { it.player = player },
    )
}
