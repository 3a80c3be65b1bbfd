/*
 * Opens and feeds an OkHttp WebSocket for the AbstractWebSocket transport. connect() builds the
 * URL from the scheme, host, non-default port, path and query parameters, with an optional
 * generated key. It reports an empty case-insensitive header map as "requestHeaders" and copies
 * its entries onto the request. The socket is kept in webSocket, where close() finds it.
 * dispatch() writes frames through RequestManagerStore while readyState permits.
 */
package websocket

import com.google.android.gms.internal.measurement.a4_2
import encoding.ImageParams
import frames.Frame
import app.glide.manager.RequestManagerStore
import keys.KeyGenerator
import listeners.SocketEventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import transport.AbstractWebSocket
import transport.ClientListener
import java.util.HashMap
import java.util.TreeMap
import java.util.logging.Logger

class RealWebSocketClient(listener: ClientListener) : AbstractWebSocket(listener) {
    @JvmField
    var webSocket: WebSocket? = null

    override fun close() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; nulling the field makes a second close()
            // do nothing.
            webSocket!!.close(1000, "")
            webSocket = null
        }
    }

    override fun connect() {
        // Entries present after the "requestHeaders" report become request headers below.
        val headers = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        reportEvent(
            "requestHeaders",
            arrayOf<Any>(headers)
        )

        val builder = Request.Builder()
        var params = queryParams

        if (params == null) {
            // An empty map lets the key be added when queryParams is null.
            params = HashMap()
        }

        val protocol = if (secure) "wss" else "ws"
        var strPort = ""
        // The default port is omitted: wss on 443 gives no suffix, wss on 8443 gives ":8443", and
        // a port of 0 gives none.
        if (port > 0 && (("wss" == protocol && port != 443) || ("ws" == protocol && port != 80))) {
            strPort = ":" + port
        }

        if (addKey) {
            params[keyParam] = KeyGenerator.nextKey()
        }

        val strParam = a4_2.k(params)
        // No parameters means no trailing "?".
        val paramSuffix = if (strParam.isNotEmpty()) "?" + strParam else strParam
        val host = host
        val ipv6 = host.contains(":")

        builder.url(protocol + "://" + (if (ipv6) "[" + host + "]" else host) + strPort + path + paramSuffix)

        for (entry in headers.entries) {
            // Each value of a multi-valued header is added separately rather than joined.
            for (value in entry.value) {
                builder.addHeader(entry.key,value)
            }
        }

        val request = builder.build()
        // The cast throws ClassCastException if clientSource is not an OkHttpClient.
        val webSocket = (clientSource as OkHttpClient).newWebSocket(request, SocketEventListener(5, this))

        this.webSocket = webSocket
    }

    override fun dispatch(frames: Array<Frame>) {
        dispatching = false
        val callback = FrameCallback(4, this)
        // A one-element array, so every write receives the same mutable count, starting at the
        // frame total.
        val pending = intArrayOf(frames.size)
        for (frame in frames) {
            val status = readyState

            // Frames are only written while the connection is in one of its two writable states.
            if (status != 1 && status != 2) {
                // Leaving the loop drops the remaining frames rather than skipping just this one.
                break
            }
            RequestManagerStore.write(frame, ImageParams(this, pending, callback, 5))
        }
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger(
            WebSocketLog::class.java.name
        )
    }
}
