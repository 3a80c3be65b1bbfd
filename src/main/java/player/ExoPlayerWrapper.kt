/*
 * Wraps an ExoPlayer, passing every ExoPlayer call through to it, and mirrors playback into
 * Compose state for the UI. O maps integer state codes to the buffering, ready and ended flags,
 * and rewinds when the code is 4. T0 sets the scrubbing flag and refreshes the duration. When its
 * flag is true, T0 also starts a coroutine in scope that samples the position every timeoutMs;
 * when false, it stops that loop and takes one last sample. progressState is derived from the
 * duration and position states, so it updates without any call of its own.
 */
package player

import app.playback.events.v0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExoPlayerWrapper(
    val player: ExoPlayer,
    val scope: CoroutineScope,
    val timeoutMs: Long,
) : ExoPlayer by player, v0_2 {

    var seekJob: Job? = null

    val scrubbing = mutableStateOf(false)
    val durationState = mutableStateOf(0.toDuration(DurationUnit.SECONDS))
    val positionState = mutableStateOf(0.toDuration(DurationUnit.SECONDS))

    /**
     * This is the fraction of playback done, recomputed when the duration or position state
     * changes. For example, 2500 ms of a 10000 ms duration gives 0.25. A zero duration gives 0
     * instead of the NaN that 0f/0f would produce.
     */
    val progressState: State<Float> = derivedStateOf {
        val dur = durationState.value.inWholeMilliseconds.toFloat()
        if (dur == 0f) 0f else positionState.value.inWholeMilliseconds / dur
    }

    val buffering = mutableStateOf(false)
    val ready = mutableStateOf(false)
    val ended = mutableStateOf(false)

    init {
        // Registers this wrapper as a listener of the wrapped player.
        q0(this)
    }

    fun isEnded(): Boolean = ended.value

    // ---- listener ----
    override fun O(state: Int) {
        buffering.value = (state == 2) // buffering
        ended.value = (state == 4) // ended
        // O only ever sets ready to true, and no state code clears it, so it stays true once code
        // 3 has arrived.
        if (state == 3) ready.value = true // ready
        if (state == 4) {
            // Rewinds and stops once playback has ended.
            T(0)
            pause()
            positionState.value = 0.toDuration(DurationUnit.SECONDS)
        }
    }

    override fun T0(active: Boolean) {
        scrubbing.value = active
        val dur = getDuration()
        durationState.value = dur.toDuration(DurationUnit.MILLISECONDS)
        // Cancelling first means at most one sampling loop is alive. Repeated calls with true
        // replace the loop instead of stacking new ones, and a call with false ends the loop for
        // good.
        seekJob?.cancel()

        if (active) {
            // Keeps the position state up to date while active.
            seekJob = scope.launch {
                while (true) {
                    positionState.value = c0().toDuration(DurationUnit.MILLISECONDS)
                    delay(timeoutMs)
                }
            }
        } else {
            positionState.value = c0().toDuration(DurationUnit.MILLISECONDS)
        }
    }

}
