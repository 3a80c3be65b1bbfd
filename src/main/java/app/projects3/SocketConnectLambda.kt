/*
 * A single suspend function class whose kind selects one of three socket jobs. It either acts on a
 * SocketCommand, forwards a SocketEvent into service.events, or passes socket event names with
 * listeners bound to a ProducerScope to socket.B. Each branch casts its argument to the type it
 * expects.
 */
package app.projects3

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SocketConnectLambda internal constructor(
  private val service: Api,
  // 0: handle a socket command, 1: re-emit a socket event, otherwise: register socket listeners
  private val kind: Int,
) : suspend (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val command = value as SocketCommand
        if (command is ConnectCommand) {
          cj0.c_2.a(ti0.m_2(service.socket, 1))
        } else {
          service.disconnect()
        }
      }
      1 -> {
        val event = value as SocketEvent
        try {
          service.events.emit(event)
        } catch (e: Exception) {
          gn0.d_2.a.f(e, "Failed to emit socket event")
        }
      }
      else -> {
        val producer = value as ProducerScope<SocketEvent>
        val socket = service.socket
        try {
          socket.B("connect", SocketEventListener(producer, 0))
          socket.B("connecting", SocketEventListener(producer, 1))
          socket.B("connect_error", ConnectErrorListener(producer, service))
          socket.B("disconnect", SocketEventListener(producer, 2))
          socket.B("event", SocketEventListener(producer, 3))
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Suspends until the producer's channel closes, even if the calls to socket.B failed, and
        // only then calls service.unsubscribe.
        producer.awaitClose { service.unsubscribe(producer) }
      }
    }
  }
}
