package app.player

import com.bumptech.glide.c_2
import java.util.concurrent.atomic.AtomicBoolean

class OnceEventListener(
    private val onEvents: ai0.e_2<PlaybackController?, PlayerEvents?, Unit?>,
    private val continuation: mi0.k<Unit?>
) :
    PlayerListener {
    private val resumed = AtomicBoolean(false)
    override fun onEvents(player: PlaybackController, event: PlayerEvents?) {
        // After the first failure the continuation has been resumed, so later events are ignored
        if (resumed.get()) return
        try {
            // A throwable from the callback is not rethrown to the caller; it is passed to the
            // continuation.
            onEvents.invoke(player, event)
        } catch (t: Throwable) {
            // Set before resuming, so later events return early.
            resumed.set(true)
            continuation.resumeWith(c_2.g(t))
        }
    }
}
