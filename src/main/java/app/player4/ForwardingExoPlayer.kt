/*
 * Wraps an ExoPlayer by delegation and copies playback facts from the overridden callbacks O, n
 * and T0 into its own state fields. Init blocks run in declaration order, so d and q0(this) are
 * reached only after every state field exists.
 */
package app.player4

import app.player.w0_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import dispatch.c1_2
import mi0.a0_2
import mi0.p1_2
import mi0.y_2
import app.runtime.p_2
import app.runtime.z0_2
import video.list.SuspendLambdaTask
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class ForwardingExoPlayer(
    val player: ExoPlayer,
    val scope: y_2,
    val timeoutMillis: Long
) : ExoPlayer by player, w0_2 {

    var stateJob: p1_2? = null

    val isPrepared = p_2.y(false)
    val durationState = p_2.y(0.seconds)
    val currentPositionState = p_2.y(0.seconds)
    /**
     * True whenever f() returns non-null.
     */
    val isLoading = p_2.q {
        f() != null
    }
    val playbackSpeedState = z0_2(player.K())

    init {
        p_2.q {
            player.isScrubbingModeEnabled
        }
    }

    val isPlayingState = p_2.y(false)
    val isBufferingState = p_2.y(false)
    val isReadyState = p_2.y(false)
    val isEndedState = p_2.y(false)
    val volumeState = z0_2(0f)

    init {
        d(c1_2.c)
        q0(this)
    }

    /**
     * Example: i = 3 sets buffering and ended false and ready true, while i = 2 sets buffering
     * true and leaves ready unchanged.
     */
    override fun O(i: Int) {
        // 2 = buffering, 3 = ready, 4 = ended
        isBufferingState.setValue(i == 2)
        isEndedState.setValue(i == 4)
        // Ready is never cleared here, so it stays true after the first 3 even if the player later
        // buffers or ends.
        if (i == 3) isReadyState.setValue(true)

        // The previous job gets i(null) before it is replaced, so stateJob holds only the latest
        // launch.
        stateJob?.i(null)
        stateJob = a0_2.A(scope, null, null, SuspendLambdaTask(this@ForwardingExoPlayer, null, 22), 3)
    }

    override fun n(z: Boolean) {
        isPlayingState.setValue(z)
    }

    override fun T0(z: Boolean) {
        isPrepared.setValue(z)
        // Duration is read again on each change, so 90000 ms becomes 90 seconds.
        durationState.setValue(player.getDuration().milliseconds)
    }

    override fun W(f: Float) {
        player.W(f)
        playbackSpeedState.p(f)
    }

    override fun setScrubbingModeEnabled(z: Boolean) {
        player.setScrubbingModeEnabled(z)
    }

    override fun isScrubbingModeEnabled(): Boolean {
        return player.isScrubbingModeEnabled
    }

    override fun c0(): Long = player.c0()

    override fun setImageOutput(z: ImageOutput?) {
        player.setImageOutput(z)
    }
}
