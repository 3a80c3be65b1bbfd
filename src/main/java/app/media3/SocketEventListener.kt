/*
 * Forwards socket.io callbacks as SocketEvent values into a producer scope, with connection
 * choosing which event to send. Code 0 sends connect, 1 connecting and 2 disconnect. Any other
 * code sends the first argument's text as Message2.
 */
package app.media3

import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import timber.log.Timber

class SocketEventListener(private val socket: ProducerScope<SocketEvent>, private val connection: Int) : Emitter.Listener {
    override fun call(vararg endpoint: Any?) {
        when (connection) {
            0 -> {
                Timber.d("Connect")
                // trySendBlocking blocks the socket's callback thread while the channel has no
                // room.
                socket.trySendBlocking(ConnectEvent)
            }

            1 -> {
                Timber.d("Connecting")
                socket.trySendBlocking(ConnectingEvent)
            }

            2 -> {
                Timber.d("Disconnect")
                Timber.d(endpoint.firstOrNull().toString())
                socket.trySendBlocking(DisconnectEvent)
            }

            else -> endpoint.firstOrNull()?.toString()?.let { data ->
                Timber.d("Socket message: $data")
                // Reached only when the first argument is non-null; otherwise nothing is sent.
                socket.trySendBlocking(Message2(data))
            }
        }
    }
}
