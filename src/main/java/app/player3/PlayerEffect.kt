/*
 * Runs as the body of a Compose DisposableEffect: each time it is invoked it makes the same three
 * calls on the stored ExoPlayer with the stored source. It then returns a PlayerDisposeResult
 * built from that player and a code chosen by variant. All three fields are fixed at construction
 * and read again on every invocation.
 */
package app.player3

import app.player.j0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import playback.PlayerDisposeResult

// Body of a DisposableEffect: hands the source to the player and starts it; the variant picks the dispose result.
class PlayerEffect(
    player: ExoPlayer,
    source: j0_2,
    variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    @JvmField
    val variant: Int = variant

    @JvmField
    val player: ExoPlayer = player

    @JvmField
    val source: j0_2 = source

    /**
     * The branches differ only in the code passed to PlayerDisposeResult: variant 0 gives 1,
     * variant 1 gives 3, and any other value, such as -1 or 7, gives 4.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (variant) {
        0 -> {
            player.G0(source)
            player.b()
            player.a0(true)
            PlayerDisposeResult(player, 1)
        }

        1 -> {
            player.G0(source)
            player.b()
            player.a0(true)
            PlayerDisposeResult(player, 3)
        }

        else -> {
            player.G0(source)
            player.b()
            player.a0(true)
            PlayerDisposeResult(player, 4)
        }
    }
}
