/*
 * Socket callback that sends one SocketEvent to the producer, chosen by kind: connect sends
 * RenderState, connecting sends MediaState, disconnect sends TextAlignment, and anything else
 * sends ImageAdjustments with the message text.
 */
package app.projects3

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class SocketEventListener internal constructor(
  private val producer: ProducerScope<SocketEvent>,
  // 0: connect, 1: connecting, 2: disconnect, otherwise: incoming message
  private val kind: Int,
) : ui0.a_2 {
  override fun call(vararg args: Any?) {
    when (kind) {
      0 -> {
        gn0.d_2.a.b("Connect")
        producer.trySendBlocking(RenderState)
      }
      1 -> {
        gn0.d_2.a.b("Connecting")
        producer.trySendBlocking(MediaState)
      }
      2 -> {
        val log = gn0.d_2.a
        log.b("Disconnect")
        log.b(args.firstOrNull().toString())
        producer.trySendBlocking(TextAlignment)
      }
      else -> {
        // No arguments, or a null first argument, sends nothing; any other value is sent as its
        // toString text.
        val message = args.firstOrNull()?.toString()
        if (message != null) {
          gn0.d_2.a.b("Socket message: $message")
          producer.trySendBlocking(ImageAdjustments(message))
        }
      }
    }
  }
}
