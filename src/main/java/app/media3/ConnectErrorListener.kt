/*
 * Turns a socket.io connect_error callback into ConnectErrorEvent values sent into a flow's
 * producer scope. An Exception argument or an unparseable payload always sends the event. A
 * payload that parses sends it only when its data status is 401.
 */
package app.media3

import com.lanrovo.core.WebSocketErrorWrapper
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import timber.log.Timber

class ConnectErrorListener(
    private val socket: ProducerScope<SocketEvent>,
    private val connection: ProjectSource,
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.d("Connect error")
        Timber.d(args.joinToString())
        // Expects at least one argument; a call with none throws before anything is sent.
        val error = args[0]
        if (error is Exception) {
            Timber.e(error.toString())
            socket.trySendBlocking(ConnectErrorEvent)
            return
        }

        // The payload's string form is decoded with the ProjectSource's Json instance, so parse
        // errors land in onFailure instead of escaping the listener.
        runCatching {
            connection.json.decodeFromString(
                WebSocketErrorWrapper.serializer(),
                args[0].toString(),
            )
        }.onSuccess { response ->
            Timber.d("error message: ${args[0]}")
            val webSocketError = response?.data
            // Any other status, or null data, sends nothing.
            if (webSocketError?.status == 401) {
                socket.trySendBlocking(ConnectErrorEvent)
            }
        }.onFailure { error ->
            Timber.e(error, "Error parsing connect error")
            socket.trySendBlocking(ConnectErrorEvent)
        }
    }
}
