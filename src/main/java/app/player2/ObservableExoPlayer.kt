/*
 * Wraps an ExoPlayer, forwards nearly every player call straight to it, and mirrors playback
 * events into Compose state that UI code can read and recompose on. During construction the
 * wrapper registers itself as a listener on the wrapped player. The overrides that do not forward
 * (O, T0, n) then update the loading, duration, buffering, ready, ended and playing states
 * instead. Each playback-state change also cancels the previous coroutine in the supplied scope
 * and launches a new one. Volume set through W is written both to the player and to volumeState.
 */
package app.player2

import app.playback.events.h1
import app.playback.events.j0_2
import app.playback.events.m0_2
import app.playback.events.m1
import app.playback.events.o1_2
import app.playback.events.s0_2
import app.playback.events.v0_2
import app.playback.events.x1_2
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import app.coroutines2.MultiStepSuspendLambda
import app.progress.ExoPlayerWrapper
import k7.b1_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ObservableExoPlayer(
    exoPlayer: ExoPlayer,
    val scope: CoroutineScope,
    val timeout: Duration,
) : ExoPlayer, v0_2 {
    /**
     * Job started by the latest O call; it is null until the first state change and is replaced on
     * each one after that.
     */
    var playbackJob: Job? = null
    val delegate: ExoPlayer = exoPlayer
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val durationState: MutableState<Duration> = mutableStateOf(0.toDuration(DurationUnit.SECONDS))
    val positionState: MutableState<Duration> = mutableStateOf(0.toDuration(DurationUnit.SECONDS))
    /**
     * Built from ExoPlayerWrapper(this, 1); Compose recomputes it only when it is read and a state
     * it depends on has changed.
     */
    val progressState: State<Any?> = derivedStateOf(ExoPlayerWrapper(this, 1) as () -> Any?)
    /**
     * Seeded once from the delegate's K(); afterwards only W updates it, so changes made on the
     * delegate directly do not show here.
     */
    val volumeState: MutableFloatState = mutableFloatStateOf(exoPlayer.K())

    init {
        derivedStateOf(ExoPlayerWrapper(this, 2) as () -> Any?)
    }

    val playingState: MutableState<Boolean> = mutableStateOf(false)
    val bufferingState: MutableState<Boolean> = mutableStateOf(false)
    val readyState: MutableState<Boolean> = mutableStateOf(false)
    val endedState: MutableState<Boolean> = mutableStateOf(false)
    val speedState: MutableFloatState = mutableFloatStateOf(0.0f)

    init {
        // This block must come after the state properties above: Kotlin runs initializers in
        // textual order, so registering earlier could let a callback reach a state field that is
        // not yet assigned.
        d(b1_2.c)
        // This goes through the forwarding q0 override, so the delegate itself holds this wrapper
        // as a listener.
        q0(this)
    }

    override fun A0(): Int = delegate.A0()

    override fun C(): Long = delegate.C()

    override fun C0(): Int = delegate.C0()

    override fun D0(): h1 = delegate.D0()

    override fun E(): Int = delegate.E()

    override fun F(view: TextureView?) {
        delegate.F(view)
    }

    override fun F0(): Looper = delegate.F0()

    override fun G(): x1_2 = delegate.G()

    override fun G0(item: j0_2) {
        delegate.G0(item)
    }

    override fun I0(): Boolean = delegate.I0()

    override fun J(listener: v0_2) {
        delegate.J(listener)
    }

    override fun J0(): m1 = delegate.J0()

    override fun K(): Float = delegate.K()

    override fun K0(): Long = delegate.K0()

    override fun L() {
        delegate.L()
    }

    override fun L0() {
        delegate.L0()
    }

    override fun M0() {
        delegate.M0()
    }

    override fun N0(view: TextureView?) {
        delegate.N0(view)
    }

    // Playback states: 2 = buffering, 3 = ready, 4 = ended.
    override fun O(i: Int) {
        // Both flags are set afresh on every call: i = 2 gives buffering true and ended false, i =
        // 4 gives the reverse, and i = 3 clears both.
        bufferingState.value = i == 2
        endedState.value = i == 4
        // readyState is only ever set to true, so once 3 is reported it stays true through later
        // buffering or ending.
        if (i == 3) {
            readyState.value = true
        }
        // Cancelling before launching means that after a burst of state changes only the job from
        // the newest one keeps running.
        playbackJob?.cancel(null)
        playbackJob = scope.launch(block = MultiStepSuspendLambda(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    override fun O0() {
        delegate.O0()
    }

    override fun P(): Boolean = delegate.P()

    override fun P0(): m0_2 = delegate.P0()

    override fun Q(): Int = delegate.Q()

    override fun R(view: SurfaceView?) {
        delegate.R(view)
    }

    override fun R0(): Long = delegate.R0()

    override fun S0(): Boolean = delegate.S0()

    override fun T(l: Long) {
        delegate.T(l)
    }

    override fun T0(z: Boolean) {
        loading.value = z
        // Samples the delegate's duration whenever loading toggles and converts it from
        // milliseconds, e.g. 90500 becomes 1m 30.5s; durationState changes at no other time.
        durationState.value = delegate.getDuration().toDuration(DurationUnit.MILLISECONDS)
    }

    override fun W(f: Float) {
        delegate.W(f)
        // Written after forwarding, so volumeState holds exactly the value passed in.
        volumeState.floatValue = f
    }

    override fun X() {
        delegate.X()
    }

    override fun Z(): ExoPlaybackException? = delegate.f()

    override fun a0(z: Boolean) {
        delegate.a0(z)
    }

    override fun b() {
        delegate.b()
    }

    override fun b0(): Long = delegate.b0()

    override fun c0(): Long = delegate.c0()

    override fun d(value: b1_2?) {
        delegate.d(value)
    }

    override fun f(): ExoPlaybackException? = delegate.f()

    override fun f0(): Boolean = delegate.f0()

    override fun g(value: r7.a_2?) {
        delegate.g(value)
    }

    override fun getCurrentPosition(): Long = delegate.getCurrentPosition()

    override fun getDuration(): Long = delegate.getDuration()

    override fun h0(): Int = delegate.h0()

    override fun i(parameters: s0_2?) {
        delegate.i(parameters)
    }

    override fun isPlaying(): Boolean = delegate.isPlaying()

    override fun isScrubbingModeEnabled(): Boolean = delegate.isScrubbingModeEnabled()

    /**
     * Reading loading.value inside composition subscribes the caller, so it recomposes when T0
     * next changes the flag.
     */
    fun isMediaLoading(): Boolean = loading.value

    override fun j0(): o1_2 = delegate.j0()

    override fun k0(parameters: m1) {
        delegate.k0(parameters)
    }

    override fun m0(): Boolean = delegate.m0()

    override fun n(z: Boolean) {
        // Only mirrors z into playingState; nothing is forwarded to the delegate.
        playingState.value = z
    }

    override fun n0(): c7.c_2 = delegate.n0()

    override fun pause() {
        delegate.pause()
    }

    override fun q(): s0_2 = delegate.q()

    override fun q0(listener: v0_2) {
        delegate.q0(listener)
    }

    override fun r(): Boolean = delegate.r()

    override fun release() {
        delegate.release()
    }

    override fun s(): Long = delegate.s()

    override fun s0() {
        delegate.s0()
    }

    override fun setImageOutput(output: ImageOutput?) {
        delegate.setImageOutput(output)
    }

    override fun setScrubbingModeEnabled(z: Boolean) {
        delegate.setScrubbingModeEnabled(z)
    }

    override fun stop() {
        delegate.stop()
    }

    override fun t(i: Int, l: Long) {
        delegate.t(i, l)
    }

    override fun t0(): Int = delegate.t0()

    override fun u0(): Int = delegate.u0()

    override fun v(): Boolean = delegate.v()

    override fun v0(i: Int): Boolean = delegate.v0(i)

    override fun w() {
        delegate.w()
    }

    override fun x(): j0_2? = delegate.x()

    override fun x0(i: Int) {
        delegate.x0(i)
    }

    override fun y(z: Boolean) {
        delegate.y(z)
    }

    override fun y0(view: SurfaceView?) {
        delegate.y0(view)
    }

    override fun z(): Int = delegate.z()

    override fun z0(): Boolean = delegate.z0()
}
