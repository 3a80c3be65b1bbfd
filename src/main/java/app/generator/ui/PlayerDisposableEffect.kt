/*
 * Serves as the body of a Compose disposable effect for an ExoPlayer. Invoking it returns a
 * PlayerDisposeResult for the same player. Kind 0 passes 0 to that result, kind 1 passes 2, and
 * any other kind passes 5.
 */
package app.generator.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(val player: ExoPlayer, val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> PlayerDisposeResult(player, 0)
            1 -> PlayerDisposeResult(player, 2)
            else -> PlayerDisposeResult(player, 5)
        }
    }

}
