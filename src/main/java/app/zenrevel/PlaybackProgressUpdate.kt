package app.zenrevel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/** Starts a drag: marks dragging, notifies the listener and moves the progress to the current position. */
class PlaybackProgressUpdate(
    private val progress: Ref.DoubleRef,
    private val speed: Double,
    private val maxProgress: Double,
    private val timer: Ref.FloatRef,
    private val isPlaying: MutableState<Boolean>,
    private val onComplete: MutableState<() -> Unit>,
    private val duration: MutableState<Double>
) : (Offset) -> Unit {
    override fun invoke(p: Offset) {
        // Sets isPlaying before the callback, so the callback already sees it true.
        isPlaying.value = true
        // Reads the callback from state on each call, so the latest one runs.
        val complete = onComplete.value
        complete.invoke()
        // Clamped to 0..maxProgress. For example duration 4, speed 10 and max 30 give 30.
        val target = (duration.value * speed).coerceIn(0.0, maxProgress)
        progress.element = target
        timer.element = 0f
    }
}
