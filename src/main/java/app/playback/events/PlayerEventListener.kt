/*
 * Forwards each player event batch to onEvents until the first failure or until cancellation marks
 * it finished. A thrown exception ends the wait by failing the continuation, and all later events
 * are ignored.
 */
package app.playback.events

import kotlinx.coroutines.CancellableContinuation

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resumeWithException

class PlayerEventListener(
    @JvmField val onEvents: (PlaybackPlayer, PlaybackEvents) -> Unit,
    @JvmField val continuation: CancellableContinuation<Unit>,
) : PlaybackListener {
    @JvmField
    val finished = AtomicBoolean(false)

    override fun onEvents(player: PlaybackPlayer, events: PlaybackEvents) {
        if (!finished.get()) {
            try {
                onEvents.invoke(player, events)
            } catch (throwable: Throwable) {
                // The flag is set before resuming so that later events cannot reach the
                // continuation a second time.
                finished.set(true)
                continuation.resumeWithException(throwable)
            }
        }
    }
}
