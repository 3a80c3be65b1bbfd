/*
 * Runs one of three suspend actions against a ProjectSource. Commands are turned into socket
 * connect or disconnect calls, events are re-emitted into the source's events flow, and in the
 * listener mode socket callbacks are wired into a producer scope that stays open until its
 * collector goes away.
 */
package app.media3

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/** Suspend lambdas of [ProjectSource]; [mode] picks the command handler, the event emitter or the socket listener flow. */
class SocketLaunchLambda(
    private val manager: ProjectSource,
    private val mode: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // value must be a SocketCommand here or the cast throws. Every command other than
                // DisconnectCommand calls connect.
                val command = value as SocketCommand
                if (command is DisconnectCommand) {
                    manager.socket.disconnect()
                } else {
                    manager.connect()
                }
            }

            1 -> {
                val event = value as SocketEvent
                try {
                    // Emit failures are logged and swallowed, so one failed event does not end the
                    // caller's collection.
                    manager.events.emit(event)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to emit socket event")
                }
            }

            else -> {
                val socket = manager.socket
                @Suppress("UNCHECKED_CAST")
                val scope = value as ProducerScope<SocketEvent>
                try {
                    // The four lifecycle names send fixed events. The listener for event uses code
                    // 3 to forward message payloads.
                    socket.on("connect", SocketEventListener(scope, 0))
                    socket.on("connecting", SocketEventListener(scope, 1))
                    socket.on("connect_error", ConnectErrorListener(scope, manager))
                    socket.on("disconnect", SocketEventListener(scope, 2))
                    socket.on("event", SocketEventListener(scope, 3))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Suspends until the collector cancels or the channel closes, then removes every
                // listener from the socket.
                scope.awaitClose { socket.off() }
            }
        }
    }
}
