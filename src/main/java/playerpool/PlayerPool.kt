/*
 * Lazily creates muted, repeating ExoPlayer instances keyed by index modulo maxPlayers, so indices
 * with the same remainder share one player.
 */
package playerpool

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dispatch.ExoPlayerBuilder
import java.util.HashMap

class PlayerPool(
    private val context: Context,
    private val maxPlayers: Int
) {
    private val players = HashMap<Int, ExoPlayer>()

    /**
     * For example, with maxPlayers 3, indices 1 and 4 both map to key 1 and get the same player.
     */
    fun getPlayer(index: Int): ExoPlayer = players.getOrPut(index % maxPlayers) {
        ExoPlayerBuilder(context)
            .build()
            .apply {
                setRepeatMode(Player.REPEAT_MODE_ALL)
                setVolume(0f)                 // сразу без звука
            }
    }
}
