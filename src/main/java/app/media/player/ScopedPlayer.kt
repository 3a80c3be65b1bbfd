/*
 * Delegates ExoPlayer calls to the wrapped player and mirrors playback into Compose state. O maps
 * an integer playback state onto the buffering, ended and ready flags. T0 stores its boolean in
 * isLoading and refreshes totalDuration, then either polls c0 into position from a coroutine in
 * scope or samples it once. progress derives from position and totalDuration.
 */
package app.media.player

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Wraps an [ExoPlayer] and mirrors its playback state into Compose state.
 */
class ScopedPlayer(
    val exoPlayer: ExoPlayer,
    val scope: CoroutineScope,
    val timeoutMillis: Long
) : ExoPlayer by exoPlayer, Player.Listener {

    var job: Job? = null

    val isLoading = mutableStateOf(false)
    val totalDuration = mutableStateOf(0.seconds)
    val position = mutableStateOf(0.seconds)

    // Share of the media that has been played so far
    val progress = derivedStateOf {
        val total = totalDuration.value
        // Recomputes when either state changes; for example 30 s of 120 s gives 0.25, and a zero
        // or negative total gives 0 instead of dividing.
        if (total.isPositive()) (position.value / total).toFloat() else 0f
    }

    val isBuffering = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val isEnded = mutableStateOf(false)

    init {
        // Listen to the wrapped player's own events
        q0(this)
    }

    override fun O(playbackState: Int) {
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        isEnded.value = playbackState == Player.STATE_ENDED
        // isReady is only ever set to true, so it stays true after the first ready state.
        if (playbackState == Player.STATE_READY) {
            isReady.value = true
        }
        // Resetting position to zero makes progress read 0 once playback ends.
        if (playbackState == Player.STATE_ENDED) {
            T(0)
            pause()
            position.value = 0.seconds
        }
    }

    override fun T0(active: Boolean) {
        isLoading.value = active
        totalDuration.value = exoPlayer.duration.milliseconds
        // The old poller is cancelled first, so at most one loop writes position.
        job?.cancel()
        if (active) {
            // Keep the position up to date while active
            job = scope.launch {
                while (isActive) {
                    position.value = exoPlayer.c0().milliseconds
                    // With timeoutMillis of 500, position updates about twice a second.
                    delay(timeoutMillis)
                }
            }
        } else {
            position.value = exoPlayer.c0().milliseconds
        }
    }
}
