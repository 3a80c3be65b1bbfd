/*
 * Creates a PlayerReleaser for the held ExoPlayer with a code picked by kind: kinds 0, 1, 2 and 3
 * map to 0, 1, 4 and 5, and any other kind maps to 7.
 */
package app.quavivik

import androidx.media3.exoplayer.ExoPlayer

import app.functions.OneArgFunction

class DisposableEffectFactory(val player: ExoPlayer, val kind: Int) : OneArgFunction {
    // Returns the disposal handler for the player, chosen by kind.
    override fun invoke(scope: Any?): Any? {
        when (this.kind) {
            0 -> return PlayerReleaser(player, 0)
            1 -> return PlayerReleaser(player, 1)
            2 -> return PlayerReleaser(player, 4)
            3 -> return PlayerReleaser(player, 5)
            else -> return PlayerReleaser(player, 7)
        }
    }
}
