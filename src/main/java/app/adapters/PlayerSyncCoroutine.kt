/*
 * Keeps an ExoPlayer in step with a Compose state holder. Each class is a suspend function that
 * loads the referenced video and starts it when the state is set, and pauses the player when the
 * state is null. The CoroutineScope argument is never used.
 */
package app.adapters

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.model.TemplateModel
import app.model.UserExportModel
import kotlinx.coroutines.CoroutineScope

class PlayerSyncSimple(
    private val player: ExoPlayer,
    private val playerState: MutableState<TemplateModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (playerState.value == null) {
            player.pause()
        } else {
            val templateModel = playerState.value
            // If the template has no videoPath, neither a load nor a pause happens, so the player
            // keeps doing whatever it was doing.
            templateModel?.videoPath?.let { url ->
                player.setMediaItem(MediaItem.fromUri(url))
                // setMediaItem replaces the playlist, and prepare must follow it so the new item
                // gets loaded; playWhenReady then starts playback as soon as buffering allows.
                player.prepare()
                player.setPlayWhenReady(true)
            }
        }
    }
}

class PlayerSyncUser(
    private val player: ExoPlayer,
    private val playerState: MutableState<UserExportModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val userExportModel = playerState.value
        if (userExportModel != null) {
            player.setMediaItem(MediaItem.fromUri(userExportModel.fileName))
            player.prepare()
            player.setPlayWhenReady(true)
        } else {
            player.pause()
        }
    }
}

class PlayerSyncVideoPlayer(
    private val player: ExoPlayer,
    private val playerState: MutableState<TemplateModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (playerState.value == null) {
            player.pause()
        } else {
            val templateModel = playerState.value!!
            player.setMediaItem(MediaItem.fromUri(templateModel.videoPath))
            player.prepare()
            player.setPlayWhenReady(true)
        }
    }
}
