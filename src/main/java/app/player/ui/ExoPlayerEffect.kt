/*
 * Serves as the body of a DisposableEffect. It loads the media item into the player, prepares it,
 * and sets it to play once ready. It then returns a PlayerReleaser, which Compose keeps as the
 * effect's disposal result. The three cases run identical setup and differ only in the case index
 * passed to PlayerReleaser.
 */
package app.player.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.quavivik.PlayerReleaser

class ExoPlayerEffect(
    private val player: ExoPlayer,
    private val mediaItem: MediaItem,
    private val caseIndex: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return when (caseIndex) {
            0 -> {
                player.setMediaItem(mediaItem)
                // prepare follows setMediaItem so the player loads the item just set.
                player.prepare()
                player.playWhenReady = true
                // Compose disposes this result when the effect leaves composition or its keys
                // change.
                PlayerReleaser(player,caseIndex = 2)
            }
            1 -> {
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true
                PlayerReleaser(player, caseIndex = 3)
            }
            else -> {
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true
                PlayerReleaser(player, caseIndex = 6)
            }
        }
    }
}
