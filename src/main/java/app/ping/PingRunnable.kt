/*
 * Runs one of three tasks chosen by kind, each reading target as a different type. Kind 0 builds a
 * TimedItem from a String target, amount and a default config. Kind 1 looks amount up in a
 * ColorStore. Any other kind performs one websocket ping step on a SocketConnection and returns
 * amount.
 */
package app.ping

import app.collect.ContextualConfig
import app.color.ColorStore
import app.data.LayerRef
import app.foundation.ConfigHolder
import app.functions.NoArgFunction
import app.spec.ConfigPair
import app.websocket.FrameWriter
import app.websocket.SocketConnection
import java.io.IOException
import java.net.SocketTimeoutException

public class PingRunnable(public val target: Any?, public val amount: Long, public val kind: Int) : NoArgFunction {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return TimedItem(
                this.target as String,
                amount,
                ConfigHolder(null, ConfigPair(ContextualConfig.DEFAULT, ContextualConfig.DEFAULT, 100))
            )
            1 -> return (this.target as ColorStore).lookup(amount)
            else -> {
                // Sends a ping, or fails the connection when the previous ping got no pong.
                val currentTimeMillis = this.target as SocketConnection
                var writer: FrameWriter? = null
                var previousCount = -1
                // The connection state is checked and updated under the connection's lock, while
                // the frame write and any failure happen after the lock is released. A closed
                // connection, or one with no writer, returns amount without sending anything.
                synchronized(currentTimeMillis) {
                    writer = if (currentTimeMillis.closed) {
                        return amount
                    } else {
                        currentTimeMillis.writer ?: return amount
                    }

                    // If the previous ping is still unanswered, its count is kept for the failure
                    // message. For example, with pongCount at 3 the error reports 2 successful
                    // ping/pongs.
                    if ((this.target as SocketConnection).awaitingPong) {
                        previousCount = (this.target as SocketConnection).pongCount
                    }

                    var nextCount = (this.target as SocketConnection).pongCount
                    nextCount++
                    (this.target as SocketConnection).pongCount = nextCount
                    (this.target as SocketConnection).awaitingPong = true
                }

                if (previousCount != -1) {
                    (this.target as SocketConnection).fail(
                        SocketTimeoutException(
                            "sent ping but didn't receive pong within " +
                                "${(this.target as SocketConnection).pingIntervalMillis}ms (after " +
                                "${previousCount - 1} successful ping/pongs)"
                        )
                    )
                } else {
                    try {
                        // Opcode 9 is the websocket ping control frame, and it is sent with an
                        // empty payload. A write error fails the connection instead of
                        // propagating.
                        writer!!.writeControlFrame(9, LayerRef.EMPTY)
                    } catch (e: IOException) {
                        (this.target as SocketConnection).fail(e)
                    }
                }

                return amount
            }
        }
    }
}
