/*
 * Lazily builds muted, repeat-all ExoPlayer instances cached by index modulo poolSize; ReleaseTask
 * type 0 stops, releases and clears them.
 */
package app.player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.HashMap

class ExoPlayerPool(val context: Context, val poolSize: Int) {
    val players = HashMap<Int, ExoPlayer>()

    fun getPlayer(index: Int): ExoPlayer {
        // With poolSize 3, indexes 1, 4 and 7 all map to key 1, while a poolSize of 0 throws
        // ArithmeticException.
        val playerIndex = index % poolSize
        var player = players[playerIndex]
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.volume = 0f

            // Add the player to the map
            players[playerIndex] = player
        }

        return player
    }

}
