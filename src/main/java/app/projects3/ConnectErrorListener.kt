/*
 * Turns a socket connect-error callback into ConnectErrorState events on the producer channel. The
 * first argument decides the path. An Exception sends the state at once. Anything else has its
 * text decoded as a WebSocketErrorWrapper with owner.json, and a parse failure or a decoded status
 * of 401 sends the state.
 */
package app.projects3

import com.lanrovo.core.WebSocketErrorWrapper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ConnectErrorListener internal constructor(
  private val producer: ProducerScope<SocketEvent>,
  private val owner: Api,
) : ui0.a_2 {
  override fun call(vararg args: Any?) {
    val log = gn0.d_2.a
    log.b("Connect error")
    log.b(args.joinToString(", "))
    val first = args[0]
    if (first is Exception) {
      log.d(first.toString())
      producer.trySendBlocking(ConnectErrorState)
    } else {
      val result = runCatching {
        owner.json.decodeFromString(WebSocketErrorWrapper.serializer(), args[0].toString())
      }
      if (result.isFailure) {
        gn0.d_2.a.f(result.exceptionOrNull(), "Error parsing connect error")
        producer.trySendBlocking(ConnectErrorState)
      } else {
        gn0.d_2.a.b("error message: " + args[0])
        val wrapper = result.getOrNull()
        if (wrapper != null) {
          val data = wrapper.data
          // Any other status, or a wrapper with no data, sends nothing; for example, status 500 is
          // passed to gn0.d_2.a.b above and ends here.
          if (data != null && data.status == 401) {
            producer.trySendBlocking(ConnectErrorState)
          }
        }
      }
    }
  }
}
